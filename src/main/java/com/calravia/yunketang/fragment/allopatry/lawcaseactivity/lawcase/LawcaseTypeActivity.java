/*
 * Shows the case-collaboration list screen: a paged list of cases that can be filtered by city and
 * by one of three types, with refresh, load-more and links to orders, case details and case
 * creation. initView binds the views, and initAnswer issues the first list request through
 * LawcaseTypePresenter. After that, every filter change, pull-to-refresh or EventBus notice goes
 * through getFirstList, which restarts at page 1 with the current City and OrderType. Load-more
 * asks for the next page. The presenter fills the adapter, toggles the empty layout and spinner,
 * and reports the result of a check back through setCheckLaywer.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.JobAdapter;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order.OrderListActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails.OrderDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.type.BillTypeActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LawcaseTypeActivity extends BaseActivity implements LawcaseTypeContract.LawcaseTypeView, OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener{
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    AutoRelativeLayout rela_order;
    RecyclerView recy_answer;
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_years_number;
    AutoLinearLayout line_field;
    TextView text_city;
    TextView text_screen;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout order_default_layout;
    ImageView arrowImageView_one;
    View spinKit;
    TextView text_nomessage;
    ImageView image_editor;
    LawcaseTypePresenter presenter;
    LawcaseTypeAdapter adapter;
    /**
     * Choices shown in the type dialog, filled by addjob. A dialog row's index is stored directly
     * as OrderType, so this order must stay in step with what the server expects for each type.
     */
    List<String> listtype = new ArrayList<>();
    /**
     * Starts at -1, before any type is picked, and is sent unchanged in every list request until a
     * dialog row sets it to 0, 1 or 2.
     */
    int OrderType = -1;
    /**
     * Current page, 1-based. onLoadMore increments it and getFirstList resets it to 1.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * Null until a city is picked. Picking "全国" sets it to the empty string rather than the city
     * name.
     */
    String City;
    /**
     * Set by EventBus messages and consumed in onStart, so the list reloads once when the screen
     * becomes visible again instead of while it is hidden.
     */
    boolean refurbish = false;
    private List<LawerBeen> list;
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置透明状态栏
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(final View view) {
        // The presenter must exist before initAnswer runs below, because initAnswer issues the
        // first request through it.
        presenter = new LawcaseTypePresenter(this,this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        rela_order = view.findViewById(R.id.rela_order);
        rela_order.setVisibility(View.VISIBLE);
        left_img_view.setOnClickListener(this);
        rela_order.setOnClickListener(this);
        title_bar_text.setText("案件协作");

        linr_button_one = view.findViewById(R.id.linr_button_one);
        linr_years_number = view.findViewById(R.id.linr_years_number);
        linr_years_number.setVisibility(View.GONE);
        line_field = view.findViewById(R.id.line_field);
        text_city = view.findViewById(R.id.text_city);
        text_screen = view.findViewById(R.id.text_screen);
        arrowImageView_one =view.findViewById(R.id.arrowImageView_one);
        linr_button_one.setOnClickListener(this);
        line_field.setOnClickListener(this);
        text_screen.setText("类型");
        recy_answer = findViewById(R.id.recy_answer);
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        order_default_layout = findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);
        text_nomessage = findViewById(R.id.text_nomessage);
        image_editor = findViewById(R.id.image_editor);
        // Runs only after recy_answer, order_default_layout and spinKit are bound, since all three
        // are passed into the first request.
        initAnswer();
        image_editor.setOnClickListener(this);
        // The type list is filled after the views are bound. It is read only when the type dialog
        // opens, so this order is enough.
        addjob();
    }
    public void initAnswer(){
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adapter =  new LawcaseTypeAdapter(this);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        // First load: refreshLayouts is still null here, City is null and OrderType is -1. The
        // case type is always 0 from this screen.
        presenter.getCaseList(refreshLayouts,order_default_layout,adapter,true,spinKit,City,OrderType,0,PageIndex,PageSize);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Registration is paired with the unregister in onDestroy. Without that unregister, the
        // destroyed activity would stay subscribed.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(KillMessageBeen been){
        // Only these two messages mark the list for reload. Any other KillMessageBeen is ignored.
        if(been.message.equals("撤单")){
            refurbish = true;
        }else if(been.message.equals("发送律师成功")){
            refurbish = true;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so each batch of messages triggers exactly one
        // reload.
        if(refurbish){
            refurbish  = false;
            getFirstList();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.linr_button_one:
                try {
                    //传入动画
                    arrowImageView_one.animate().setDuration(500).rotation(180).start();
                    CityPicker.from(this)
                            .enableAnimation(true)
                            .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                            .setLocatedCity(null)
                            .setOnPickListener(new OnPickListener() {
                                @Override
                                public void onPick(int position, City data) {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                    text_city.setText(data.getName());
                                    if(data.getName().equals("全国")){
                                        City = "";
                                    }else{
                                        City  = data.getName();
                                    }
                                    // A new city restarts paging from page 1 and keeps the current
                                    // type filter.
                                    getFirstList();
                                }

                                @Override
                                public void onCancel() {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                }

                                @Override
                                public void onLocate() {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.line_field:
                // A new JobAdapter is created on every opening. Its row clicks come back to
                // onRecyclerItemClick with the line_take_phone id, which is where the type is
                // actually applied.
                JobAdapter jobAdapter =new JobAdapter(this);
                jobAdapter.setOnItemClick(this);
                presenter.showJobDialog(jobAdapter,this,listtype,new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View dialog, BottomSheetDialog bottomSheetDialog) {
                        bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View dialog, BottomSheetDialog bottomSheetDialog) {
                        bottomSheetDialog.dismiss();
                    }
                });
                break;
            case R.id.rela_order: //订单
                // Both navigation buttons do nothing unless checkLogin returns true.
                if (!BaseApplication.checkLogin())
                    return;
                startActivity(OrderListActivity.class,true);
                break;
            case R.id.image_editor:
                if (!BaseApplication.checkLogin())
                    return;
                startActivity(BillTypeActivity.class,true);
                break;
        }
    }
    public void addjob(){
        listtype.add("案件协作");
        listtype.add("异地查档");
        listtype.add("案件代理");
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_lawcase;
    }

    /**
     * Stays null until the first load-more. From then on, getFirstList also passes this layout to
     * the presenter.
     */
    RefreshLayout refreshLayouts = null;
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        // Pages advance one at a time: after a refresh, the first load-more asks for page 2.
        ++PageIndex;
        presenter.getCaseList(refreshLayouts,order_default_layout,adapter,true,spinKit,City,OrderType,0,PageIndex,PageSize);
        // The load-more indicator is finished right after the request is issued, not when its
        // response arrives.
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getFirstList();
        // The refresh indicator is closed after a fixed 1000 ms delay, regardless of when the
        // reload completes.
        refreshlayout.finishRefresh(1000);
    }
    public void getFirstList(){
        // Only the page resets. The City and OrderType filters are kept, so refresh and reloads
        // triggered by events respect the current filters.
        PageIndex = 1;
        presenter.getCaseList(refreshLayouts,order_default_layout,adapter,true,spinKit,City,OrderType,0,PageIndex,PageSize);
    }
    @Override
    public void onRecyclerItemClick(View v, int position) {
       // Clicks act only when isFastClick returns true. This guards both the list-row path and the
       // dialog-row path.
       if(BaseApplication.isFastClick()){
           if(v.getId() == R.id.rela_lvdetails){
               Bundle bundle =new Bundle();
               // The position is already header-adjusted by LawcaseTypeAdapter, so it indexes
               // getLists() directly.
               bundle.putString("id",adapter.getLists().get(position).getId());
               startActivity(OrderDetailsActivity.class,bundle,true);
           }else if(v.getId() == R.id.line_take_phone){
               // The dialog row index becomes the filter. For example, tapping row 1 shows "异地查档"
               // and sends OrderType 1 with page 1.
               OrderType = position;
               text_screen.setText(listtype.get(position));
               // Uses the dialog that showJobDialog created, so this branch assumes the type
               // dialog was opened first.
               presenter.getJobdialog().dismiss();
               getFirstList();
           }
       }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void setCheckLaywer(int layer) {
        if(layer == 0 || layer == 3){
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }else if(layer == 1){
            startActivity(BillTypeActivity.class,true);
        }else if(layer == 2){
            ToastUtils.showToast(this,"认证审核中，请耐心等待");
        }
    }
}
