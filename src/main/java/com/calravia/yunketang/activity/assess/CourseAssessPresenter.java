/*
 * Loads the course-assessment tags into a CourseAssessAdapter and submits a filled-in assessment,
 * both through CourseAssessModel with a new OkHttpUtils for each request. Each call hands the
 * model its OkHttpUtils and then attaches an OnCallBack. That callback parses the JSON reply,
 * checks for code 200, and then either updates the adapter or view or shows a toast. The last
 * non-empty tag list is kept in Conditions and can be read through getConditions.
 */
package com.calravia.yunketang.activity.assess;

import android.content.Context;

import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class CourseAssessPresenter extends BasePresenter implements CourseAssessContract.CourseAssessPresenter{
    private CourseAssessContract.CourseAssessView chooseview;
    private Context  context;
    CourseAssessModel model;
    /**
     * Tag list from the last successful load that had at least one entry; null until then, and
     * left unchanged by empty or failed replies.
     */
    private List<ConditionsBeen> Conditions;

    public CourseAssessPresenter(CourseAssessContract.CourseAssessView view, Context c) {
        super(view);
        this.chooseview = view;
        this.context=c;
        model=new CourseAssessModel();
    }

    @Override
    public void getCommentTag(final CourseAssessAdapter courseAssessAdapter) {
        // The model is given this instance, and the result comes back through the OnCallBack set
        // on it below, for both success and error.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getScore(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AssessBeen assessBeen = (AssessBeen) JsonUtils.fromJson(json, AssessBeen.class);
                try {
                    // A null bean means the reply could not be mapped to AssessBeen; the user sees
                    // a data-error toast and the adapter is untouched.
                    if (assessBeen==null){
                        ToastUtils.showToast(context,"评论标签数据异常");
                        return;
                    }
                    if (assessBeen.getCode()==200){
                        // A 200 reply with null or empty data returns silently, keeping the
                        // previous Conditions and adapter contents.
                        if (assessBeen.getData()==null){
                            return;
                        }
                        if (assessBeen.getData().size()==0){
                            return;
                        }
                        //设置缓存,保存来的数据
                        Conditions = assessBeen.getData();

                        // Marks every tag index as unselected before the list is shown; for three
                        // tags, selectedIdmap gets 0, 1 and 2 each mapped to false.
                        for(int i=0;i< assessBeen.getData().size();i++){
                            courseAssessAdapter.selectedIdmap.put(i,false);
                        }
                        courseAssessAdapter.setLists(Conditions);
                        courseAssessAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(context,assessBeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e.toString());
                }
            }
            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context,"获取评论标签报错:"+error);
            }
        });
    }
    @Override
    public void getSubsitComment(String id, int type, int score, String tags, String cotent) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // Request keys are sent exactly as written: Id, From (the type argument), Score, Tags and
        // Content.
        HashMap<String,Object> params = new HashMap<>();
        params.put("Id", id);
        params.put("From", type);
        params.put("Score", score);
        params.put("Tags", tags);
        params.put("Content", cotent);
        model.postComment(okHttpUtils,params);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                SubmintAssessBeen submintAssessBeen  = (SubmintAssessBeen) JsonUtils.fromJson(json, SubmintAssessBeen.class);
                try {
                    if (submintAssessBeen==null){
                        ToastUtils.showToast(context,"提交评论数据异常");
                        return;
                    }
                    // Only code 200 tells the view that the submit succeeded, and then shows the
                    // server message; any other code shows both the code and the message.
                    if (submintAssessBeen.getCode()==200){
                        chooseview.setSubsitComment();
                        ToastUtils.showToast(context,submintAssessBeen.getMsg());
                    }else{
                        ToastUtils.showToast(context,"获取提交回复状态码:"+submintAssessBeen.getCode()+"，获取提交回复报错信息:"+submintAssessBeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,"获取提交回复报错信息:"+e);
                }
            }
            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context,"获取提交回复报错:"+error);
            }
        });
    }

    /**
     * Returns the cached tag list, or null if no non-empty list has loaded yet.
     */
    public List<ConditionsBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ConditionsBeen> conditions) {
        this.Conditions = conditions;
    }
}
