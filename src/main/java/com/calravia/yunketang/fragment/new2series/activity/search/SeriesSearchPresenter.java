/*
 * Runs the series keyword search and feeds each page of results into an ItemListAdapter.
 * getResultList sends PageIndex, PageSize, KeyWord, FileId via the model on the shared okHttpUtils,
 * then sets a callback that parses the reply as a SeriesSearchResult. Each successful page is
 * appended to the lists field, which is kept between calls. A new search must call clearList
 * first, or the old rows stay at the top.
 */
package com.calravia.yunketang.fragment.new2series.activity.search;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.new2series.activity.item.ItemListAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesSearchPresenter extends BasePresenter implements SeriesSearchContract.SearchPresenter {
    SeriesSearchModel model;
    private SeriesSearchContract.SearchView searchview;
    private Context context;
    /**
     * One OkHttpUtils is reused for every request, so each getResultList call replaces the
     * callback set by the call before it.
     */
    OkHttpUtils okHttpUtils = new OkHttpUtils();
    private List<ConditionsBeen> Conditions;
    /**
     * Collects every page received; after each append the adapter is handed this same list.
     */
    private List<SeriesDianBoBeen> lists = new ArrayList<>();


    public SeriesSearchPresenter(SeriesSearchContract.SearchView view, Context context) {
        super(view);
        this.searchview = view;
        this.context = context;
        model = new SeriesSearchModel();

    }

    @Override
    public void getResultList(final RefreshLayout refreshLayout, final ItemListAdapter adapter, final int pageindex, int pageSize, String keyWord, String extraKeyWord, boolean boo, View view, final View order_default_layout) {
        // Clears the no-more-data flag so that load-more works again after an earlier empty page
        // ended it.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageIndex", pageindex);
        hashMap.put("PageSize", pageSize);
        hashMap.put("KeyWord", keyWord);
        hashMap.put("FileId", extraKeyWord);
        model.postReviewListHttp(okHttpUtils, hashMap, boo, view);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                SeriesSearchResult searchResult = (SeriesSearchResult) JsonUtils.fromJson(s, SeriesSearchResult.class);
                if (searchResult == null) {
                    return;
                }
                try {
                    if (searchResult.getCode() == 200) {
                        // On page 1 the order_default_layout is shown first. It stays visible when
                        // the data is null or empty and is hidden once rows arrive. For example,
                        // page 1 with zero items leaves it showing, while page 2 with zero items
                        // only sets no-more-data.
                        if (pageindex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if (searchResult.getData() == null) {
                            return;
                        }
                        if (searchResult.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        // Results are appended rather than replaced, so page 3 lands after the
                        // rows of pages 1 and 2.
                        lists.addAll(searchResult.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();

                    } else {
                        // Any Code other than 200 shows the server Msg and leaves the list and the
                        // views unchanged.
                        ToastUtils.showToast(context, searchResult.getMsg());
                    }
                } catch (Exception e) {
                    // An exception while parsing fields or updating the views is printed and also
                    // shown to the user as toast text.
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }

            }

            @Override
            public void callErrorBack(String s) {
                // Transport failures only show a toast; the refresh state and the list are left as
                // they were.
                ToastUtils.showToast(context, "" + s);
            }
        });
    }


    public List<ConditionsBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ConditionsBeen> conditions) {
        Conditions = conditions;
    }

    /**
     * Empties the collected results in place; call it before asking for page 1 of a new keyword.
     */
    public void clearList() {
        try {
            if (lists != null) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SeriesDianBoBeen> getLists() {
        return lists;
    }

    /**
     * Replaces the list that later pages are appended to and that the adapter will receive.
     */
    public void setLists(List<SeriesDianBoBeen> lists) {
        this.lists = lists;
    }
}
