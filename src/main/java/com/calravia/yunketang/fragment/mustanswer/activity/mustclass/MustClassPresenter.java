/*
 * Runs the must-class screen's requests and applies their results. Each call builds a fresh
 * OkHttpUtils and lets MustClassModel start the request. It then attaches a callback that parses
 * the JSON and either reports to the view or updates the adapter, refresh layout and empty-state
 * view it was given. Errors and non-200 codes surface as toasts. The paged course calls share one
 * list field that is cleared on page 1 and appended to on later pages, so a listing accumulates
 * there until the next page-1 load or clearList.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.adapter.UpdateMustMeansAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassResult;
import com.calravia.yunketang.fragment.mustanswer.been.UpdateListResult;
import com.calravia.yunketang.fragment.mustanswer.been.UpdateResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NewMustClassAdapter;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;
import com.calravia.yunketang.fragment.newseries.been.FileUpdateBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MustClassPresenter extends BasePresenter implements MustClassContract.MustClassPresenter {

    private Context context;
    private MustClassContract.MustClassView moreview;
    MustClassModel model;
    /**
     * Accumulated course rows shared by getCourse and getNewCourse, and also cleared by
     * getUpdateList on page 1; the adapter is handed this same list object on every page.
     */
    private List<MustClassBeen> lists = new ArrayList<>();
    private List<ConditionsBeen> Conditions;
    private  List<ConditionsBeen> ConditionsTeacher;

    //    构造函数
    public MustClassPresenter(MustClassContract.MustClassView view, Context context) {
        super(view);
        // Kept with its MustClassView type so callbacks can reach the screen's own methods; the
        // base class receives the same object.
        moreview = view;
        this.context = context;
        model = new MustClassModel();
    }

    @Override
    public void getkonwladge(String Id) {

    }

    @Override
    public void isBuy(final String Id) {
        // Each call gets its own OkHttpUtils, so every request carries its own callback and
        // overlapping requests don't replace each other's listener.
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getSeriesauth(okHttpUtils,Id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                BuyResult been = JsonUtils.fromJson(ResultData, BuyResult.class);
                try {
                    // A null result means the body couldn't be parsed as BuyResult; no server code
                    // is checked here, so any parsed result goes on to setIsBuy.
                    if (been == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    }
                    moreview.setIsBuy(been);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }
            @Override
            public void callErrorBack(String ErrorMsg) {
                ToastUtils.showToast(context, ErrorMsg);
            }
        });
    }

    /**
     * 获取课程列表
     * @param refreshLayout
     * @param adapter
     * @param pageindex
     * @param pageSize
     * @param isshow
     * @param loadview
     * @param keyword
     * @param category
     */

    @Override
    public void getCourse(final RefreshLayout refreshLayout, final NewMustClassAdapter adapter, final int pageindex, int pageSize, Boolean isshow, View loadview, String keyword, final int category, final View viewNodata) {

        // Re-enables loading more before every request, so a list that reached its end under an
        // earlier query can page again; it is set back to true only when a page comes back with no
        // rows.
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        // The keyword is sent under the Id key and the category under From, alongside the paging
        // values.
        params.put("PageIndex", pageindex);
        params.put("PageSize", pageSize);
        params.put("Id", keyword);
        params.put("From", category);
        model.postReviewList(okHttpUtils,params,isshow,loadview,category);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                // A body that can't be parsed is dropped without any message, leaving the list,
                // empty-state view and refresh state as they were.
                MustClassResult been = JsonUtils.fromJson(ResultData, MustClassResult.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        // The view receives the whole result first, even when the rows later turn
                        // out to be null or empty.
                        moreview.getKown(been);

                        // Page 1 starts a new listing: the empty-state view is shown and old rows
                        // dropped, and the view is hidden below only if rows arrive. For example,
                        // page 1 with 10 rows ends with 10 rows and the view hidden, while page 1
                        // with no rows leaves it visible.
                        if (pageindex==1){
                            viewNodata.setVisibility(View.VISIBLE);
                            if (lists.size()>0){
                                lists.clear();
                            }
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                        // Null data ends the callback on any page without changing the
                        // no-more-data flag; on page 1 the shared list has already been cleared
                        // and the adapter refreshed by then.
                        if (pageindex==1 && been.getData()==null){
                            return;
                        }else if (been.getData()==null){
                            return;
                        }else if (been.getData().size()==0){
                            if (refreshLayout!=null){
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }else {
                            viewNodata.setVisibility(View.GONE);
                        }
                        // Appending, rather than replacing, is what keeps earlier pages; the
                        // adapter then gets the shared list and a full refresh.
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String ErrorMsg) {
                ToastUtils.showToast(context, "" + ErrorMsg);
            }
        });
    }

    /**
     * 某学科前半年或后半年列表
     * @param Id
     */

    @Override
    public void getUpdateTermList(String Id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // The term list isn't paged and touches no adapter; only the view decides how to show it.
        model.getUpdateTermList(okHttpUtils,Id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                UpdateResult been = JsonUtils.fromJson(ResultData, UpdateResult.class);
                if (been==null){
                    return;
                }
                try {
                    // Only a 200 code forwards the term list to the view; any other code shows the
                    // server's message.
                    if (been.getCode() == 200) {
                        moreview.getLiftList(been);
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String ErrorMsg) {
                ToastUtils.showToast(context, "" + ErrorMsg);
            }
        });
    }

    /**
     * 某学科前半年或后半年下列表
     * @param Id
     * @param Term
     */

    @Override
    public void getUpdateRightList(String Id, String Term, final View viewNodata, final UpdateMustMeansAdapter adapter) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getUpdateList(okHttpUtils,Id,Term);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                UpdateListResult been = JsonUtils.fromJson(ResultData, UpdateListResult.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode() == 200) {

                        // Null and empty data both show the empty-state view. The adapter still
                        // receives the data as it is, null included, so each call replaces the
                        // previous rows; this list has no paging.
                        if (been.getData()==null){
                            viewNodata.setVisibility(View.VISIBLE);
                        }else if (been.getData().size()==0){
                            viewNodata.setVisibility(View.VISIBLE);
                        }else {
                            viewNodata.setVisibility(View.GONE);
                        }

                        adapter.setLists(been.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String ErrorMsg) {
                ToastUtils.showToast(context, "" + ErrorMsg);
            }
        });
    }

    /**
     * 获取课程更新列表
     * @param refreshLayout
     * @param adapter
     * @param pageindex
     * @param pageSize
     * @param isshow
     * @param loadview
     * @param keyword
     * @param category
     * @param yearly
     * @param searchName
     */

    @Override
    public void getUpdateList(final RefreshLayout refreshLayout, final UpdateMeansAdapter adapter, final int pageindex, int pageSize, Boolean isshow, View loadview, String keyword, final int category, final View viewNodata, String yearly, String searchName) {
        // Same reset as in getCourse, so an earlier end-of-list state doesn't block loading more
        // for this query.
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pageSize);
        params.put("Id", keyword);
        params.put("From", category);
        // In addition to the getCourse fields, yearly is sent under KeyWord and searchName under
        // Term.
        params.put("KeyWord", yearly);
        params.put("Term", searchName);
        model.postReviewList(okHttpUtils,params,isshow,loadview,category);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                MustClassResult been = JsonUtils.fromJson(ResultData, MustClassResult.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        moreview.getKown(been);

                        // Page 1 clears the shared course list here too, even though this method's
                        // adapter never receives it, so a following getCourse or getNewCourse page
                        // appends to an empty list.
                        if (pageindex==1){
                            viewNodata.setVisibility(View.VISIBLE);
                            if (lists.size()>0){
                                lists.clear();
                            }
                        }
                        if (pageindex==1 && been.getData()==null){
                            return;
                        }else if (been.getData()==null){
                            return;
                        }else if (been.getData().size()==0){
                            if (refreshLayout!=null){
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }else {
                            viewNodata.setVisibility(View.GONE);
                        }
                        List<FileUpdateBeen> list = new ArrayList<>();
                        list.add(new FileUpdateBeen());
                        list.add(new FileUpdateBeen());
                        adapter.setLists(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String ErrorMsg) {
                ToastUtils.showToast(context, "" + ErrorMsg);
            }
        });
    }

    /**
     * 获取课程更新列表
     * @param refreshLayout
     * @param adapter
     * @param pageindex
     * @param pageSize
     * @param isshow
     * @param loadview
     * @param keyword
     * @param category
     * @param yearly
     * @param searchName
     */

    @Override
    public void getNewCourse(final RefreshLayout refreshLayout, final NewMustClassAdapter adapter, final int pageindex, int pageSize, Boolean isshow, View loadview, String keyword, final int category, final View viewNodata, String yearly, String searchName) {
        // Same paging flow as getCourse, with the extra KeyWord and Term fields of getUpdateList;
        // rows collect in the shared list.
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pageSize);
        params.put("Id", keyword);
        params.put("From", category);
        params.put("KeyWord", yearly);
        params.put("Term", searchName);
        model.postReviewList(okHttpUtils,params,isshow,loadview,category);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                MustClassResult been = JsonUtils.fromJson(ResultData, MustClassResult.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        // The view gets the full result before any of the row checks below, as in
                        // getCourse.
                        moreview.getKown(been);

                        if (pageindex==1){
                            viewNodata.setVisibility(View.VISIBLE);
                            if (lists.size()>0){
                                lists.clear();
                            }
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                        if (pageindex==1 && been.getData()==null){
                            return;
                        }else if (been.getData()==null){
                            return;
                        }else if (been.getData().size()==0){
                            if (refreshLayout!=null){
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }else {
                            viewNodata.setVisibility(View.GONE);
                        }

                        // This list is shared with getCourse, so calling both without a page-1
                        // load in between appends rows from both requests into one list.
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String ErrorMsg) {
                ToastUtils.showToast(context, "" + ErrorMsg);
            }
        });
    }

    /**
     * 设置更新通知得对话框

     * @param context
     * @param id
     * @param content
     * @param onDialogClickerListener
     */

    public void setUpdateDialog(Activity a, Context context,String id, String content, final OnDialogClickerListener onDialogClickerListener) {
        // show() runs before the window content is set, so the custom layout isn't replaced by the
        // content AlertDialog builds when first shown.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_daslog = inflater.inflate(R.layout.update_one_dialog, null);
        window.setContentView(view_daslog);

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom layout bring up the soft
        // keyboard, which AlertDialog otherwise blocks when its own content has no text input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AutoRelativeLayout rela_lawcase = (AutoRelativeLayout) view_daslog.findViewById(R.id.rela_lawcase);
        final EditText edit_company = (EditText) view_daslog.findViewById(R.id.edit_company);
        TextView textContent = (TextView) view_daslog.findViewById(R.id.text_daslog_title);

        textContent.setText(content);
        rela_lawcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Input is trimmed, so whitespace alone counts as empty and only produces a toast
                // through the presenter's own context. The dialog is never dismissed here; the
                // listener receives it after a non-empty email is submitted.
                final String inputcontent = edit_company.getText().toString().trim();
                if (TextUtils.isEmpty(inputcontent)) {
                    ToastUtils.showToast(MustClassPresenter.this.context, "邮箱不能为空");
                } else {
                    // id is the value passed into this dialog and goes to the server together with
                    // the typed email.
                    updateEmail(inputcontent,id);
                    onDialogClickerListener.onRightclerItemClick(view, dialog);
                }
            }
        });
    }

    /**
     * 提交邮箱信息

     * @param emial
     * @param id
     */

    @Override
    public void updateEmail(String emial, String id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        // Email and Id form the POST body for the weekly-email endpoint; neither is checked beyond
        // the dialog's empty-input test.
        params.put("Email", emial);
        params.put("Id", id);
        model.postUpdateEmaill(okHttpUtils,params);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String ResultData) {
                AnswerEditorBeen been = JsonUtils.fromJson(ResultData, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    // A 200 reply with data shows that data as the toast text, while a 200 reply
                    // with null data shows nothing.
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        ToastUtils.showToast(context, been.getData());
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String ErrorMsg) {
                // Transport errors show the message as given, without the string prefix used
                // elsewhere.
                ToastUtils.showToast(context, ErrorMsg);
            }
        });
    }

    /**
     * Empties the shared course list so the next appended page starts from nothing; a null list
     * set through setLists is skipped, and any exception is only printed.
     */
    public void clearList(){
        try {
            if (lists!=null){
                lists.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<MustClassBeen> getLists() {
        return lists;
    }

    /**
     * Replaces the shared list object; later page loads append to, and page-1 loads clear,
     * whichever list was set here.
     */
    public void setLists(List<MustClassBeen> lists) {
        this.lists = lists;
    }


}
