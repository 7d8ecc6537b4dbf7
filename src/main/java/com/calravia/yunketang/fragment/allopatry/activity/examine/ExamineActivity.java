package com.calravia.yunketang.fragment.allopatry.activity.examine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;

/**
 * 律师认证提交后的审核中页面
 */
public class ExamineActivity extends BaseActivity {

    TextView title_bar_text;
    View left_img_view;

    @Override
    public int bindLayout() {
        return R.layout.activity_examine;
    }

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        title_bar_text.setText("律师认证");
        left_img_view.setOnClickListener(this);
        view.findViewById(R.id.rela_enroll).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
            case R.id.rela_enroll:
                activityFinish(true);
                break;
        }
    }
}
