/*
 * One-method callback passing a boxed Boolean, so the value may be null.
 */
package com.calravia.yunketang.interfaces;

public interface IsVip {
	void OnIsVip(Boolean IsSign);
}
