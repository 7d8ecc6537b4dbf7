/*
 * Runs the "my Q&A" screen, whose three tabs (questions, replies, favorites) share one
 * RecyclerView and one pull-to-refresh layout. The field first records the active tab and
 * pageindex records the page being requested. Every tab click, refresh and load-more reads these
 * two fields to choose which MyAnswerPresenter request to send and which adapter to pass it. Tabs
 * 1 and 3 use myansweradapter and tab 2 uses mycommentadapter. Item clicks open
 * AnswerDetailsActivity with request code 1002, and onActivityResult then either patches the
 * returned row in place or reloads the reply list.
 */
package com.calravia.yunketang.fragment.my.activity.myanswer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.answer.activity.details.AnswerDetailsActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.CommentExpandableListView;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/*
 * ----我的问答----
 */
public class MyAnswerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyAnswerContract.MyAnswerView {

    /**
     * 控制器
     */
    private MyAnswerPresenter myanswerpre;
    /**
     * 适配器
     */
    private MyAnswerAdapter myansweradapter;
    /**
     * Backs only the replies tab (first == 2). It is created in initView but is attached to
     * recy_answer only when that tab is chosen or reloaded.
     */
    MyCommentAdapter mycommentadapter;



    TextView title_bar_text;

    AutoRelativeLayout left_img_view;

    TextView text_button_one;

    TextView text_button_two;

    TextView text_button_three;

    View line_button_one;

    View line_button_two;

    View line_button_three;

    AutoLinearLayout linr_button_one;

    AutoLinearLayout linr_button_two;

    AutoLinearLayout linr_button_three;

    /**
     * Its pull-down and pull-up events are delivered to onRefresh and onLoadMore of this activity.
     */
    SmartRefreshLayout main_SmartRefresh;

    private RecyclerView recy_answer;

    /**
     * This view and spinKit are never touched here except to be passed along with every presenter
     * request.
     */
    AutoLinearLayout order_default_layout;

    View spinKit;


    CommentExpandableListView expandableListView;



    /**
     * These are ARGB values with alpha 0xcc. The selected tab's text gets textblue and the other
     * two get textgray.
     */
    int textblue = 0xcc0275f5;

    int textgray = 0xcc666666;

    /**
     * The page index is 1-based. It is reset to 1 on a tab switch, a refresh, a reply-count change
     * and getDel, and it is raised by one on each load-more.
     */
    int pageindex = 1;

    int pagesize = 10;

    /**
     * From, TypeId and KeyWord are sent only with getAnsweHttp (tab 1), and this class never
     * changes them.
     */
    String From = "my";

    String TypeId = "";

    String KeyWord = "";

    /**
     * Holds the active tab: 1 is questions, 2 is replies and 3 is favorites. It selects the
     * request branch in load-more, refresh, onActivityResult and item clicks, and it is also sent
     * to the presenter.
     */
    int first = 1;

