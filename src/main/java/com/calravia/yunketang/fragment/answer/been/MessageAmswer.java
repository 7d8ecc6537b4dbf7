/*
 * Immutable message carrier: getInstance just calls the constructor, and the final message is set
 * once.
 */
package com.calravia.yunketang.fragment.answer.been;

public class MessageAmswer {
    public final String message;

    public static MessageAmswer getInstance(String message) {
        return new MessageAmswer(message);
    }

    public MessageAmswer(String message) {
        this.message = message;
    }
}
