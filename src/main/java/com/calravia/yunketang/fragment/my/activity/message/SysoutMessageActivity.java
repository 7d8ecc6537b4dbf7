/*
 * Runs a two-tab message screen: system notices and the user's own messages, each paged through
 * SysoutMessagePresenter. Clicking a tab sets tablenumber, recolors the tab labels, shows that
 * tab's underline and resets paging to page 1 with 10 per page. It then clears the presenter's
 * list and attaches the tab's adapter before fetching. Pull-to-refresh and load-more read
 * tablenumber to decide which presenter call to repeat. They pass the page number, the loading
 * spinner and the empty-data layout so the presenter can update them. doBusiness starts the first
 * notice load on the system tab.
 */
package com.calravia.yunketang.fragment.my.activity.message;

import android.content.Context;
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
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SysoutMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, SysoutMessageContract.SysoutMessageView
{

    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    TextView text_button_one;
    TextView text_button_three;
    View line_button_one;
    View line_button_two;
    View line_button_three;
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_three;

    private SysoutMessageAdapter sysoutmessageadapter;
    private View spinKit;
    AutoLinearLayout order_default_layout;
    private SysoutMessagePresenter sysoutpre;
    /**
     * Serves the second tab, while sysoutmessageadapter serves the system tab; the two are swapped
     * on the same RecyclerView.
     */
    MyMessageAdapter myadapter;

    //选项卡文字颜色
    int  textblue=0xCC2075F5;
    int  textgray=0xCC666666;

    /**
     * Paging starts at 1; load-more increments it, and refresh or a tab switch sets it back to 1.
     */
    int PageIndex=1;//页码
    int PageSize=10;//每一页的条数

    /**
     * Selects which request refresh and load-more repeat: 0 means notices, 1 means the user's own
     * messages.
     */
    int tablenumber=0;//0系统，1自己的



    /**
     * Only set in onLoadMore, so calls made before the first load-more pass null to the presenter.
     */
    RefreshLayout refreshLayouts = null;
    @Override
    public int bindLayout()
    {
        return R.layout.sysoutmessage;
    }

    @Override
    public void initParms(Bundle parms)
    {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view)
    {
        sysoutpre = new SysoutMessagePresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("消息中心");
        left_img_view.setOnClickListener(this);


        recy_answer = findViewById(R.id.recy_answer);
        text_button_one = findViewById(R.id.text_button_one);
        text_button_one.setText("系统通知");
        text_button_three = findViewById(R.id.text_button_three);
        text_button_three.setText("我的消息");
        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);
        linr_button_one = findViewById(R.id.linr_button_one);
        linr_button_two = findViewById(R.id.linr_button_two);
        linr_button_three = findViewById(R.id.linr_button_three);
        // The middle tab is hidden, leaving only the two tabs this screen switches between.
        linr_button_two.setVisibility(View.GONE);

        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        // Created up front but attached only when the second tab is chosen.
        myadapter=new MyMessageAdapter(this);

        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        order_default_layout = view.findViewById(R.id.order_default_layout);//没有数据
        spinKit = view.findViewById(R.id.spin_kit);
        main_SmartRefresh.setOnRefreshListener(this);//刷新
        main_SmartRefresh.setOnLoadMoreListener(this);//加载
    }

    @Override
    public void doBusiness(Context mContext)
    {

        setThisStatusBarTextColor(true);
        initSysoutMessage();
    }

    /**
     * 初始化数据
     */
    public void initSysoutMessage()
    {


        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        // The decoration is added once here; tab switches only swap adapters, so both lists share
        // this spacing.
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));
        sysoutmessageadapter = new SysoutMessageAdapter(this);
        sysoutmessageadapter.setOnItemClick(this);
        recy_answer.setAdapter(sysoutmessageadapter);
        // The true flag goes with first-page loads (here, on refresh and on tab switches), and
        // false goes with load-more.
        sysoutpre.getNotice(refreshLayouts,sysoutmessageadapter,PageIndex,PageSize, true, spinKit, order_default_layout);

    }

    @Override
    public void widgetClick(View v)
    {
        switch (v.getId())
        {
            case R.id.linr_button_one:
                tablenumber=0;
                text_button_one.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_three.setVisibility(View.GONE);
                // Switching tabs restarts paging at page 1 with size 10, so a later load-more asks
                // for page 2 of the new tab.
                PageIndex=1;
                PageSize=10;
                sysoutpre.clearList();
                recy_answer.setAdapter(sysoutmessageadapter);
                sysoutpre.getNotice(refreshLayouts,sysoutmessageadapter,PageIndex,PageSize, true, spinKit, order_default_layout);

                break;
            case R.id.linr_button_three:
                tablenumber=1;
                text_button_one.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);
                PageIndex=1;
                PageSize=10;
                recy_answer.setAdapter(myadapter);
                sysoutpre.clearList();
                sysoutpre.getMyMessage(refreshLayouts,myadapter,PageIndex,PageSize, true, spinKit, order_default_layout);
                break;
            case R.id.left_img_view:
                    activityFinish(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int p)
    {

    }

    @Override
    public void onRecyclerItemLongClick(View v, int p)
    {

    }

    /**
     *加载跟多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        // Example: after the first load the page is 1, so the first load-more asks for page 2 with
        // 10 entries.
        PageIndex++;//往后一加再次进数据
        if (tablenumber==0) {
            sysoutpre.getNotice(refreshLayouts,sysoutmessageadapter,PageIndex,PageSize, false, spinKit, order_default_layout);
        }else{
            sysoutpre.getMyMessage(refreshLayouts,myadapter,PageIndex,PageSize, false, spinKit, order_default_layout);
        }
        // The load-more indicator is closed after 1000 ms whether or not the request has returned.
        refreshlayout.finishLoadMore(1000);
    }

    /**
     *刷新当前的
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh clears the list and restarts at page 1 for whichever tab is active, passing the
        // refreshLayouts field rather than this method's argument.
        sysoutpre.clearList();
        PageIndex=1;//是刷新 page 进1
        if (tablenumber==0) {
            sysoutpre.getNotice(refreshLayouts,sysoutmessageadapter,PageIndex,PageSize, true, spinKit, order_default_layout);
        }else{
            sysoutpre.getMyMessage(refreshLayouts,myadapter,PageIndex,PageSize, true, spinKit, order_default_layout);
        }
        // As with load-more, the refresh indicator is dismissed after a fixed 1000 ms delay.
        refreshlayout.finishRefresh(1000);
    }

}
