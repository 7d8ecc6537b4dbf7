/*
 * Shows the user's viewing history as a paged list with pull-to-refresh, and opens a chosen live
 * course. initView wires up the title bar, the refresh layout and the list, then initLookList
 * creates the adapter and asks LookHistoryPresenter for page 1 with the loading view. Refresh
 * clears the presenter's list and resets PageIndex to 1, load-more raises it, and both fetch again
 * without the loading view. Item clicks come back through OnRecyclerItemClickerListener with a
 * list index, which startIntentLive looks up in the presenter's list.
 */
package com.calravia.yunketang.fragment.my.activity.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class LookHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, LookHistoryContract.LookHistoryView {
    /**
     * The page number of the latest request: it starts at 1, grows only in onLoadMore, and is
     * reset by onRefresh.
     */
    int PageIndex=1;
    int PageSize=10;
    LookHistoreAdapter lookhistoreadapter;
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView recy_answer;
    /**
     * Holds the layout from the last onLoadMore and stays null until then; onRefresh and the first
     * load both pass this field to the presenter.
     */
    RefreshLayout refreshLayouts =null;
    LookHistoryPresenter lookpre;
    AutoLinearLayout order_default_layout;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    /**
     * Handed to the request only on the first load, where isshow is true.
     */
    View spinKit;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(final View view) {
        title_bar_text=(TextView)findViewById(R.id.title_bar_text);
        left_img_view=(AutoRelativeLayout)findViewById(R.id.left_img_view);
        title_bar_text.setText("观看历史");
        left_img_view.setOnClickListener(this);
        // The presenter must exist before initLookList runs, because that method requests the
        // first page through it.
        lookpre = new LookHistoryPresenter(LookHistoryActivity.this, LookHistoryActivity.this);
        recy_answer=(RecyclerView)findViewById(R.id.recy_answer);
        recy_answer .addItemDecoration(new SpaceItemDecoration(5));
        main_SmartRefresh=(SmartRefreshLayout)view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // Content is disabled while refreshing, so items can't be tapped while the list is being
        // cleared and refilled.
        main_SmartRefresh.setDisableContentWhenRefresh(true);
        order_default_layout=(AutoLinearLayout) findViewById(R.id.order_default_layout);
        spinKit =(View)findViewById(R.id.spin_kit);
        initLookList();
    }
    public void initLookList() {
        // A linear layout, so the adapter's grid span lookup never applies here.
        recy_answer.setLayoutManager(new LinearLayoutManager(LookHistoryActivity.this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));
        lookhistoreadapter = new LookHistoreAdapter(LookHistoryActivity.this);
        lookhistoreadapter.setOnItemClick(this);
        recy_answer.setAdapter(lookhistoreadapter);
        // The first load passes true, so the model hands spinKit to the request; refreshLayouts is
        // still null, so the presenter skips resetting the no-more-data flag.
        lookpre.getLookHistoryHttp(refreshLayouts, lookhistoreadapter, PageIndex, PageSize,true, spinKit,order_default_layout);
    }
    @Override
    public void doBusiness(Context mContext) { setThisStatusBarTextColor(true); }

    @Override
    public int bindLayout() {
        return R.layout.activity_lookhistory;
    }

    @Override
    public void widgetClick(View v) {
        int id= v.getId();
        // The title bar's back area closes the screen.
        if(id==R.id.left_img_view) activityFinish(true);

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        try {
            // The course opens only when the click came from rela_teacher and
            // BaseApplication.isFastClick() returns true; any exception is printed and swallowed.
            if (view.getId() == R.id.rela_teacher && BaseApplication.isFastClick()) {
                // 4 is passed on as the From extra, the identifier of where the jump came from.
                startIntentLive(position,4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRecyclerItemLongClick(View mView, int mposition) {

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts=refreshLayout;
        // Raised before the request, so after the first load a swipe up asks for page 2.
        PageIndex++;
        lookpre.getLookHistoryHttp(refreshLayout, lookhistoreadapter, PageIndex, PageSize,false, spinKit,order_default_layout);
        // The loading indicator closes after a fixed 1000 ms, whether or not the response has
        // arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied first because the presenter only appends. The adapter shares this
        // list, so it empties too, but it is not redrawn until the response calls
        // notifyDataSetChanged.
        lookpre.clearList();
        PageIndex= 1;
        // This passes the refreshLayouts field rather than the parameter, so before any load-more
        // it is null and the no-more-data flag is left unchanged.
        lookpre.getLookHistoryHttp(refreshLayouts, lookhistoreadapter, PageIndex, PageSize,false, spinKit,order_default_layout);
        refreshLayout.finishRefresh(1000);
    }

    /**
     * 打开课程详情页播放
     *
     * @param position  集合中的位置
     * @param from      跳转来源标识
     */
    public void startIntentLive(int position, int from) {
        try {
                // position is already header-adjusted by the adapter and indexes the same list the
                // adapter displays.
                String couseID = lookpre.getLists().get(position).getCourseId();
                int viewType = lookpre.getLists().get(position).getViewType();
                int videoType=lookpre.getLists().get(position).getVideoType();
                // Only ViewType 0 is opened. Other values toast that series videos aren't
                // supported, and a null CourseId toasts that the video has expired.
                if(viewType == 0){
                    if (couseID!=null){
                        // A LiveCloseBeen event goes out on the default EventBus before
                        // LiveDetailsTableActivity starts.
                        EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                        Intent intent = new Intent(this, LiveDetailsTableActivity.class);
                        intent.putExtra("id", couseID);
                        intent.putExtra("From", from);
                        // VideoType 1 adds intype "1", and other values send no intype extra.
                        if(videoType==1){ intent.putExtra("intype","1");}
                        startActivity(intent);
                    }else ToastUtils.showToast(this,"此视频已过期，暂不可回看");
                }else ToastUtils.showToast(this,"系列课视频暂不支持播放");
        } catch (Exception e) {
            // Any failure, such as a position beyond the list, is printed and its text is shown in
            // a toast.
            e.printStackTrace();
            ToastUtils.showToast(this, e.toString());
        }
    }
}
