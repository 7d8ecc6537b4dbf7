/*
 * Course rows of a column (MustClassBeen, class_main_item), as MustClassAdapter binds them.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive;

import android.content.Context;

import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustClassAdapter;

public class NewMustClassAdapter extends MustClassAdapter {
    public NewMustClassAdapter(Context context) {
        super(context);
    }
}
