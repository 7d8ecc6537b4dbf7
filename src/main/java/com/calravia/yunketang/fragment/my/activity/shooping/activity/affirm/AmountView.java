/*
 * The order amount stepper (activity_affirm_order/amount_view): the shop's stepper under the name
 * and listener type its users here know.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm;

import android.content.Context;
import android.util.AttributeSet;

import com.calravia.yunketang.utils.ShoopringAmountView;

public class AmountView extends ShoopringAmountView {
    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnAmountChangeListener extends ShoopringAmountView.OnAmountChangeListener {
    }
}
