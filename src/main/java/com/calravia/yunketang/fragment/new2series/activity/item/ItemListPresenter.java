/*
 * Loads one page of series items and appends them to a list held by the presenter, which the
 * adapter then shows. getSeriesList builds the paging request and hands it to ItemListCourseModel.
 * It then handles the JSON reply in the OkHttpUtils callback, where page 1 also pushes the header
 * image to the view. Because pages are appended to lists, callers must call clearList before
 * asking for page 1 again, or earlier rows stay in front.
 */
package com.calravia.yunketang.fragment.new2series.activity.item;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.new2series.activity.been.ItemResult;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemListPresenter extends BasePresenter implements ItemListCourseContract.NewSeriesCoursePresenter {


    ItemListCourseContract.NewSeriesCourseView personalview;


    private BottomSheetDialog dialog;
    /**
     * Collects every page received so far. The adapter is given this same list object after each
     * non-empty page, so clearing it also empties what the adapter holds.
     */
    private List<SeriesDianBoBeen> lists = new ArrayList<>();
    ItemListCourseModel modle;
    Context context;
    private BottomSheetDialog jobdialog;

    public ItemListPresenter(ItemListCourseContract.NewSeriesCourseView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;

        modle = new ItemListCourseModel();
    }

    /**
     * Resets the no-more-data flag before each request so a later empty page can set it again. On
     * code 200, page 1 sets the body image and shows order_default_layout, and null data stops
     * there. An empty page marks no more data and leaves the layout as it is; otherwise the layout
     * is hidden and the rows are appended. Example: if the first page returns 0 rows, the default
     * layout stays visible and loading more is turned off.
     */
    @Override
    public void getSeriesList(RefreshLayout refreshLayout, ItemListAdapter adapter, final int pageindex, final int pageSize, int id, boolean isshow, View spinKit, View order_default_layout) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pageSize);
        params.put("Id", id);
        modle.postLearnVideo(okHttpUtils, params, isshow, spinKit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {


                ItemResult itemResult = (ItemResult) JsonUtils.fromJson(result, ItemResult.class);

                if (itemResult != null)
                    try {
                        if (itemResult.getCode() == 200) {


                            if (pageindex == 1) {
                                personalview.setBodyImg(itemResult.getExtendedData());
                                order_default_layout.setVisibility(View.VISIBLE);
                            }


                            if (itemResult.getData() == null) {
                                return;
                            }


                            if (itemResult.getData().size() == 0) {
                                if (refreshLayout != null)
                                    refreshLayout.setNoMoreData(true);
                                return;
                            }

                            order_default_layout.setVisibility(View.GONE);


                            lists.addAll(itemResult.getData());

                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();


                        } else {
                            // Non-200 replies only show the server message; the list and the
                            // adapter stay untouched.
                            ToastUtils.showToast(context, itemResult.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, e + "");
                    }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error + "");
            }
        });

    }

    /**
     * Clears the list passed in, not the field lists; null or empty input is left alone.
     */
    public void clearBannerList(ArrayList<DataBean> lists) {
        try {
            if (lists != null && lists.size() > 0)
                lists.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<SeriesDianBoBeen> getLists() {
        return lists;
    }

    /**
     * Replaces the reference only; the adapter keeps the old list until the next non-empty page
     * calls setLists with this one.
     */
    public void setLists(List<SeriesDianBoBeen> lists) {
        this.lists = lists;
    }

    public void clearList() {
        try {
            if (lists != null)
                lists.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
