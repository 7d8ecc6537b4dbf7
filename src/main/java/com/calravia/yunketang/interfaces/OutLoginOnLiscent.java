/*
 * One callback asking its listener to show a logout dialog with msg.
 */
package com.calravia.yunketang.interfaces;

public interface OutLoginOnLiscent {
    void showOutLoginDialog(String msg);
}
