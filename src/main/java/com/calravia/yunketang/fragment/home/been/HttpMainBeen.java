/*
 * Holds only a status code, which reads 0 until setCode is called.
 */
package com.calravia.yunketang.fragment.home.been;

public class HttpMainBeen {
    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
