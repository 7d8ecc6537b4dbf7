/*
 * Pairs a presenter with a view for sign-in. Each presenter request (phone login, WeChat login,
 * bind) has a matching view callback that receives the parsed LoginInfo and the phone; sendCode
 * has no callback.
 */
package com.calravia.yunketang.activity.login;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.httpinfo.LoginInfo;

public interface LoginContract {
    interface LoginPresenter extends IBasePresenter {

        void sendCode(String phone);

        void postLogin(String phone, String code, String openid, String openid3);

        void postWXLogin(String code, String openid);

        void postBind(String phone, String code, String xingming, String suosuo, String openid, String openid3);
    }

    interface LoginView extends IBaseView {


        void getLogin(LoginInfo loginInfo, String phone);

        void getWXLogin(LoginInfo loginInfo, String phone);

        void getBind(LoginInfo loginInfo, String phone);


    }

}
