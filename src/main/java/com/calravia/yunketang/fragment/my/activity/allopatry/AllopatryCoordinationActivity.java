/*
 * Hosts a two-page NoScrollViewPager for lawyer coordination and case coordination, switched from
 * a drop-down list that opens when the title is tapped. The selected index mposition decides which
 * page shows, which of the message and order buttons is visible, the shared flag Const.isLawyer,
 * and whether the presenter is asked for an unread-message count, which returns through
 * setMsgCount to toggle a marker. doBusiness uses the viewpager found in initView, so initView
 * must run first; doBusiness then builds the pager and shows a guide overlay.
 */
package com.calravia.yunketang.fragment.my.activity.allopatry;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationContract;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationPresenter;
import com.calravia.yunketang.fragment.allopatry.activity.message.LaywerMessageActivity;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;
import com.calravia.yunketang.fragment.allopatry.been.YearBeen;
import com.calravia.yunketang.fragment.allopatry.fragment.AllopatryAdapter;
import com.calravia.yunketang.fragment.allopatry.fragment.BottomAdapter;
import com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment.LawcaseTypeFragment;
import com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment.LawyerCoordinationFragment;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order.OrderListActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.NoScrollViewPager;
import com.calravia.yunketang.utils.ResizableImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * comments :异地协同
 */
public class AllopatryCoordinationActivity extends BaseActivity implements AllopatryCoordinationContract.AllopatryCoordinationView, OnRecyclerItemClickerListener {

    AutoRelativeLayout left_img_view;
    AutoRelativeLayout rela_message;
    AutoRelativeLayout rela_order;
    ImageView image_notmeaage;
    RecyclerView recy_yearlist;

    ImageView arrowImageView_one;

    AutoRelativeLayout titleBarView;
    NoScrollViewPager viewpager;
    AutoLinearLayout line_break;
    TextView title_bar_text;


    /**
     * Holds the two fragments in the order they are added: lawyer coordination at index 0 and case
     * type at index 1. Menu positions map directly onto these indices.
     */
    BottomAdapter mAdapter;
    /**
     * Created in initView. refurbishView null-checks it, but onStart and item clicks call it
     * directly.
     */
    AllopatryCoordinationPresenter presentermsg;

