/*
 * Shows a course search screen that starts with saved history tags and hot-search tags, then
 * switches to a paged result list once a search runs. The activity holds the widgets and the query
 * state (keyword, mustid, PageIndex, PageSize, from). It hands every request to
 * MustSearchPresenter, which fills the result and hot-search adapters itself. A search from the
 * button, a hot tag or a history tag calls getResultList, hides line_history and shows
 * line_result. Pull-to-refresh and load-more reuse the stored query, and tapping a result opens
 * MustLiveActivity with that result's id and values read from shared preferences.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.more.RecommentAdapter;
import com.calravia.yunketang.activity.search.SearchAdapter;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustNavBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SPUtils;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MustSearchActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener, OnRecyclerItemClickerListener,MustSearchContract.MustSearchView {
    EditText               edt_search;
    AutoRelativeLayout     rela_search;
    AutoRelativeLayout      rela_back;
    AutoLinearLayout        line_history,order_default_layout;
    ZFlowLayout           history_fl;
    SearchAdapter           searchadapter;
    RecyclerView recy_history;
    ImageView               image_details;
    SmartRefreshLayout      main_SmartRefresh;

    RecyclerView recyc_result_list,recyc_hot_search;
    RecommentAdapter recomadapter;
    MustClassSearchAdapter recommentadapter;
    AutoLinearLayout line_result,line_no_click,line_yes_click;
    private SharedPreferencesUtils sharedPreferencesUtils;
    MustSearchPresenter mustsearchpre;
    /**
     * Search text sent as KeyWord; it stays empty when a history entry that came from the server
     * is picked, so that request filters only by mustid.
     */
    String keyword = "";
    /**
     * PageIndex is set back to 1 by the search button, a tag and refresh, and load-more raises it
     * by one: after a search, the second load-more sends PageIndex 3 with PageSize 10.
     */
    int      PageIndex = 1, PageSize = 10;
    View spinKit;
    /**
     * Id filter sent with every result request; it starts as the bundle's id, then a hot tag or a
     * server history entry replaces it, and a typed history entry clears it to empty.
     */
    String mustid;
    MustHotSearchAdapter hotadapter;
    /**
     * Sent unchanged as From in both the result query and the hot-tag request.
     */
    int   from = 2;
    Intent intent = null ;
    /**
     * When a message arrives, this starts the stored intent if one is set; onDestroy removes
     * pending messages so none is handled after the screen closes.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(intent!=null){
                        startActivity(intent);
                    }
                }
            }).start();
        }
    };
    private List<ConditionsBeen> HistoryList;

    @Override
    public int bindLayout() {
        return R.layout.activity_must_main_search;
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Without a bundle, mustid stays null until a tag or history entry sets it.
     */
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            mustid = parms.getString("id");
        }
    }

    /**
     * The presenter is created before initHotSearch because that method calls it at once. The
     * history and hot-tag lists use three-column grids with focus and nested scrolling off, and
     * the results use a vertical list.
     */
    @Override
    public void initView(View view) {
        edt_search = findViewById(R.id.edt_search);
        //设置打开软键盘
        showSoftInputFromWindow(edt_search);
        edt_search.setOnClickListener(this);

        rela_search     = findViewById(R.id.rela_search);
        rela_back       = findViewById(R.id.rela_back);
        line_history    = findViewById(R.id.line_history);
        history_fl      = findViewById(R.id.history_fl);
        order_default_layout = findViewById(R.id.order_default_no);
        spinKit = findViewById(R.id.spin_kit);
        line_result     = findViewById(R.id.line_result);
        image_details   = findViewById(R.id.image_details);
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

        rela_back.setOnClickListener(this);
        rela_search.setOnClickListener(this);
        image_details.setOnClickListener(this);
        mustsearchpre =  new MustSearchPresenter(this,this);

        recy_history      = findViewById(R.id.recy_history);
        recy_history.setLayoutManager(new GridLayoutManager(this, 3));
        recy_history.setFocusable(false);
        recy_history.setNestedScrollingEnabled(false);
        initCourse();

        recyc_hot_search      = findViewById(R.id.recyc_hot_search);
        recyc_hot_search.setLayoutManager(new GridLayoutManager(this, 3));
        recyc_hot_search.setFocusable(false);
        recyc_hot_search.setNestedScrollingEnabled(false);
        initHotSearch();

        recyc_result_list     = findViewById(R.id.recyc_result_list);
        recyc_result_list.addItemDecoration(new SpaceItemDecoration(30));
        recyc_result_list.setLayoutManager(new LinearLayoutManager(this));
        recyc_result_list.setFocusable(false);
        recyc_result_list.setNestedScrollingEnabled(false);
        initResult();

        line_no_click    = findViewById(R.id.line_no_click);
        line_yes_click   = findViewById(R.id.line_yes_click);
        line_no_click.setOnClickListener(this);


    }

    /**
     * sharedPreferencesUtils is set only here, and the result-click path reads Phone and
     * runningText from it.
     */
    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initHistory();

        sharedPreferencesUtils = new SharedPreferencesUtils(this);

    }

    /**
     * Item clicks from this adapter come back to onRecyclerItemClick; the history actually shown
     * on screen is built by initHistory in history_fl.
     */
    public void initCourse() {
        HistoryList = new ArrayList<>();
        searchadapter = new SearchAdapter(this);
        searchadapter.setOnItemClick(this);
        recy_history.setAdapter(searchadapter);
    }


    /**
     * The presenter loads the tags and sets them, with the current mustid, on hotadapter when the
     * reply arrives; getConditions returns null until then.
     */
    public void initHotSearch() {
        hotadapter = new MustHotSearchAdapter(this);
        hotadapter.setOnItemClick(this);
        recyc_hot_search.setAdapter(hotadapter);
        mustsearchpre.getRecommentHttp(hotadapter,from,mustid);
    }

    public void initResult(){
        recommentadapter = new MustClassSearchAdapter(this);
        recommentadapter.setOnItemClick(this);
        recyc_result_list.setAdapter(recommentadapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.line_no_click: //点击灰色屏蔽触摸事件
                line_no_click.setVisibility(View.GONE);
                line_yes_click.setVisibility(View.VISIBLE);
                break;
            case R.id.rela_back://返回
                activityFinish(true);
                break;
            case R.id.image_details:     //清空全部历史记录
                SPUtils.getInstance(this).cleanHistory();
                // Rebuilds the flow layout from the now-empty store so the cleared tags disappear
                // at once.
                initHistory();
                break;
            case R.id.edt_search://点击搜索框触发键盘
                showSoftInputFromWindow(edt_search);
                showInput(edt_search);
                break;
            case R.id.rela_search: //搜索

                // A new search first clears the presenter's accumulated results and restarts at
                // page 1, then asks for that page with the loading view shown (isDynamic true).
                keyword = edt_search.getText().toString().trim();
                mustsearchpre.clearList();
                PageIndex = 1;

                mustsearchpre.getResultList(refreshLayouts,recommentadapter,PageIndex,PageSize,keyword,mustid,true,spinKit,order_default_layout,from);
                // Redraws now so the cleared rows vanish before the reply comes back.
                recommentadapter.notifyDataSetChanged();
                //查询完成后取消键盘
                line_history.setVisibility(View.GONE);
                line_result.setVisibility(View.VISIBLE);
                hideInput();
                break;
        }
    }

    /**
     * Tells sources apart by the id of the clicked view: btn_text_title does nothing,
     * btn_text_lessiom is a hot tag, and vper_item_layout is a result row.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if(view.getId() == R.id.btn_text_title){

        }else if(view.getId() == R.id.btn_text_lessiom){
            hotadapter.setSelectedId(position);
            hotadapter.notifyDataSetChanged();
            // keyword is read before the box text is replaced with the tag name, so the request
            // carries what was typed before the tap.
            keyword = edt_search.getText().toString().trim();
            if(position ==-1){
                mustid="";
            }else {
                mustid = mustsearchpre.getConditions().get(position).getId();
            }
            edt_search.setText(mustsearchpre.getConditions().get(position).getName());
            mustsearchpre.clearList();
            PageIndex = 1;
            mustsearchpre.getResultList(refreshLayouts,recommentadapter,PageIndex,PageSize,keyword,mustid,true,spinKit,order_default_layout,from);
            line_history.setVisibility(View.GONE);
            line_result.setVisibility(View.VISIBLE);
            //查询完成后取消键盘
            hideInput();

        }else if(view.getId() == R.id.vper_item_layout){

          try{
                  // The live page opens only when BaseApplication.isFastClick returns true.
                  if(BaseApplication.isFastClick()) {
                      // Both values default to an empty string and are passed on as onlyId and
                      // viewername.
                      String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
                      String runbuff = (String) sharedPreferencesUtils.getParam("runningText", "");
                      // position indexes the presenter's accumulated list, which is the same list
                      // object the result adapter displays.
                      String id = mustsearchpre.getLists().get(position).getId();
                      // Posts a close event on EventBus before the live page starts.
                      EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                      intent = new Intent(MustSearchActivity.this, MustLiveActivity.class);
                      //单一登录信息
                      intent.putExtra("id", id);
                      intent.putExtra("onlyId", onlyId);
                      intent.putExtra("viewername", runbuff);
                      intent.putExtra("From", 1);
                      intent.putExtra("intype", "");
                      startActivity(intent);
                  }
          }catch (Exception e){
              e.printStackTrace();
          }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        //返回页面时取消输入框焦点
        noSoftInputFromWindow(edt_search);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /*
     * 取历史记录中的list显示（查询完的数据显示）
     *
     * */
    private void initHistory() {
        //取本地保存的历史记录值
        final String[] datavalue = SPUtils.getInstance(this).getHistoryValueList();
        // data and datavalue are parallel arrays: data[i] is the text shown and searched, and
        // datavalue[i] is either the 手动输入 marker for a typed search or an id from the server.
        final String[] data = SPUtils.getInstance(this).getHistoryList();

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 10, 20, 20);
        //先清空历史记录flowlayout，再重新添加
        history_fl.removeAllViews();
        // One tag is built per entry, and the loop returns at the first empty entry, so entries
        // after a blank slot are not shown.
        for (int i=0;i<data.length;i++){
            if(TextUtils.isEmpty(data[i])){
                return;
            }
            //加载布局
            View layout = getLayoutInflater().inflate(R.layout.adapter_home_search_keyword, null);
            TextView textView = layout.findViewById(R.id.tv_content);
            textView.setText(data[i]);

            textView.setBackgroundResource(R.drawable.corner_view);
            //添加到流式布局中
            history_fl.addView(layout, layoutParams);
            // j holds this iteration's index for the click listener.
            final int j =i;
            //添加点击
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     try {

                         if (datavalue[j].equals("手动输入")) {    //说明是手动输入从数据库中取出的，而非接口获取
                             keyword = data[j];
                             mustid = "";
                         } else {    //否则为接口数据
                             keyword = "";
                             mustid = datavalue[j];
                         }
                         edt_search.setText(data[j]);
                         // Moves the cursor to the end of the restored text.
                         edt_search.setSelection(data[j].length());
                         mustsearchpre.clearList();
                         PageIndex = 1;
                         mustsearchpre.getResultList(refreshLayouts,recommentadapter,PageIndex,PageSize,keyword,mustid,true,spinKit,order_default_layout,from);
                         line_history.setVisibility(View.GONE);
                         line_result.setVisibility(View.VISIBLE);

                         //查询完成后取消键盘
                         hideInput();
                     }catch (Exception e){
                         e.printStackTrace();
                     }

                }
            });
        }

    }

    /**
     * 判断字符传中是否含有表情
     * @param source
     * @return
     */
    public static boolean hasEmoji(String source) {
        // Returns true if any char matches one of two surrogate-pair ranges or the range U+2600 to
        // U+27FF; the pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {//是否包含emoji
            return true;
        } else {
            return false;
        }
    }
    // 上拉加载
    RefreshLayout refreshLayouts =null;
    /**
     * refreshLayouts is set only here, so the search button and onRefresh pass null until the
     * first load-more. Each load-more requests the next page without the loading view, the
     * presenter appends it to the list, and the footer closes after 1000 ms whatever the reply.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayouts =refreshLayout;
        PageIndex++;
        mustsearchpre.getResultList(refreshLayout,recommentadapter,PageIndex,PageSize,keyword,mustid,false,spinKit,order_default_layout,from);
        refreshLayouts.finishLoadMore(1000);
    }
    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 with the last keyword and mustid, and the header closes after
        // 1000 ms.
        mustsearchpre.clearList();
        PageIndex = 1;
        mustsearchpre.getResultList(refreshLayouts,recommentadapter,PageIndex,PageSize,keyword,mustid,false,spinKit,order_default_layout,from);
        refreshLayout.finishRefresh(1000);
    }
    /**
     * 设置获取输入框焦点
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Makes the box focusable again after noSoftInputFromWindow turned that off on restart,
        // then requests focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(5);
    }
    /**
     * 设置输入框不可获取焦点
     */
    public void noSoftInputFromWindow(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        getWindow().setSoftInputMode(5);
    }
}
