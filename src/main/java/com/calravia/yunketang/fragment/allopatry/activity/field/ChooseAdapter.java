package com.calravia.yunketang.fragment.allopatry.activity.field;

import android.content.Context;

/**
 * 已选领域标签列表
 */
public class ChooseAdapter extends FieldAdapter {
    public ChooseAdapter(Context mContext) {
        super(mContext);
    }
}