    /**
     * Remains null until the first onLoadMore stores the layout, so every request sent before that
     * passes null.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_answer;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        // With these two calls the status bar becomes translucent and the root view does not fit
        // system windows, so content can draw beneath the status bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {

        // Both constructor arguments are this activity. The presenter must exist before doBusiness
        // calls initAnswer.
        myanswerpre=new MyAnswerPresenter(this,this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);

        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);

        title_bar_text.setText("我的问答");

        // The back button is handled by the left_img_view case in widgetClick.
        left_img_view.setOnClickListener(this);

        //按钮
        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_one.setText("我的提问");
        text_button_two = (TextView) findViewById(R.id.text_button_two);
        text_button_two.setText("我的回复");
        text_button_three = (TextView) findViewById(R.id.text_button_three);
        text_button_three.setText("我的收藏");
        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);
        linr_button_one = (AutoLinearLayout) findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) findViewById(R.id.linr_button_two);
        linr_button_three = (AutoLinearLayout) findViewById(R.id.linr_button_three);
        // All three tab containers share this listener, and widgetClick tells them apart by view
        // id.
        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        //刷新
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);


        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);

        // Its item clicks also arrive at onRecyclerItemClick, the same handler used by the
        // question adapter.
        mycommentadapter=new MyCommentAdapter(MyAnswerActivity.this);
        mycommentadapter.setOnItemClick(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initAnswer();
    }

    /**
     * 初始化列表
     */
    public void initAnswer() {
        // This should be called only once, because a second call would stack another
        // SpaceItemDecoration onto the list.
        recy_answer.setLayoutManager(new LinearLayoutManager(MyAnswerActivity.this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(20));
        myansweradapter = new MyAnswerAdapter(MyAnswerActivity.this);
        myansweradapter.setOnItemClick(MyAnswerActivity.this);
        recy_answer.setAdapter(myansweradapter);
        // Initial load of tab 1, page 1, with the flag true. Tab switches and getDel also pass
        // true, while refresh and load-more pass false.
        myanswerpre.getAnsweHttp(refreshLayouts, myansweradapter, pageindex, pagesize, From, TypeId, first, KeyWord,true, spinKit,order_default_layout);
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from AnswerDetailsActivity opened with code 1002 and finished with
        // RESULT_OK are handled, and a null Intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            if (data == null) return;
            // Every missing extra falls back to 0 or false, so a result without listposition
            // patches row 0.
            int position = data.getIntExtra("listposition", 0);

            //回复数传回 （目的是实时改变回复数）
            int count = data.getIntExtra("count", 0);

            boolean Favorite = data.getBooleanExtra("Favorite", false);

            boolean Agrees = data.getBooleanExtra("Agree", false);

            int Favoritenumber = data.getIntExtra("Favoritenumber", 0);

            int Agreecount=data.getIntExtra("Agreecount",0);

            // On the replies tab no row is patched. The reply list is reloaded from page 1 only
            // when the count changed: a row that showed 3 replies and returns count 4 triggers a
            // reload, while a returned 3 leaves the list untouched.
            if(first==2){
                int getcount=mycommentadapter.getLists().get(position).getCommentCount();
                if(getcount!=count){
                    myanswerpre.clearList();
                    first=2;
                    pageindex = 1;
                    recy_answer.setAdapter(mycommentadapter);
                    myanswerpre.MyComment(refreshLayouts,mycommentadapter, pageindex, pagesize, first, true, spinKit,order_default_layout);
                }
            }else {

                //回复数传回 list  第多少条
                myanswerpre.getLists().get(position).setCommentCount(count);

                //收藏传回
                myanswerpre.getLists().get(position).setFavorite(Favorite);

                //收藏数传回
                myanswerpre.getLists().get(position).setFavCount(Favoritenumber);

                //点赞传回
                myanswerpre.getLists().get(position).setAgree(Agrees);

                //点赞数传回
                myanswerpre.getLists().get(position).setAgreeCount(Agreecount);

                //无论 点赞 收藏 还是 回复 都局部刷新第 多少条
                myansweradapter.notifyItemChanged(position);
            }

        }
    }


