/*
 * Loads filter options for the course filter screen from the review-list endpoint.
 * getRecommentHttp posts the page parameters through CourseChooseModel, then handles the JSON
 * reply in a callback on the shared OkHttpUtils instance. A code 200 reply with a data list
 * fills the specialty and teacher adapters from the first two extended-data groups. Other codes
 * and errors are shown as toasts.
 */
package com.calravia.yunketang.activity.course;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class CourseChoosePresenter extends BasePresenter implements CourseChooseContract.CourseChoosePresenter {


    private CourseChooseContract.CourseChooseView chooseview;
    private Context context;

    CourseChooseModel model;
    public CourseChoosePresenter(CourseChooseContract.CourseChooseView view, Context context) {
        super(view);
        this.chooseview=view;
        this.context=context;
        model=new CourseChooseModel();
    }
    /**
     * Last lists loaded by getRecommentHttp, exposed through the getters below. They stay null
     * until a successful reply or a setter call.
     */
    private List<ConditionsBeen> Conditions;
    private List<ConditionsBeen> ConditionsTeacher;

    @Override
    public void getRecommentHttp(final CourseChooseAdapter coursechooseadapter, int PageIndex, int PageSize, final LessonsAdapter lessonadapter, final String FileIds, final String Pro) {
        final OkHttpUtils okhttpu = OkHttpUtils.getInstance();
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("PageIndex", PageIndex);
        mapParams.put("PageSize", PageSize);
        model.postReviewList(okhttpu, mapParams);
        // The reply is handled by the callback registered on the same singleton that issued the
        // request.
        okhttpu.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                // A null parse result leaves both adapters untouched.
                HomeZhiBoBeen recommentbeen= (HomeZhiBoBeen) JsonUtils.fromJson(json,HomeZhiBoBeen.class);
                if (recommentbeen==null){
                    return;
                }
                try {
                    if (recommentbeen.getCode()==200){
                        if (recommentbeen.getData()==null){
                            return;
                        }
                        // An empty data list still fills the filters; the filter options
                        // themselves come from getExtendedData.
                        if (recommentbeen.getData().size()==0 && recommentbeen.getExtendedData()==null){
                            return;
                        }

                        List<ExtendedDataBeen> extendedDataBeenlist=recommentbeen.getExtendedData();
                        // Group 0 supplies specialties and group 1 supplies teachers. Fewer than
                        // two groups throws, and the catch below shows that as a toast.
                        Conditions=extendedDataBeenlist.get(0).getConditions();
                        coursechooseadapter.setLists(Conditions);
                        // Reapplies the caller's current selections so the refreshed grids keep
                        // their highlights.
                        coursechooseadapter.setFileId(FileIds);
                        coursechooseadapter.notifyDataSetChanged();

                        ConditionsTeacher=extendedDataBeenlist.get(1).getConditions();
                        lessonadapter.setLists(ConditionsTeacher);
                        lessonadapter.setFileId(Pro);
                        lessonadapter.notifyDataSetChanged();

                    }else {
                        ToastUtils.showToast(context, recommentbeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    public List<ConditionsBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ConditionsBeen> conditions) {
        Conditions = conditions;
    }

    public List<ConditionsBeen> getConditionsTeacher() {
        return ConditionsTeacher;
    }

    public void setConditionsTeacher(List<ConditionsBeen> conditionsTeacher) {
        ConditionsTeacher = conditionsTeacher;
    }
}
