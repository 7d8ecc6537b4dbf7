/*
 * Loads paged lists of the user's answers, favorites and comments into one shared list that is
 * handed to a RecyclerView adapter, and sends favorite, agree and delete requests. Every request
 * follows the same order: take the shared OkHttpUtils instance, fill a params map, let
 * AnimationModel post it, then register an OnCallBack on that same instance. Each callback parses
 * the JSON and treats code 200 as success; any other code, a transport error or an exception shows
 * a toast. All three loaders append to the same lists field, so reloading page 1 or switching
 * between loaders without calling clearList first keeps the old rows. showReplyDialog builds a
 * bottom sheet with a cancel row and a remove row that are wired to the caller's listener.
 */
package com.calravia.yunketang.fragment.my.activity.myanswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.AnimationModel;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAnswerPresenter extends BasePresenter implements MyAnswerContract.MyAnswerPresenter {
    private MyAnswerContract.MyAnswerView myanswerview;
    private Context context;
    /**
     * Performs the actual posts; each call receives the http instance together with the params it
     * should send.
     */
    AnimationModel model;
    /**
     * Accumulates the rows of every page. The adapters get this same list by reference through
     * setLists, so clearing or appending here changes what they display.
     */
    private   List<ContentBean> lists = new ArrayList<>();
    private List<RecommentBeen> listrank = new ArrayList<>();
    private BottomSheetDialog dialog;
    /**
     * Running count of rows added by pages after the first. It changes only inside getAnsweHttp,
     * and clearList does not reset it.
     */
    int position=0;

    /**
     * The view is passed to BasePresenter and also kept here, so that delComment can report a
     * removed row back to it.
     */
    public MyAnswerPresenter(MyAnswerContract.MyAnswerView myanswerview, Context context) {
        super(myanswerview);
        this.myanswerview=myanswerview;
        this.context=context;
        model=new AnimationModel();
    }

    @Override
    public void getAnsweHttp(final RefreshLayout refreshLayout, final MyAnswerAdapter adapter, final int pageindex, int pagesize, String from, String typeId, final int first, String keyword, boolean margin, final View main, final View layout) {
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils http=OkHttpUtils.getInstance();
        HashMap<String,Object> params=new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pagesize);
        params.put("From", from);
        params.put("TypeId", typeId);
        params.put("KeyWord", keyword);
        model.postAnimation(http,params,margin,main);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                ContentMainBeen been= (ContentMainBeen) JsonUtils.fromJson(response,ContentMainBeen.class);
                if(been==null)return;
                try {
                    if(been.getCode()==200){
                        // On page 1 the layout is made visible first and is hidden again only when
                        // rows arrive. An empty or null first page therefore leaves it showing.
                        if(pageindex==1){
                            layout.setVisibility(View.VISIBLE);
                        }
                         if(been.getData()==null)return;
                         // An empty page marks the end of data and returns without touching the
                         // list or the adapter.
                         if(been.getData().size()==0){
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                             return;
                         }
                        layout.setVisibility(View.GONE);
                        // Only later pages move the counter. If page 1 brings 10 rows, position
                        // stays 0. If page 2 then brings 10 more, position becomes 10, and the
                        // adapter is signalled at index 10.
                        if (been.getData().size() > 0&&pageindex>1)
                            position=position+been.getData().size();
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.setTableNumber(first);
                        adapter.notifyItemChanged(position);
                   }else{
                         ToastUtils.showToast(context,been.getMsg());
                   }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context,message);
            }
        });

    }

    @Override
    public void addFavorite(String id, int type) {
        OkHttpUtils http=OkHttpUtils.getInstance();
        HashMap<String,Object> params=new HashMap<>();
        params.put("Id", id);
        params.put("Type", type);
        model.postAddFavorite(http,params);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                  AnswerEditorBeen been= (AnswerEditorBeen) JsonUtils.fromJson(response,AnswerEditorBeen.class);
                  if(been==null)return;
                try {
                    if(been.getCode()==200){
                        // A null data field ends the callback early, and non-null data is not used
                        // either.
                        if(been.getData()==null)return;
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context,message);
            }
        });

    }

    @Override
    public void addAgree(String id, int type) {
        OkHttpUtils http=OkHttpUtils.getInstance();
        HashMap<String,Object> params=new HashMap<>();
        params.put("Id", id);
        params.put("Type", type);
        model.postAgree(http,params);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                AnswerEditorBeen been= (AnswerEditorBeen) JsonUtils.fromJson(response,AnswerEditorBeen.class);
                if(been==null)return;
                try {
                    if(been.getCode()==200){
                        if(been.getData()==null)return;
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context,message);
            }
        });
    }

    @Override
    public void delComment(String id,int position) {
        OkHttpUtils http=OkHttpUtils.getInstance();
        model.getDel(http,id);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                AnswerEditorBeen been= (AnswerEditorBeen) JsonUtils.fromJson(response,AnswerEditorBeen.class);
                if(been==null)return;
                try {
                    if(been.getCode()==200){
                        if(been.getData()==null)return;
                        // The view is told to remove the row only after code 200 with non-null
                        // data. The server message is then shown as confirmation.
                        myanswerview.getDel(position);
                        ToastUtils.showToast(context,been.getMsg());
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context,message);
            }
        });
    }

    @Override
    public void myFavorite(final RefreshLayout refreshLayout, final MyAnswerAdapter adapter, final int pageindex, int pagesize, final int first, boolean text, final View loadingLayout, final View lay) {
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils http=OkHttpUtils.getInstance();
        HashMap<String,Object> params=new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pagesize);
        model.postMyFavorite(http,params,text,loadingLayout);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                ContentMainBeen been= (ContentMainBeen) JsonUtils.fromJson(response,ContentMainBeen.class);
                if(been==null)return;
                try {
                    if(been.getCode()==200){
                        if(pageindex==1){
                            lay.setVisibility(View.VISIBLE);
                        }
                        if(been.getData()==null)return;
                        if(been.getData().size()==0){
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        lay.setVisibility(View.GONE);
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.setTableNumber(first);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context,message);
            }
        });
    }

    @Override
    public void MyComment(final RefreshLayout refreshLayout, final MyCommentAdapter adapter, final int pageindex, int pagesize, final int first, boolean text, final View loadingLayout, final View lay) {
        OkHttpUtils http=OkHttpUtils.getInstance();
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        HashMap<String,Object> params=new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pagesize);
        model.postMyComment(http,params,text,loadingLayout);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                ContentMainBeen been= (ContentMainBeen) JsonUtils.fromJson(response,ContentMainBeen.class);
                if(been==null)return;
                try {
                    if(been.getCode()==200){
                        if(pageindex==1){
                            lay.setVisibility(View.VISIBLE);
                        }
                        if(been.getData()==null)return;
                        // Zero rows stop further paging through the refresh layout and leave the
                        // adapter unchanged.
                        if(been.getData().size()==0){
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        lay.setVisibility(View.GONE);
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.setTableNumber(first);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context,message);
            }
        });

    }
    /**
     * Empties the shared list in place. Because the adapter holds this same list, its rows vanish
     * too, but no notify is sent here, so the caller must refresh the adapter.
     */
    public void clearList(){
        try {
            if(lists!=null) {
                lists.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Creates a new BottomSheetDialog on every call, inflated from editor_dialog_layout, and hides
     * its take-phone row so only cancel and remove remain.
     */
    public void showReplyDialog(final int position,final OnDialogChooseClickerListener dislog) {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout, null);
        AutoLinearLayout linr_quxiao = (AutoLinearLayout)  view.findViewById(R.id.line_quxiao);
        AutoLinearLayout linr_remove = (AutoLinearLayout)  view.findViewById(R.id.line_remove);
        AutoLinearLayout linr_takephone = (AutoLinearLayout)  view.findViewById(R.id.line_take_phone);
        linr_takephone.setVisibility(View.GONE);
        dialog.setContentView(view);
        linr_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        linr_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the dialog as well as the clicked view, because this code does
                // not dismiss the dialog after a remove click.
                dislog.onTakePhoneItemClick(v,dialog);
            }
        });
        dialog.show();//显示对话框
    }
    /**
     * Returns the live list, so changes made by callers show up in later loads.
     */
    public List<ContentBean> getLists() {
        return lists;
    }

    /**
     * Replaces the list reference. An adapter keeps the old list until the next successful load
     * calls its setLists again.
     */
    public void setLists(List<ContentBean> lists) {
        this.lists = lists;
    }
}
