/*
 * Immutable single-message holder. The private constructor means instances come only from
 * getInstance, which creates a new object on each call.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class FieldEventbusBeen {
    public final String message;

    public static FieldEventbusBeen getInstance(String message) {
        return new FieldEventbusBeen(message);
    }

    private FieldEventbusBeen(String message) {
        this.message = message;
    }
}
