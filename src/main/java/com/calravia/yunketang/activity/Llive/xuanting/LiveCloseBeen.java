/*
 * An immutable event holding one message, which can be created only through getInstance because
 * the constructor is private.
 */
package com.calravia.yunketang.activity.Llive.xuanting;

public class LiveCloseBeen {
    public final String message;

    public static LiveCloseBeen getInstance(String message){
        return new LiveCloseBeen(message);
    }
    private LiveCloseBeen(String message){
        this.message=message;
    }

}
