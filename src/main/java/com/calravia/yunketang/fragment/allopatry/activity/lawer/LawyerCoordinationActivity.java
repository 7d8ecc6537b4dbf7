/*
 * Shows a paged list of lawyers filtered by city, practice field and years of practice, and
 * reloads from page one whenever the user changes a filter. The filter values live in the fields
 * city, Domains, MinYear and MaxYear. Every request path (first load, pull-to-refresh, load-more
 * and each filter change) passes them, with PageIndex and PageSize, to
 * LawerCoordinationPresenter.getLawyerList. A second presenter supplies the unread-message count
 * for the badge, and checkLaywer reports a state that picks the icon and mode of the add-lawyer
 * button. The years filter opens in a drop-down popup whose list shares the item-click callback
 * with the lawyer list, so onRecyclerItemClick tells them apart by the clicked view id.
 */
package com.calravia.yunketang.fragment.allopatry.activity.lawer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationContract;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationPresenter;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.AddLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.activity.laywerdetails.LaywerDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.activity.message.LaywerMessageActivity;
import com.calravia.yunketang.fragment.allopatry.activity.messagedetails.MessageDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;
import com.calravia.yunketang.fragment.allopatry.been.YearBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师协作
 */
public class LawyerCoordinationActivity extends BaseActivity implements AllopatryCoordinationContract.AllopatryCoordinationView,
        LawerCoordinationContract.LawerCoordinationView, CompoundButton.OnCheckedChangeListener,
        OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener {

    //添加律师按钮
    ImageView image_editor;
    //返回按钮
    AutoRelativeLayout left_img_view;
    //是否有新消息
    ImageView image_notmeaage;
    //消息跳转按钮
    AutoRelativeLayout rela_message;
    //标题
    TextView title_bar_text;
    //标题栏
    AutoLinearLayout line_break;
    //空态页
    AutoLinearLayout order_default_layout;
    //加载动画的布局
    View spinKit;
    //下拉刷新
    SmartRefreshLayout main_SmartRefresh;
    //有网络、无网络布局
    AutoRelativeLayout rela_yes_network, rela_no_network;
    //律师列表
    RecyclerView recy_answer;
    /**
     * Lawyer list adapter; it is handed to every getLawyerList call, and its item clicks come back
     * through onRecyclerItemClick.
     */
    LawterAdapter lawteradapter;

    /**
     * Created in initView before initAnswer, which already needs it for the first list request.
     */
    LawerCoordinationPresenter presenter;
    //消息数量查询
    AllopatryCoordinationPresenter presentermsg;

    //搜索地区
    AutoLinearLayout linr_button_one;

    ImageView arrowImageView_one;

    TextView text_city;
    //搜索领域
    TextView text_screen;
    AutoLinearLayout line_field;
    //搜索律所年限
    AutoLinearLayout linr_years_number;
    ImageView yearnumber_two;
    TextView text_year_two;
    RecyclerView recy_yearlist;
    /**
     * Recreated on every opening of the years filter; onRecyclerItemClick dismisses the current
     * one after a choice.
     */
    private PopupWindow mPopWindow;
    YearNumberAdapter yearnumberadapter;
    /**
     * Four fixed options rebuilt by addYearNumber; their indices match the position cases in
     * onRecyclerItemClick.
     */
    List<YearBeen> listyear;
    //城市列表集合
    private List<HotCity> hotCities;
    //列表查询参数
    private String city = "", Domains = "";
    private List<LawerBeen> list;
    TextView text_nomessage;
    /**
     * MinYear and MaxYear start at 0, the same pair the unlimited years option sets; PageIndex
     * restarts at 1 in getFirstList and grows by one per load-more, with PageSize rows asked for
     * each time.
     */
    int MinYear = 0, MaxYear = 0, PageIndex = 1, PageSize = 10;
    //判断是否选择过地址
    boolean ischooseadress = false;
    boolean isChooseYear = false;
    /**
     * Null until the first load-more stores the layout passed there; from then on every list
     * request hands that layout to the presenter.
     */
    RefreshLayout refreshLayouts = null;
    /**
     * Index into listyear of the years option marked as chosen when the popup is rebuilt; stays 0
     * (the unlimited option) until a years row is clicked.
     */
    int chooseposition = 0;
    /**
     * Set to 0 or 1 by setCheckLaywer and passed to AddLaywerActivity under "type".
     */
    int types = 0;

    @Override
    public void initParms(Bundle parms) {
        // Binds annotated views, although every view used here is looked up by hand in initView.
        ButterKnife.bind(this);
        //设置状态栏全透明
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lawyer_coordination;
    }

    @Override
    public void initView(View view) {
        // Both presenters are created before any view work because initAnswer, at the end of this
        // method, already issues the first list request.
        presenter = new LawerCoordinationPresenter(this, this);
        presentermsg = new AllopatryCoordinationPresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        rela_message = (AutoRelativeLayout) view.findViewById(R.id.rela_message);
        rela_message.setVisibility(View.VISIBLE);
        left_img_view.setOnClickListener(this);
        rela_message.setOnClickListener(this);
        title_bar_text.setText("律师协作");
        image_notmeaage = (ImageView) view.findViewById(R.id.image_notmeaage);

        //地域
        arrowImageView_one = (ImageView) view.findViewById(R.id.arrowImageView_one);
        linr_button_one = (AutoLinearLayout) view.findViewById(R.id.linr_button_one);
        //领域
        text_screen = (TextView) view.findViewById(R.id.text_screen);
        text_screen.setText("领域");
        linr_years_number = (AutoLinearLayout) view.findViewById(R.id.linr_years_number);
        text_year_two = (TextView) view.findViewById(R.id.text_year_two);
        yearnumber_two = (ImageView) view.findViewById(R.id.yearnumber_two);
        line_field = (AutoLinearLayout) view.findViewById(R.id.line_field);
        text_city = (TextView) view.findViewById(R.id.text_city);

        linr_button_one.setOnClickListener(this);
        linr_years_number.setOnClickListener(this);
        line_field.setOnClickListener(this);

        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        //设置刷新监听
        main_SmartRefresh.setOnRefreshListener(this);
        //设置加载更多监听
        main_SmartRefresh.setOnLoadMoreListener(this);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        //空态页面
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        //加载动画布局
        spinKit = (View) findViewById(R.id.spin_kit);
        text_nomessage = (TextView) findViewById(R.id.text_nomessage);
        image_editor = (ImageView) findViewById(R.id.image_editor);
        rela_yes_network = (AutoRelativeLayout) view.findViewById(R.id.rela_yes_network);
        rela_no_network = (AutoRelativeLayout) view.findViewById(R.id.rela_no_network);
        image_editor.setOnClickListener(this);
        // Runs last so the adapter and every view it passes to the presenter have already been
        // found.
        initAnswer();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }


    /**
     * Branches on the id of the clicked view; the message and add-lawyer buttons stop here when
     * BaseApplication.checkLogin() returns false.
     */
    @Override
    public void widgetClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_message:
                if (!BaseApplication.checkLogin()) {
                    return;
                }
                startActivity(LaywerMessageActivity.class, true);
                break;

            case R.id.image_editor:
                if (!BaseApplication.checkLogin()) {
                    return;
                }

                bundle = new Bundle();
                bundle.putInt("type", types);
                // Request code 1002; onActivityResult reloads the list when result code 1002 comes
                // back, and types carries the state last reported to setCheckLaywer.
                startActivityForResult(AddLaywerActivity.class, bundle, 1002, true);
                break;

            case R.id.linr_button_one:
                //选择城市按钮
                try {
                    // Turns the arrow to 180 degrees while the picker is open; each of the three
                    // picker callbacks turns it back to 0.
                    arrowImageView_one.animate().setDuration(500).rotation(180).start();
                    CityPicker.from(LawyerCoordinationActivity.this)
                            .enableAnimation(true)
                            .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                            .setLocatedCity(null)
                            .setOnPickListener(new OnPickListener() {
                                @Override
                                public void onPick(int position, City data) {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                    text_city.setText(data.getName());
                                    // Picking the nationwide entry clears the city filter, and any
                                    // other name is used as it is; the label shows the picked name
                                    // in both cases, and the list then reloads from page one.
                                    if (data.getName().equals("全国")) {
                                        city = "";
                                    } else {
                                        city = data.getName();
                                    }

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
            case R.id.linr_years_number:
                // The arrow is turned back in the popup's dismiss listener, so every way of
                // closing the popup resets it.
                yearnumber_two.animate().setDuration(500).rotation(180).start();
                popWindow(linr_years_number);
                break;
            case R.id.line_field:
                //领域
                startActivityForResult(FieldActivity.class, 1001, true);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child screen sets, not on the request code: 1001 carries
        // the chosen field in the "value" extra and is ignored if no Intent comes back, while 1002
        // only reloads.
        if (resultCode == 1001) {
            if (data != null) {
                Domains = data.getStringExtra("value");
                getFirstList();
            }
        } else if (resultCode == 1002) {
            getFirstList();
        }
    }

    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        lawteradapter = new LawterAdapter(this);
        lawteradapter.setOnItemClick(this);
        recy_answer.setAdapter(lawteradapter);
        // First load: refreshLayouts is still null, PageIndex is 1 and all filters are at their
        // initial values.
        presenter.getLawyerList(rela_yes_network, rela_no_network, refreshLayouts,
                order_default_layout, lawteradapter, true, spinKit,
                city, MinYear, MaxYear, Domains, PageIndex, PageSize);
    }


    /**
     * 年限条件选择
     */
    private void popWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.activity_popwindow, null);
        // Built fresh on each call, so its list always starts from the four default options with
        // chooseposition marked.
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // This later width call overrides the WRAP_CONTENT width set just above, so the popup
        // spans the full width below the anchor.
        mPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Because it is focusable and has a background drawable, the popup takes touches and the
        // back key, and a touch outside it closes it.
        mPopWindow.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopWindow.setBackgroundDrawable(dw);

        // Shown before its list is filled; initListYear below then attaches the adapter and the
        // data.
        mPopWindow.showAsDropDown(view);
        AutoLinearLayout line_bag = (AutoLinearLayout) contentView.findViewById(R.id.line_bag);
        // Half-transparent area of the popup layout; a click on it dismisses the popup.
        line_bag.setAlpha(0.5f);
        recy_yearlist = (RecyclerView) contentView.findViewById(R.id.recy_yearlist);

        initListYear();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                yearnumber_two.animate().setDuration(500).rotation(0).start();
            }
        });
        line_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


    }

    public void initListYear() {
        recy_yearlist.setLayoutManager(new LinearLayoutManager(this));
        yearnumberadapter = new YearNumberAdapter(this);
        // The activity is the click listener, so a choice lands in onRecyclerItemClick in the
        // rela_item branch.
        yearnumberadapter.setOnItemClick(this);
        recy_yearlist.setAdapter(yearnumberadapter);
        addYearNumber();

    }

    public void addYearNumber() {
        listyear = new ArrayList<>();
        YearBeen beens = new YearBeen();
        beens.setTitle("不限");
        beens.setChoose(false);
        listyear.add(beens);

        YearBeen youngs = new YearBeen();
        youngs.setTitle("0-3年");
        youngs.setChoose(false);
        listyear.add(youngs);

        YearBeen lawers = new YearBeen();
        lawers.setTitle("3-7年");
        lawers.setChoose(false);
        listyear.add(lawers);

        YearBeen advanced = new YearBeen();
        advanced.setTitle("7年以上");
        advanced.setChoose(false);
        listyear.add(advanced);
        // chooseposition must stay within 0..3; it marks the option chosen last time, so the check
        // mark survives reopening the popup.
        listyear.get(chooseposition).setChoose(true);
        yearnumberadapter.setLists(listyear);
        yearnumberadapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayouts) {
        // Kept so that later requests from getFirstList also receive this layout.
        this.refreshLayouts = refreshLayouts;
        PageIndex++;
        presenter.getLawyerList(rela_yes_network, rela_no_network, refreshLayouts,
                order_default_layout, lawteradapter, true, spinKit,
                city, MinYear, MaxYear, Domains, PageIndex, PageSize);
        // Closes the load-more footer right after the request is issued rather than when a result
        // arrives.
        refreshLayouts.finishLoadMore();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayouts) {
        getFirstList();
        // finishRefresh(1000) closes the header after a 1000 ms delay, again without waiting for
        // the request.
        refreshLayouts.finishRefresh(1000);
    }

    /**
     * Restarts paging for every refresh and filter change. It sets page 1, then refreshes the
     * badge and the add-lawyer state when logged in, or shows the add icon otherwise. The list
     * request always goes out with the current filters.
     */
    public void getFirstList() {
        PageIndex = 1;
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            presentermsg.msgCount();
            presenter.checkLaywer(0);
        } else {
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }
        presenter.getLawyerList(rela_yes_network, rela_no_network, refreshLayouts,
                order_default_layout, lawteradapter, true, spinKit,
                city, MinYear, MaxYear, Domains, PageIndex, PageSize);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        Bundle bundle;
        // Every branch, for both lists, runs only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()) {
            // rela_item is the row id of the years popup, so position here is an index 0..3 into
            // listyear.
            if (view.getId() == R.id.rela_item) {
                chooseposition = position;
                // Maps the option to a range, and a MaxYear of 0 is sent by both the unlimited and
                // the open-ended option. For example, position 3 (7年以上) gives MinYear 7 and
                // MaxYear 0, while position 1 (0-3年) gives 0 and 3.
                if (position == 0) {
                    MinYear = 0;
                    MaxYear = 0;
                } else if (position == 1) {
                    MinYear = 0;

                    MaxYear = 3;
                } else if (position == 2) {
                    MinYear = 3;
                    MaxYear = 7;
                } else if (position == 3) {
                    MinYear = 7;
                    MaxYear = 0;
                }
                text_year_two.setText(listyear.get(position).getTitle());

                // mPopWindow is set at this point because year rows exist only inside an open
                // popup.
                mPopWindow.dismiss();
                getFirstList();
            } else if (view.getId() == R.id.lubo_item_Iv_car) {

                bundle = new Bundle();
                // Opens the details screen with the id of the lawyer at this adapter position.
                bundle.putString("id", ((LawerBeen) lawteradapter.getLists().get(position)).getId());
                startActivity(LaywerDetailsActivity.class, bundle, true);
            } else if (view.getId() == R.id.next_zb_tv) {
                if (!BaseApplication.checkLogin()) {
                    return;
                }
                // Greeting yourself is refused with a toast; otherwise the chat screen gets
                // IsLawyer 0, the target id, and the whole lawyer item serialized to JSON by Gson.
                if (((LawerBeen) lawteradapter.getLists().get(position)).getIsSelf()) {
                    ToastUtils.showToast(this, "无法和自己打招呼");
                } else {
                    Gson gson = new Gson();
                    bundle = new Bundle();
                    bundle.putInt("IsLawyer", 0);
                    bundle.putString("ToLayerId", ((LawerBeen) lawteradapter.getLists().get(position)).getId());
                    bundle.putString("layerdetails", gson.toJson(lawteradapter.getLists().get(position)));
                    startActivity(MessageDetailsActivity.class, bundle, true);
                }
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void setCheckLaywer(int state) {
        // States 0 and 3 give mode 0 and the add icon, and states 1 and 2 give mode 1 and the
        // other icon; any other value leaves both unchanged but still makes the button visible.
        if (state == 0||state==3) {
            types = 0;
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        } else if (state == 1||state==2) {
            types = 1;
            Glide.with(this).load(R.mipmap.laywerbef).into(image_editor);
        }
        image_editor.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the badge and the button state are read
        // again without reloading the list.
        if (Const.LoginState==Const.LoginStateEnum.LOGIN){
            presentermsg.msgCount();
            presenter.checkLaywer(0);
        }else{
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }
    }

    @Override
    public void setMsgCount(int unReadAllCount) {

        // Only shows or hides the dot; the count itself is not displayed.
        if (unReadAllCount > 0) {
            image_notmeaage.setVisibility(View.VISIBLE);
        } else {
            image_notmeaage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setlayersCity(LaywerBeen body) {

    }
}
