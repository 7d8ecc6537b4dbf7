/*
 * Shows a choice of three order kinds and opens the matching screen. initView looks up the views,
 * sets the title text and passes the activity itself as the click listener of the three items and
 * the back area, and widgetClick then switches on the clicked view's id. doBusiness subscribes the
 * activity to the default EventBus and onDestroy unsubscribes it. While it is subscribed, a
 * KillMessageBeen carrying the fixed success text closes this screen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.type;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile.ConsultFileActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.CooperationActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.procuration.ProcurationActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillTypeActivity extends BaseActivity {

    AutoRelativeLayout rela_consultfile;     //咨询文件
    AutoRelativeLayout rela_procuration;     //委托书
    AutoRelativeLayout cooperation_item_layout; //合作合同
    /**
     * All six view fields are assigned only in initView, so they are null until it has run.
     */
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;



    @Override
    public int bindLayout() {
        return R.layout.activity_bill;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(final View view) {
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);

        line_break = view.findViewById(R.id.line_break);

        cooperation_item_layout = view.findViewById(R.id.cooperation_item_layout);

        rela_procuration = view.findViewById(R.id.rela_procuration);

        rela_consultfile = view.findViewById(R.id.rela_consultfile);
        // The activity itself is passed as listener for all four views, and their ids are the
        // cases handled in widgetClick.
        rela_consultfile.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        rela_procuration.setOnClickListener(this);
        cooperation_item_layout.setOnClickListener(this);
        title_bar_text.setText("发单类型");
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // This registration is paired with the unregister in onDestroy, and EventBus throws if the
        // same object is registered twice without unregistering.
        EventBus.getDefault().register(this);
    }



    @Override
    public void widgetClick(View v) {

        // Ids not listed below match no case and do nothing.
        switch (v.getId()) {

            case R.id.rela_consultfile:

                startActivity(ConsultFileActivity.class, true);

                break;

            case R.id.rela_procuration:

                startActivity(ProcurationActivity.class, true);

                break;

            case R.id.cooperation_item_layout:

                startActivity(CooperationActivity.class, true);
                break;

            case R.id.left_img_view:

                activityFinish(true);

                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to the destroyed activity and
        // posting events to it.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so finishing the activity from here runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(KillMessageBeen msg) {
        // Only an exact match of the message text closes the screen, and every other message is
        // ignored.
        if (msg.message.equals("发送律师成功")) {
            activityFinish(true);
        }
    }

}
