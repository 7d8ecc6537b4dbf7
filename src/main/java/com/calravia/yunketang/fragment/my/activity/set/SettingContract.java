/*
 * Ties the view, which gets parsed push-status responses, to a presenter offering the status query
 * isToastMsg and the toggle isOpenToastMsg.
 */
package com.calravia.yunketang.fragment.my.activity.set;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface SettingContract {

    interface SettingView extends IBaseView {
        void setIsToastMsg(SettingBeen settingBeen);
    }

    interface SettingPresenter extends IBasePresenter {
        //判断是否开启信息推送
        void isToastMsg();

        void isOpenToastMsg();
    }

}
