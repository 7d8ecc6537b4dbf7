/*
 * Requests membership and order data for a member screen and hands the parsed results back to the
 * view. Every public method repeats one pattern: take the OkHttpUtils instance, let MyMemberModel
 * issue a request with it, then register an OnCallBack on that same instance. The success handler
 * parses the JSON text, ignores replies it cannot parse, checks the status code, drops replies
 * with no data and passes the rest to a view setter. Other codes, exceptions and transport errors
 * become toasts. The view and context given to the constructor are used by every callback.
 */
package com.calravia.yunketang.fragment.my.activity.member;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;

/**
 * Presenter methods return at once; results reach the view only later, through the callback
 * registered on the HTTP helper.
 */
public class MyMemberpresenter extends BasePresenter implements MyMemberContract.MyMemberPresenter
{
    private MyMemberContract.MyMemberView mymemberview;
    private Context mcontext;
    /**
     * Created once in the constructor and reused by every request method to build the actual
     * calls.
     */
    MyMemberModel model;
    public MyMemberpresenter(MyMemberContract.MyMemberView mymemberview, Context mcontext) {
        super(mymemberview);
        this.mymemberview=mymemberview;
        this.mcontext=mcontext;
        model=new MyMemberModel();
    }


    @Override
    public void getUnifiedOrder() {

        // The model builds the request on this instance, and the callback below is attached to the
        // same instance.
        final OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        model.getMyMember(httpUtils);
        httpUtils.setOnCallBack(new OnCallBack()
        {
            @Override
            public void callSuccessBack(String retStr)
            {
                // A null result means the body could not be mapped to GoodBeen; nothing is shown
                // in that case, not even a toast.
                GoodBeen orderIdBeen = JsonUtils.fromJson(retStr, GoodBeen.class);
                if (orderIdBeen == null)
                    return;

                try {
                    // Only code 200 counts as success here; any other code shows the server's
                    // message text as a toast.
                    if (orderIdBeen.getCode() == 200) {
                        // A success reply with a null data field is dropped without any message,
                        // so the view setter never receives an empty payload.
                        if (orderIdBeen.getData() == null) {
                            return;
                        }
                        mymemberview.setUnifiedOrder(orderIdBeen);
                    }else {
                        ToastUtils.showToast(mcontext,orderIdBeen.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception raised while reading the reply or inside the view setter is
                    // logged and shown as a toast with its toString text.
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg)
            {
                // Transport failures only show the message passed by the helper; the view is not
                // told, so it keeps its previous state.
                ToastUtils.showToast(mcontext, msg);
            }

        });

    }

    /**
     * Loads the order for a series; a successful reply goes to the same setOrder100 setter that
     * getOrder100 and getPlayAnswer use.
     */
    @Override
    public void getOrderSeries(int from, int seriesid, int pageindex, int pagesize) {
        final OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        // The model receives seriesid before from, the reverse of this method's parameter order.
        model.getSeriesOrder(httpUtils,seriesid,from,pageindex,pagesize);
        httpUtils.setOnCallBack(new OnCallBack()
        {
            @Override
            public void callSuccessBack(String retStr)
            {
                GoodBeen orderIdBeen = JsonUtils.fromJson(retStr, GoodBeen.class);
                if (orderIdBeen == null)
                    return;

                try {
                    if (orderIdBeen.getCode() == 200) {
                        if (orderIdBeen.getData() == null) {
                            return;
                        }
                        mymemberview.setOrder100(orderIdBeen);
                    }else {
                        // Failure toasts in the order methods include both the status code and the
                        // message, e.g. code 500 shows the number 500 followed by the server's
                        // message.
                        ToastUtils.showToast(mcontext,"获取下单状态码:"+orderIdBeen.getCode()+"，获取下单报错信息:"+orderIdBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "获取下单报错信息:" + e);
                }

            }

            @Override
            public void callErrorBack(String msg)
            {
                ToastUtils.showToast(mcontext, "获取下单报错:"+msg);
            }

        });
    }

    /**
     * Posts an order request whose parameters carry the moneyid under the key "Id" and the from
     * value under "From".
     */
    @Override
    public void getOrder100(int from, String moneyid) {
        final OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        // Values are boxed into the map, so from is stored as an Integer while Id stays a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id",moneyid);
        params.put("From",from);
        model.postUnifiedOrder(httpUtils,params);
        httpUtils.setOnCallBack(new OnCallBack()
        {
            @Override
            public void callSuccessBack(String retStr)
            {
                GoodBeen orderIdBeen = JsonUtils.fromJson(retStr, GoodBeen.class);
                if (orderIdBeen == null)
                    return;

                try {
                    if (orderIdBeen.getCode() == 200) {
                        if (orderIdBeen.getData() == null) {
                            return;
                        }
                        mymemberview.setOrder100(orderIdBeen);
                    }else {
                        ToastUtils.showToast(mcontext,"获取下单状态码:"+orderIdBeen.getCode()+"，获取下单报错信息:"+orderIdBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "获取下单报错信息:" + e);
                }

            }

            @Override
            public void callErrorBack(String msg)
            {
                ToastUtils.showToast(mcontext, "获取下单报错:"+msg);
            }

        });
    }

    /**
     * Checks membership for the given user id; unlike the order calls, the reply is parsed as
     * MyMemberBeen and the whole bean is handed to setmembercheck.
     */
    @Override
    public void getmembercheck(int userid) {

        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        model.getMemberCheck(httpUtils,userid);

        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                MyMemberBeen name = JsonUtils.fromJson(result, MyMemberBeen.class);
                if (name == null)
                    return;

                try {
                    if (name.getCode()==200) {
                        if (name.getData()==null){
                            return;
                        }
                        mymemberview.setmembercheck(name);
                    }else {
                        ToastUtils.showToast(mcontext,name.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });

    }

    /**
     * Parses the reply as MyAnswerMemberResult and passes only its data part, not the wrapper, to
     * setAnswermembercheck.
     */
    @Override
    public void getAnswermembercheck() {
        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        model.getAnswerMemberCheck(httpUtils);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                MyAnswerMemberResult name = JsonUtils.fromJson(result, MyAnswerMemberResult.class);
                if (name == null)
                    return;
                try {
                    if (name.getCode()==200) {
                        if (name.getData()==null){
                            return;
                        }
                        mymemberview.setAnswermembercheck(name.getData());
                    }else {
                        ToastUtils.showToast(mcontext,name.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }
            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });
    }

    /**
     * Success here is code 0, not 200 as in the other methods, and only the data part of the
     * GoodBeen reaches setSmallRou.
     */
    @Override
    public void getSmallUnifiedorder() {
        final OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        model.getSmall(httpUtils);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String retStr) {
                GoodBeen orderIdBeen = JsonUtils.fromJson(retStr, GoodBeen.class);
                if (orderIdBeen == null)
                    return;
                try {
                    // A reply with code 200 therefore takes the toast branch in this method.
                    if (orderIdBeen.getCode() == 0) {
                        if (orderIdBeen.getData() == null) {
                            return;
                        }
                        mymemberview.setSmallRou(orderIdBeen.getData());
                    }else {
                        ToastUtils.showToast(mcontext,"获取下单状态码:"+orderIdBeen.getCode()+"，获取下单报错信息:"+orderIdBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "获取下单报错信息:" + e);
                }
            }
            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, "获取下单报错:"+msg);
            }
        });
    }

    /**
     * Sends the course string under "ids", with "from" and "source" fixed at 0, and reuses
     * setOrder100 for the result.
     */
    @Override
    public void getPlayAnswer(String course) {
        final OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids",course);
        params.put("from",0);
        params.put("source",0);
        model.getPlayAnswer(httpUtils,params);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String retStr) {
                GoodBeen orderIdBeen = JsonUtils.fromJson(retStr, GoodBeen.class);
                if (orderIdBeen == null)
                    return;
                try {
                    if (orderIdBeen.getCode() == 200) {
                        if (orderIdBeen.getData() == null) {
                            return;
                        }
                        mymemberview.setOrder100(orderIdBeen);
                    }else{
                        ToastUtils.showToast(mcontext, orderIdBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });


    }



}
