/*
 * The amount stepper of the shop lists: ShoopingDetailsNumber under the name its users know, with
 * the listener it reports to. Users that only follow the amount need not write addBtn/deleteBtn.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShoopringAmountView extends ShoopingDetailsNumber {

    public ShoopringAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnAmountChangeListener {
        default void addBtn(View view) {
        }

        default void deleteBtn(View view) {
        }

        void onAmountChange(View view, int amount);
    }
}
