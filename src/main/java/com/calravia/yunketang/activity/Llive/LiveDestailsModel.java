/*
 * Sends course-related HTTP requests, each method building one endpoint URL through
 * Const.getHttpUrl and passing it to a caller-supplied OkHttpUtils. POST methods forward the
 * caller's HashMap as the request body, and GET methods append their arguments to the query string
 * by plain concatenation. Several methods choose among endpoints or query parameters from a
 * course-type string: empty or null, the literal "2", or anything else. Every method returns void,
 * so results can only be collected through the OkHttpUtils instance passed in.
 */
package com.calravia.yunketang.activity.Llive;

import android.text.TextUtils;
import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LiveDestailsModel {


    /**
     * The URL and map are the same either way; isNeedRefresh only decides whether the view or null
     * goes as the third argument.
     */
    public void postDianBoLive(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ,boolean isNeedRefresh,View view){
        if (isNeedRefresh) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/coursedetail"),hashMap,view);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/coursedetail"),hashMap,null);
        }
    }
    public void getDianBoLive2(OkHttpUtils okHttpUtils,String id){
            // The id is added unencoded as the only query parameter.
            okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/coursedocs")+"?id="+id);
    }
    public void postUpdateEmaill(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ){
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/hunsubmitemail"),hashMap,null);
    }
    public void getSameList(OkHttpUtils okHttpUtils,String data,int from,String name){
        // Empty or null name sends reffer=0. "2" switches to lawyersamecourse and drops from. Any
        // other value sends reffer=1. For example, name "3", data "17" and from 1 give
        // "?id=17&from=1&reffer=1".
        if (TextUtils.isEmpty(name)) {
            okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v2/samecourse")+"?id="+data+"&from="+from+"&reffer=0");
        } else {
            // TextUtils.isEmpty has already ruled out null, so name.equals cannot throw here.
            if(name.equals("2")) {
                okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/lawyersamecourse")+"?id="+data);

            }else{
                okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v2/samecourse")+"?id="+data+"&from="+from+"&reffer=1");
            }
        }
    }
    /**
     * Branches the same way as getSameList, but every case goes to v1 newsamecourse; for "2" only
     * the id is sent.
     */
    public void getSameList2(OkHttpUtils okHttpUtils,String data,int from,String name){
        if (TextUtils.isEmpty(name)) {
            okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/newsamecourse")+"?id="+data+"&from="+from+"&reffer=0");
        } else {
            if(name.equals("2")) {
                // The "2" case sends no from or reffer parameter.
                okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/newsamecourse")+"?id="+data);

            }else{
                okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/newsamecourse")+"?id="+data+"&from="+from+"&reffer=1");
            }
        }
    }
    /**
     * postFavor and postFavor2 send the same map to the v1 and v2 favorite endpoints respectively.
     */
    public void postFavor(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ){
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/addcoursefavorite"),hashMap,null);
    }
    public void postFavor2(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ){
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v2/addcoursefavorite"),hashMap,null);
    }
    public void postVid(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ,String CourseTYpe){
        // Empty or null CourseTYpe goes to getvid, "2" to getlawyervid, and any other value to
        // getjudgevid.
        if (TextUtils.isEmpty(CourseTYpe)) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getvid"),hashMap,null);
        } else {
            if(CourseTYpe.equals("2")) {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getlawyervid"),hashMap,null);
            }else  {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getjudgevid"),hashMap,null);
            }
        }

    }
    /**
     * postVideoTime and postVideoTime2 post the same kind of map to two different time-submission
     * endpoints.
     */
    public void postVideoTime(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ){
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/submitlawyertime"),hashMap,null);
    }
    public void postVideoTime2(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ){
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/submithunvideotime"),hashMap,null);
    }
    public void getRate(OkHttpUtils okHttpUtils, String id){
        // The given id goes out as the sectionId query parameter.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/getrate")+"?sectionId="+id);
    }
    public void getSeriesauth(OkHttpUtils okHttpUtils,HashMap<String,Object> hashMap ){
         // Posts to the Course getvid path, which differs from the Member getvid path used by
         // postVid.
         okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/getvid"),hashMap,null);

    }




}
