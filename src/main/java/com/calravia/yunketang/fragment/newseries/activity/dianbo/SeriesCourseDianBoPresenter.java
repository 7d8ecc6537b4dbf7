/*
 * Presenter for an on-demand series course screen. Each request method builds a new OkHttpUtils,
 * asks SeriesCourseDianBoModel to send the request with it, then registers an OnCallBack that
 * parses the JSON reply with JsonUtils and pushes the result into the passed adapters or the
 * SeriesCourseDianBoView. A reply code of 200 means success; other codes usually show the server
 * message as a toast, and transport errors toast the raw error text. Fetched courses and question
 * pages are kept in fields so the screen can read them back. The remaining methods build
 * membership and email dialogs and resize the player area when the orientation changes.
 */
package com.calravia.yunketang.fragment.newseries.activity.dianbo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.newseries.been.CoursesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesAuth;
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

/**
 * Every callback uses the view and Context captured here: the Context for toasts, dialogs and
 * starting activities, and the view for pushing results. Both must stay valid for as long as
 * replies can still arrive.
 */
public class SeriesCourseDianBoPresenter extends BasePresenter implements SeriesCourseDianBoContract.SeriesCourseDianBoPresenter {
    /**
     * Course list from the latest successful details reply; each successful getRecommentDetails
     * call replaces it.
     */
    private List<CoursesBeen> lists;
    /**
     * Question-and-answer items gathered across pages by getRaiseList: page 1 clears it and later
     * pages append to it.
     */
    private List<SeriesContentData> listcontent = new ArrayList<>();
    private SeriesCourseDianBoContract.SeriesCourseDianBoView livedetaisview;
    private Context context;
    SeriesCourseDianBoModel model;
    /**
     * Only its getter and setter read or write it; no request method here assigns it.
     */
    private SeriesDetailsBeen detailsbeen = null;

    /**
     * Last parsed details reply. It is assigned before the null check, so a reply that fails to
     * parse leaves it null, and it is handed to the course adapter on success.
     */
    SeriesDetailsBeen series = null;

    public SeriesCourseDianBoPresenter(SeriesCourseDianBoContract.SeriesCourseDianBoView livedetaisview, Context context) {
        super(livedetaisview);
        this.livedetaisview = livedetaisview;
        this.context = context;
        model = new SeriesCourseDianBoModel();
    }

