/*
 * Runs a keyword search over goods and shows the hits in a two-column grid. initView finds the
 * views, sets the listeners and focuses the search box, and doBusiness then attaches the adapter.
 * The search button, pull-to-refresh and load-more all read the trimmed text from edt_search and
 * pass it, with PageIndex and PageSize, to the presenter's getSearchList. The search button and
 * refresh first clear the presenter's list and reset PageIndex to 1, while load-more raises it by
 * one. Tapping a result reads the goods Id at that position in the presenter's list and opens the
 * details screen with it.
 */
package com.calravia.yunketang.fragment.shopping.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.shopping.ShoopingBookTotalAdapter;
import com.calravia.yunketang.fragment.shopping.activity.classify.ShoopringClassPresenter;
import com.calravia.yunketang.fragment.shopping.activity.classify.ShoppingClassContract;
import com.calravia.yunketang.fragment.shopping.activity.details.ShooppingBookTotalDetailsActivity;
import com.calravia.yunketang.fragment.shopping.been.GoodsListBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopingClassBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemCommentClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 商城搜索
 */
public class ShoopingSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        OnRecyclerItemCommentClickerListener, ShoppingClassContract.ShoppingClassView {
    EditText edt_search;
    AutoRelativeLayout rela_back;
    AutoLinearLayout order_default_layout;
    View spin_kit;
    AutoRelativeLayout rela_search;
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView recyc_result_list;
    /**
     * Created in initView with this activity as both constructor arguments. It holds the list that
     * item clicks index into and that clearList empties.
     */
    ShoopringClassPresenter shoopringclasspre;
    ShoopingBookTotalAdapter shoopingbookadapter;
    /**
     * Assigned only in onLoadMore, so it is null until the first load-more. That field value is
     * what every search call hands to the presenter.
     */
    RefreshLayout refreshLayouts;
    /**
     * Page number sent with each search. It starts at 1, goes back to 1 on a new search or a
     * refresh, and rises by one on each load-more, so after one search and two load-more pulls it
     * is 3.
     */
    int PageIndex = 1;
    int PageSize = 10;

    @Override
    public int bindLayout() {
        return R.layout.activity_shooping_search;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        shoopringclasspre = new ShoopringClassPresenter(this, this);
        edt_search = (EditText) view.findViewById(R.id.edt_search);
        rela_back = (AutoRelativeLayout) view.findViewById(R.id.rela_back);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
        spin_kit = (View) view.findViewById(R.id.spin_kit);
        rela_search = (AutoRelativeLayout) view.findViewById(R.id.rela_search);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        // The activity itself handles both pull-down refresh and pull-up load-more.
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // Focuses the box and asks for the keyboard as soon as the screen is built.
        showSoftInputFromWindow(edt_search);
        recyc_result_list = (RecyclerView) view.findViewById(R.id.recyc_result_list);
        // This activity is the click listener for all three views, and widgetClick switches on the
        // same three ids.
        rela_search.setOnClickListener(this);
        rela_back.setOnClickListener(this);
        edt_search.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // initList uses recyc_result_list, which only initView assigns, so it has to run after
        // initView or it throws NullPointerException.
        initList();
    }


    /**
     * 初始化列表
     */
    public void initList() {
        // Two columns, filled left then right, row by row.
        recyc_result_list.setLayoutManager(new GridLayoutManager(this, 2));
        shoopingbookadapter = new ShoopingBookTotalAdapter(this);
        // The activity receives the adapter's item callbacks.
        shoopingbookadapter.setOnItemClick(this);
        recyc_result_list.setAdapter(shoopingbookadapter);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rela_back:
                activityFinish(true);
                break;
            case R.id.edt_search:
                // Turns focus back on after onRestart turned it off, then shows the keyboard.
                showSoftInputFromWindow(edt_search);
                showInput(edt_search);
                break;
            case R.id.rela_search:
                // Trimmed, so a key made only of spaces is sent as an empty string and still
                // triggers a search.
                String key = edt_search.getText().toString().trim();
                // Empties the presenter's list and restarts at page 1 before asking for results
                // for the new key.
                shoopringclasspre.clearList();
                PageIndex = 1;
                recyc_result_list.setAdapter(shoopingbookadapter);
                shoopringclasspre.getSearchList(refreshLayouts, order_default_layout, shoopingbookadapter, PageIndex, PageSize, key, "", true, spin_kit);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Makes edt_search unable to take focus when the user returns to this screen. Tapping the
        // box turns focus back on through showSoftInputFromWindow.
        noSoftInputFromWindow(edt_search);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int position, int registerPosition) {
        try {
            // A tap opens anything only when isFastClick returns true.
            if (BaseApplication.isFastClick()) {
                switch (view.getId()) {
                    case R.id.rela_shooping_details:
                        // position indexes the presenter's list, so it must match the adapter's
                        // rows. A failed cast or a bad index is caught below and shown as a toast.
                        String goodsid = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getId();
                        Intent intent = new Intent(this, ShooppingBookTotalDetailsActivity.class);
                        // The details screen receives the goods Id under the key "id".
                        intent.putExtra("id", goodsid);
                        startActivity(intent);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Shows the exception's text to the user instead of letting it crash the screen.
            ToastUtils.showToast(this, e + "");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps this layout so that later search calls can pass it to the presenter.
        refreshLayouts = refreshLayout;
        // The first load-more after a search asks for page 2.
        PageIndex = PageIndex + 1;
        String key = edt_search.getText().toString().trim();
        shoopringclasspre.getSearchList(refreshLayouts, order_default_layout, shoopingbookadapter, PageIndex, PageSize, key, "", true, spin_kit);
        // Ends the load-more animation after 1000 ms, whether or not the request has returned.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 with whatever text is in the box now, even if it differs from
        // the last key searched.
        PageIndex = 1;
        shoopringclasspre.clearList();
        String key = edt_search.getText().toString().trim();
        shoopringclasspre.getSearchList(refreshLayouts, order_default_layout, shoopingbookadapter, PageIndex, PageSize, key, "", true, spin_kit);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void getConditions(ShoopingClassBeen shoopringbeen) {

    }

    @Override
    public void addCartSuccer(int code) {

    }

    @Override
    public void deleteCartSuccer(int code) {

    }

    //获取焦点
    public void showSoftInputFromWindow(EditText editText) {
        // The field must also be focusable in touch mode; otherwise requestFocus does nothing on a
        // touch screen.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Keeps the soft keyboard shown whenever this window gains focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    //失去焦点
    public void noSoftInputFromWindow(EditText editText) {
        // Both flags are off, so the field cannot take focus until showSoftInputFromWindow sets
        // them again.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }
}
