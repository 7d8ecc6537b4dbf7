/*
 * Presenter behind AllopatryCoordinationFragment. Each request creates its own OkHttpUtils, lets
 * the model start the GET, and registers a callback that parses the JSON reply and hands the data
 * to the view. Both handlers take the same path: a reply that parses to null is dropped silently,
 * code 200 passes data to the view, and any other code shows the server message as a toast. Errors
 * reported through callErrorBack are also toasted, and exceptions thrown while handling a reply
 * are caught and shown as toast text.
 */
package com.calravia.yunketang.fragment.allopatry;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultIntBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

public class AllopatryCoordinationPresenter extends BasePresenter implements AllopatryCoordinationContract.AllopatryCoordinationPresenter {


    Context context;
    AllopatryCoordinationContract.AllopatryCoordinationView personalview;
    AllopatryCoordinationModel modle;

    private BottomSheetDialog dialog, jobdialog;//弹出框

    public AllopatryCoordinationPresenter(AllopatryCoordinationContract.AllopatryCoordinationView Bview, Context context) {
        super(Bview);
        this.personalview = Bview;
        this.context = context;
        modle = new AllopatryCoordinationModel();
    }

    @Override
    public void layersCity() {

        // A fresh instance per call keeps this request's callback separate from any other request
        // in flight.
        OkHttpUtils mhttp = new OkHttpUtils();
        modle.getCity(mhttp);
        mhttp.setOnCallBack(new OnCallBack() {
                                @Override
                                public void callSuccessBack(String result) {
                                    LaywerBeen been = JsonUtils.fromJson(result, LaywerBeen.class);
                                    // No toast is shown here, so an unparsable reply leaves the
                                    // view unchanged without any notice.
                                    if (been == null)
                                        return;
                                    try {
                                        // For example, code 200 with data reaches setlayersCity,
                                        // code 200 with null data is ignored, and any other code,
                                        // say 500, shows getMsg() as a toast.
                                        if (been.getCode() == 200) {
                                            if (been.getData() == null)
                                                return;
                                            personalview.setlayersCity(been);
                                        } else {
                                            ToastUtils.showToast(context, been.getMsg());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The toast text is the exception's string form, its class
                                        // name followed by its message.
                                        ToastUtils.showToast(context, e + "");
                                    }

                                }

                                @Override
                                public void callErrorBack(String msg) {
                                    ToastUtils.showToast(context, msg);
                                }
                            }

        );
    }


    @Override
    public void msgCount() {
        OkHttpUtils mhttp = new OkHttpUtils();
        modle.msgCount(mhttp);
        mhttp.setOnCallBack(new OnCallBack() {
                                @Override
                                public void callSuccessBack(String result) {
                                    ResultIntBeen been = JsonUtils.fromJson(result, ResultIntBeen.class);
                                    if (been == null)
                                        return;
                                    try {
                                        if (been.getCode() == 200) {
                                            // Unlike layersCity, this path has no null-data check,
                                            // and the value goes straight to setMsgCount, where a
                                            // positive count shows the fragment's indicator.
                                            personalview.setMsgCount(been.getData());
                                        } else {
                                            ToastUtils.showToast(context, been.getMsg());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast(context, e + "");
                                    }

                                }

                                @Override
                                public void callErrorBack(String msg) {
                                    ToastUtils.showToast(context, msg);
                                }
                            }
        );
    }
}
