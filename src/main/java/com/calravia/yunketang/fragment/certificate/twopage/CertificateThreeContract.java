/*
 * Links the two-level certificate screen to its presenter. The view adds nothing beyond IBaseView,
 * and the presenter loads the child items for an id into the given adapter and toggles the
 * empty-state layout.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @description: 两级带导航p
 **/

public interface CertificateThreeContract {
    
    interface CertificateThreeView extends IBaseView {
    }
    
    interface CertificateThreePresenter extends IBasePresenter {
        void getChilds(CertificateThreeAdapter centerAdapter, String id, AutoRelativeLayout rela_no_message);
    }
    
}
