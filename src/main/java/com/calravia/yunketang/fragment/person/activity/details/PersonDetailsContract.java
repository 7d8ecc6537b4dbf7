/*
 * Pairs the view callback that receives a fetched detail record with the presenter call that
 * fetches that record by item id.
 */
package com.calravia.yunketang.fragment.person.activity.details;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;

public interface PersonDetailsContract {
    interface PersonDetailsView extends IBaseView {
        void setIdDetails(SeriesDetailsBeen data);//课程详情
    }
    interface PersonDetailsPresenter extends IBasePresenter {
        void getIdDetails(String itemid);//课程详情
    }
}