    /**
     * 获取详细内容
     */
    @Override
    public synchronized void getRecommentDetails(final AutoRelativeLayout no_message, final UpdateMeansAdapter updateadapter,
                                                 final DianBoContentsAdapter adapter, int seriesId) {
        final OkHttpUtils utils = new OkHttpUtils();
        model.getDianBoLive(utils, seriesId);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                SeriesDetailsBeen been = (SeriesDetailsBeen) JsonUtils.fromJson(json, SeriesDetailsBeen.class);
                series = been;
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        livedetaisview.setRecomentDetails(been);
                        // The first course is flagged as clicked so the list opens with it
                        // selected; a null or empty course list skips this but is still handed to
                        // the adapter.
                        lists = been.getData().getCourses();
                        if (lists != null && lists.size() > 0) {
                            lists.get(0).setClick(true);
                        }
                        // The adapter gets the list, the whole reply and the series state before a
                        // single notifyDataSetChanged redraws it.
                        adapter.setLists(lists);

                        adapter.setSeries(series);

                        adapter.setLivestate(been.getData().getState());

                        adapter.notifyDataSetChanged();
                        // no_message is made visible on every successful load, whether or not the
                        // course list is empty.
                        no_message.setVisibility(View.VISIBLE);

                        // 得到更新资料
                        updateadapter.setLists(been.getData().getFileList());
                        // The file list feeds UpdateMeansAdapter, which counts a null list as zero
                        // items and then shows only its header and footer.
                        updateadapter.notifyDataSetChanged();

                    } else {
                        // For a non-200 code only the server message is shown; the view and
                        // adapters keep their previous content.
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions from view or adapter calls are only printed, so any UI updates
                    // made before the throw stay in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }


    /**
     * 获取提问回答信息
     */
    @Override
    public void getRaiseList(final RefreshLayout refreshLayout,
                             final View  order_default_layout,
                             final CommnetListAdapter commentadapter,
                             int seriesId, final int PageIndex, int pageSize) {

        // Clears the no-more-data flag before each request, so paging can resume after an earlier
        // empty page ended it.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }

        OkHttpUtils utils = new OkHttpUtils();

        // Request keys are the series id, the page index (page 1 is treated as a fresh load below)
        // and the page size.
        HashMap<String, Object> map = new HashMap<>();
        map.put("SeriesId", seriesId);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", pageSize);

        model.getContentList(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                SeriesContentBeen been = (SeriesContentBeen) JsonUtils.fromJson(json, SeriesContentBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        // A fresh load shows the default layout and clears the gathered items
                        // before the reply's data is checked, so a refresh drops the old rows even
                        // when the new page is empty.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                            if (listcontent.size() > 0) {
                                listcontent.clear();
                            }
                        }

                        if (been.getData() == null) {
                            return;
                        }

                        // An empty page ends paging. On page 1 the default layout stays visible,
                        // because the GONE below is skipped.
                        if (been.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        // Example: two pages of 10 items leave 20 entries in listcontent, and the
                        // adapter is handed that whole list each time.
                        order_default_layout.setVisibility(View.GONE);
                        listcontent.addAll(been.getData());
                        commentadapter.setLists(listcontent);
                        commentadapter.notifyDataSetChanged();
                    } else {

                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the details request, a thrown exception here is also shown to the
                    // user as a toast.
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void addAgree(int agreeId) {
        // Sends a like for agreeId. On success nothing in the UI changes; only a failed parse, a
        // non-200 code or an error produces a toast.
        OkHttpUtils utils = new OkHttpUtils();
        model.getAgree(utils, agreeId);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(json, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }

    /**
     * 提交邮件提交
     */
    @Override
    public void updateEmail(String email,int seriesId, int type) {
        // Posts the email with the series id and type, then shows the reply's data string as a
        // toast on success. setUpdateDialog calls it once the input passes its empty check.
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Email", email);
        map.put("SeriesId",seriesId);
        map.put("Type",type);

        model.postUpdateEmaill(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(json, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        ToastUtils.showToast(context, been.getData());
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }


    /**
     * Reports the watched time for one course video and passes the parsed reply to the view
     * through setVideoTime.
     */
    @Override
    public void videoTime(int seriesId, int courseId, String vid,int viewTime,boolean isGuid) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("SeriesId",seriesId);
        map.put("CourseId",courseId);
        map.put("Vid",vid);
        map.put("ViewTime",viewTime);
        map.put("IsGuid",isGuid);
        model.postVideoTime(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(final String json) {

                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(json, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }

                        livedetaisview.setVideoTime(been);
                    }else {
                        // The view gets null for a non-200 code, a thrown exception or a transport
                        // error. A reply that fails to parse, or one with null data, produces no
                        // setVideoTime call at all.
                        livedetaisview.setVideoTime(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    livedetaisview.setVideoTime(null);
                }
            }

            @Override
            public void callErrorBack(final String json) {
                livedetaisview.setVideoTime(null);

            }
        });
    }


    /**
     * Checks access to one course before playback. position is passed straight through to the view
     * callbacks so the view knows which row to act on.
     */
    @Override
    public void getVid(int seriesId, Activity activity, final int position, int courseId,String vid) {
        OkHttpUtils utils = new OkHttpUtils();

        model.getSeriesauth(utils, seriesId,courseId,vid);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(final String json) {

                SeriesAuth auth = (SeriesAuth) JsonUtils.fromJson(json, SeriesAuth.class);
                try {
                    if (auth == null) {
                        ToastUtils.showToast(context, "检验是否是会员数据异常");
                        return;
                    }
                    if (auth.getCode() == 200) {
                        livedetaisview.setVid(auth,position);
                    } else if(auth.getCode() == 10001) {
                        livedetaisview.setSeriesBuy(position,auth.getMsg());
                    }else {
                        ToastUtils.showToast(context, auth.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(final String json) {
                ToastUtils.showToast(context, json);

            }
        });
    }


    /**
     * 点击完当前课程的提示用户开通会员
     */
    public void showSignDialog(Activity activity, LiveBeen.DetailsBeen been) {
        //实例化builder
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        //显示dialog
        dialog.show();
        //得到加载view
        Window window = dialog.getWindow();
        // The dialog is already showing, so setting the content view below replaces the window's
        // content after it is displayed.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.live_dialog, null);
        //加载布局
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));    // 宽度为屏幕的80%
        // Sets a minimum size of 80% of the display width and 30% of its height; for example, a
        // 1080×1920 display gives at least 864×576.
        view.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));
        //加载布局数据
        window.setContentView(view);

        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许对话框弹出输入法

        AutoRelativeLayout layout = (AutoRelativeLayout) view.findViewById(R.id.line_fix);
        ImageView view1 = (ImageView) view.findViewById(R.id.image_guanbi);
        //初始化数据
        TextView view2 = (TextView) view.findViewById(R.id.text_year_price);

        TextView view3 = (TextView) view.findViewById(R.id.text_content);
        view3.setText(been.getVipMark());
        // The activity price is used when it is above zero; a value of zero or less falls back to
        // the regular VIP price.
        if (been.getActivityVipPrice() > 0) {
            view2.setText("超值￥" + been.getActivityVipPrice() + "/全年");
        } else {
            view2.setText("超值￥" + been.getVipPrice() + "/全年");
        }
        // Tapping the layout opens MyMemberActivity with the presenter's Context and closes the
        // dialog; the close icon only dismisses it.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyMemberActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 横屏显示
     */
    public void changeToFullLandscape(Activity activity, RelativeLayout rlPlayerArea) {
        // Switches the activity to landscape, then stretches the player area to fill both
        // dimensions.
        PolyvScreenUtils.setLandscape(activity);
        initFullScreenWH(rlPlayerArea);
    }

    /**
     * 全屏宽高
     */
    private void initFullScreenWH(RelativeLayout rlPlayerArea) {
        // Edits the area's existing LayoutParams object in place, so the area must already have
        // layout params.
        ViewGroup.LayoutParams layoutParams = rlPlayerArea.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 竖屏4（混合模式） 显示
     */
    public void changeToFullMixPortscape(Activity activity, RelativeLayout rlPlayerArea) {
        // Portrait mode with a 160dp player height, compared with 210dp in changeToFullPortscape.
        PolyvScreenUtilsNews.setPortrait(activity);
        initSHUScreenMixWH(activity, rlPlayerArea);
    }

    /**
     * 竖屏4（混合模式） 显示
     */
    private void initSHUScreenMixWH(Activity activity, RelativeLayout rlPlayerArea) {
        ViewGroup.LayoutParams layoutParams = rlPlayerArea.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: at density 2.0, 160dp becomes 320 px.
        layoutParams.height = dip2px(activity, 160f);
    }

    /**
     * 竖屏2 显示
     */
    public void changeToFullPortscape(Activity activity, RelativeLayout rlPlayerArea) {
        PolyvScreenUtilsNews.setPortrait(activity);
        initSHUScreenWH(activity, rlPlayerArea);
    }

    /**
     * 竖屏2 显示
     */
    private void initSHUScreenWH(Activity activity, RelativeLayout rlPlayerArea) {
        ViewGroup.LayoutParams layoutParams = rlPlayerArea.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: at density 1.5, 210dp becomes 315 px.
        layoutParams.height = dip2px(activity, 210f);
    }


    public static int dip2px(Context context, float dpValue) {
        // Converts dp to px using the display density and rounds to the nearest pixel by adding
        // 0.5 before truncating. For example, 160dp at density 1.33 gives 212.8 + 0.5 = 213.3, so
        // the result is 213.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 视频不可用，点播
     */
    public void getDialog(Activity activity) {
        // A single-button notice. Both listener callbacks only dismiss, so either button simply
        // closes it.
        ShowDialog.setOneDialog(activity, context,
                "",
                "该系列课程暂未开始，正在努力\n更新中，敬请期待~", "我知道了", new OnDialogClickerListener() {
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
     * 当没邮箱的时候进行提交邮箱
     */
    public void setUpdateDialog(final int type,final Activity activity, final Context context, final int SeriesId, String title, final OnDialogClickerListener ondialog) {
        //实例化builder
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        //显示dialog
        dialog.show();
        //得到加载view
        Window window = dialog.getWindow();
        // The context parameter shadows the field: inflation and the dialog use the passed one,
        // while the empty-email toast names the presenter's field explicitly.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.update_one_dialog, null);
        //加载布局
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许对话框弹出输入法
        AutoRelativeLayout layout = (AutoRelativeLayout) view.findViewById(R.id.rela_lawcase);

        // The input is trimmed before checking; blank input shows a toast and leaves the dialog
        // open.
        final EditText edit_company = (EditText) view.findViewById(R.id.edit_company);
        TextView text_title = (TextView) view.findViewById(R.id.text_daslog_title);
        text_title.setText(title);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 记录邮箱
                String email = edit_company.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showToast(SeriesCourseDianBoPresenter.this.context, "邮箱不能为空");
                    return;
                }
                // The update is sent first, then the caller's listener receives the dialog. This
                // method never dismisses it, so the listener decides when it closes.
                updateEmail(email,SeriesId,type);
                ondialog.onRightclerItemClick(view, dialog);
            }
        });
    }


    /**
     * Null until a details request succeeds or setLists is called.
     */
    public List<CoursesBeen> getLists() {
        return lists;
    }

    public void setLists(List<CoursesBeen> lists) {
        this.lists = lists;
    }

    /**
     * Returns the field itself, the same list that getRaiseList appends to and hands to the
     * comment adapter.
     */
    public List<SeriesContentData> getListcontent() {
        return listcontent;
    }

    /**
     * Later getRaiseList pages append to whatever list is set here.
     */
    public void setListcontent(List<SeriesContentData> listcontent) {
        this.listcontent = listcontent;
    }

    public SeriesDetailsBeen getDetailsbeen() {
        return detailsbeen;
    }

    public void setDetailsbeen(SeriesDetailsBeen detailsbeen) {
        this.detailsbeen = detailsbeen;
    }
}
