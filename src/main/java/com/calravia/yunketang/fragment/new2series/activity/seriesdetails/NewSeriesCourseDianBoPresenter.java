/*
 * Presenter for a series detail screen with on-demand video courses. Each request method builds a
 * fresh OkHttpUtils, passes it and its parameters to NewSeriesCourseDianBoModel, and attaches an
 * OnCallBack that parses the JSON reply with JsonUtils. The parsed result goes to the contract
 * view, to adapters supplied by the caller, or to a toast, and a reply code of 200 marks success.
 * Between calls the presenter keeps the course list, the accumulated comment pages, the last
 * series detail and the last position whose progress was requested. It also builds the membership,
 * notice and email dialogs and resizes the player container for landscape and portrait.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvScreenUtilsNews;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateResult;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.new2series.activity.been.IsPowerResult;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.CommnetListAdapter;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesContentBeen;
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

public class NewSeriesCourseDianBoPresenter extends BasePresenter implements NewSeriesCourseDianBoContract.SeriesCourseDianBoPresenter {
    /**
     * View that receives parsed results; the same object is handed to BasePresenter in the
     * constructor.
     */
    private NewSeriesCourseDianBoContract.SeriesCourseDianBoView livedetaisview;
    private Context context;
     /**
      * Issues the actual requests; every request method passes it a new OkHttpUtils, so no two
      * calls share a callback.
      */
     NewSeriesCourseDianBoModel model;

    /**
     * Course list of the last successful detail reply from getRecommentDetails, also exposed
     * through getLists and setLists.
     */
    private List<KnowCoursesBeen> lists;
    /**
     * Comment pages gathered by getRaiseList, cleared only when page 1 answers; this same instance
     * is handed to the comment adapter on every load.
     */
    private List<SeriesContentData>listcontent = new ArrayList<>();
    private SeriesDetailsBeen detailsbeen = null;
    /**
     * Stores the view both in the base class and locally, and creates the model once, so all
     * requests from this presenter go through one model instance.
     */
    public NewSeriesCourseDianBoPresenter(NewSeriesCourseDianBoContract.SeriesCourseDianBoView livedetaisview,
                                          Context context) {
        super(livedetaisview);
        this.livedetaisview = livedetaisview;
        this.context = context;
        model = new NewSeriesCourseDianBoModel();
    }
    /**
     * Loads the series detail and fills two caller-owned adapters: the course adapter from
     * getCourseList and the file adapter from getFileList. On code 200 with data, the view gets
     * the whole bean first, then the adapters are refreshed and no_message is made visible. Any
     * other code shows the server message, and exceptions inside the handler are only printed.
     */
    @Override
    public synchronized void getRecommentDetails(AutoRelativeLayout no_message, UpdateMeansAdapter updateadapter, NewSeriesCourseDianBoOneAdapter adapter, int seriesId) {
        OkHttpUtils okhttp = new OkHttpUtils();
        model.getDianBoLive(okhttp,seriesId);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                SeriesDetailsBeen demobeen = JsonUtils.fromJson(response,SeriesDetailsBeen.class);
                // The parsed bean is kept in series before the null check, so after a reply that
                // does not parse, series holds null.
                series = demobeen;
                if(demobeen == null) return;
                try {
                    if(demobeen.getCode()==200){
                        // A 200 reply without data returns here, leaving the view, the adapters
                        // and lists unchanged.
                        if(demobeen.getData() == null) return;
                        livedetaisview.setRecomentDetails(demobeen);
                        lists = demobeen.getData().getCourseList();
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                        no_message.setVisibility(View.VISIBLE);
                        updateadapter.setLists(demobeen.getData().getFileList());
                        updateadapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showToast(context,demobeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void callErrorBack(String errorResponse) {
                ToastUtils.showToast(context,errorResponse);
            }
        });
    }

    /**
     * Loads one page of comments into listcontent and pushes the whole list to commentadapter.
     * Example with pageSize 10: page 1 returning 10 items clears the list and leaves 10; page 2
     * returning 4 leaves 14; page 3 returning 0 sets no-more-data and keeps the 14.
     */
    @Override
    public void getRaiseList(RefreshLayout order_refresh,  View order_default_layout, CommnetListAdapter commentadapter, int  seriesId, int  PageIndex,int pageSize) {
        // The no-more-data flag is reset before every request, so a refresh after reaching the end
        // can load again; it is only set back to true when a page comes back empty.
        if(order_refresh!=null){
            order_refresh.setNoMoreData(false);
        }
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object>parms= new HashMap<>();
        parms.put("SeriesId",seriesId);
        parms.put("PageIndex",PageIndex);
        parms.put("PageSize",pageSize);
        model.getContentList(okhttp,parms);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                SeriesContentBeen demobeen = JsonUtils.fromJson(response,SeriesContentBeen.class);
                if(demobeen == null) return;
                try {
                    if(demobeen.getCode()==200){
                        // Only the first page resets the list and shows the empty-state view;
                        // later pages append to what is there.
                        if(PageIndex == 1){
                            order_default_layout.setVisibility(View.VISIBLE);
                            if(listcontent.size()>0){
                                listcontent.clear();
                            }
                        }
                        if(demobeen.getData() == null) return;
                        // An empty page hides nothing, so on page 1 the empty-state view set
                        // visible above stays on screen.
                        if(demobeen.getData().size()==0){
                            if(order_refresh!=null){
                                order_refresh.setNoMoreData(true);
                            }
                            return;
                        }
                        // Any non-empty page hides the empty-state view before the items are
                        // appended.
                        order_default_layout.setVisibility(View.GONE);
                        listcontent.addAll(demobeen.getData());
                        // The adapter is pointed at listcontent again on each load, so after
                        // setListcontent replaced the list, the next page puts the adapter back in
                        // sync.
                        commentadapter.setLists(listcontent);
                        commentadapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showToast(context,demobeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String errorResponse) {
                ToastUtils.showToast(context,errorResponse);
            }
        });
    }

    /**
     * Position of the last getRate call that went to the network; starting at -1 lets the first
     * call for any non-negative position through.
     */
    int oldposition = -1;
    /**
     * Asks for the watch progress of a course only when the position differs from the previous
     * call. Example: calls with position 3, 3, 5 send requests for the first and third call only;
     * the second reports null straight to setRate. Every path ends in setRate, with null on
     * repeat, network error or exception, and source, fromccource, position, coursePos and
     * threePos passed back unchanged so the view can tell which item the result belongs to.
     */
    @Override
    public void getRate(String id, String source, int fromccource, int position, int coursePos, int threePos) {
        Log.d("同步视频观看进度","发送请求");
        if(oldposition != position){
            oldposition = position;
            OkHttpUtils okhttp = new OkHttpUtils();
            model.getRate(okhttp,id);
            okhttp.setOnCallBack(new OnCallBack() {
                @Override
                public void callSuccessBack(String response) {
                    Log.d("同步视频观看进度","返回数据");
                    RateResult demobeen = JsonUtils.fromJson(response, RateResult.class);
                    try {
                        // A reply that does not parse shows a fixed message and never reaches
                        // setRate.
                        if(demobeen==null){
                            ToastUtils.showToast(context,"检验是否是会员数据异常");
                            return;
                        }
                        livedetaisview.setRate(demobeen.getData(),source,fromccource,position,coursePos,threePos);
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showToast(context,""+e);
                    }
                }
                @Override
                public void callErrorBack(String errorResponse) {
                    livedetaisview.setRate(null,source,fromccource,position,coursePos,threePos);
                    ToastUtils.showToast(context,errorResponse);
                }
            });
        }else {
            livedetaisview.setRate(null,source,fromccource,position,coursePos,threePos);
        }
    }


    /**
     * Sends a like for the given id. On code 200 with data nothing is updated locally; only a
     * non-200 code, a parse failure, an exception or a network error is shown as a toast.
     */
    @Override
    public void addAgree(int id) {
        OkHttpUtils okhttp = new OkHttpUtils();
        model.getAgree(okhttp,id);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                AnswerEditorBeen demobeen = JsonUtils.fromJson(response, AnswerEditorBeen.class);
                try {
                    if(demobeen==null){
                        ToastUtils.showToast(context,"点赞数据异常");
                        return;
                    }
                    if(demobeen.getCode()==200){
                        if(demobeen.getData()==null)return;

                    }else {
                        ToastUtils.showToast(context,demobeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }


            @Override
            public void callErrorBack(String errorResponse) {
                ToastUtils.showToast(context,errorResponse);
            }
        });
    }
    /**
     * Posts an email with a course id and type, the request that setUpdateDialog triggers. A 200
     * reply toasts the returned data text, any other code toasts the server message, and nothing
     * is reported to the view.
     */
    @Override
    public void updateEmail(String email, int courseId, int type) {
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object>parms= new HashMap<>();
        parms.put("Email",email);
        parms.put("CourseId",courseId);
        parms.put("Type",type);
        model.postUpdateEmaill(okhttp,parms);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                AnswerEditorBeen demobeen = JsonUtils.fromJson(response, AnswerEditorBeen.class);
                try {
                    if(demobeen==null){
                        ToastUtils.showToast(context,"点赞数据异常");
                        return;
                    }
                    if(demobeen.getCode()==200){
                        if(demobeen.getData()==null)return;
                        ToastUtils.showToast(context,demobeen.getData());
                    }else {
                        ToastUtils.showToast(context,demobeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }

            @Override
            public void callErrorBack(String errorResponse) {
                ToastUtils.showToast(context,errorResponse);
            }
        });
    }

    /**
     * Reports viewing time for a course and tells the view the outcome through setVideoTime. A 200
     * reply with data passes the bean; a non-200 code, an exception or a network error passes
     * null. A reply that does not parse, or a 200 reply with no data, returns without calling the
     * view.
     */
    @Override
    public void videoTime(String CourseId, int ViewTime) {
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object>parms= new HashMap<>();
        parms.put("CourseId",CourseId);
        parms.put("ViewTime",ViewTime);
        model.postVideoTime(okhttp,parms);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                AnswerEditorBeen demobeen = JsonUtils.fromJson(response, AnswerEditorBeen.class);
                try {
                    if(demobeen==null){
                        ToastUtils.showToast(context,"点赞数据异常");
                        return;
                    }
                    if(demobeen.getCode()==200){
                        if(demobeen.getData()==null)return;
                        livedetaisview.setVideoTime(CourseId,demobeen);
                    }else {
                        livedetaisview.setVideoTime(CourseId,null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    livedetaisview.setVideoTime(CourseId,null);
                }
            }

            @Override
            public void callErrorBack(String errorResponse) {
                livedetaisview.setVideoTime(CourseId,null);
            }
        });
    }

    /**
     * Sends viewing time through the same model call as videoTime; only a network error reaches
     * the view, as setVideoTime with null.
     */
    @Override
    public void videoFinishTime(String CourseId, int ViewTime) {
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object>parms= new HashMap<>();
        parms.put("CourseId",CourseId);
        parms.put("ViewTime",ViewTime);
        model.postVideoTime(okhttp,parms);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {

            }

            @Override
            public void callErrorBack(String errorResponse) {
                livedetaisview.setVideoTime(CourseId,null);
            }
        });
    }
    /**
     * Last series detail parsed by getRecommentDetails, kept even when parsing produced null.
     */
    SeriesDetailsBeen series = null;
    /**
     * Checks access to a course before playback. Code 200 lets the view start it through setVid
     * with the three position indexes unchanged. Code 10001 shows a two-button dialog with the
     * server message, and both buttons only dismiss it. Any other code shows the message as a
     * toast.
     */
    @Override
    public void getVid(Activity activity,String Id, int position, int coursePos, int threePos) {
        OkHttpUtils okhttp = new OkHttpUtils();
        model.getSeriesauth(okhttp,Id);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                IsPowerResult demobeen = JsonUtils.fromJson(response, IsPowerResult.class);
                if(demobeen==null) return;
                try {
                    if(demobeen.getCode()==200){
                        livedetaisview.setVid(position,coursePos,threePos);
                    }else if(demobeen.getCode()==10001){
                        ShowDialog.setDialog(activity, context, "", demobeen.getMsg(), "取消", "知道了", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });

                    }else {
                        ToastUtils.showToast(context,demobeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }

            @Override
            public void callErrorBack(String errorResponse) {
                ToastUtils.showToast(context,errorResponse);
            }
        });
    }

    /**
     * 点击弹框
     * @param livebeen
     */
    public void showSignDialog(Activity activity, LiveBeen.DetailsBeen livebeen){
        // The dialog is shown before its content is set, since getWindow is only used after show
        // here and setContentView then replaces the builder's default layout.
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.live_dialog, null);
        // Minimum size is taken from the activity's display: for a 1080 by 1920 screen the view is
        // at least 864 px wide and 576 px high.
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));

        window.setContentView(view);
        // Clearing this flag lets the window interact with the soft keyboard, which AlertDialog
        // otherwise may block when it has no input view of its own.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AutoRelativeLayout line_fix = view.findViewById(R.id.line_fix);
        ImageView image_guanbi = view.findViewById(R.id.image_guanbi);
        TextView text_year_price = view.findViewById(R.id.text_year_price);
        TextView text_content = view.findViewById(R.id.text_content);
        text_content.setText(livebeen.getVipMark());

        // The activity price is shown when it is above zero; zero or a negative value falls back
        // to the regular VIP price.
        if(livebeen.getActivityVipPrice()>0){
            text_year_price.setText("超值￥"+livebeen.getActivityVipPrice()+"/全年");
        }else {
            text_year_price.setText("超值￥"+livebeen.getVipPrice()+"/全年");
        }

        line_fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//提交
                // The membership screen is started from the presenter's context, not from the
                // activity argument, and the dialog closes after the start call.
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
     * Switches the activity to landscape through PolyvScreenUtils and then stretches the player
     * container to fill both dimensions.
     */
    public void changeToFullLandscape(Activity activity, RelativeLayout rela) {

        PolyvScreenUtils.setLandscape(activity);
        initFullScreenWH(rela);
    }

    /**
     * 初始化横屏全屏的宽高
     */
    private void initFullScreenWH(RelativeLayout rela) {
        // The container's existing LayoutParams are edited in place; nothing here re-assigns them
        // or requests a layout.
        ViewGroup.LayoutParams params = rela.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 切换全屏竖屏,混合
     */
    public void changeToFullMixPortscape(Activity activity, RelativeLayout rela) {
        PolyvScreenUtilsNews.setPortrait(activity);
        initSHUScreenMixWH(activity, rela);
    }

    /**
     * 初始竖屏混合的宽高
     */
    private void initSHUScreenMixWH(Activity activity, RelativeLayout rela) {
        // Width fills the parent and height is a fixed 160 dp converted to pixels, for example 480
        // px at density 3.0.
        ViewGroup.LayoutParams params = rela.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dip2px(activity, 160f);
    }

    /**
     * 切换全屏竖屏
     */
    public void changeToFullPortscape(Activity activity, RelativeLayout rela) {
        PolyvScreenUtilsNews.setPortrait(activity);
        initSHUScreenWH(activity, rela);
    }

    /**
     * 初始竖屏的宽高
     */
    private void initSHUScreenWH(Activity activity, RelativeLayout rela) {
        // Width fills the parent and height is 210 dp in pixels, for example 420 px at density 2.0
        // (210 × 2.0 + 0.5 = 420.5, cut to 420).
        ViewGroup.LayoutParams params = rela.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dip2px(activity, 210f);
    }

    /**
     * Converts dp to px with the display density of the given context; adding 0.5 before the int
     * cast rounds positive results to the nearest pixel instead of cutting them down.
     */
    public static int dip2px(Context context, float f) {
        float f2 = context.getResources().getDisplayMetrics().density;
        return (int) ((f * f2) + 0.5f);
    }

    /**
     * 敬请期待
     * @param activity
     */
    public void getDialog(Activity activity){
        ShowDialog.setOneDialog(activity, context, "", "该系列课程暂未开始，正在努力\n更新中，敬请期待~", "我知道了", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 邮箱输入弹框，提交后调用 updateEmail
     */
    public void setUpdateDialog(int type,Activity activity,Context context,int SeriesId,String title,OnDialogClickerListener ondialog){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.update_one_dialog, null);

        window.setContentView(view);
        // Clearing the flag lets edit_company bring up the soft keyboard inside the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AutoRelativeLayout rela_lawcase = view.findViewById(R.id.rela_lawcase);
        EditText edit_company = view.findViewById(R.id.edit_company);
        TextView text_daslog_title = view.findViewById(R.id.text_daslog_title);
        text_daslog_title.setText(title);
        rela_lawcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                String comm = edit_company.getText().toString().trim();
                // An email that is blank after trimming shows a toast and returns, leaving the
                // dialog open and the caller's listener uncalled.
                if(TextUtils.isEmpty(comm)){
                    ToastUtils.showToast(NewSeriesCourseDianBoPresenter.this.context,"邮箱不能为空");
                    return;
                }else {
                    // SeriesId is sent as the CourseId field of the request.
                    updateEmail(comm,SeriesId,type);
                }
                // The caller's listener gets the clicked view and the dialog, so whether it closes
                // is left to the caller; the listener is called right after the request is
                // started, without waiting for its reply.
                ondialog.onRightclerItemClick(v, dialog);
            }
        });
    }


    /**
     * Returns the course list stored by the last successful getRecommentDetails reply or by
     * setLists, or null before either.
     */
    public List<KnowCoursesBeen> getLists() {
        return lists;
    }

    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    /**
     * Returns the same list instance the comment adapter holds, so changes made through it show up
     * in that adapter after its next refresh.
     */
    public List<SeriesContentData> getListcontent() {
        return listcontent;
    }

    /**
     * Replaces the accumulated comment list; the adapter keeps the old instance until getRaiseList
     * hands it the new one.
     */
    public void setListcontent(List<SeriesContentData> listcontent) {
        this.listcontent = listcontent;
    }

    /**
     * detailsbeen changes only through setDetailsbeen; getRecommentDetails stores its result in
     * series.
     */
    public SeriesDetailsBeen getDetailsbeen() {
        return detailsbeen;
    }

    public void setDetailsbeen(SeriesDetailsBeen detailsbeen) {
        this.detailsbeen = detailsbeen;
    }
}
