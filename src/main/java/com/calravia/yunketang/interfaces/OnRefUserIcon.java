/*
 * Callback that hands a listener the new user icon address as a String.
 */
package com.calravia.yunketang.interfaces;

public interface OnRefUserIcon {

    void onRefreshUSerIcon(String url);

}
