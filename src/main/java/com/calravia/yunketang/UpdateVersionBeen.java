/*
 * Immutable event holding a message, built only through getInstance and posted when MainActivity
 * restarts.
 */
package com.calravia.yunketang;

public class UpdateVersionBeen {
    public final String message;
    public static UpdateVersionBeen getInstance(String message){
        return new UpdateVersionBeen(message);
    }
    private UpdateVersionBeen(String message){
        this.message = message;
    }
}
