/*
 * Immutable holder for one message string. The constructor is private, so getInstance is the only
 * way to create one, and each call returns a fresh object.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class KillMessageBeen {
    public final String message;

    public static KillMessageBeen getInstance(String message) {
        return new KillMessageBeen(message);
    }

    private KillMessageBeen(String message) {
        this.message = message;
    }
}
