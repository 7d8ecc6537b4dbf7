/*
 * Fetches four member-area resources and pushes each parsed result into the view. Every method
 * takes the same path: create a fresh OkHttpUtils, let MyModel start the GET, attach an OnCallBack
 * that parses the JSON into the matching bean with JsonUtils, then hand the data to MyView when
 * the code is 200 or toast the server's msg otherwise. Network errors and exceptions thrown while
 * updating the view are toasted through the stored Context.
 */
package com.calravia.yunketang.fragment.my;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.been.InfoBeen;
import com.calravia.yunketang.fragment.my.been.LoodUrlBeen;
import com.calravia.yunketang.fragment.my.been.MyMessageBeen;
import com.calravia.yunketang.fragment.my.been.ShowShooping;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

public class MyPresenter extends BasePresenter implements MyContract.MyPresenter {
    /**
     * Has no fields, so one instance serves all four requests.
     */
    MyModel model;
    private MyContract.MyView myview;
    private Context context;

    /**
     * The view goes to BasePresenter through super and is also kept as myview, typed as MyView, so
     * the callbacks can call its setters.
     */
    public MyPresenter(MyContract.MyView view, Context c) {
        super(view);
        myview = view;
        context = c;
        model = new MyModel();


    }

    @Override
    public synchronized void getMyNoticecount(){
        // Each call gets its own OkHttpUtils, so the callback set here belongs to this request
        // alone and is not replaced by a later call.
        OkHttpUtils http = new OkHttpUtils();
        model.getNoticecount(http);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                MyMessageBeen been = (MyMessageBeen) JsonUtils.fromJson(msg, MyMessageBeen.class);
                // If parsing yields null, the response is dropped without any toast.
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode()==200){
                        // On code 200 the integer data is the notice count given to the view; any
                        // other code shows the server's msg.
                        myview.setNumber(been.getData());
                    }else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                // msg+"" turns a null message into the text "null", so the toast always gets a
                // non-null string.
                ToastUtils.showToast(context, msg+"");
            }
        });
    }
    @Override
    public synchronized void getMemberCenter() {
        OkHttpUtils http = new OkHttpUtils();
        model.getInfo(http);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                InfoBeen been = (InfoBeen) JsonUtils.fromJson(msg, InfoBeen.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode()==200){
                        // A 200 response without data is ignored, so setInfo never receives null
                        // from here.
                        if (null==been.getData()){
                            return;
                        }
                        myview.setInfo(been.getData());
                    }else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                // Unlike the other error handlers, msg is passed as-is, so a null message reaches
                // ToastUtils unchanged.
                ToastUtils.showToast(context, msg);
            }
        });
    }

    @Override
    public synchronized void getLoodUrl() {
        OkHttpUtils http = new OkHttpUtils();
        model.getLoodUrl(http);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                LoodUrlBeen been = (LoodUrlBeen) JsonUtils.fromJson(msg, LoodUrlBeen.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode()==200){
                        // The whole bean is passed on rather than just its data, leaving the view
                        // to read the URL fields itself.
                        myview.setLoodUrl(been);
                    }else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context, msg+"");
            }
        });
    }

    @Override
    public void getShowShooping() {
        OkHttpUtils http = new OkHttpUtils();
        model.getShowShooping(http);
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                ShowShooping been = (ShowShooping) JsonUtils.fromJson(msg, ShowShooping.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode()==200){
                        // As with setLoodUrl, the full bean goes to the view.
                        myview.setShowShooping(been);
                    }else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context, msg+"");
            }
        });
    }
}
