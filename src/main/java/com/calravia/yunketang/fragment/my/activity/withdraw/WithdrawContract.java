/*
 * Pairs the withdraw screen, notified through setWithdraw after a successful request, with the
 * presenter that sends the withdrawal fields.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface WithdrawContract {
    interface WithdrawView extends IBaseView {

        void setWithdraw();

    }

    interface WithdrawPresenter extends IBasePresenter {
        void getWithdraw(String RealName, String BankName, String CardNumer, String AlipayNumber, double Money);
    }
}
