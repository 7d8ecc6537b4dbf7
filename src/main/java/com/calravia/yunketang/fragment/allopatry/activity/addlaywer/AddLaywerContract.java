/*
 * Contract between the AddLaywer view and its presenter: the presenter submits a profile or
 * fetches details, then pushes the parsed results back through the view's two setters.
 */
package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;

public interface AddLaywerContract {

    interface AddLaywerView extends IBaseView{

     void setLaywerResult(ResultBeen laywerData);
     void setLaywerDetails(DetailsBeen lawDetails);

    }

    interface  AddLaywerPresenter extends IBasePresenter{

        /**
         * istrue and view go to the model, which binds the request to the view only when istrue is
         * true.
         */
        void addLaywer(String memberName , String headImg , int years , String maxim,
                                  String province, String city , String domain,
                                  String deputyCases, String honours , String company , boolean istrue, View view );

        void getLaywerDetails(String id );
    }
}
