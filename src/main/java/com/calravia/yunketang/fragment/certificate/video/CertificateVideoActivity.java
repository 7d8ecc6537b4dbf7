/*
 * Shows the videos of one certificate entry in a vertical list and opens a chosen video in
 * PolyvDianBoActivity. The name and id come from the launch Bundle. The name becomes the title,
 * and the id goes to VideoCenternewPresenter.getChilds, which fills VideoCenternewAdapter and
 * shows or hides the empty-state layout. A tap on a row passes login and click checks, then asks
 * the presenter whether that video may be watched; only a true answer comes back through
 * isOpenCheck, which starts playback in playTv. initView must build the presenter and the
 * preferences helper before initList, because initList uses the presenter at once.
 */
package com.calravia.yunketang.fragment.certificate.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.certificate.VideoBeen;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CertificateVideoActivity extends BaseActivity implements OnRecyclerItemClickerListener, VideoCenternewContract.CertificateThreeView {
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    AutoLinearLayout line_break;
    String name;
    RecyclerView recycler_view;
    List<VideoBeen> lists = new ArrayList<>();
    VideoCenternewAdapter adapter;
    /**
     * Taken from the launch Bundle key "id" and passed unchanged to the list request.
     */
    String id;
    VideoCenternewPresenter presenter;
    AutoRelativeLayout rela_no_message;

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // Without a Bundle, name and id both stay null, so the title is empty and the list request
        // is built with a null id.
        if (parms != null) {
            name = parms.getString("name");
            id = parms.getString("id");
        }
    }

    @Override
    public void initView(View view) {
        // The presenter receives this activity twice: as its view, for the isOpenCheck callback,
        // and as the Context it uses for toasts.
        presenter = new VideoCenternewPresenter(this, this);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        // The activity itself is registered as the click listener for the back area.
        left_img_view.setOnClickListener(this);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        title_bar_text.setText(name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        rela_no_message = (AutoRelativeLayout) view.findViewById(R.id.rela_no_message);
        // Must run after recycler_view and rela_no_message are found, since initList hands both to
        // the adapter and the presenter.
        initList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_certificate_video;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    /**
     * 视频观看
     */
    public void initList() {
        recycler_view.setFocusable(false);
        recycler_view.setNestedScrollingEnabled(false);
        adapter = new VideoCenternewAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // Loads rows asynchronously; when the response arrives, the presenter replaces the
        // adapter's list and refreshes it.
        presenter.getChilds(adapter, id, rela_no_message);
    }

    @Override
    public void isOpenCheck(boolean isTrue, int position) {
        // The presenter calls this only with true. position is an index into adapter.getLists(),
        // not an adapter position.
        if (isTrue) {
            playTv(position);
        }
    }

    private SharedPreferencesUtils sharedPreferencesUtils;

    public void playTv(int position) {
        // Both values come from the preferences helper and fall back to an empty string when
        // absent; onlyId is read from the "Phone" key.
        String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
        PolyvCloudClassApp.setpmd(runningText);
        // Posts a LiveCloseBeen event on the default EventBus before the player opens, for any
        // subscriber that handles it.
        EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
        Bundle mBundel4 = new Bundle();
        mBundel4.putString("vid", adapter.getLists().get(position).getVid());
        mBundel4.putString("image", adapter.getLists().get(position).getDetailImgUrl());
        mBundel4.putString("title", adapter.getLists().get(position).getTitle());
        mBundel4.putString("viewername", runningText);
        mBundel4.putString("ViewId", "123");
        mBundel4.putString("onlyId", onlyId);
        startActivity(PolyvDianBoActivity.class, mBundel4, true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }

    }

    @Override
    public void onRecyclerItemClick(View itemView, int mposition) {
        // The click is ignored unless checkLogin and isFastClick both return true; both checks run
        // before the row id is read.
        if (!BaseApplication.checkLogin()) {
            return;
        }
        if (!BaseApplication.isFastClick()) {
            return;
        }
        switch (itemView.getId()) {
            case R.id.item_layout_onclick:
                String vid = adapter.getLists().get(mposition).getVid();
                String certId = adapter.getLists().get(mposition).getCertId();
                // The adapter has already shifted mposition past any header, so it indexes the
                // list directly; the same index goes through isCheck and back to playTv.
                presenter.isCheck(vid, certId, mposition);
                break;
        }

    }


    @Override
    public void onRecyclerItemLongClick(View itemView, int mposition) {
    }


}
