/*
 * Runs the network side of the certificate video screen. getChilds and isCheck each create a fresh
 * OkHttpUtils, start the request through VideoCenternewModel and attach a callback that parses the
 * JSON reply. The list reply updates the adapter and the empty-state layout directly. The check
 * reply calls the view's isOpenCheck only for a successful true answer. Server messages, transport
 * errors and exceptions are shown as toasts through the stored context.
 */
package com.calravia.yunketang.fragment.certificate.video;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.certificate.VideoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class VideoCenternewPresenter extends BasePresenter implements VideoCenternewContract.CertificateThreePresenter {
    Context context;
    VideoCenternewContract.CertificateThreeView personalview;
    VideoCenternewModel modle;
    private BottomSheetDialog jobdialog;
    private BottomSheetDialog dialog;//提示框
    /**
     * The last list received; the adapter is given this same reference.
     */
    private List<VideoBeen> lists;

    public VideoCenternewPresenter(VideoCenternewContract.CertificateThreeView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new VideoCenternewModel();
    }

    /**
     * 视频观看列表
     *
     * @param adapter
     * @param id
     * @param rela_no_message
     */
    @Override
    public void getChilds(VideoCenternewAdapter adapter, String id, AutoRelativeLayout rela_no_message) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getChildsList(okHttpUtils, id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

                // When JsonUtils returns null, the reply is dropped without a toast or any UI
                // change.
                VideoResult videoResult = JsonUtils.fromJson(result, VideoResult.class);
                if (videoResult == null) {
                    return;
                }
                try {
                    if (videoResult.getCode() == 200) {
                        // The empty-state layout is shown first and hidden only for a non-empty
                        // list, so a null or empty Data leaves it visible; a null Data also leaves
                        // the adapter unchanged.
                        rela_no_message.setVisibility(View.VISIBLE);
                        if (videoResult.getData() == null) {
                            return;
                        }
                        if (videoResult.getData() != null) {
                            lists = videoResult.getData();
                            if (lists.size() > 0) {
                                rela_no_message.setVisibility(View.GONE);
                            }
                            // An empty list is still handed to the adapter, which clears any
                            // earlier rows.
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any Code other than 200 shows the server's Msg and changes nothing else.
                        ToastUtils.showToast(context, videoResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from the UI updates are printed and also shown to the user as the
                    // exception's text.
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(context, errorMsg);
            }
        });
    }

    /**
     * 查看视频是否可以观看
     *
     * @param vid
     * @param certId
     * @param mposition
     */
    @Override
    public void isCheck(String vid, String certId, int mposition) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // mposition is not sent to the server; the callback only captures it so that the answer
        // can be mapped back to the tapped row.
        modle.getIsTrue(okHttpUtils, vid, certId);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                VideoIsOpenResult videoIsOpenResult = JsonUtils.fromJson(result, VideoIsOpenResult.class);
                if (videoIsOpenResult == null) {
                    return;
                }
                try {
                    if (videoIsOpenResult.getCode() == 200) {
                        // Only Code 200 with Data true opens the video; a false Data or any other
                        // Code shows Msg instead, so isOpenCheck always receives true.
                        if (videoIsOpenResult.isData()) {
                            personalview.isOpenCheck(videoIsOpenResult.isData(), mposition);
                        } else {
                            ToastUtils.showToast(context, videoIsOpenResult.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(context, videoIsOpenResult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(context, errorMsg);
            }
        });
    }


}
