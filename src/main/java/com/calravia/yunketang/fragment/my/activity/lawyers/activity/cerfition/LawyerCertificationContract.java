/*
 * Defines the two halves of this screen: a view that receives the parsed learning totals bean, and
 * a presenter that requests those totals for a start and end date.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.cerfition;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentiatsBeen;

public interface LawyerCertificationContract {
    interface LawyerCertificationContractView extends IBaseView {
        void setLearnToatl(MyCredentiatsBeen bean);
    }

    interface LawyerCertificationPresenter extends IBasePresenter {
        void getLearnToatal(String startTime, String endTime);
    }
}
