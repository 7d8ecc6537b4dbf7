/*
 * Fetches the points log one page at a time and applies each response to the screen.
 * getIntegralHttp builds the PageIndex and PageSize parameters, sends them through IntegralModel,
 * and registers a callback on the same OkHttpUtils instance. On a 200 response, the rows are
 * appended to a list shared with the adapter and the total is reported to the view. clearList must
 * run before page 1 is fetched again, or the old rows stay in the list.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralPresenter extends BasePresenter implements IntegralContract.IntegralPresenter {
    private Context mcontext;
    private IntegralContract.IntegralView lookview;

    private BottomSheetDialog dialog;
    IntegralModel model;
    /**
     * Holds rows from every page loaded so far; the same object is handed to the adapter and
     * emptied by clearList.
     */
    private List<IntegralBeen> lists = new ArrayList<>();

    public IntegralPresenter(IntegralContract.IntegralView mView, Context context) {
        super(mView);
        lookview = mView;
        mcontext = context;
        model = new IntegralModel();
    }

    public List<IntegralBeen> getLists() {
        return lists;
    }

    public void setLists(List<IntegralBeen> lists) {
        this.lists = lists;
    }

    @Override
    public void getIntegralHttp(RefreshLayout refreshLayout, IntegralAdapter adapter,
                                final int pageIndex, int pageSize, boolean first, View spinKit,
                                final View order_default_layout) {

        if (refreshLayout != null) {
            // Turns load-more back on before each request, undoing an earlier no-more-data state.
            refreshLayout.setNoMoreData(false);
        }

        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        model.postReviewList(instance, params, first, spinKit);

        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String resultDatas) {
                IntegralResult result = (IntegralResult) JsonUtils.fromJson(resultDatas, IntegralResult.class);

                if (result == null) {
                    return;
                }

                try {
                    if (result.getCode() == 200) {

                        // On page 1 the empty-state view is shown first. It is hidden again only
                        // when rows arrive, so a null or empty first page leaves it visible.
                        if (pageIndex == 1) {
                            //未数据
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
						if (result.getData() == null) {
							return;
						}
                        // An empty page marks the end of the data. For example, with 25 records
                        // and PageSize 10, page 4 comes back empty and load-more stops.
                        if (result.getData().size() == 0) {
							if (refreshLayout != null) {
								refreshLayout.setNoMoreData(true);
							}
                            return;
                        }

                        order_default_layout.setVisibility(View.GONE);
                        //记录积分
                        lookview.setIntegral(result.getExtendedData());

                        // Appends rather than replaces; the total is updated only when a page has
                        // rows.
                        lists.addAll(result.getData());

                        adapter.setLists(lists);
                        // A full refresh is used because the shared list may have been cleared and
                        // refilled since the last notify.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception's text is shown to the user as a toast.
                    ToastUtils.showToast(mcontext, "" + e);
                }
            }

            @Override
            public void callErrorBack(String resultMsg) {
                ToastUtils.showToast(mcontext, resultMsg);
            }
        });
    }

    /**
     * Clears the list in place, so the adapter, which holds the same list, is emptied as well; the
     * adapter is not notified until the next response arrives.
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

}
