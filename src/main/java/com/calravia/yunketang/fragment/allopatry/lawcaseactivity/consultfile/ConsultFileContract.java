/*
 * Declares the view/presenter pair for this screen. The view receives option lists and order
 * results. The presenter fetches an option list by a from code and submits an order.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.OptionBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;

public interface ConsultFileContract {
    //实现View
    interface ConsultFileView extends IBaseView {

        void setType(OptionBeen beentt);
        void setOrderResult(OrderResultBeen orderResultBeen);
    }

    //实现Presenter
    interface ConsultFilePresenter extends IBasePresenter {
        /**
         * The from code selects which option list the server returns; the activity asks for 1 and
         * then 3.
         */
        void getType(int from);
        // 请求参数：Province,City,OrderType,ArchivesType,NowFiles,Content,ContactMember,ContactPhone
        void submitOrder(String Province,String city,int orderType,String archivesType,String nowFiles,String Content,
                         String ContactMember,String ContactPhon,boolean isRecal, View v);
    }
}
