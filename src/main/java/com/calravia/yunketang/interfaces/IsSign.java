/*
 * Single callback with two boxed Boolean flags, either of which may be null, plus a String.
 */
package com.calravia.yunketang.interfaces;

public interface IsSign {
	void OnIsSign(Boolean IsSign, Boolean isSigntoday, String SignInIntegral);
}
