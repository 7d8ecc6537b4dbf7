/*
 * Course materials of one column term (UpdateFragment): the same rows as UpdateMeansAdapter; a tap
 * on image_update asks for the files by e-mail.
 */
package com.calravia.yunketang.fragment.mustanswer.adapter;

import android.content.Context;

import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;

public class UpdateMustMeansAdapter extends UpdateMeansAdapter {
    public UpdateMustMeansAdapter(Context context) {
        super(context);
    }
}
