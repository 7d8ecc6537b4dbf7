/*
 * Shows the user's learning-hours screen: the hour score and medal level at the top and a short
 * list of recent watch history below. doBusiness first builds the list adapter and then asks the
 * presenter for the score summary. When the summary arrives through setMyLearnHttp, the activity
 * requests the first history page, so the two requests always run one after the other. The
 * presenter keeps the loaded history list, and startIntentLive reads it back by position when a
 * row is tapped. The header buttons open the history, medal and more screens.
 */
package com.calravia.yunketang.fragment.my.activity.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.more.MoreActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.my.activity.history.LookHistoryActivity;
import com.calravia.yunketang.fragment.my.activity.medal.MedalActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

public class MyCreditActivity extends BaseActivity implements OnRecyclerItemClickerListener, MyCreditContract.MyCreditView {
    RecyclerView recy_credit;
    TextView title_bar_text,text_level,text_learnscore;
    RelativeLayout left_img_view;
    MyCreditAdapter mycreditadapter;
    MyCreditPresenter mycreditpre;
    AutoLinearLayout line_more,order_default_layout;
    /**
     * PageIndex is never changed here, so only the first page of 8 rows is requested. That size
     * matches the threshold of 8 the presenter uses to decide whether to show the "more history"
     * link.
     */
    int PageIndex = 1, PageSize = 8;
    //头衔级别
    ImageView image_levelicon,image_level_btn,image_open_live;
    @Override
    public int bindLayout() {
        return R.layout.activity_mycredit;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("我的学时");
        left_img_view.setOnClickListener(this);
        recy_credit=findViewById(R.id.recy_credit);
        // The activity is passed twice: once as the view that receives setMyLearnHttp and once as
        // the Context the presenter uses for toasts.
        mycreditpre = new MyCreditPresenter(MyCreditActivity.this, this);
        text_learnscore=findViewById(R.id.text_learnscore);
        text_level=findViewById(R.id.text_level);
        image_levelicon=findViewById(R.id.image_levelicon);
        line_more=findViewById(R.id.line_more);
        image_level_btn=findViewById(R.id.image_level_btn);
        image_open_live=findViewById(R.id.image_open_live);
        order_default_layout=findViewById(R.id.order_default_layout);
//        右侧获取更多
        line_more.setOnClickListener(this);
        // These ids, like left_img_view, are dispatched in widgetClick.
        image_level_btn.setOnClickListener(this);
        image_open_live.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
//        初始化
        initSysoutMessage();
//        设置学时
        mycreditpre.getMyLearnHttp();
    }

    @Override
    public void initParms(Bundle parms) {
        
    }

    /**
     * The adapter must exist before setMyLearnHttp runs, because that callback hands it to the
     * presenter; doBusiness calls this method before starting any request for that reason.
     */
    public void initSysoutMessage(){
        recy_credit.setLayoutManager(new LinearLayoutManager(this));
        recy_credit.addItemDecoration(new SpaceItemDecoration(3));
        mycreditadapter=new MyCreditAdapter(this);
        mycreditadapter.setOnItemClick(this);
        recy_credit.setAdapter(mycreditadapter);
    }
//    初始化我的学时数据
    @Override
    public void setMyLearnHttp(ShoppingDetailsBeen shoppingDetailsBeen) {
//        设置学时
        text_learnscore.setText(shoppingDetailsBeen.getShowLearnScore());
        // A null or empty level shows an encouragement text instead of a level label.
        if(TextUtils.isEmpty(shoppingDetailsBeen.getLevel()))
            text_level.setText("暂未获得勋章，继续加油哦~");
        else text_level.setText("当前勋章等级："+shoppingDetailsBeen.getLevel());
        // The placeholder and the error image are both the no-medal image, so a missing or failing
        // icon URL still shows a neutral badge.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.my_no_xunzhang);
        options.error(R.mipmap.my_no_xunzhang);
        // The next step loads history only after the summary succeeds; if the summary request
        // fails, the list is never filled.
        Glide.with(this).load(shoppingDetailsBeen.getLevelIcon()).apply(options).into(image_levelicon);
//        设置历史记录
        mycreditpre.MyCreditHttp(mycreditadapter, PageIndex, PageSize, true,null,order_default_layout,line_more);
    }
    @Override
    public void widgetClick(View v) {
        // Each id opens a different screen; left_img_view closes this one.
        switch (v.getId()){
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.line_more:
                startActivity(LookHistoryActivity.class,true);
                break;
            case  R.id.image_level_btn:
                //跳转到勋章页面
                startActivity(MedalActivity.class,true);
                break;
            case  R.id.image_open_live:
                startActivity(MoreActivity.class,true);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position) {
        // Only taps on the rela_teacher row do anything, and the detail screen opens only when
        // BaseApplication.isFastClick() returns true. The 3 passed on is sent as the "From" extra.
        try {
            switch (itemView.getId()) {
                case R.id.rela_teacher:
                    if (BaseApplication.isFastClick())
                        startIntentLive(position,3);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View itemView, int position) {
    }
    //判断跳转到那边
    public void startIntentLive(int position,int from) {
        try {
            // The position is already a list index, because the adapter subtracts any header
            // before reporting it. If the presenter's list is still null or the index is out of
            // range, the exception goes to the catch below and its text is shown as a toast.
            String id = mycreditpre.getLists().get(position).getCourseId();
            int viewType=mycreditpre.getLists().get(position).getViewType();
            int videoType=mycreditpre.getLists().get(position).getVideoType();
            // Only viewType 0 plays a normal course; any other value shows the "series videos not
            // supported" toast.
            if(viewType==0){//播放普通课程
                if (id != null) {
                    // Before the detail screen starts, a LiveCloseBeen event is posted on the
                    // default EventBus so any subscriber can react to the picture-in-picture close
                    // message.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                    Intent intent=new Intent(this,LiveDetailsTableActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("From",from);
                    // The "intype" extra is added only when videoType is 1; for every other value
                    // it is left out.
                    if(videoType==1){
                        intent.putExtra("intype","1");
                    }
                    startActivity(intent);
                } else ToastUtils.showToast(this, "此视频已过期，暂不可回看");
            }else{
                ToastUtils.showToast(this, "系列课视频暂不支持播放");
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(this, e.toString());
        }
    }
}
