/*
 * Declares the two sides of the details screen: a view that receives a loaded DetailsBeen and a
 * presenter that fetches one by id.
 */
package com.calravia.yunketang.fragment.allopatry.activity.laywerdetails;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;

public interface LaywerDetailsContract {
    public interface LaywerDetailsView extends IBaseView{
        void setLaywerDetails(DetailsBeen details);
    }

    public interface LaywerDetailsPresenter extends IBasePresenter{
        void getLaywerDetails(String id);
    }
}
