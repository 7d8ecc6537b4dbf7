/*
 * Presenter for a course detail and playback screen. Each request method creates or obtains an
 * OkHttpUtils, passes it with its parameters to LiveDestailsModel, and then attaches an OnCallBack
 * to that same object. The callback parses the JSON reply with JsonUtils and either forwards the
 * result to LiveDestailsView or shows a toast. If the detail request fails, the presenter falls
 * back to loading the recommended-course list, so that list still appears. The field oldposition
 * is the only state kept between calls; getRate uses it to skip repeat progress requests. The rest
 * of the class builds two dialogs (VIP upsell and email entry) and resizes the player controller
 * when the screen orientation changes.
 */
package com.calravia.yunketang.activity.Llive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.newlive.LiveDetailsResult;
import com.calravia.yunketang.activity.Llive.newlive.LiveDetailsbeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.FavorBeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvScreenUtilsNews;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateResult;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no UI of its own; the view receives every parsed server result through the contract's setter
 * methods, and the dialogs are inflated on demand with the stored context.
 */
public class LiveDestailsPresenter extends BasePresenter implements LiveDestailsContract.LiveDestailsPresenter {
    /**
     * Receiver of every successful or null result; kept separately from the reference passed to
     * BasePresenter so callbacks can call contract methods directly.
     */
    private LiveDestailsContract.LiveDestailsView livedetaisview;
    /**
     * Used for every toast, for inflating both dialog layouts, and for starting MyMemberActivity
     * from the upsell dialog; showSignDialog takes an Activity argument but builds the dialog with
     * this context.
     */
    private Context context;
    LiveDestailsModel model;
    private List<CourseBeen> lists = new ArrayList<>();
    /**
     * Position of the last progress request that getRate sent, starting at -1 so that a first call
     * with any other position always sends a request.
     */
    int oldposition = -1;

    public LiveDestailsPresenter(LiveDestailsContract.LiveDestailsView view, Context context) {
        super(view);
        this.livedetaisview = view;
        this.context = context;
        model = new LiveDestailsModel();
    }

