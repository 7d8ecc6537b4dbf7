/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.calravia.yunketang.Receiver;

public class MyMessageReceiver {
}
