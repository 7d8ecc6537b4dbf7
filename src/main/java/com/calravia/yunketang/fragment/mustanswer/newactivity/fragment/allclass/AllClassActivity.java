/*
 * All classes of the column ("全部", extras id, name, inouttype): the column course list
 * (NewMustLiveFragment, which reads id and name from this intent) under a title bar.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.allclass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NewMustLiveFragment;

public class AllClassActivity extends BaseActivity {
    String name = "全部";

    @Override
    public int bindLayout() {
        return R.layout.activity_all_class;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null && parms.getString("name") != null) {
            name = parms.getString("name");
        }
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        ((TextView) view.findViewById(R.id.title_bar_text)).setText(name);
        view.findViewById(R.id.left_img_view).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        getSupportFragmentManager().beginTransaction().add(R.id.main_framelayout, new NewMustLiveFragment()).commit();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }
}
