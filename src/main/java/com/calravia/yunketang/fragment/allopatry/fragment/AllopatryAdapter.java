package com.calravia.yunketang.fragment.allopatry.fragment;

import android.content.Context;

import com.calravia.yunketang.fragment.allopatry.activity.lawer.YearNumberAdapter;

/**
 * 异地协作标题下拉菜单（律师协作 / 案件协作）的适配器，与年限单选列表相同
 */
public class AllopatryAdapter extends YearNumberAdapter {
    public AllopatryAdapter(Context context) {
        super(context);
    }
}
