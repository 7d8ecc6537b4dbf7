/*
 * Pairs the member screen's view and presenter. The presenter's get methods start requests, and
 * the view's set methods receive the parsed results. MyMemberActivity calls getmembercheck and
 * getAnswermembercheck and implements every view method. Its payment callbacks hand GoodBeen order
 * data to WeChat, while setSmallRou is left empty there.
 */
package com.calravia.yunketang.fragment.my.activity.member;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;

import java.util.List;

/**
 * description :我的会员契约
 */
public interface MyMemberContract {
    interface MyMemberView extends IBaseView {
        //试听
        void setmembercheck(MyMemberBeen mymemberbeen);
        //答疑
        void setAnswermembercheck(List<MyAnswerMemberBeen> answerm);
        //讲师团
        void setSmallRou(ShoppingDetailsBeen appmodelbeen);

        //系列课会员
        void setUnifiedOrder(GoodBeen unifiedorder);
        //印采100会员
        void setOrder100(GoodBeen unifiedorder);
    }

    interface MyMemberPresenter extends IBasePresenter {
        void getmembercheck(int userid);//试听中心

        void getAnswermembercheck();//答疑直播会员类别

        void getSmallUnifiedorder();//单买小班 讲师团

        void getPlayAnswer(String course);//答疑直播

        void getUnifiedOrder();//印采100，系列课会员点击支付

        /**
         * from is sent as the from query value; pagesize is a style code that decides which of
         * seriesid and pageindex (a course id, or -1) go into the order request.
         */
        void getOrderSeries(int from, int seriesid, int pageindex, int pagesize);

        void getOrder100(int from, String moneyid);//印采100会员

    }
}
