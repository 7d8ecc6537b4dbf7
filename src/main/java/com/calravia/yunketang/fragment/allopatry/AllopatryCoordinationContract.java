/*
 * Pairs each presenter request with the view callback that receives its result: layersCity
 * delivers a LaywerBeen to setlayersCity, and msgCount delivers an int to setMsgCount.
 */
package com.calravia.yunketang.fragment.allopatry;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;

public interface AllopatryCoordinationContract {

    interface AllopatryCoordinationPresenter extends IBasePresenter {

        public void layersCity();

        public void msgCount();

    }

    interface AllopatryCoordinationView extends IBaseView{

        public void setlayersCity(LaywerBeen been);

        public void setMsgCount(int count);

    }
}
