/*
 * Runs the question editor's network work for AnswerEditorActivity: it loads the field list into
 * the grid adapter and keeps it as Conditions, and posts a new question. Each call takes the
 * OkHttpUtils singleton, issues the request through a model, then sets the callback on that same
 * instance. Replies are parsed into beans, a code of 200 counts as success, and other codes, parse
 * failures and transport errors are shown as toasts.
 */
package com.calravia.yunketang.fragment.answer.activity.editor;

import android.content.Context;

import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.course.CourseChooseAdapter;
import com.calravia.yunketang.activity.course.CourseChooseModel;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class AnswerEditorPresenter extends BasePresenter implements AnswerEditorContract.AnswerEditorPresenter{
    CourseChooseModel model;
    AnswerEditorModel answermodel;
    private Context context;
    private AnswerEditorContract.AnswerEditorView answerview;
    /**
     * Null until the first field load succeeds; the activity indexes it with grid positions.
     */
    private List<ConditionsBeen> Conditions;
    public AnswerEditorPresenter(AnswerEditorContract.AnswerEditorView basView, Context context) {
        super(basView);
        this.answerview=basView;
        this.context=context;
        model=new CourseChooseModel();
        answermodel=new AnswerEditorModel();
    }
    //获取专业领域
    @Override
    public void getRecommentHttp(CourseChooseAdapter adapter, int page, int pageSize) {
        OkHttpUtils okhttp=OkHttpUtils.getInstance();
        HashMap<String,Object> map=new HashMap<>();
        map.put("PageIndex",page);
        map.put("PageSize",pageSize);
        // From, TypeId and KeyWord are sent empty.
        map.put("From","");
        map.put("TypeId","");
        map.put("KeyWord","");
        // The request goes through CourseChooseModel.postAnswerList.
        model.postAnswerList(okhttp,map);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                ContentMainBeen contentMainBeen=(ContentMainBeen) JsonUtils.fromJson(json, ContentMainBeen.class);
                try {
                    if (contentMainBeen == null) {
                        ToastUtils.showToast(context, "专业领域获取数据异常");
                    } else {
                        if (contentMainBeen.getCode() == 200) {
                            // A null Data list, or an empty one without extended data, returns
                            // early, leaving Conditions and the adapter unchanged.
                            if (contentMainBeen.getData() == null) {
                                return;
                            } else if (contentMainBeen.getData().size() == 0 && contentMainBeen.getExtendedData() == null) {
                                return;
                            }
                            // The first extended entry is dropped before the list is stored, so
                            // grid position 0 maps to the server's second entry.
                            contentMainBeen.getExtendedData().remove(0);
                            Conditions=contentMainBeen.getExtendedData();
                            // The adapter and Conditions hold the same list, so positions tapped
                            // in the grid index Conditions directly.
                            adapter.setLists(Conditions);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(context, contentMainBeen.getMsg());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // Exceptions thrown while handling the reply are caught and shown as text in a
                    // toast.
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String errormsg) {
                ToastUtils.showToast(context, errormsg);
            }
        });

    }
    //发布问题
    @Override
    public void releaseAcswer(String Title, String TypeId, String Content) {
        OkHttpUtils okhttp=OkHttpUtils.getInstance();
        HashMap<String,Object> map=new HashMap<>();
        // TypeId is the field value the activity stored in FileIds.
        map.put("TypeId",TypeId);
        map.put("Title",Title);
        map.put("Content",Content);
        answermodel.postRelease(okhttp,map);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AnswerEditorBeen answereditorbeen=(AnswerEditorBeen) JsonUtils.fromJson(json, AnswerEditorBeen.class);
                try {
                    if (answereditorbeen == null) {
                        ToastUtils.showToast(context, "发布问题数据异常");
                    } else {
                        if (answereditorbeen.getCode() == 200) {
                            // A 200 reply with null Data returns without a toast or setAnswer, so
                            // the editor stays open.
                            if (answereditorbeen.getData() == null) {
                                return;
                            }
                            ToastUtils.showToast(context, answereditorbeen.getMsg());
                            // Shows the server message, then lets the view return its result and
                            // close.
                            answerview.setAnswer();
                        } else {
                            ToastUtils.showToast(context, answereditorbeen.getMsg());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String errormsg) {
                ToastUtils.showToast(context, errormsg);
            }
        });
    }
    public List<ConditionsBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ConditionsBeen> conditions) {
        Conditions = conditions;
    }
}
