/*
 * Carries out the recorded-course screen's network requests and routes the results back to a
 * MustLiveView. It also holds helpers for the membership dialog and for resizing the video
 * container when the orientation changes. Each request method gets an OkHttpUtils, lets
 * MustLiveModel start the request on it, and then installs an OnCallBack that parses the JSON with
 * JsonUtils. A code of 200 with data passes the result to the matching view method, and most other
 * codes show the server message as a toast. getRecommentDetails, getCourse, isBuy and videoTime
 * create a new OkHttpUtils per call, while addCourseFavorite and getVid use the shared
 * getInstance().
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustLive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.CourseAdapter;
import com.calravia.yunketang.activity.Llive.CourseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.FavorBeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvScreenUtilsNews;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MustLivePresenter extends BasePresenter implements MustLiveContract.MustLivePresenter {
    private MustLiveContract.MustLiveView livedetaisview;
    MustLiveModel model;
    private Context context;
    private List<CourseBeen> lists = new ArrayList<>();

    public MustLivePresenter(MustLiveContract.MustLiveView view, Context context) {
        super(view);
        this.livedetaisview = view;
        this.context = context;
        model = new MustLiveModel();
    }

    //1.获取单条录播推荐课程详情
    @Override
    public synchronized void getRecommentDetails(View view, Boolean usertelCourse, CourseAdapter courseAdapter, String id, int from,String reffer) {
        OkHttpUtils instance = new OkHttpUtils();
        model.getDianBoLive(instance, id,from);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LiveBeen seriesBeen = JsonUtils.fromJson(json, LiveBeen.class);

                //解析失败直接返回
                if (seriesBeen == null) return;
                //判断服务器的返回的数据信息
                try {
                    // Only code 200 with non-null data reaches the view; 200 with null data is
                    // dropped silently, and other codes toast the server's msg.
                    if (seriesBeen.getCode() == 200) {
                        if (seriesBeen.getData() == null) return;
                        livedetaisview.setRecomentDetails(seriesBeen);
                    } else {
                        ToastUtils.showToast(context,  seriesBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown by the view while handling the result are also caught here
                    // and shown as a toast of their text.
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String erroeMessage) {
                ToastUtils.showToast(context, erroeMessage);
            }
        });
    }
    //2.获取录播对应相同系列的课程详情****************
    @Override
    public synchronized void getCourse(CourseAdapter courseAdapter, String id, int from,String reffer) {
        OkHttpUtils instance = new OkHttpUtils();
        // reffer only picks the endpoint in MustLiveModel.getSameList; the response is parsed as
        // HomeZhiBoBeen either way.
        model.getSameList(instance, id,from,reffer);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                HomeZhiBoBeen seriesBeen = JsonUtils.fromJson(json, HomeZhiBoBeen.class);

                //解析失败直接返回
                if (seriesBeen == null) return;
                //判断服务器的返回的数据信息
                try {
                    if (seriesBeen.getCode()==200) {
                        if (seriesBeen.getData() == null) return;
                        livedetaisview.setSameCourse(seriesBeen);
                    }else {
                        ToastUtils.showToast(context, seriesBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String erroeMessage) {
                ToastUtils.showToast(context, erroeMessage);
            }
        });
    }
    //4.课程收藏接口
    @Override
    public void addCourseFavorite(String id, int from) {
        // Uses the shared instance from getInstance rather than a new OkHttpUtils.
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // Keys are sent with this exact casing: lower-case id and capitalized From.
        params.put("id",id);
        params.put("From", from);
        model.postFavor(instance, params);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                FavorBeen seriesBeen = JsonUtils.fromJson(json, FavorBeen.class);
                if (seriesBeen == null) return;
                //判断服务器的返回的数据信息
                try {
                    // Success produces no view callback; only a non-200 code is shown, as a toast
                    // of msg.
                    if (seriesBeen.getCode() == 200) {
                        if (seriesBeen.getData() == null) return;
                    } else {
                        ToastUtils.showToast(context, seriesBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String erroeMessage) {
                ToastUtils.showToast(context, erroeMessage);
            }
        });
    }
    //5.获取播放的录播视频
    @Override
    public void getVid(String id, int from, Activity activity,int openstate) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        // from goes into the model's openNet parameter and becomes the from query value; openstate
        // is not sent and only comes back to the view through setVid.
        model.getSeriesauth(instance, id,from);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                KnowAuthResult seriesBeen = JsonUtils.fromJson(json, KnowAuthResult.class);
                try {
                    // Unlike the detail requests, a parse failure here shows a toast instead of
                    // returning silently.
                    if (seriesBeen == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    } else {
                        if (seriesBeen.getCode() == 200) {
                            if (seriesBeen.getData() == null) return;
                            livedetaisview.setVid(seriesBeen,openstate);
                        } else if(seriesBeen.getCode() == 10001){
                            livedetaisview.setFirstVid();
                            ShowDialog.setDialog(activity, context, "", seriesBeen.getMsg(), "取消", "知道了", new OnDialogClickerListener() {
                                @Override
                                public void onRightclerItemClick(View view, AlertDialog dialog) {
                                    dialog.dismiss();
                               }
                                @Override
                                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }else{
                            ToastUtils.showToast(context, seriesBeen.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String erroeMessage) {
                ToastUtils.showToast(context, erroeMessage);
            }
        });
    }

    @Override
    public void isBuy(String id) {
        OkHttpUtils instance = new OkHttpUtils();
        model.getisBug(instance, id);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                // Any parsed BuyResult reaches the view whatever its code, so checking the code is
                // left to setIsBuy.
                BuyResult seriesBeen = JsonUtils.fromJson(json, BuyResult.class);
                try {
                    if (seriesBeen == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    } else {
                        livedetaisview.setIsBuy(seriesBeen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String erroeMessage) {
                ToastUtils.showToast(context, erroeMessage);
            }
        });
    }

    @Override
    public void videoTime(String courseid, int timeNap) {
        OkHttpUtils instance = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        // Posted as CourseId and ViewTime; timeNap is sent unchanged, in whatever unit the caller
        // uses.
        params.put("CourseId",courseid);
        params.put("ViewTime",timeNap);
        model.postVideoTime(instance, params);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AnswerEditorBeen seriesBeen = JsonUtils.fromJson(json, AnswerEditorBeen.class);
                try {
                    if (seriesBeen == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                    } else {
                        // The view gets null on a non-200 code, on an exception and on a network
                        // error. A parse failure toasts instead, and 200 with null data returns
                        // with no callback, so setVideoTime must handle null.
                        if(seriesBeen.getCode()==200){
                            if (seriesBeen.getData() == null) return;
                            livedetaisview.setVideoTime(seriesBeen);
                        }else{
                            livedetaisview.setVideoTime(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    livedetaisview.setVideoTime(null);
                }
            }

            @Override
            public void callErrorBack(String erroeMessage) {
                livedetaisview.setVideoTime(null);
            }
        });

    }
    //弹窗提示开通会员的
    public void showSignDialog(Activity activity, LiveBeen.DetailsBeen detailsBeen) {
        // The dialog is shown before setContentView, so the custom view replaces the content the
        // dialog installs when shown.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window title = dialog.getWindow();
        //设置弹出框的显示属性
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.live_dialog, null);
        //设置弹窗内容的最小宽高
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        view.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));
        title.setContentView(view);
        title.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹窗与软键盘交互
        AutoRelativeLayout line_fix = view.findViewById(R.id.line_fix);
        ImageView image_guanbi = view.findViewById(R.id.image_guanbi);
        TextView text_year_price = view.findViewById(R.id.text_year_price);
        TextView text_content = view.findViewById(R.id.text_content);
        text_content.setText(detailsBeen.getVipMark());
        // A positive activity price takes precedence; zero or less falls back to getVipPrice.
        // Either number is shown in its default string form.
        if (detailsBeen.getActivityVipPrice() > 0) {
            text_year_price.setText("超值￥" + (detailsBeen.getActivityVipPrice() )  + "/全年");
        } else {
            text_year_price.setText("超值￥" + (detailsBeen.getVipPrice() ) + "/全年");
        }
        line_fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the membership screen with the presenter's context, not with the activity
                // passed in.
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
    //横竖屏的切换
    public void changeToFullLandscape(Activity activity, RelativeLayout layout_video) {
        PolyvScreenUtils.setLandscape(activity);
        initFullScreenWH(layout_video);
    }

    private void initFullScreenWH(RelativeLayout layout_video) {

        // Changes the existing params object in place without calling setLayoutParams, so the new
        // size applies when the view is next laid out, for example after the rotation.
        ViewGroup.LayoutParams params = layout_video.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Portrait with a 160 dp video area, compared with 210 dp in changeToFullPortscape.
     */
    public void changeToFullMixPortscape(Activity activity, RelativeLayout layout_video) {
        PolyvScreenUtilsNews.setPortrait(activity);
        //修改默认的界面的宽高
        initSHUScreenMixWH(activity, layout_video);
    }

    private void initSHUScreenMixWH(Activity activity, RelativeLayout layout_video) {
        ViewGroup.LayoutParams params = layout_video.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: at density 2.0, 160 dp gives 320.5, which is cut to 320 px.
        params.height = dip2px(activity, 160);
    }

    public void changeToFullPortscape(Activity activity, RelativeLayout layout_video) {
        PolyvScreenUtilsNews.setPortrait(activity);
        //修改默认的界面的宽高
        initSHUScreenWH(activity, layout_video);

    }

    private void initSHUScreenWH(Activity activity, RelativeLayout layout_video) {
        ViewGroup.LayoutParams params = layout_video.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: at density 3.0, 210 dp gives 630 px.
        int defaultVideoHeight = 210;
        params.height = dip2px(activity, defaultVideoHeight);
    }

    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; at density
        // 1.5, 33 dp gives 49.5 + 0.5 = 50.
        return (int) (dpValue * scale + 0.5f);
    }
}
