/*
 * Sends the answer screen's network requests through AnimationModel and reports the results to
 * AnswerContract.AnswerView. It owns the growing post list: getAnsweHttp appends each successful
 * page and hands that same list object to the adapter, clearList empties it, and the fragment
 * reads it by position. Each method calls the model first and then sets its OnCallBack on the same
 * OkHttpUtils object. getHealthy and getAnsweHttp share the okHttpUtils field, while favorite,
 * agree and score use OkHttpUtils.getInstance(). Parse failures return silently, non-200 codes
 * show the server message as a toast, and exceptions while handling a response are shown as a
 * toast.
 */
package com.calravia.yunketang.fragment.answer;

import android.content.Context;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.fragment.answer.been.RankBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerPresenter extends BasePresenter implements AnswerContract.AnswerPresenter {

    private AnswerContract.AnswerView answerview;
    private Context context;
    AnimationModel model;

    OkHttpUtils okHttpUtils = new OkHttpUtils();

    /**
     * Shared by reference with the post adapter through setLists, so clearing or appending here
     * changes what the adapter holds.
     */
    private List<ContentBean> lists = new ArrayList<>();
    /**
     * Holds the billboard from the last non-empty ranking response.
     */
    private List<ContentBean> listrank;

    public AnswerPresenter(AnswerContract.AnswerView view, Context context) {
        super(view);
        this.answerview = view;
        this.context = context;

        model = new AnimationModel();
    }

    @Override
    public synchronized void getHealthy(View nonetwprk,View messageshow) {
        model.getHealthy(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                AppUtils.isShowNoMessage(nonetwprk,false);
                AppUtils.isShowNoMessage(messageshow,true);
                answerview.setHealthy(message);
            }

            @Override
            public void callErrorBack(String message) {
                AppUtils.isShowNoMessage(nonetwprk,true);
                AppUtils.isShowNoMessage(messageshow,false);
                ToastUtils.showToast(context, message);
            }
        });
    }

    @Override
    public synchronized void getAnsweHttp(AnswerAdapter answeradapter, int PageIndex, int PageSize, String From, String TypeId, boolean first, String KeyWord, boolean isAnimatshow, View spinKit, View order_default_layout, View rela_no_network) {
        // The five filter values are sent as named parameters; the spinner flag and view go to the
        // model call itself.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("From", From);
        map.put("TypeId", TypeId);
        map.put("KeyWord", KeyWord);
        model.postAnimation(okHttpUtils, map, isAnimatshow, spinKit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                ContentMainBeen contentMainbeen = (ContentMainBeen) JsonUtils.fromJson(message, ContentMainBeen.class);
                // Any successful page-1 response hides the no-network view, even one that fails to
                // parse.
                if(PageIndex==1){
                    AppUtils.isShowNoMessage(rela_no_network,false);
                }
                if (contentMainbeen == null) {
                    return;
                }
                try {
                    if (contentMainbeen.getCode() == 200) {
                        // On page 1 the empty-state layout is shown first and hidden again only
                        // when data is non-empty. So a page 1 with 0 items leaves it visible,
                        // while a page 2 with 0 items returns and leaves the list untouched.
                        if(PageIndex==1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if (contentMainbeen.getData() == null) {
                            return;
                        }else if(contentMainbeen.getData().size() == 0){
                            return;
                        }else{
                            order_default_layout.setVisibility(View.GONE);
                        }
                        // While first is false, the extended data is taken as the tab definitions
                        // and passed to setTable.
                        if (first == false) {
                            answerview.setTable(contentMainbeen.getExtendedData());
                        }
                        if(PageIndex==1){
                            // The total row count is only taken from page 1.
                            answerview.setRowCount(contentMainbeen);
                        }

                        // Appends rather than replaces, which is why full reloads call clearList
                        // first.
                        int start = lists.size();
                        lists.addAll(contentMainbeen.getData());
                        answeradapter.setLists(lists);

                        if(lists.size()>0){
                            answeradapter.notifyItemRangeInserted(start, contentMainbeen.getData().size());
                        }else{
                            answeradapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showToast(context, contentMainbeen.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String message) {
                // Any transport error shows the no-network view, whatever page was requested.
                AppUtils.isShowNoMessage(rela_no_network,true);
                ToastUtils.showToast(context, message);
            }
        });
    }

    @Override
    public void addFavorite(String id, int Type, View spinKit) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("Type", Type);
        model.postAddFavorite(okHttpUtils, map);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                if(spinKit!=null){
                    spinKit.setVisibility(View.GONE);
                }
                AnswerEditorBeen contentMainbeen = (AnswerEditorBeen) JsonUtils.fromJson(message, AnswerEditorBeen.class);
                try {
                    if (contentMainbeen == null) {
                        ToastUtils.showToast(context, "收藏数据异常");
                        return;
                    }else{
                        if (contentMainbeen.getCode() == 200) {
                            if(contentMainbeen.getData()==null){
                                return;
                            }
                        }else{
                            ToastUtils.showToast(context, contentMainbeen.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }
            @Override
            public void callErrorBack(String message) {
                if(spinKit!=null){
                    spinKit.setVisibility(View.GONE);
                }
                ToastUtils.showToast(context, message);
            }
        });
    }

    @Override
    public void addAgree(String id, int Type, View spinKit) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("Type", Type);
        model.postAgree(okHttpUtils, map);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                if(spinKit!=null){
                    spinKit.setVisibility(View.GONE);
                }
                AnswerEditorBeen contentMainbeen = (AnswerEditorBeen) JsonUtils.fromJson(message, AnswerEditorBeen.class);
                try {
                    if (contentMainbeen == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }else{
                        if (contentMainbeen.getCode() == 200) {
                            if(contentMainbeen.getData()==null){
                                return;
                            }
                        }else{
                            ToastUtils.showToast(context, contentMainbeen.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String message) {
                if(spinKit!=null){
                    spinKit.setVisibility(View.GONE);
                }
                ToastUtils.showToast(context, message);
            }
        });
    }

    @Override
    public void getScore(RankListAdapter ranklistadapter, int PageIndex, int PageSize) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getScore(okHttpUtils, PageIndex, PageSize);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                RankBeen rankbeen = (RankBeen) JsonUtils.fromJson(message, RankBeen.class);
                if (rankbeen == null) {
                    return;
                }
                try {
                    if (rankbeen.getCode() == 200) {
                        if (rankbeen.getData() == null) {
                            return;
                        } else if (rankbeen.getData().getBillboard().size() == 0) {
                            return;
                        }
                        listrank = rankbeen.getData().getBillboard();
                        answerview.setRank(rankbeen.getData().getMyScore());
                        ranklistadapter.setLists(listrank);
                        ranklistadapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.showToast(context, rankbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context, message);
            }
        });
    }

    /**
     * Clears the list in place so the adapter, which holds the same object, sees it empty before
     * notifyDataSetChanged redraws.
     */
    public void clearList(AnswerAdapter  answeradapter) {
        try {
            if (lists != null) {
                lists.clear();
                answeradapter.setLists(lists);
                answeradapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list rather than a copy; the fragment indexes it by row position.
     */
    public List<ContentBean> getLists() {
        return lists;
    }

    /**
     * Replaces only the reference here; the adapter keeps its old list until getAnsweHttp or
     * clearList passes it the new one.
     */
    public void setLists(List<ContentBean> lists) {
        this.lists = lists;
    }

}
