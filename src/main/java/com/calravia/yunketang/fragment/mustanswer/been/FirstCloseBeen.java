/*
 * Wraps one message string that cannot change after construction; other classes can get instances
 * only from getInstance, because the constructor is private.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class FirstCloseBeen {

    public final String message;

    public static FirstCloseBeen getInstance(String message){
        return new FirstCloseBeen(message);
    }


    private FirstCloseBeen(String message) {
        this.message = message;
    }
}
