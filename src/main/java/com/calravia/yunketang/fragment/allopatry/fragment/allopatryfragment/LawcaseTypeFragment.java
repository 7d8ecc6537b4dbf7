/*
 * Shows a paged list of case orders that can be filtered by city and by order type, with
 * pull-to-refresh and load-more. All fetching goes through the presenter, which gets this
 * fragment's views, the adapter and the current filter and page values on every call. initView
 * wires the views and loads the first page. Refresh and filter changes reset to page 1, and
 * load-more moves to the next page. EventBus messages only mark the list stale, and onStart
 * reloads it. The subscription is registered in doBusiness and removed in onDestroy.
 */
package com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.JobAdapter;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase.LawcaseTypeAdapter;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase.LawcaseTypeContract;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase.LawcaseTypePresenter;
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

/**
 * One click callback serves two recyclers: the case list rows and the rows of the type-choice
 * dialog. onRecyclerItemClick tells them apart by the clicked view's id.
 */
public class LawcaseTypeFragment extends BaseFragment implements LawcaseTypeContract.LawcaseTypeView,
        OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;

    LawcaseTypePresenter presenter;

    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_years_number;
    AutoLinearLayout line_field;
    TextView text_city;
    //字段选择
    TextView text_screen;
    ImageView arrowImageView_one;

    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout order_default_layout;
    View spinKit;

    TextView text_nomessage;
    ImageView image_editor;

    /**
     * The order of entries matters: a row's index in this list becomes OrderType when it is picked
     * in the type dialog.
     */
    List<String> listtype = new ArrayList<>();
    LawcaseTypeAdapter adapter;
    private List<LawerBeen> list;
    /**
     * Starts as null and is passed to the presenter as is. Picking "全国" in the city picker stores
     * an empty string, and any other pick stores the city name.
     */
    String newCity;
    /**
     * Stays -1 until a type row is picked. After that it holds that row's position in listtype, 0
     * to 2.
     */
    int OrderType = -1;
    /**
     * Pages start at 1. Load-more adds one, and getFirstList sets it back to 1.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * Set by the EventBus handler and cleared in onStart, so each batch of messages causes one
     * reload.
     */
    boolean refurbish = false;

    /**
     * Stays null until the first load-more stores the layout. Until then, initAnswer and
     * getFirstList pass null to the presenter.
     */
    RefreshLayout refreshLayouts = null;

    AutoRelativeLayout rela_order;

    @Override
    public int bindLayout() {
        return R.layout.activity_lawcase;
    }

    @Override
    public void initView(View view) {
        // Created first because initAnswer, at the end of this method, already calls it.
        presenter = new LawcaseTypePresenter(this, getContext());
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
        // The years filter is hidden on this screen. Only the city and type filters are used.
        linr_years_number.setVisibility(View.GONE);
        line_field = view.findViewById(R.id.line_field);
        text_city = view.findViewById(R.id.text_city);
        text_screen = view.findViewById(R.id.text_screen);
        arrowImageView_one = view.findViewById(R.id.arrowImageView_one);

        linr_button_one.setOnClickListener(this);
        line_field.setOnClickListener(this);

        text_screen.setText("类型");

        recy_answer = view.findViewById(R.id.recy_answer);
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

        order_default_layout = view.findViewById(R.id.order_default_layout);
        spinKit = view.findViewById(R.id.spin_kit);

        text_nomessage = view.findViewById(R.id.text_nomessage);
        image_editor = view.findViewById(R.id.image_editor);

        // Must run after recy_answer, order_default_layout and spinKit are found, because it hands
        // them to the presenter.
        initAnswer();

        image_editor.setOnClickListener(this);
        // Appends without clearing, so each call adds three more entries to listtype.
        addjob();

    }

    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LawcaseTypeAdapter(getContext());
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);

        // First request: page 1, OrderType -1, newCity still null, and no refresh layout yet.
        presenter.getCaseList(refreshLayouts, order_default_layout, adapter, true, spinKit,
                newCity, OrderType, 0, PageIndex, PageSize);
    }

    @Override
    public void doBusiness(Context context) {
        setThisStatusBarTextColor(true);
        // Paired with unregister in onDestroy. Without the unregister, the bus would keep a
        // reference to the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(KillMessageBeen been) {
        // Both messages only set the flag. The reload waits until onStart, so it runs when the
        // fragment is visible again, not while it is in the background.
        if (been.message.equals("撤单")) {
            refurbish = true;
        } else if (been.message.equals("发送律师成功")) {
            refurbish = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so a later onStart with no new message does not
        // fetch again.
        if(refurbish){
            refurbish = false;
            getFirstList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.image_editor:

                // When checkLogin returns false, nothing is opened.
                if (!BaseApplication.checkLogin()) return;
                //添加律师

                Intent intent = new Intent(getContext(), BillTypeActivity.class);
                getActivity().startActivity(intent);

                break;
            case R.id.line_field:

                // This local adapter hides the field of the same name. It registers this fragment
                // as its click listener, so clicks on dialog rows arrive in onRecyclerItemClick.
                JobAdapter adapter = new JobAdapter(getContext());
                adapter.setOnItemClick(this);
                // Both dialog callbacks only dismiss the dialog. The type is applied from the row
                // click instead.
                presenter.showJobDialog(adapter, getContext(), listtype, new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View view, BottomSheetDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View view, BottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.linr_button_one:
                try {
                    // The arrow turns 180 degrees while the picker is open, and every picker
                    // callback turns it back to 0. If the chain below throws, the catch only
                    // prints the error, and the arrow stays turned.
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
                                    // "全国" clears the city filter. For example, picking it sets
                                    // newCity to "" while the label still shows "全国". Picking any
                                    // other city stores that name.
                                    if(data.getName().equals("全国")){
                                        newCity = "";
                                    }else {
                                        newCity = data.getName();
                                    }
                                    // A new city always restarts at page 1.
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
            case R.id.rela_order:
                //订单列表
                if (!BaseApplication.checkLogin()) return;

                Intent intenter = new Intent(getContext(), OrderListActivity.class);
                getActivity().startActivity(intenter);
                break;
        }
    }

    /**
     * Positions 0, 1 and 2 here are the OrderType values a dialog pick produces.
     */
    public void addjob() {
        listtype.add("案件协作");
        listtype.add("异地查档");
        listtype.add("案件代理");

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stored so that later calls to getFirstList hand the same layout to the presenter.
        refreshLayouts = refreshLayout;
        // For example, after the first page PageIndex goes from 1 to 2, so the request asks for
        // the second page of 10 items.
        PageIndex++;
        presenter.getCaseList(refreshLayout, order_default_layout, adapter, true, spinKit, newCity,
                OrderType, 0, PageIndex, PageSize);
        // Called right after the request is issued, so the footer closes whatever the response is.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getFirstList();
        // The refresh header closes after a fixed 1000 ms delay, not when the data arrives.
        refreshLayout.finishRefresh(1000);
    }

    //刷新列表
    public void getFirstList() {
        // Reset so that the next load-more asks for page 2. The request itself passes the literal
        // 1.
        PageIndex = 1;
        presenter.getCaseList(refreshLayouts, order_default_layout, adapter, true, spinKit, newCity,
                OrderType, 0, 1, PageSize);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        // Clicks are dropped whenever isFastClick returns false.
        if (!BaseApplication.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.rela_lvdetails) {
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            // The adapter's item at this position is cast to LawCaseTypeDataBeen, and its id is
            // passed to the details screen under the key "id".
            intent.putExtra("id", ((LawCaseTypeDataBeen) adapter.getLists().get(position)).getId());
            getActivity().startActivity(intent);
        } else if (view.getId() == R.id.line_take_phone) {
            // For example, position 1 sets OrderType to 1 and the label to "异地查档", closes the
            // presenter's dialog, and reloads from page 1.
            OrderType = position;
            text_screen.setText(listtype.get(position));
            presenter.getJobdialog().dismiss();
            getFirstList();
        }
    }


    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    //律师申请入驻状态
    @Override
    public void setCheckLaywer(int main) {
        //发布按钮图标是否显示
        if (main == 0) {
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        } else if (main == 1) {
            //认证成功
            Intent intent = new Intent(getContext(), BillTypeActivity.class);
            getActivity().startActivity(intent);
        } else if (main == 2) {
            //等待审核
            ToastUtils.showToast(getContext(), "认证审核中，请耐心等待");
        } else if (main == 3) {
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }
    }
}
