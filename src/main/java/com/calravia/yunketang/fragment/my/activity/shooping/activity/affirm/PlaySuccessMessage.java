/*
 * EventBus event; AffirmOrderActivity reacts to any instance by opening MyOrderActivity and
 * closing.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm;

public class PlaySuccessMessage {
    public String success;

    public PlaySuccessMessage(String success) {
        this.success = success;
    }
}
