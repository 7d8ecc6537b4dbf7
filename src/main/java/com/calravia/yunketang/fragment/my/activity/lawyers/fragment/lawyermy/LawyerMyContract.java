/*
 * Pairs the lawyer profile screen's view, which receives a loaded Info through setInfo, with a
 * presenter whose getLawyerMy starts that load.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.fragment.lawyermy;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.been.Info;

public interface LawyerMyContract {
    interface LawyerMyView extends IBaseView{

        void setInfo(Info infotype);

    }

    interface LawyerMyPresenter extends IBasePresenter{

        void getLawyerMy();

    }
}
