/*
 * Sign-in presenter over LoginModel: builds each request map, parses the reply as LoginInfo and
 * hands a Code 200 reply to the matching LoginView callback; any other reply or a transport error
 * is toasted.
 */
package com.calravia.yunketang.activity.login;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.LoginInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter implements LoginContract.LoginPresenter {
    private static final int SENDCODE = 0, LOGIN = 1, WXLOGIN = 2, BIND = 3;
    private LoginContract.LoginView loginview;
    private Context context;
    private LoginModel model = new LoginModel();

    public LoginPresenter(LoginContract.LoginView view, Context context) {
        super(view);
        this.loginview = view;
        this.context = context;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. A wrong one is toasted.
     */
    public boolean isNumberPhone(String phone) {
        if (phone != null && phone.trim().matches("1\\d{10}")) {
            return true;
        }
        ToastUtils.showToast(context, "请输入正确的手机号码");
        return false;
    }

    @Override
    public void sendCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        OkHttpUtils utils = new OkHttpUtils();
        model.getCode(utils, map);
        reply(utils, SENDCODE, phone);
    }

    @Override
    public void postLogin(String phone, String code, String openid, String openid3) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("Code", code);
        map.put("OpenId", openid);
        map.put("UnionId", openid3);
        OkHttpUtils utils = new OkHttpUtils();
        model.postLogin(utils, map);
        reply(utils, LOGIN, phone);
    }

    @Override
    public void postWXLogin(String code, String openid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Code", code);
        map.put("OpenId", openid);
        OkHttpUtils utils = new OkHttpUtils();
        model.postWXLogin(utils, map);
        reply(utils, WXLOGIN, "");
    }

    @Override
    public void postBind(String phone, String code, String xingming, String suosuo, String openid, String openid3) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("Code", code);
        map.put("MemberName", xingming);
        map.put("CompanyName", suosuo);
        map.put("OpenId", openid);
        map.put("UnionId", openid3);
        OkHttpUtils utils = new OkHttpUtils();
        model.postBind(utils, map);
        reply(utils, BIND, phone);
    }

    private void reply(OkHttpUtils utils, final int kind, final String phone) {
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LoginInfo info = JsonUtils.fromJson(json, LoginInfo.class);
                if (info == null) {
                    ToastUtils.showToast(context, "数据异常");
                    return;
                }
                if (kind == SENDCODE || info.getCode() != 200 || info.getData() == null) {
                    ToastUtils.showToast(context, info.getMsg());
                } else if (kind == LOGIN) {
                    loginview.getLogin(info, phone);
                } else if (kind == WXLOGIN) {
                    loginview.getWXLogin(info, phone);
                } else {
                    loginview.getBind(info, phone);
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context, msg);
            }
        });
    }
}
