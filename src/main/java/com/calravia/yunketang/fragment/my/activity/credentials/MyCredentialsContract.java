/*
 * Links the screen and its presenter: getLearnToatal takes a yyyy-MM-dd range and a From code, and
 * setLearnToatl receives the parsed reply.
 */
package com.calravia.yunketang.fragment.my.activity.credentials;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MyCredentialsContract {

    interface MyCredentialsContractView extends IBaseView{
        void setLearnToatl(MyCredentiatsBeen bean);
    }
    interface MyCredentialsContractPresenter extends IBasePresenter{
        void getLearnToatal(String startTime, String endTime, int from);
    }
}