    /**
     * Replaced by a new popup on every title tap; item clicks dismiss the most recent one.
     */
    private PopupWindow mPopWindow;
    AllopatryAdapter yearnumberadapter;
    /**
     * Rebuilt each time the menu opens; onRecyclerItemClick reads titles from it by position.
     */
    List<YearBeen> listyear;
    int mCurrentIndex = 0;
    /**
     * Selected menu entry: 0 is lawyer coordination and 1 is case coordination. It keeps its value
     * between openings, so the rebuilt list marks the current choice.
     */
    int mposition = 0;
    int chooseposition = -1;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_allopatry;
    }

    @Override
    public void initView(View view) {

        // The activity serves as both the view and the context. The presenter must exist before
        // onStart or a first-entry click calls msgCount.
        presentermsg = new AllopatryCoordinationPresenter(this, this);

        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        titleBarView = view.findViewById(R.id.titleBarView);
        rela_message = view.findViewById(R.id.rela_message);
        image_notmeaage = view.findViewById(R.id.image_notmeaage);
        // The message entry starts visible and the order entry hidden, which matches the default
        // page 0 and mposition 0.
        rela_message.setVisibility(View.VISIBLE);
        rela_message.setOnClickListener(this);

        rela_order = view.findViewById(R.id.rela_order);
        rela_order.setVisibility(View.GONE);
        rela_order.setOnClickListener(this);


        arrowImageView_one = view.findViewById(R.id.arrowImageView_one);
        // This lookup in the activity layout is later replaced in popWindow by the popup's own
        // list.
        recy_yearlist = view.findViewById(R.id.recy_yearlist);


        arrowImageView_one.setVisibility(View.VISIBLE);


        left_img_view.setVisibility(View.VISIBLE);
        left_img_view.setOnClickListener(this);
        // The initial title equals the first menu entry's title, matching the default selection.
        title_bar_text.setText("律师协作");
        title_bar_text.setOnClickListener(this);
        viewpager = view.findViewById(R.id.viewpager);


    }

    @Override
    public void doBusiness(Context mContext) {
       setThisStatusBarTextColor(true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Records the page index whenever the pager changes page.
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter = new BottomAdapter(getSupportFragmentManager());
        // Adding order matters: setCurrentItem(0) and setCurrentItem(1) in onRecyclerItemClick
        // rely on lawyer coordination being first.
        mAdapter.addFragment(new LawyerCoordinationFragment());
        mAdapter.addFragment(new LawcaseTypeFragment());
        viewpager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so switching between them keeps their fragments alive
        // instead of rebuilding them.
        viewpager.setOffscreenPageLimit(2);


           setGuideView();

    }

    @Override
    public void onStart() {
        // Refreshes the unread count only when Const.isLawyerfragment is set, page 0 is selected
        // and the user is logged in. It also sets Const.isLawyer back to true for page 0 every
        // time the activity starts.
        super.onStart();
        Log.d("onStart", "1111111111111111");


            if (Const.isLawyerfragment) {
                if (mposition==0){
                    Const.isLawyer = true;
                    if (Const.LoginState ==Const.LoginStateEnum.LOGIN) {
                        presentermsg.msgCount();
                    }
                }
            }

    }


    /**
     * A public refresh hook that does the same as onStart, but without the isLawyerfragment check
     * and with a null check on presentermsg, so calling it before initView does nothing.
     */
    public void refurbishView(){
        if (mposition==0){
            Log.d("onStart", "111111111111222");
            if (Const.LoginState ==Const.LoginStateEnum.LOGIN) {
                if (null!=presentermsg){
                    presentermsg.msgCount();
                }

            }
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_message:
                // The message and order entries both require login; if checkLogin returns false,
                // no screen is opened.
                if (!BaseApplication.checkLogin()) return;
                Intent intent = new Intent(AllopatryCoordinationActivity.this, LaywerMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_order:
                if (!BaseApplication.checkLogin()) return;
                Intent intentOrder = new Intent(AllopatryCoordinationActivity.this, OrderListActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.title_bar_text:
                // The arrow turns to 180 degrees while the menu is open, and the popup's dismiss
                // listener turns it back to 0.
                arrowImageView_one.animate().setDuration(500).rotation(180).start();
                popWindow(titleBarView);
                break;

        }
    }

    /**
     * Inflates a fresh popup each time and shows it under the title bar, then fills its list with
     * the two coordination entries.
     */
    private void popWindow(View parent) {

        View view = LayoutInflater.from(this).inflate(R.layout.activity_popwindow, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This later MATCH_PARENT width overrides the WRAP_CONTENT width set just before, so the
        // popup spans the full width.
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup with a non-null background closes on outside taps and the back key,
        // which fires the dismiss listener that resets the arrow.
        mPopWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.showAsDropDown(parent);
        AutoLinearLayout line_bag = view.findViewById(R.id.line_bag);
        // line_bag is drawn at half opacity as a dim layer, and tapping it dismisses the popup.
        line_bag.setAlpha(0.5f);
        // recy_yearlist is pointed at the popup's list before initListYear, so the entries fill
        // this popup rather than the activity layout.
        recy_yearlist = view.findViewById(R.id.recy_yearlist);

        initListYear();


        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImageView_one.animate().setDuration(500).rotation(0).start();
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
        // A new adapter is created on every opening, with this activity as its item-click
        // listener.
        yearnumberadapter = new AllopatryAdapter(this);
        yearnumberadapter.setOnItemClick(this);
        recy_yearlist.setAdapter(yearnumberadapter);
        addYearNumber();


    }


    public void addYearNumber() {

        // Both entries start unselected, and then the entry at mposition is marked. For example,
        // after case coordination is chosen, mposition is 1 and the second row opens marked.
        listyear = new ArrayList<>();
        YearBeen YearBeenone = new YearBeen();
        YearBeenone.setTitle("律师协作");
        YearBeenone.setChoose(false);
        listyear.add(YearBeenone);
        YearBeen YearBeentwo = new YearBeen();
        YearBeentwo.setTitle("案件协作");
        YearBeentwo.setChoose(false);
        listyear.add(YearBeentwo);

        // mposition must be 0 or 1 here. It is only ever set from a click position in this
        // two-item list, so it stays in range.
        listyear.get(mposition).setChoose(true);
        yearnumberadapter.setLists(listyear);
        yearnumberadapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only clicks on views with id rela_item switch pages; other ids are ignored.
        switch (v.getId()) {

            case R.id.rela_item:
                mposition = position;

                chooseposition = position;
                title_bar_text.setText(listyear.get(position).getTitle());
                mPopWindow.dismiss();
                // Position 0 shows the lawyer page with the message entry and fetches the count
                // when logged in. Position 1 shows the case page with the order entry and sets
                // Const.isLawyer to false.
                if (position == 0) {
                    if (Const.LoginState ==Const.LoginStateEnum.LOGIN) {
                        presentermsg.msgCount();
                    }
                    Const.isLawyer = true;
                    viewpager.setCurrentItem(0);
                    rela_message.setVisibility(View.VISIBLE);
                    rela_order.setVisibility(View.GONE);
                } else {
                    Const.isLawyer = false;
                    viewpager.setCurrentItem(1);
                    rela_message.setVisibility(View.GONE);
                    rela_order.setVisibility(View.VISIBLE);
                }

                break;

        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void setMsgCount(int count) {
        // Any positive count shows the unread marker; zero or a negative count hides it.
        if (count > 0) {
            image_notmeaage.setVisibility(View.VISIBLE);
        } else {
            image_notmeaage.setVisibility(View.GONE);
        }


    }

    @Override
    public void setlayersCity(LaywerBeen msg) {

    }


    private void setGuideView() {
        // Both fades last 600 ms and keep their end state after finishing.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1f, 0f);

        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        // The guide is registered under the label page6 with alwaysShow(false).
        // setEverywhereCancelable(false) stops taps elsewhere from closing it, so it closes only
        // when image_two is tapped and calls controller.remove.
        NewbieGuide.with(this)
                .setLabel("page6")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_rv6, R.id.image_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {


                                ResizableImageView imageone = view.findViewById(R.id.image_two);

                                imageone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();

                                    }
                                });


                            }
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))

                .show();

    }


}
