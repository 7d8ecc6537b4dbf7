package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;

public interface IdentificationLaywerContract {
    //实现View
    interface IdentificationLaywerView extends IBaseView {
        void setLaywerResult(ResultBeen resultBeen);
    }

    //实现Presenter
    interface IdentificationLaywerPresenter extends IBasePresenter {
        // 请求参数：MemberName,HeadImg,AuthPhone,Company,Province,City,Position,LicenseNumber,LicenseUrl,Domain
        void addLaywer(String MemberName, String HeadImg, String AuthPhone, String Company, String Province, String City,
                       String Position, String LicenseNumber, String LicenseUrl, String Domain, boolean isLoading, View spk);
    }
}
