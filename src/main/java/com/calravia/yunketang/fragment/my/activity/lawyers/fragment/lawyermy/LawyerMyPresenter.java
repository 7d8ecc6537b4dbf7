/*
 * Fetches lawyer centre data through the model and hands the parsed result to the view. Each
 * getLawyerMy call builds a fresh OkHttpUtils with its own callback. The response JSON becomes an
 * InfoBeen, and only a code of 200 with non-null data reaches setInfo. Other codes and transport
 * errors end in a toast, while an unparseable body or empty data ends silently.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.fragment.lawyermy;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.history.History;
import com.calravia.yunketang.fragment.my.been.InfoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LawyerMyPresenter extends BasePresenter implements LawyerMyContract.LawyerMyPresenter {
    
    private Context mcontext;
    
    LawyerMyModel model;

    private List<History> lists = new ArrayList<>();
    
    private LawyerMyContract.LawyerMyView lookview;

    private BottomSheetDialog dialog;

    public LawyerMyPresenter(LawyerMyContract.LawyerMyView lookview, Context context) {
        super(lookview);
        this.lookview = lookview;
        mcontext = context;
        model = new LawyerMyModel();

    }

    @Override
    public void getLawyerMy() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getInfo(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                InfoBeen infoBeen = (InfoBeen) JsonUtils.fromJson(data, InfoBeen.class);
                if (null == infoBeen) return;
                try {
                    // Only code 200 counts as success; any other code, say 401, toasts the msg
                    // field and leaves the view unchanged.
                    if (infoBeen.getCode() == 200) {
                        if (infoBeen.getData()==null)return;
                        lookview.setInfo(infoBeen.getData());
                    } else {
                        ToastUtils.showToast(mcontext, infoBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }


    /**
     * Empties the list in place, so callers holding the reference from getLists see it empty,
     * whereas setLists swaps the reference.
     */
    public void clearList() {
        try {
            if (lists != null) {
                lists.clear();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<History> getLists() {
        return lists;
    }

    public void setLists(List<History> lists) {
        this.lists = lists;
    }

}
