/*
 * Pairs the certificate video screen with its presenter: the presenter loads the video list into
 * the adapter and checks whether a video may be played. A playable row is reported back through
 * isOpenCheck with its list index.
 */
package com.calravia.yunketang.fragment.certificate.video;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.zhy.autolayout.AutoRelativeLayout;

public interface VideoCenternewContract {
    interface CertificateThreeView extends IBaseView {
        void isOpenCheck(boolean isTrue, int position);
    }

    interface CertificateThreePresenter extends IBasePresenter {
        void getChilds(VideoCenternewAdapter adapter, String id, AutoRelativeLayout rela_no_message);

        void isCheck(String vid, String certId, int position);
    }
}
