/*
 * Pairs a view that receives one CourseSchedulingBeen with a presenter asked to load it by an id
 * string; the presenter fetches the details and calls setRecomentDetails only on success.
 */
package com.calravia.yunketang.fragment.offline.activity.details;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;

public interface OffineDetailsContract {

    interface OffineDetailsView extends IBaseView {
        void setRecomentDetails(CourseSchedulingBeen details);

    }

    interface OffineDetailsPresenter extends IBasePresenter {
        void getOffineDetails(String id);
    }
}
