/*
 * Loads the conversation list page by page and merges the pages into one list that the adapter
 * displays. getMessageList builds the page parameters and hands them to LaywerMessageModel, which
 * posts the request. It then registers a callback on the same OkHttpUtils that parses the reply.
 * The list field is shared across calls: page 1 clears it and later pages append to it, so pages
 * must be requested in order starting at 1.
 */
package com.calravia.yunketang.fragment.allopatry.activity.message;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LaywerMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.MessageListBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LaywerMessagePresenter extends BasePresenter implements LaywerMessageContract.LaywerMessagePresenter{
    //当前的上下文
    private Context mcontext;
    private RecordInfo recordInfo;
    private LaywerMessageContract.LaywerMessageView seriesview;
    private LaywerMessageModel detailsmodel;
    //数据结果集
    private List<LaywerMessageBeen> lists = new ArrayList<>();
    private BottomSheetDialog dialog;

    public LaywerMessagePresenter(LaywerMessageContract.LaywerMessageView iBaseView, Context context) {
        super(iBaseView);
        this.seriesview = iBaseView;
        this.mcontext = context;
        detailsmodel = new LaywerMessageModel();
    }


    /**
     * 功能描述     获取消息列表
     *
     * @param refreshLayout 刷新样式
     * @param order_default_layout  默认
     * @param messageadapter  适配器
     * @param useView    是否又加载样式
     * @param view    加载样式
     * @param PageIndex 当前界面
     * @param pageSize 没也数量
     */
    @Override
    public void getMessageList(RefreshLayout refreshLayout, View order_default_layout, final LaywerMessageAdapter messageadapter,
                               boolean useView, View view, final int PageIndex, int pageSize) {
        //设置状态
        if(null != refreshLayout){
            // Clears a no-more-data state left by an earlier empty page so loading can resume;
            // this step is skipped when no refresh layout is passed.
            refreshLayout.setNoMoreData(false);
        }
        //创建网络接口
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        // The keys are the server's parameter names; PageIndex counts from 1, as the page-1 branch
        // in the callback shows.
        params.put("PageIndex", PageIndex);
        params.put("PageSize", pageSize);
        detailsmodel.getMessageList(okHttpUtils, params,useView,view);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String object) {
                MessageListBeen been = (MessageListBeen) JsonUtils.fromJson(object, MessageListBeen.class);
                if (null == been)   return;
                try {
                    if (been.getCode() == 200) {
                        // On the first page the empty placeholder is shown and old rows are
                        // dropped before anything is added; if the page has data, the placeholder
                        // is hidden again below.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                            if (lists.size() > 0) {
                                lists.clear();
                                messageadapter.setLists(lists);
                                messageadapter.notifyDataSetChanged();
                            }
                        }
                        //数据为空
                        if (null == been.getData()) {
                            return;
                        }
                        //无数据
                        if (been.getData().size() == 0) {
                            // An empty page marks the end: for example, if page 3 returns zero
                            // rows after two pages of ten, 20 rows remain and no-more-data is set.
                            if(null != refreshLayout) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        //集合不为空 则界面隐藏
                        order_default_layout.setVisibility(View.GONE);
                        // Appends rather than replaces, so the adapter always receives every page
                        // loaded since the last page 1.
                        lists.addAll(been.getData());
                        messageadapter.setLists(lists);
                        messageadapter.notifyDataSetChanged();
                    } else {
                        // A code other than 200 shows the server's message and leaves the list
                        // untouched.
                        ToastUtils.showToast(mcontext, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while applying the result is printed and shown as a toast of
                    // its string form.
                    ToastUtils.showToast(mcontext,e+"");
                }
            }
            @Override
            public void callErrorBack(String Error) {
                ToastUtils.showToast(mcontext, Error);
            }
        });
    }


    public List<LaywerMessageBeen> getLists() {
        return lists;
    }

    /**
     * Replacing the list changes what later callbacks clear, append to and hand to the adapter.
     */
    public void setLists(List<LaywerMessageBeen> lists) {
        this.lists = lists;
    }
}
