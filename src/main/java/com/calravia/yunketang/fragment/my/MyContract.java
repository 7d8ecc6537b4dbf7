/*
 * Pairs a view that receives member-centre info, a load-URL result, a notice count and a
 * shop-visibility result with a presenter whose four fetch methods each feed one of those view
 * setters.
 */
package com.calravia.yunketang.fragment.my;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.been.Info;
import com.calravia.yunketang.fragment.my.been.LoodUrlBeen;
import com.calravia.yunketang.fragment.my.been.ShowShooping;

public interface MyContract {
    interface MyView extends IBaseView{
        void setInfo(Info infobeen);
        void setLoodUrl(LoodUrlBeen been);
        void setNumber(int number);
        void setShowShooping(ShowShooping beens);
    }
    interface MyPresenter extends IBasePresenter{
        void getMemberCenter();
        void getLoodUrl();
        void getShowShooping();
        void getMyNoticecount();
    }
}
