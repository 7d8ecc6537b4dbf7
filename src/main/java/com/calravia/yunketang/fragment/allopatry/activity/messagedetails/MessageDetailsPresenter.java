/*
 * Loads paged message history for a ToLayerId and sends new messages, standing between a
 * message-details view, MessageDetailsModel and a RecyclerView adapter. Each call builds a fresh
 * OkHttpUtils and parameter map and hands both to the model to issue the request. It then
 * registers an OnCallBack on that same OkHttpUtils to handle the reply. Loaded messages collect in
 * the shared lists field, which is passed to the adapter by reference: page 1 replaces its content
 * and later pages are inserted at its front. Failures and any Code other than 200 are shown as
 * toasts through the context given to the constructor.
 */
package com.calravia.yunketang.fragment.allopatry.activity.messagedetails;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.MessageDetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.MessageDetailsDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDetailsPresenter extends BasePresenter implements MessageDetailsContract.MessageDetailsPresenter {
    private MessageDetailsContract.MessageDetailsView seriesview;
    private Context mcontext;
    private MessageDetailsModel detailsmodel;
    /**
     * Backing list shared with the adapter through setLists. Each getMessageList reply changes it
     * in place rather than building a new list.
     */
    private List<MessageDetailsBeen> lists = new ArrayList<>();
    private RecordInfo recordInfo;
    private BottomSheetDialog dialog;

    /**
     * The view is given to BasePresenter and also kept here for sendMessageSucces. The context is
     * used only to show toasts.
     */
    public MessageDetailsPresenter(MessageDetailsContract.MessageDetailsView seriesview, Context mcontext) {
        super(seriesview);
        this.seriesview = seriesview;
        this.mcontext = mcontext;
        detailsmodel = new MessageDetailsModel();
    }


    /**
     * Requests page PageIndex of size pageSize for toLayerId. Refresh is disabled before the
     * request and re-enabled only when a successful reply carries an empty data list; a non-empty
     * page, null data, a network error or a non-200 code leave it disabled.
     */
    @Override
    public void getMessageList(RefreshLayout refreshLayout, RecyclerView recy_answer, MessageDetailsAdapter messageadapter, boolean showLoading, View
            view, String toLayerId, int PageIndex, int pageSize) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();

        map.put("PageIndex", PageIndex);
        map.put("PageSize", pageSize);
        map.put("ToLayerId", toLayerId);

        detailsmodel.getMessageList(okHttpUtils, map, showLoading, view);


        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String body) {
                // A null parse result is dropped silently, with no toast.
                MessageDetailsDataBeen been = JsonUtils.fromJson(body, MessageDetailsDataBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        // Page 1 starts over by clearing earlier messages before new ones are
                        // added, so reloading the first page does not duplicate entries.
                        if (PageIndex == 1) {
                            if (lists.size() > 0) {
                                lists.clear();
                                messageadapter.notifyDataSetChanged();
                            }
                        }
                        if(been.getData()==null)
                            return;

                        if (been.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setEnableRefresh(true);
                            }
                            return;
                        } else {
                            // Page 1 keeps the server order and scrolls to the last item; for
                            // example, 20 messages leave the view at position 19.
                            if (PageIndex == 1) {
                                lists.addAll(been.getData());
                                messageadapter.setLists(lists);
                                recy_answer.scrollToPosition(lists.size() - 1);
                                messageadapter.notifyDataSetChanged();
                            } else {
                                // Later pages are copied field by field (self flag, content,
                                // display date, head image), and the items are inserted in order at the front.
                                // So a reply [a, b, c] placed on top of [x] yields [a, b, c, x].
                                // Only these four fields are carried over.
                                for (int i = 0; i < been.getData().size(); i++) {
                                    MessageDetailsBeen mbeen = new MessageDetailsBeen();
                                    mbeen.setSelf(been.getData().get(i).isSelf());
                                    mbeen.setContent(been.getData().get(i).getContent());
                                    mbeen.setShowCreateDate(been.getData().get(i).getShowCreateDate());
                                    mbeen.setHeadImg(been.getData().get(i).getHeadImg());
                                    lists.add(i, mbeen);
                                }
                                messageadapter.setLists(lists);
                                // The range 0 to n-1 matches the n items just pushed to the front,
                                // so the adapter shifts existing rows instead of rebinding them
                                // all.
                                messageadapter.notifyItemRangeInserted(0, been.getData().size());
                            }
                        }
                    } else {
                        ToastUtils.showToast(mcontext, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + e);
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }


    /**
     * Posts one message of msgType to toUserId through the model's two-argument getMessageList
     * overload. On a 200 reply with non-null data, the data goes to the view's sendMessageSucces;
     * nothing is added to lists here.
     */
    @Override
    public void sendMessage(String toUserId, int msgType, String Content) {

        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ToUserId", toUserId);
        map.put("MsgType", msgType);
        map.put("Content", Content);

        detailsmodel.getMessageList(okHttpUtils, map);


        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String body) {
                ResultBeen been = JsonUtils.fromJson(body, ResultBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        seriesview.sendMessageSucces(been.getData());
                    } else {
                        ToastUtils.showToast(mcontext, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + e);
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }

    public List<MessageDetailsBeen> getLists() {
        return lists;
    }

    /**
     * Replacing the list does not hand it to the adapter. The next getMessageList reply passes
     * whatever list is current to the adapter's setLists.
     */
    public void setLists(List<MessageDetailsBeen> lists) {
        this.lists = lists;
    }
}
