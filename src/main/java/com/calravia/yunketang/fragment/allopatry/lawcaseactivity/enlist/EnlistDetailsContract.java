/*
 * Declares the view callbacks and the presenter calls for the recruitment details screen: the
 * presenter loads the lawyer list and changes the order state, then reports back through the view.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.EnListDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;

/**
 * 招募详情
 */

public interface EnlistDetailsContract {
    /**
     * 视图
     */
    interface EnlistDetailsView extends IBaseView {

        /**
         * 是否选择律师
         *
         * @param beenchoose
         */
        void setIsChooseLaywer(EnListDataBeen beenchoose);

        /**
         * 是否停止招募
         *
         * @param resultbeen
         */
        void setUpdateState(ResultBooleanBeen resultbeen);
    }

    /**
     * 控制层
     */
    interface EnlistDetailsPresenter extends IBasePresenter {
        /**
         * The presenter fills the given adapter and toggles the given placeholder view itself,
         * besides notifying the view.
         */
        void getConsoriptedList(View order_default_layout, EnlistDetailsAdapter enlistDetailsAdapter, String id);

        /**
         * isShow and view are passed through to the request layer together with id and State.
         */
        void updateState(String id, int State, boolean isShow, View view);
    }
}
