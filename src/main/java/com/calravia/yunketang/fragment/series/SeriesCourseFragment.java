/*
 * Shows the series course list with a title bar, a single banner image and placeholders for no
 * data and no network, acting as the view for SeriesPresenter. initView must run first to find the
 * views and create the presenter. doBusiness then builds the adapter and starts the list request,
 * and that request in turn triggers the banner request. A row tap opens the series detail screen
 * with the tapped item's id, state and title, and a banner tap opens DetailsActivity with the
 * banner link. Pull-to-refresh and the retry area repeat the list request, and onStart asks for a
 * guide overlay.
 */
package com.calravia.yunketang.fragment.series;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.series.activity.SeriesCourseDetailsActivity;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.calravia.yunketang.utils.RadiuImageView;
import com.calravia.yunketang.utils.ResizableImageView;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class SeriesCourseFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener,SeriesContract.SeriesView {
    TextView title_bar_text;
    private RecyclerView recy_series_list;
    private SeriesAdapter seriesadapter;
    AutoRelativeLayout left_img_view, rela_no_message,rela_no_network;
    SeriesPresenter seriespre;
    AutoLinearLayout line_break;
    RadiuImageView lubo_item_Iv;
    BannerInfo bannerInfodetails;
    /**
     * Read again from the adapter on each row click, so the index the adapter passes matches the
     * list currently shown.
     */
    List<SeriesBean> listzhibo;
    @Override
    public void initView(View view) {
        // Created first because initSeries and the click handlers all go through seriespre.
        seriespre=new SeriesPresenter(this,getContext());
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        //返回键
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText("精品系列课程");
        recy_series_list = (RecyclerView) view.findViewById(R.id.recy_series_list);
        rela_no_message = (AutoRelativeLayout) view.findViewById(R.id.rela_no_message);
        rela_no_network = (AutoRelativeLayout) view.findViewById(R.id.rela_no_network);
        // Clicks on the retry area and on the banner are handled in widgetClick by view id.
        line_break.setOnClickListener(this);
        lubo_item_Iv=(RadiuImageView)view.findViewById(R.id.lubo_item_Iv);
        lubo_item_Iv.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_series;
    }

    @Override
    public void doBusiness(Context mContext) {
        initSeries();
    }
    /**
     * Requires initView to have run, since it uses recy_series_list and seriespre.
     */
    public void initSeries(){

        seriesadapter= new SeriesAdapter(getContext());
        seriesadapter.setOnItemClick(this);
        // With a LinearLayoutManager, the adapter's grid span lookup is never installed here.
        recy_series_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_series_list.addItemDecoration(new SpaceItemDecoration(30));
        recy_series_list.setAdapter(seriesadapter);
        // The presenter fills the adapter and shows or hides rela_no_message and rela_no_network
        // itself.
        seriespre.getSeriesHttp(seriesadapter,rela_no_message,rela_no_network);
    }

    @Override
    public void onRecyclerItemClick(View v, int pos) {
        // Taps that arrive too soon after a previous one are dropped.
        if(!BaseApplication.isFastClick())return;
        switch (v.getId()) {
            // pos is already a list index, because the adapter removes the header offset before
            // calling back.
            case R.id.line_series_item:
                listzhibo=seriesadapter.getLists();
                    int id=listzhibo.get(pos).getId();
                    String type=listzhibo.get(pos).getState();
                    String title = listzhibo.get(pos).getTitle();
                    Intent intent = new Intent(getActivity(), SeriesCourseDetailsActivity.class);
                    // The id is sent as a string, so 42 becomes "42"; the item's state is sent
                    // under the key "type".
                    intent.putExtra("id", "" + id);
                    intent.putExtra("type", type);
                    intent.putExtra("title", title);
                    startActivity(intent);
                break;
        }

    }

    @Override
    public void onRecyclerItemLongClick(View arg0, int arg1) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.line_break:
                // The retry area repeats the list request, which on success also reloads the
                // banner.
                seriespre.getSeriesHttp(seriesadapter,rela_no_message,rela_no_network);
                break;
            case R.id.lubo_item_Iv:
                try {
                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                    // bannerInfodetails is set only by setBannerImage after a banner list with at
                    // least one entry, so before that a banner tap does nothing.
                    if(bannerInfodetails!=null){
                        if(bannerInfodetails.getData()!=null){
                            // Only the first banner entry is used, and an empty link leaves the
                            // tap without effect.
                            if (!TextUtils.isEmpty(bannerInfodetails.getData().get(0).getLink())) {
                                intent.putExtra("shakydetails", bannerInfodetails.getData().get(0).getLink());
                                intent.putExtra("typepage", 2);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        // Starts a new list request and ends the refresh animation after 1000 ms, without waiting
        // for the response.
        seriespre.getSeriesHttp(seriesadapter,rela_no_message,rela_no_network);
        // 下拉刷新
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }
    //加载banner图
    @Override
    public void setBannerImage(BannerInfo bannerInfodetails) {
        // The presenter calls this only with non-null, non-empty data; otherwise the size check
        // leaves the stored banner unchanged.
        if(bannerInfodetails.getData().size()>0){
            this.bannerInfodetails=bannerInfodetails;
            // Only the first banner image is shown, matching the link that a banner tap uses.
            Glide.with(getContext()).load(bannerInfodetails.getData().get(0).getImgUrl()).into(lubo_item_Iv);
        }
    }
    @Override
    public void setNetwork() {
        try {
            // When the list request fails, the banner shows the bundled course_banner image
            // instead.
            Glide.with(getContext()).load(R.mipmap.course_banner).into(lubo_item_Iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the guide library decides from the label "page2" and
        // alwaysShow(false) whether to show the guide again.
        setGuideView();
    }
    private void setGuideView(){
        // Fades in and out over 600 ms each; setFillAfter keeps the final alpha once an animation
        // ends.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        NewbieGuide.with(this)
                .setLabel("page2")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_rv3,R.id.image_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ResizableImageView image_two = view.findViewById(R.id.image_two);
                                image_two.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // With setEverywhereCancelable(false), tapping outside
                                        // does nothing, so this handler is the only way to dismiss
                                        // the guide.
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();
    }
}