    /**
     * Sends id and From, together with openstate and the view, to the model. A code-200 reply with
     * data hands the whole LiveBeen to the view, and any other code shows the server message.
     * Being synchronized only guards this setup; the callback runs later, outside the lock.
     */
    @Override
    public synchronized void getRecommentDetails(View view, Boolean openstate, CourseAdapter adapter, String id, int from, String intoroute) {

        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("From", from);

        model.postDianBoLive(okhttp, params, openstate, view);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                LiveBeen productBeen = JsonUtils.fromJson(result, LiveBeen.class);
                // A null parse result ends the callback silently: no toast and no view call.
                if (productBeen == null) return;
                try {
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;
                        livedetaisview.setRecomentDetails(productBeen);

                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown while the view applies the result are shown to the user as
                    // the exception's toString text.
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
                // A transport failure still loads the recommended list, so the screen is not left
                // empty below the player.
                getCourse(adapter, id, from, intoroute);
            }
        });
    }

    /**
     * Sends only id to the model's second detail endpoint. On success the view is updated first
     * and then updateadapter is filled with the reply's file list.
     */
    @Override
    public void getRecommentDetails2(View view, Boolean openstate, CourseAdapter adapter, UpdateMeansAdapter updateadapter, String id, int from, String intoroute) {
        OkHttpUtils okhttp = new OkHttpUtils();

        model.getDianBoLive2(okhttp, id);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                LiveDetailsResult productBeen = JsonUtils.fromJson(result, LiveDetailsResult.class);
                if (productBeen == null) return;
                try {
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;
                        livedetaisview.setRecomentDetails2(productBeen);
                        updateadapter.setLists(productBeen.getData().getFileList());
                        // The adapter's list is replaced, so a redraw must be requested
                        // explicitly.
                        updateadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
                // Mirrors the first detail call: on failure, the second recommended-list endpoint
                // is used as the fallback.
                getCourse2(adapter, id, from, intoroute);
            }
        });
    }

    /**
     * 推荐课程
     */
    @Override
    public synchronized void getCourse(CourseAdapter adapter, String id, int from, String intoroute) {


        // Requests the list of similar courses for id, from and intoroute. A code-200 reply with
        // data goes to setSameCourse; every other outcome only shows a toast, and nothing is
        // retried.
        OkHttpUtils okhttp = new OkHttpUtils();
        model.getSameList(okhttp, id, from, intoroute);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                HomeZhiBoBeen productBeen = JsonUtils.fromJson(result, HomeZhiBoBeen.class);
                if (productBeen == null) return;
                try {
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;
                        livedetaisview.setSameCourse(productBeen);

                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * 推荐课程
     */
    @Override
    public void getCourse2(CourseAdapter adapter, String id, int from, String intoroute) {


        // Same handling as getCourse, but through the model's second list endpoint; both endpoints
        // deliver through setSameCourse, so the view cannot tell which one answered.
        OkHttpUtils okhttp = new OkHttpUtils();
        model.getSameList2(okhttp, id, from, intoroute);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                HomeZhiBoBeen productBeen = JsonUtils.fromJson(result, HomeZhiBoBeen.class);
                if (productBeen == null) return;
                try {
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;
                        livedetaisview.setSameCourse(productBeen);

                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * 同步视频观看进度，同一位置重复请求时直接回传 null
     */
    @Override
    public void getRate(String ID, String CoursewareId, int From, int position,int childmposition, int threeposition) {
        Log.d("同步视频观看进度","发送请求");
        // Only position is compared, so calls with the same position and different childmposition
        // or threeposition count as repeats. Example: positions 2, 2, 3 send a request, answer
        // null at once, then send again.
        if (oldposition != position) {
            // Updated before the request goes out, so a position whose request later fails is
            // still treated as already synced.
            oldposition = position;
            OkHttpUtils okhttp = new OkHttpUtils();
            // Only ID goes to the server; CoursewareId, From and the three indices are captured
            // and echoed back to the view, so it can match the answer to the item.
            model.getRate(okhttp, ID);
            okhttp.setOnCallBack(new OnCallBack() {
                @Override
                public void callSuccessBack(String result) {
                    Log.d("同步视频观看进度","返回数据");
                    RateResult productBeen = JsonUtils.fromJson(result, RateResult.class);
                    try {
                        // In this case the view gets no setRate call at all, unlike the error and
                        // repeat paths, which both pass null.
                        if (productBeen == null) {
                            ToastUtils.showToast(context, "检验是否是会员数据异常");
                            return;
                        }
                        // The reply code is not checked here; whatever getData returns is passed
                        // on, even for a non-200 reply.
                        livedetaisview.setRate(productBeen.getData(), CoursewareId, From,
                                position,childmposition,threeposition);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, e + "");
                    }

                }

                @Override
                public void callErrorBack(String error) {
                    // A failed request is reported exactly like a repeat position, so the view
                    // handles both with the same null branch.
                    livedetaisview.setRate(null, CoursewareId, From,
                            position,childmposition,threeposition);
                    ToastUtils.showToast(context, error);
                }
            });
        } else {
            livedetaisview.setRate(null, CoursewareId, From,
                    position,childmposition,threeposition);
        }
    }

    @Override
    public void addCourseFavorite(String id, int from) {
        // Takes the object returned by getInstance rather than a new OkHttpUtils, and sets the
        // callback on it after the request has been handed to the model.
        OkHttpUtils okhttputils = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("From", from);
        model.postFavor(okhttputils, params);

        okhttputils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                FavorBeen productBeen = JsonUtils.fromJson(result, FavorBeen.class);
                if (productBeen == null) return;
                try {
                    // On code 200 nothing further happens and the view is not told; only non-200
                    // replies, exceptions and transport errors produce a toast.
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;

                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void addCourseFavorite2(String id, int from) {
        // Identical to addCourseFavorite apart from the model endpoint, postFavor2.
        OkHttpUtils okhttputils = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("From", from);
        model.postFavor2(okhttputils, params);

        okhttputils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                FavorBeen productBeen = JsonUtils.fromJson(result, FavorBeen.class);
                if (productBeen == null) return;
                try {
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;

                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void getVid(String id, int from, Activity activity, Boolean aBoolean, int openstate,String handouts) {
        OkHttpUtils instance = OkHttpUtils.getInstance();

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("From", from);
        model.postVid(instance, params, handouts);

        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                LiveBeen data = JsonUtils.fromJson(result, LiveBeen.class);
                try {
                    if (data == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    }
                    if (data.getCode() == 200) {
                        if (data.getData() == null) return;
                        livedetaisview.setVid(data, openstate);
                    } else if (data.getCode() == 10001) {
                        livedetaisview.setFirstVid();
                        ShowDialog.setDialog(activity, context, "", data.getMsg(), "取消", "知道了", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();

                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();

                            }
                        });
                    } else {
                        // Any code other than 200 or 10001 is only shown as a toast; the view is
                        // not called.
                        ToastUtils.showToast(context, data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void getVid2(Activity activity, String SectionId, String id, int from, int position, int childmposition, int threeposition) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("SectionId", SectionId);
        params.put("From", from);
        model.getSeriesauth(instance, params);

        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                KnowAuthResult data = JsonUtils.fromJson(result, KnowAuthResult.class);
                try {
                    if (data == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    }
                    if (data.getCode() == 200) {
                        // Unlike getVid, the reply data is not checked for null before it is
                        // handed to the view.
                        livedetaisview.setVid2(data, position, childmposition, threeposition);
                    } else if (data.getCode() == 10001) {
                        // Shows the same dialog as getVid's 10001 branch but makes no setFirstVid
                        // call, so the view's current state is left unchanged.
                        ShowDialog.setDialog(activity, context, "", data.getMsg(), "取消", "知道了", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();

                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();

                            }
                        });
                    } else {
                        ToastUtils.showToast(context, data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }


    @Override
    public void videoTime(String CourseId, int ViewTime) {

        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("CourseId", CourseId);
        params.put("ViewTime", ViewTime);
        model.postVideoTime2(okhttp, params);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen productBeen = JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    // A null parse shows a fixed toast and skips the view; a code-200 reply with
                    // null data also returns without calling the view.
                    if (productBeen == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;
                        livedetaisview.setVideoTime(CourseId, productBeen);
                    } else {
                        livedetaisview.setVideoTime(CourseId, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    livedetaisview.setVideoTime(CourseId, null);
                }

            }

            @Override
            public void callErrorBack(String error) {
                livedetaisview.setVideoTime(CourseId, null);
            }
        });

    }

    @Override
    public void videoFinishTime(String CourseId, int ViewTime) {
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("CourseId", CourseId);
        params.put("ViewTime", ViewTime);
        model.postVideoTime2(okhttp, params);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

            }

            @Override
            public void callErrorBack(String error) {
                livedetaisview.setVideoTime(CourseId, null);
            }
        });
    }


    /**
     * Builds the VIP upsell dialog. show is called before getWindow and setContentView, so the
     * window exists and the custom layout replaces the default content.
     */
    public void showSignDialog(Activity context1, LiveBeen.DetailsBeen detailsBeen) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.live_dialog, null);
        //设置Dialog宽高
        int width = context1.getWindowManager().getDefaultDisplay().getWidth();
        int height = context1.getWindowManager().getDefaultDisplay().getHeight();
        // The minimums are 80% of the activity's display width and 30% of its height, truncated to
        // int. Example: 1080 x 1920 gives at least 864 x 576 pixels.
        view.setMinimumWidth((int) (width * 0.8));
        view.setMinimumHeight((int) (height * 0.3));
        //将布局设置给窗体
        window.setContentView(view);
        //清除 FLAG_ALT_FOCUSABLE_IM，使窗体可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        //Dialog中布局的内容

        AutoRelativeLayout text_cancle = (AutoRelativeLayout) view.findViewById(R.id.line_fix);
        ImageView image_guanbi = (ImageView) view.findViewById(R.id.image_guanbi);
        TextView text_year_price = (TextView) view.findViewById(R.id.text_year_price);
        TextView text_content = (TextView) view.findViewById(R.id.text_content);
        text_content.setText(detailsBeen.getVipMark());
        // The promotional price is used only when it is above zero; with an activity price of 0
        // the regular VipPrice is shown.
        if (detailsBeen.getActivityVipPrice() > 0) {
            text_year_price.setText("超值￥" + detailsBeen.getActivityVipPrice() + "/全年");
        } else {
            text_year_price.setText("超值￥" + detailsBeen.getVipPrice() + "/全年");
        }


        // Tapping the line_fix area opens MyMemberActivity with the presenter's context and closes
        // the dialog; the close icon only dismisses.
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMemberActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Same dialog, sizing and price rule as showSignDialog, but reads the vip text and prices from
     * a LiveDetailsbeen.
     */
    public void showSignDialog2(Activity context1, LiveDetailsbeen detailsBeen) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.live_dialog, null);
        //设置Dialog宽高
        int width = context1.getWindowManager().getDefaultDisplay().getWidth();
        int height = context1.getWindowManager().getDefaultDisplay().getHeight();
        view.setMinimumWidth((int) (width * 0.8));
        view.setMinimumHeight((int) (height * 0.3));
        //将布局设置给窗体
        window.setContentView(view);
        //清除 FLAG_ALT_FOCUSABLE_IM，使窗体可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        //Dialog中布局的内容

        AutoRelativeLayout text_cancle = (AutoRelativeLayout) view.findViewById(R.id.line_fix);
        ImageView image_guanbi = (ImageView) view.findViewById(R.id.image_guanbi);
        TextView text_year_price = (TextView) view.findViewById(R.id.text_year_price);
        TextView text_content = (TextView) view.findViewById(R.id.text_content);
        text_content.setText(detailsBeen.getVipMark());
        if (detailsBeen.getActivityVipPrice() > 0) {
            text_year_price.setText("超值￥" + detailsBeen.getActivityVipPrice() + "/全年");
        } else {
            text_year_price.setText("超值￥" + detailsBeen.getVipPrice() + "/全年");
        }


        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMemberActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 切换成全屏幕横屏播放视频
     */
    public void changeToFullLandscape(Activity mAty, RelativeLayout mPolyvPlayerMediaController) {
        // The orientation is requested first, then the controller is stretched to its parent in
        // both directions.
        PolyvScreenUtils.setLandscape(mAty);
        // 全屏横屏播放时，控制器大小：屏幕宽度(screenWidth) x 屏幕高度(screenHeight)
        initFullScreenWH(mPolyvPlayerMediaController);
    }

    /**
     * 切换成全屏幕横屏播放视频时，调整控制器大小：屏幕宽度(screenWidth) x 屏幕高度(screenHeight)
     */
    private void initFullScreenWH(RelativeLayout mPolyvPlayerMediaController) {
        View controllerView = mPolyvPlayerMediaController;
        // The LayoutParams object returned by getLayoutParams is edited in place, so the
        // controller must already have a parent, or getLayoutParams returns null and the next line
        // throws.
        ViewGroup.LayoutParams layoutParams = controllerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 切换成混合全屏幕竖屏播放视频
     */
    public void changeToFullMixPortscape(Activity mAty, RelativeLayout mPolyvPlayerMediaController) {
        // Portrait here goes through PolyvScreenUtilsNews, whereas landscape uses the library's
        // PolyvScreenUtils.
        PolyvScreenUtilsNews.setPortrait(mAty);
        // 混合全屏竖屏播放时，控制器大小：屏幕宽度(screenWidth) x 160dp
        initSHUScreenMixWH(mAty, mPolyvPlayerMediaController);
    }

    /**
     * 切换成混合全屏幕竖屏播放视频时，调整控制器大小：屏幕宽度(screenWidth) x 160dp
     */
    private void initSHUScreenMixWH(Activity mAty, RelativeLayout mPolyvPlayerMediaController) {
        View controllerView = mPolyvPlayerMediaController;
        ViewGroup.LayoutParams layoutParams = controllerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: at density 3.0, 160dp becomes 160 * 3.0 + 0.5 = 480.5, which truncates to 480
        // pixels.
        layoutParams.height = dip2px(mAty, 160);
    }

    /**
     * 切换成全屏幕竖屏播放视频
     */
    public void changeToFullPortscape(Activity mAty, RelativeLayout mPolyvPlayerMediaController) {
        // Differs from the mixed portrait mode only in the controller height, 210dp instead of
        // 160dp.
        PolyvScreenUtilsNews.setPortrait(mAty);
        // 全屏竖屏播放时，控制器大小：屏幕宽度(screenWidth) x 210dp
        initSHUScreenWH(mAty, mPolyvPlayerMediaController);
    }

    /**
     * 切换成全屏幕竖屏播放视频时，调整控制器大小：屏幕宽度(screenWidth) x 210dp
     */
    private void initSHUScreenWH(Activity mAty, RelativeLayout mPolyvPlayerMediaController) {
        View controllerView = mPolyvPlayerMediaController;
        ViewGroup.LayoutParams layoutParams = controllerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: at density 2.0, 210dp becomes 420.5, which truncates to 420 pixels.
        layoutParams.height = dip2px(mAty, 210);
    }


    @Override
    public void updateEmail(String Email, String HunCourseId, int Type) {

        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", Email);
        params.put("HunCourseId", HunCourseId);
        params.put("Type", Type);
        model.postUpdateEmaill(okhttp, params);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen productBeen = JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    if (productBeen == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (productBeen.getCode() == 200) {
                        if (productBeen.getData() == null) return;
                        ToastUtils.showToast(context, productBeen.getData());
                    } else {
                        ToastUtils.showToast(context, productBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }


    /**
     * The context parameter shadows the field and is used to build and inflate the dialog. Text
     * becomes the dialog title, and the dialog is left open for the caller's listener to close.
     */
    public void setUpdateDialog(int Type, Activity activity, Context context, String HunCourseId, String Text, OnDialogClickerListener listener) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.update_one_dialog, null);
        //将布局设置给窗体
        window.setContentView(view);
        //清除 FLAG_ALT_FOCUSABLE_IM，使输入框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AutoRelativeLayout rela_lawcase = (AutoRelativeLayout) view.findViewById(R.id.rela_lawcase);
        EditText edit_company = (EditText) view.findViewById(R.id.edit_company);
        TextView text_daslog_title = (TextView) view.findViewById(R.id.text_daslog_title);
        text_daslog_title.setText(Text);
        rela_lawcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so a whitespace-only entry counts as empty; the dialog then
                // stays open with a toast.
                String mail = edit_company.getText().toString().trim();
                if (TextUtils.isEmpty(mail)) {
                    // Qualified with the class name because the parameter named context hides the
                    // field inside this method.
                    ToastUtils.showToast(LiveDestailsPresenter.this.context, "邮箱不能为空");
                } else {
                    // The request is started and the listener is called at once, before any reply
                    // arrives; the listener receives the dialog and is left to dismiss it.
                    updateEmail(mail, HunCourseId, Type);
                    listener.onRightclerItemClick(view, dialog);
                }
            }
        });
    }

    /**
     * Converts dp to pixels by multiplying by the screen density. Adding 0.5 before the int cast
     * rounds positive values to the nearest pixel instead of always truncating; for example, 160dp
     * at 2.75 gives 440.5, which becomes 440.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
