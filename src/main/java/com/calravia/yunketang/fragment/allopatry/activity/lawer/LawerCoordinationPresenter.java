/*
 * Turns lawyer list and check requests into screen updates. Each call builds a fresh OkHttpUtils,
 * has the model send the request, and registers a callback that parses the JSON and updates the
 * views it was given. List pages pile up in one shared list that is handed to the adapter: page 1
 * clears it and later pages append to it. The check result goes to the contract view, and failures
 * are shown as toasts. A separate helper shows a two-button dialog and forwards its clicks to a
 * listener.
 */
package com.calravia.yunketang.fragment.allopatry.activity.lawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.been.LaywerListBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultIntBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LawerCoordinationPresenter extends BasePresenter implements LawerCoordinationContract.LawerCoordinationPresenter {

    private Context mcontext;
    private LawerCoordinationContract.LawerCoordinationView seriesview;
    private LawerCoordinationModel detailsmodel;
    private BottomSheetDialog dialog;
    private RecordInfo recordInfo;
    /**
     * Holds every lawyer loaded so far across pages. The adapter receives this same list object,
     * so clearing or appending here changes what the adapter shows after the next notify.
     */
    private List<LawerBeen> lists = new ArrayList<>();

    public LawerCoordinationPresenter(LawerCoordinationContract.LawerCoordinationView seriesview, Context mcontext) {
        super(seriesview);
        this.seriesview = seriesview;
        this.mcontext = mcontext;
        detailsmodel = new LawerCoordinationModel();
    }


    @Override
    public void getLawyerList(AutoRelativeLayout rela_yes_network, AutoRelativeLayout rela_no_network, RefreshLayout refreshLayout, View order_default_layout, LawterAdapter adapter, boolean isShowLoading, View v, String City, int MinYear, int MaxYear, String Domains, int PageIndex, int PageSize) {
        // Clears any earlier end-of-data state so that a new load or refresh can trigger load-more
        // again.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }

        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("City", City);
        params.put("MinYear", MinYear);
        params.put("MaxYear", MaxYear);
        params.put("Domains", Domains);
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        detailsmodel.getPersonList(okHttpUtils, params, isShowLoading, v);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                // Any successful reply counts as connected, so the connected layout is shown
                // before the body is even parsed.
                rela_yes_network.setVisibility(View.VISIBLE);
                rela_no_network.setVisibility(View.GONE);
                LaywerListBeen baseNetBeen = (LaywerListBeen) JsonUtils.fromJson(json, LaywerListBeen.class);
                if (baseNetBeen == null) {
                    return;
                }
                try {
                    if (baseNetBeen.getCode() == 200) {
                        // Page 1 starts over: the empty-state view is shown and the old rows are
                        // dropped. The view stays shown unless this page brings rows, as with an
                        // empty first page.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                            if (lists.size() > 0) {
                                lists.clear();
                                adapter.setLists(lists);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (baseNetBeen.getData() == null) {
                            return;
                        }
                        // An empty page marks the end of data. If page 3 returns no rows, the rows
                        // from pages 1 and 2 stay and load-more stops firing.
                        if (baseNetBeen.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                            }
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        // Rows are appended, the adapter is pointed at the shared list again, and
                        // the whole list is redrawn.
                        lists.addAll(baseNetBeen.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server's message and leaves the list untouched.
                        ToastUtils.showToast(mcontext, baseNetBeen.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Anything thrown while reading the parsed fields or updating views is caught
                    // and shown as the exception's text.
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                // A failed request swaps to the no-network layout and shows the error text.
                rela_yes_network.setVisibility(View.GONE);
                rela_no_network.setVisibility(View.VISIBLE);
                ToastUtils.showToast(mcontext, errorMsg);
            }
        });
    }


    @Override
    public void checkLaywer(int from) {

        OkHttpUtils okHttpUtils = new OkHttpUtils();
        detailsmodel.getCheckLaywer(okHttpUtils, from);
        okHttpUtils.setOnCallBack(new OnCallBack() {

            @Override
            public void callSuccessBack(String json) {
                ResultIntBeen baseNetBeen = (ResultIntBeen) JsonUtils.fromJson(json, ResultIntBeen.class);
                if (baseNetBeen == null) {
                    return;
                }
                try {
                    if (baseNetBeen.getCode() == 200) {
                        // Only a 200 code passes the integer data on to the view; any other code
                        // shows the server message instead.
                        seriesview.setCheckLaywer(baseNetBeen.getData());
                    } else {
                        ToastUtils.showToast(mcontext, baseNetBeen.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(mcontext, errorMsg);
            }
        });
    }



    /**
     * Shows a two-button dialog with the given content and button texts and hands the dialog to
     * the listener on each click. Nothing here dismisses the dialog, so that is left to the
     * listener.
     */
    public void setDialog(Activity activity, View rootview, Context mcontext, String title_tv, String content_tv, String cancle_tv, String post_tv, OnDialogClickerListener onDialogClickerListener) {

        Context context = mcontext;
        // 得到Activity
        Activity mActivity = activity;
        // 创建dialog
        final AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.Translucent_NoTitle).create();
        // The dialog is shown first, and then its window's content is replaced with the inflated
        // layout, so the default dialog contents are never used.
        dialog.show();
        // 获得window对象等
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置弹窗的布局
        View dialogContainer = inflater.inflate(R.layout.public_dialog, null);
        int[] location = new int[2];
        // The dialog is made at least as wide as the display and at least as tall as rootview's
        // top edge on screen. For example, a rootview starting at y = 400 px gives a minimum
        // height of 400 px.
        rootview.getLocationOnScreen(location);
        dialogContainer.setMinimumWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth());
        dialogContainer.setMinimumHeight(location[1]);
        window.setContentView(dialogContainer);
        window.setGravity(dip2px(300, mActivity));
        // 清除 FLAG_ALT_FOCUSABLE_IM，使弹窗可以与输入法交互
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView text_life = dialogContainer.findViewById(R.id.text_life);
        TextView text_right = dialogContainer.findViewById(R.id.text_right);
        TextView text_content = dialogContainer.findViewById(R.id.text_content);
        text_content.setText(content_tv);
        text_life.setText(cancle_tv);
        text_right.setText(post_tv);
        text_life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button hands the clicked view and the dialog to the listener.
                onDialogClickerListener.onLeftRecyclerItemClick(view, dialog);
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClickerListener.onRightclerItemClick(view, dialog);
            }
        });
    }


    /**
     * Converts dp to pixels by multiplying by the screen density and rounding to the nearest whole
     * number. For example, 300 dp at density 2.0 gives 600.5, which the cast turns into 600; at
     * density 1.5 it gives 450.
     */
    private int dip2px(float dpValue, Context mContext) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
