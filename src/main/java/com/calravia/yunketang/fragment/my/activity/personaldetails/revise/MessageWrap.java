/*
 * EventBus message carrying the new phone number from ReplacePhoneSuccessActivity to MyPhoneActivity.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

public class MessageWrap {
    private final String phone;

    public MessageWrap(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
