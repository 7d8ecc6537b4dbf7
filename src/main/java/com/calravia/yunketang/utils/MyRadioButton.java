/*
 * A radio button that a second tap unchecks again (agreement and selection ticks).
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
