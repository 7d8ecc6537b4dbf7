/*
 * Pairs the personal-details screen with its presenter. The presenter loads the profile, changes
 * the phone with a code, and saves the editable fields as strings. It reports back to the view
 * through setInfo and setReplacePhone.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.been.Info;

public interface PersonalContract {
    interface PersonalView extends IBaseView {
        void setInfo(Info info);
        void setReplacePhone(String msg);

    }

    interface PersonalPresenter extends IBasePresenter {
        void getPersonalHttp();
        void ReplacePhone(String phone,String code);
        void saveMember(String headImg, String nickName, String sex, String companyName, String wechatNumber,String email);
    }
}
