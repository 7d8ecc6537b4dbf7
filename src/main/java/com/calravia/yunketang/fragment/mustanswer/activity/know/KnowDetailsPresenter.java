/*
 * Backs a course detail screen: each request method creates a fresh OkHttpUtils, has
 * KnowDetailsModel issue the call on it, and then attaches an OnCallBack. That callback parses the
 * JSON reply with JsonUtils and hands the result to the view interface or to list adapters, or
 * shows a toast. The presenter keeps some state between calls: the last course list, the last
 * parsed old-format details, and the last position a progress request was sent for. It also holds
 * UI helpers for a membership dialog, an email dialog, an info dialog, and sizing the player for
 * landscape and two portrait heights.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.know;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvScreenUtilsNews;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowDetailsResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.KonwDetailsOneBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.NewKnowAnswerAdapter;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.NewKnowDetailsResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateResult;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.newseries.been.SeriesContentData;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowDetailsPresenter extends BasePresenter implements KnowDetailsContract.KnowDetailsPresenter {
    /**
     * Used for toasts, inflating dialogs and starting activities; setUpdateDialog takes its own
     * context parameter that shadows this one.
     */
    private Context context;
    KnowDetailsModel model;
    /**
     * The same view is passed to BasePresenter; this typed copy is what the callbacks report to.
     */
    private KnowDetailsContract.KnowDetailsView livedetaisview;
    /**
     * Replaced by whichever details request succeeds last, old or new format, and exposed through
     * getLists.
     */
    private List<KnowCoursesBeen> lists;
    private List<KonwDetailsOneBeen> newlists;

    public List<SeriesContentData> getListcontent() {
        return listcontent;
    }

    public void setListcontent(List<SeriesContentData> listcontent) {
        this.listcontent = listcontent;
    }

    /**
     * Starts as an empty list, so getListcontent returns null only if setListcontent was given
     * null.
     */
    private List<SeriesContentData> listcontent=new ArrayList<>();

    /**
     * The model is created here once and reused by every request; each request still gets its own
     * OkHttpUtils, so callbacks of different requests never replace each other.
     */
    public KnowDetailsPresenter(KnowDetailsContract.KnowDetailsView livedetaisview, Context context) {
        super(livedetaisview);
        this.livedetaisview = livedetaisview;
        this.context = context;
        model = new KnowDetailsModel();
    }

    /**
     * Returns null until a details request succeeds or setLists is called.
     */
    public List<KnowCoursesBeen> getLists() {
        return lists;
    }

    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    @Override
    public synchronized void getRecommentDetails(AutoRelativeLayout no_message, KnowDetailsUpdateAdapter updateadapter, KnowDetailsAdapter adapter, String s) {
        OkHttpUtils utils = new OkHttpUtils();
        model.getDianBoLive(utils, s);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {

                Log.d("请求", s);
                KnowDetailsResult series = JsonUtils.fromJson(s, KnowDetailsResult.class);
                // The field is assigned before the null check, so an unparseable reply leaves
                // series as null.
                KnowDetailsPresenter.this.series=series;
                if (series == null) return;
                try {
                    if (series.getCode() == 200) {
                        // A 200 reply without data ends here with no toast and no view update.
                        if (series.getData() == null) return;
                        lists = series.getData().getCourses();
                        // Both the course list and the whole result go to the adapter before it is
                        // refreshed, so its rows can read fields of the result.
                        adapter.setLists(lists);
                        adapter.setSeries(series);
                        adapter.notifyDataSetChanged();
                        livedetaisview.setRecomentDetails(series);
                        no_message.setVisibility(View.VISIBLE);
                        // The file list comes from the same reply, so both adapters always show
                        // data from one response.
                        updateadapter.setLists(series.getData().getFileList());
                        updateadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, series.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callErrorBack(String massage) {
                ToastUtils.showToast(context, massage);
            }
        });
    }

    /**
     * Written only by getRecommentDetails; the new-format method uses a local variable with the
     * same name and never changes this field.
     */
    KnowDetailsResult series=null;
    @Override
    public void getRecommentTHreeoDetails(AutoRelativeLayout no_message, KnowDetailsUpdateAdapter updateadapter, NewKnowAnswerAdapter adapter, String s, View spin_kit) {
        if(spin_kit!=null)spin_kit.setVisibility(View.VISIBLE);
        Log.d("详情测试","发送请求");
        OkHttpUtils utils = new OkHttpUtils();
        model.getDianBoLive(utils, s);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                if(spin_kit!=null)spin_kit.setVisibility(View.GONE);
                Log.d("详情测试","返回数据");
                Log.d("请求", s);
                NewKnowDetailsResult series = JsonUtils.fromJson(s, NewKnowDetailsResult.class);
                try {
                    if(series==null) {
                        Log.d("请求", "进入为空");
                        return;
                    }
                    if (series.getCode() == 200) {
                        if (series.getData() == null) return;
                        // The view receives the data before the adapters are refreshed.
                        livedetaisview.setNewRecomentDetails(series.getData());
                        // This overwrites the shared lists with the new format's course list, so
                        // getLists reflects whichever details call returned last.
                        lists = series.getData().getCourseList();
                        adapter.setLists(lists);  //三章节展示加载
                        adapter.notifyDataSetChanged();
                        no_message.setVisibility(View.VISIBLE);
                        updateadapter.setLists(series.getData().getFileList());
                        updateadapter.notifyDataSetChanged();
                        Log.d("详情测试","下载渲染----end");
                    } else {
                        ToastUtils.showToast(context, series.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void callErrorBack(String s) {
                if(spin_kit!=null)spin_kit.setVisibility(View.GONE);
                ToastUtils.showToast(context, s);
            }
        });
    }

    /**
     * 点赞功能
     *
     * @param id
     */
    @Override
    public void addAgree(int id) {
        OkHttpUtils utils = new OkHttpUtils();
        model.getAgree(utils, id);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                AnswerEditorBeen comment = JsonUtils.fromJson(s, AnswerEditorBeen.class);
                try {
                    if (comment == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (comment.getCode() == 200) {
                        if (comment.getData() == null) return;
                    } else {
                        ToastUtils.showToast(context, comment.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast shows the exception's toString text.
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String massage) {
                ToastUtils.showToast(context, massage);
            }
        });
    }

    @Override
    public void updateEmail(String email, String SeriesId, int type) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Email", email);
        map.put("Id", SeriesId);
        map.put("Type", type);
        model.postUpdateEmaill(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                AnswerEditorBeen update = JsonUtils.fromJson(s, AnswerEditorBeen.class);
                try {
                    if (update == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (update.getCode() == 200) {
                        if (update.getData() == null) return;
                        ToastUtils.showToast(context, update.getData());
                    } else {
                        ToastUtils.showToast(context, update.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String massage) {
                ToastUtils.showToast(context, massage);
            }
        });
    }

    @Override
    public void videoTime(String CourseId, int time) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("CourseId", CourseId);
        map.put("ViewTime", time);

        model.postVideoTime(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                AnswerEditorBeen video = JsonUtils.fromJson(s, AnswerEditorBeen.class);
                try {
                    if (video == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (video.getCode() == 200) {
                        if (video.getData() == null) return;
                        livedetaisview.setVideoTime(CourseId, video);
                    } else {
                        livedetaisview.setVideoTime(CourseId, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    livedetaisview.setVideoTime(CourseId, null);
                }
            }

            @Override
            public void callErrorBack(String massage) {
                livedetaisview.setVideoTime(CourseId, null);

            }
        });
    }

    @Override
    public void videoFinishTime(String CourseId, int time) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("CourseId", CourseId);
        map.put("ViewTime", time);

        model.postVideoTime(utils, map);
        utils.setOnCallBack(new OnCallBack() {

            @Override
            public void callSuccessBack(String m) {

            }

            @Override
            public void callErrorBack(String massage) {
                livedetaisview.setVideoTime(CourseId, null);

            }
        });
    }

    /**
     * 获取签名
     *
     * @param id
     * @param position
     */
    @Override
    public void getVid(String id, int type, int position, int childmposition, int threeposition) {
        OkHttpUtils utils = new OkHttpUtils();
        model.getSeriesauth(utils, id, type);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                KnowAuthResult known = JsonUtils.fromJson(s, KnowAuthResult.class);
                try {
                    if (known == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    }
                    if (known.getCode() == 200) {
                        livedetaisview.setVid(known, position, childmposition, threeposition);
                    } else if (known.getCode() == 10001) {
                        // Sets a static flag in Const before the view is told, so code reached
                        // from setSeriesBuy already sees it true; nothing in this class resets it.
                        Const.isplaychange = true;
                        livedetaisview.setSeriesBuy(position, known.getMsg());
                    } else {
                        ToastUtils.showToast(context, known.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String massage) {
                ToastUtils.showToast(context, massage);
            }
        });
    }

    @Override
    public void isBuy(String id) {
        OkHttpUtils utils = new OkHttpUtils();
        model.getisBug(utils, id);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                BuyResult known = JsonUtils.fromJson(s, BuyResult.class);
                try {
                    if (known == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    }
                    livedetaisview.setIsBuy(known);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String massage) {
                ToastUtils.showToast(context, massage);
            }
        });
    }
    /**
     * Position of the last progress request; -1 makes the first call with any non-negative
     * position send a request.
     */
    int oldposition=-1;
    /**
     * 同步视频观看进度
     *
     * @param series_id
     */
    @Override
    public void getRate(String series_id, String id, int from, int position, int one, int two) {
        Log.d("同步视频观看进度","发送请求");
        if(oldposition!=position){
            // Updated before the reply arrives, so a failed request still blocks a retry for the
            // same position until another position is requested.
            oldposition=position;
            OkHttpUtils utils = new OkHttpUtils();
            model.getRate(utils, series_id);
            utils.setOnCallBack(new OnCallBack() {
                @Override
                public void callSuccessBack(String s) {
                    Log.d("同步视频观看进度","返回数据");
                    RateResult known = JsonUtils.fromJson(s, RateResult.class);
                    try {
                        if (known == null) {
                            ToastUtils.showToast(context, "检验是否是会员数据异常");
                            return;
                        }
                        // No code check is done here; the data is forwarded whatever the server's
                        // code was.
                        livedetaisview.setRate(known.getData(), id, from, position, one, two);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, e + "");
                    }
                }
                @Override
                public void callErrorBack(String massage) {
                    livedetaisview.setRate(null, id, from, position, one, two);
                    ToastUtils.showToast(context, massage);
                }
            });
        }else{
            // A repeated position is answered with null data, the same as a network error, so
            // setRate must handle null.
            livedetaisview.setRate(null, id, from, position, one, two);
        }

    }

    /**
     * Only stored and returned here; no request in this class fills it.
     */
    private SeriesDetailsBeen detailsbeen =null;

    public SeriesDetailsBeen getDetailsbeen() {
        return detailsbeen;
    }

    public void setDetailsbeen(SeriesDetailsBeen detailsbeen) {
        this.detailsbeen = detailsbeen;
    }

    /**
     * Membership upsell dialog: tapping the main area opens MyMemberActivity and dismisses, and
     * the close icon only dismisses.
     */
    public void showSignDialog(Activity mActivity, final LiveBeen.DetailsBeen genreDetailsBeen) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        // The dialog is shown before its window is used, so setContentView below replaces the
        // default alert layout.
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.live_dialog, null);
        // Minimum size is 80% of display width and 30% of height; on a 1080x1920 display that is
        // 864 by 576 pixels.
        v.setMinimumWidth((int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        v.setMinimumHeight((int) (mActivity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));
        window.setContentView(v);
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM; clearing it lets views in this custom layout
        // work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AutoRelativeLayout rela_lawcase = (AutoRelativeLayout) v.findViewById(R.id.line_fix);
        ImageView image_guanbi = (ImageView) v.findViewById(R.id.image_guanbi);
        TextView text_year_price = (TextView) v.findViewById(R.id.text_year_price);
        TextView text_content = (TextView) v.findViewById(R.id.text_content);
        text_content.setText(genreDetailsBeen.getVipMark());
        // An activity price above zero takes priority; at zero or below, the regular VIP price is
        // shown instead.
        if (genreDetailsBeen.getActivityVipPrice() > 0) {
            text_year_price.setText("超值￥" + genreDetailsBeen.getActivityVipPrice() + "/全年");
        } else {
            text_year_price.setText("超值￥" + genreDetailsBeen.getVipPrice() + "/全年");
        }
        rela_lawcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the presenter's context, not from mActivity.
                Intent intent = new Intent(
                        context,
                        MyMemberActivity.class);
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
     * 切换成全屏(横屏)播放
     */
    public void changeToFullLandscape(Activity mActivity, RelativeLayout tag) {
        // Orientation is switched first, then the player's layout params are set to fill the
        // parent in both directions.
        PolyvScreenUtils.setLandscape(mActivity);
        initFullScreenWH(tag);

    }

    private void initFullScreenWH(RelativeLayout viewPlayer) {
        // The existing LayoutParams object is changed in place; setLayoutParams is not called
        // here.
        LayoutParams lp = viewPlayer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;

    }

    /**
     * 切换成比正常竖屏窄的竖屏(小竖屏)播放
     */
    public void changeToFullMixPortscape(Activity mActivity, RelativeLayout tag) {
        // Portrait with a shorter player: full width, 160dp high.
        PolyvScreenUtilsNews.setPortrait(mActivity);
        initSHUScreenMixWH(mActivity, tag);
    }

    private void initSHUScreenMixWH(Activity mActivity, RelativeLayout viewPlayer) {
        LayoutParams lp = viewPlayer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        // For example, at density 2.75 this is 160 * 2.75 + 0.5 = 440.5, truncated to 440 pixels.
        lp.height = dip2px(mActivity, 160);

    }

    /**
     * 切换成正常竖屏播放
     */
    public void changeToFullPortscape(Activity mActivity, RelativeLayout tag) {

        // Normal portrait player: full width, 210dp high.
        PolyvScreenUtilsNews.setPortrait(mActivity);
        initSHUScreenWH(mActivity, tag);
    }

    private void initSHUScreenWH(Activity mActivity, RelativeLayout viewPlayer) {

        LayoutParams lp = viewPlayer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        // At density 2.75 this gives 577.5 + 0.5 = 578 pixels.
        lp.height = dip2px(mActivity, 210);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values; a
        // negative dpValue is truncated toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Single-button notice that the series has not started; both button callbacks only dismiss it.
     */
    public void getDialog(Activity mActivity) {
        ShowDialog.setOneDialog(mActivity, context, "", "该系列课程暂未开始，正在努力\n更新中，敬请期待~", "我知道了", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View v, AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Email-entry dialog built with the context parameter; toasts still go through the presenter's
     * own context.
     */
    public void setUpdateDialog(final int type,Activity mActivity, final Context context, final String SeriesId, String title, final OnDialogClickerListener ondialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.update_one_dialog, null);
        window.setContentView(v);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AutoRelativeLayout rela_lawcase = (AutoRelativeLayout) v.findViewById(R.id.rela_lawcase);
        final EditText edit_company = (EditText) v.findViewById(R.id.edit_company);
        TextView text_daslog_title = (TextView) v.findViewById(R.id.text_daslog_title);
        text_daslog_title.setText(title);
        rela_lawcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace alone counts as empty: the toast appears and the
                // dialog stays open.
                String s = edit_company.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(KnowDetailsPresenter.this.context, "邮箱不能为空");
                } else {
                    // The request is sent first, then the caller's listener receives the dialog;
                    // this method never dismisses it, so closing it is up to the listener.
                    updateEmail(s, SeriesId, type);
                    ondialog.onRightclerItemClick(v, dialog);
                }
            }
        });
    }
}
