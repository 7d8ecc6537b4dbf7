/*
 * Shows a tabbed timetable of offline courses: each tab is one schedule whose image fills the area
 * below, and a button opens details for the selected schedule. initView reads the intent's type,
 * asks SchedulingPresenter for the schedule list and registers the tab listener. The presenter
 * later calls setTable with the result, which builds the tabs. tableid tracks the current tab's id
 * and is handed to OffineDetailsActivity on click.
 */
package com.calravia.yunketang.fragment.offline.activity.paiqi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;
import com.calravia.yunketang.fragment.offline.activity.details.OffineDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class SchedulingActivity extends BaseActivity implements SchedulingContract.SchedulingCombatView {
    SchedulingPresenter presenter;
    List<CourseSchedulingBeen> listtable;
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    private TabLayout tabLayout;
    ImageView image_bottom;
    AutoLinearLayout line_blue_play;
    AutoLinearLayout line_break;
    String tableid;
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        ///////////////////状态栏//////////////////////////////////
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // A missing extra defaults to 0, and only 0 and 1 trigger a request, so any other value
        // leaves the screen without tabs.
        int type = getIntent().getIntExtra("type",0);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("线下实战课排期表");
        // The activity serves as view, context and activity for the presenter, which calls back
        // into setTable when data arrives.
        presenter = new SchedulingPresenter(this, this, this);
        tabLayout = findViewById(R.id.tablayout);
        image_bottom = findViewById(R.id.image_bottom);
        line_blue_play = findViewById(R.id.line_blue_play);
        line_blue_play.setOnClickListener(this);
        if(type == 0){
            presenter.getCoursearrange(0, 1);
        }else if(type == 1){
            presenter.getCoursearrange(1, 1);
        }
        // The listener is registered before any tabs exist, so it is already in place by the time
        // setTable adds them.
        initTable();
    }

    public void initTable() {
        // 得到TabLayout的第一个子控件，
        LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
// 设置显示线到线性布局中间
        ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
// 将设置好的中间分隔线添加到线性布局中
        ll.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_center_line));
// 设置中间分隔线的上下内边距
        ll.setDividerPadding(50);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (listtable != null && listtable.size() > 0) {
                    // Tab position indexes listtable directly. This holds because setTable adds
                    // one tab per entry in list order, so the third tab maps to listtable.get(2).
                    tableid = listtable.get(position).getId();
                    Glide.with(SchedulingActivity.this).load(listtable.get(position).getPqImg()).into(image_bottom);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 表类型
     *
     * @param list
     */
    @Override
    public void setTable(List<CourseSchedulingBeen> list) {
        this.listtable = list;
        // A null or empty result leaves no tabs and no image, and tableid stays null.
        if (list != null && list.size() > 0) {
            // The first entry is the default selection, so tableid is valid before the user
            // touches a tab.
            tableid = listtable.get(0).getId();
            for (int i = 0; i < listtable.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(listtable.get(i).getTitle()));
            }
            Glide.with(this).load(listtable.get(0).getPqImg()).into(image_bottom);
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.line_blue_play:
                Intent intent = new Intent(this, OffineDetailsActivity.class);
                // tableid is null if no schedule has arrived yet; otherwise it is the selected
                // tab's id.
                intent.putExtra("tableid",tableid);
               startActivity(intent);
                break;
            default: break;

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_scheduling;
    }
}