    /**
     * 返回与tab切换
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;

            case R.id.linr_button_one:
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                //我的提问
                myanswerpre.clearList();
                first = 1;
                pageindex = 1;
                recy_answer.setAdapter(myansweradapter);
                myanswerpre.getAnsweHttp(refreshLayouts, myansweradapter, pageindex, pagesize, From, TypeId, first, KeyWord,true, spinKit,order_default_layout);
                break;

            case R.id.linr_button_two:
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                line_button_three.setVisibility(View.GONE);
                //我的回复
                myanswerpre.clearList();
                first = 2;
                pageindex = 1;
                recy_answer.setAdapter(mycommentadapter);
                myanswerpre.MyComment(refreshLayouts,mycommentadapter, pageindex, pagesize, first, true, spinKit,order_default_layout);
                break;
            case R.id.linr_button_three:
                // Favorites reuse myansweradapter but are loaded through myFavorite rather than
                // getAnsweHttp.
                first = 3;
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);
                //我的收藏
                myanswerpre.clearList();
                pageindex = 1;
                recy_answer.setAdapter(myansweradapter);
                myanswerpre.myFavorite(refreshLayouts, myansweradapter, pageindex, pagesize, first, true, spinKit,order_default_layout);
                break;
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The layout is kept so that later requests, including refreshes and tab switches, pass it
        // instead of null.
        refreshLayouts = refreshlayout;
        // The page number is raised before the request. For example, two load-mores on a fresh tab
        // request page 2 and then page 3.
        pageindex += 1;
        if (first == 1) {
            myanswerpre.getAnsweHttp(refreshLayouts, myansweradapter, pageindex, pagesize, From, TypeId, first, KeyWord,false,spinKit,order_default_layout);
        }else if(first == 2){
            myanswerpre.MyComment(refreshLayouts,mycommentadapter, pageindex, pagesize, first,false,spinKit,order_default_layout);
        }else if(first==3){
            myanswerpre.myFavorite(refreshLayouts, myansweradapter, pageindex, pagesize, first,false, spinKit,order_default_layout);
        }
        // Ends the loading indicator after a 1000 ms delay, whatever the request's outcome.
        refreshlayout.finishLoadMore(1000);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 with an empty list and resends the active tab's request with
        // the flag false.
        pageindex = 1;
        myanswerpre.clearList();
        if (first == 1) {
            myanswerpre.getAnsweHttp(refreshLayouts, myansweradapter, pageindex, pagesize, From, TypeId, first, KeyWord,false,spinKit,order_default_layout);
        }else if(first == 2){
            myanswerpre.MyComment(refreshLayouts,mycommentadapter, pageindex, pagesize, first,false,spinKit,order_default_layout);
        }else if(first == 3){
            myanswerpre.myFavorite(refreshLayouts, myansweradapter, pageindex, pagesize, first,false, spinKit,order_default_layout);
        }
        refreshlayout.finishRefresh(1000);
    }


    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }

    //列表点击事件
    @Override
    public void onRecyclerItemClick(View view, final int position) {

        // Every branch reads the clicked row by position from myanswerpre.getLists(), including on
        // the replies tab.
        String detail_id = myanswerpre.getLists().get(position).getId();

        if (view.getId() == R.id.line_item_details) {
            //------------------------点击跳转详情页面----------------------------------------
            Intent intent = new Intent(MyAnswerActivity.this, AnswerDetailsActivity.class);
            ContentBean detailsBean = myanswerpre.getLists().get(position);
            // A favorites row opens the question it belongs to (its QuestionId), while the other
            // tabs open the row's own Id.
            if(first == 3) {
                intent.putExtra("id", detailsBean.getQuestionId());
            }else {
                intent.putExtra("id", detailsBean.getId());
            }
            // The row position goes along so the result can name the row, and 1002 is the code
            // onActivityResult checks.
            intent.putExtra("position", position);
            startActivityForResult(intent, 1002);

        } else if (view.getId() == R.id.line_item_comment_details) {
            Intent intent = new Intent(MyAnswerActivity.this, AnswerDetailsActivity.class);
            intent.putExtra("id", myanswerpre.getLists().get(position).getId());
            intent.putExtra("position", position);
            startActivityForResult(intent, 1002);

        } else if (view.getId() == R.id.linr_button_zan) {
            //点赞请求
            myanswerpre.addAgree(detail_id, 1);

        } else if (view.getId() == R.id.linr_button_star) {
            //收藏请求
            myanswerpre.addFavorite(detail_id, 1);

        } else if (view.getId() == R.id.rela_editor) {
            //对评论删除
            myanswerpre.showReplyDialog(position, new OnDialogChooseClickerListener() {
                @Override
                public void onPhotoAlbumItemClick(View v, BottomSheetDialog dialog) {}
                @Override
                public void onTakePhoneItemClick(View v, BottomSheetDialog dialog){
                    myanswerpre.delComment(myanswerpre.getLists().get(position).getId(), position);
                    dialog.dismiss();
                }
            });

        }

    }

    @Override
    public void getDel(int newposition) {

        pageindex = 1;
        first = 1;
        myanswerpre.clearList();
        recy_answer.setAdapter(myansweradapter);
        myanswerpre.getAnsweHttp(refreshLayouts, myansweradapter, pageindex, pagesize, From, TypeId, first, KeyWord,true, spinKit,order_default_layout);

    }
}
