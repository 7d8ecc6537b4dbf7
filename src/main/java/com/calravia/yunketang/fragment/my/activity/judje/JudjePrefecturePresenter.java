/*
 * Presenter for a judge prefecture screen: it asks a JudjePrefectureModel to start each network
 * request on a fresh OkHttpUtils, then parses the JSON reply in that instance's callback and
 * pushes the results into adapters and views supplied by the caller. The home-page load fills a
 * navigation table, a collapsible course list that shows two rows until expanded, and a grouped
 * list in which each domain header row is followed by its courses. Later pages of that grouped
 * list are appended by getRecommentHttp, and position tracks the grouped list's size between
 * calls. All of this state lives in this presenter.
 */
package com.calravia.yunketang.fragment.my.activity.judje;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.calravia.yunketang.fragment.home.been.DianBoBeen;
import com.calravia.yunketang.fragment.home.been.HomeBeen;
import com.calravia.yunketang.fragment.my.activity.history.History;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JudjePrefecturePresenter extends BasePresenter implements JudjePrefectureContract.JudjePrefecturePresenter {
    /**
     * View contract from the constructor, called back by the banner request.
     */
    private JudjePrefectureContract.JudjePrefectureView judjepreview;
    private Context context;
    private List<History> lists = new ArrayList<>();
    JudjePrefectureModel model;
    /**
     * Flattened rows for the grouped adapter: a header DataBean per domain, then that domain's
     * courses. It is cleared only by a home-page load or clearItemList, so recommendation pages
     * keep adding to it.
     */
    private List<DataBean> reviewlist = new ArrayList<>();
    private BottomSheetDialog dialog;
    /**
     * Full course list from the last home-page reply; direntlistone is the subset that is actually
     * shown.
     */
    List<DataBean> direntlist = new ArrayList<>();
    List<DataBean> direntlistone = new ArrayList<>();
    List<DataBean> direntlisttwo = new ArrayList<>();
    /**
     * Set by the home-page load to the flattened row count, then moved forward by later
     * recommendation pages; a first recommendation page passes it to notifyItemChanged.
     */
    int position=0;
    /**
     * The context is kept only for toasts; the model is created once and reused by every request.
     */
    public JudjePrefecturePresenter(JudjePrefectureContract.JudjePrefectureView baseView, Context contex) {
        super(baseView);
        judjepreview=baseView;
        context=contex;
        model=new JudjePrefectureModel();
    }

    /**
     * Requests banner data and, whether it succeeds or fails, calls setNotice on the view; a
     * failure also toasts its message. The reply body is not parsed here.
     */
    @Override
    public synchronized void getBannerImage(BannerImageAdapter imageAdapter, ArrayList<DataBean> banerlist, Banner banner) {
        // A new OkHttpUtils per call gives each request its own callback, so overlapping requests
        // do not replace each other's listener.
        OkHttpUtils  okHttpUtils=new OkHttpUtils();
        model.getBanner(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                judjepreview.setNotice();
            }
            @Override
            public void callErrorBack(String msg) {
                judjepreview.setNotice();
                ToastUtils.showToast(context,msg);
            }
        });
    }

    @Override
    public void getMainHomePageHttp(RefreshLayout mrefreshLayout, View main_page_more_content, View btn_show_hide_more, View btn_show_hide_more_down, DirentAdapter evaluationadapter, LuBoTableAdapter apter, RecommentMoreAdapter adapter, int pageindex, int pageSize,View nohot_message) {
        // Resets the no-more-data flag so paging can resume after a refresh.
        if(mrefreshLayout!=null){
            mrefreshLayout.setNoMoreData(false);
        }
        OkHttpUtils  okHttpUtils=new OkHttpUtils();
        model.getMainHomePage(okHttpUtils,pageindex, pageSize, 5);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                HomeBeen been = JsonUtils.fromJson(msg,HomeBeen.class);
                if(been==null){
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    return;
                }
                try{
                    if(been.getCode()==200){
                        if(been.getData()==null){
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }

                        // Navigation items replace the table adapter's contents only when the
                        // reply includes them.
                        if(been.getData().getNavs()!=null){
                            apter.setLists(been.getData().getNavs());
                            apter.notifyDataSetChanged();
                        }

                        // Both course lists are emptied first so a reload does not keep rows from
                        // the previous reply.
                        if(direntlistone.size()>0){
                            direntlistone.clear();
                        }
                        if(direntlist.size()>0){
                            direntlist.clear();
                        }
                        if(been.getData().getExpCourseList()!=null){
                            if(been.getData().getExpCourseList().size()>0){
                                main_page_more_content.setVisibility(View.VISIBLE);
                                // direntlist now points to the reply's own list object, not the
                                // field's earlier list.
                                direntlist =been.getData().getExpCourseList();
                                if(direntlist!=null){
                                    if(direntlist.size()>0){
                                        // Copies at most the first two courses into the shown
                                        // list. For example, five courses give two rows plus a
                                        // visible expand button, and two courses give two rows
                                        // with both buttons hidden.
                                        for(int i=0;i<direntlist.size();i++) {
                                            if(i>=2){
                                                break;
                                            }else{
                                                direntlistone.add(direntlist.get(i));
                                            }
                                        }
                                    }

                                    if(direntlist.size()<=2){
                                        btn_show_hide_more.setVisibility(View.GONE);
                                        btn_show_hide_more_down.setVisibility(View.GONE);
                                    }else{
                                        btn_show_hide_more.setVisibility(View.VISIBLE);
                                        btn_show_hide_more_down.setVisibility(View.GONE);
                                    }
                                }

                            }else{
                                main_page_more_content.setVisibility(View.GONE);
                                btn_show_hide_more.setVisibility(View.GONE);
                            }
                        }else{
                            main_page_more_content.setVisibility(View.GONE);
                            btn_show_hide_more.setVisibility(View.GONE);
                        }
                        // Set even when the course section is hidden, so the adapter is left with
                        // an empty shown list rather than stale rows.
                        evaluationadapter.setJudje("1");
                        evaluationadapter.setLists(direntlistone);
                        evaluationadapter.notifyDataSetChanged();

                        if(reviewlist.size()>0){
                            reviewlist.clear();
                        }
                        position=0;
                        AppUtils.isShowNoMessage(nohot_message,true);
                        adapter.setLists(reviewlist);
                        adapter.notifyDataSetChanged();
                        if(been.getData().getDomainList()!=null){
                            if(been.getData().getDomainList().size()>0){
                                nohot_message.setVisibility(View.GONE);
                                if(reviewlist.size()>0){
                                    reviewlist.clear();
                                }
                                // Each domain that has courses adds one header row and then its
                                // courses; domains with none are skipped. Example: A with 3
                                // courses, B with 0, C with 2 gives [A, a1, a2, a3, C, c1, c2].
                                // C's typenumber is "2", its index in the reply, and position ends
                                // at 7.
                                for(int i=0;i<been.getData().getDomainList().size();i++){
                                    if(been.getData().getDomainList().get(i).getCourseList().size()>0) {
                                        DataBean dataBean = new DataBean();
                                        dataBean.setDomainImgUrl(been.getData().getDomainList().get(i).getDomainImgUrl());
                                        dataBean.setDomainName(been.getData().getDomainList().get(i).getDomainName());
                                        dataBean.setId(been.getData().getDomainList().get(i).getId());
                                        dataBean.setTypenumber(i + "");
                                        reviewlist.add(dataBean);
                                        reviewlist.addAll(been.getData().getDomainList().get(i).getCourseList());
                                    }
                                    position=reviewlist.size();
                               }
                                adapter.setLists(reviewlist);
                                adapter.setjudje("1");
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }else{
                        // A non-200 code shows the server's message, and the adapters keep their
                        // current data.
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any runtime failure while filling views is shown to the user as the
                    // exception text.
                    ToastUtils.showToast(context,""+e);
                }
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
            @Override
            public void callErrorBack(String msg) {
                // The error path always closes the loading dialog before toasting.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(context,msg);
            }
        });
    }
    @Override
    public synchronized void getRecommentHttp(RefreshLayout mrefreshLayout, RecommentMoreAdapter adapter, int  pageindex, final int pageSize, View nohot_message, boolean showDialog, View spinkit) {
        // Paging keys sent with the request; pageindex starts at 1 for the first page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex",pageindex);
        map.put("PageSize",pageSize);
        OkHttpUtils  okHttpUtils=new OkHttpUtils();
        model.postReviewList(okHttpUtils,map,showDialog,spinkit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                DianBoBeen been = JsonUtils.fromJson(msg,DianBoBeen.class);
                // On the first page the empty-state view is shown at once and is hidden again only
                // when the reply carries domains.
                if(pageindex==1){
                    AppUtils.isShowNoMessage(nohot_message,true);
                }
                if(been==null){
                    return;
                }
                try{
                    if(been.getCode()==200){
                        if(been.getData()==null){
                            return;
                        }
                        // An empty page marks the refresh layout as having no more data and leaves
                        // reviewlist unchanged.
                        if(been.getData().size()==0){
                            if(mrefreshLayout!=null){
                                mrefreshLayout.setNoMoreData(true);
                            }
                            return;
                        }else{
                            AppUtils.isShowNoMessage(nohot_message,false);
                            int oldSize=reviewlist.size();
                            // Uses the same header-plus-courses flattening as the home-page load,
                            // but appends to reviewlist without clearing it, so rows from earlier
                            // pages stay in place.
                            for(int i=0;i<been.getData().size();i++){
                                if(been.getData().get(i).getCourseList().size()>0) {
                                    DataBean dataBean = new DataBean();
                                    dataBean.setDomainImgUrl(been.getData().get(i).getDomainImgUrl());
                                    dataBean.setDomainName(been.getData().get(i).getDomainName());
                                    dataBean.setId(been.getData().get(i).getId());
                                    dataBean.setTypenumber(i + "");
                                    reviewlist.add(dataBean);
                                    reviewlist.addAll(been.getData().get(i).getCourseList());
                                }
                            }
                            // On later pages position moves to the new row count, and the
                            // appended rows are reported as inserted.
                            if(been.getData().size()>0 && pageindex>1){
                                position=reviewlist.size();
                            }
                            adapter.setLists(reviewlist);
                            adapter.setjudje("1");
                            if(pageindex>1){
                                adapter.notifyItemRangeInserted(oldSize,reviewlist.size()-oldSize);
                            }else{
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }else{
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }
            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context,msg);
                // On failure the optional spinkit view is hidden so its loading indicator does not
                // stay visible.
                if(spinkit!=null){
                    spinkit.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Empties the caller's banner list in place; a null or already empty list is left alone.
     */
    public void clearBannerList( ArrayList<DataBean> banerlist){
        try{
            if(banerlist!=null && banerlist.size()>0){
                banerlist.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Resets the grouped rows before a fresh first page, since getRecommentHttp only ever appends.
     */
    public void clearItemList(){
        try{
            if(reviewlist!=null && reviewlist.size()>0){
                reviewlist.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns the live list the grouped adapter was given, so changes made through it show up in
     * that adapter.
     */
    public List<DataBean> getReviewlist() {
        return reviewlist;
    }
    /**
     * Swaps the list reference, so later loads fill the new list instead of the old one.
     */
    public void setReviewlist(List<DataBean> reviewlist) {
        this.reviewlist = reviewlist;
    }

    public void setBannerWH(Banner banner) {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Two listed phone models get a 682x280 pixel banner and all others get 1023x420. Both
        // sizes share the same ratio, and the larger is exactly 1.5 times the smaller.
        if (BaseApplication.phoneModel.equals("Redmi 8A") ||
                BaseApplication.phoneModel.equals("AGS-L09")) {
            layoutParams.height = 280;
            layoutParams.width = 682;
        } else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        // Corners are rounded by 5 dp, converted to pixels for the current screen.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    /**
     * 显示更多直播评价数据
     */
    public void addDirentValue(DirentAdapter evaluationadapter,View btn_show_hide_more ,View btn_show_hide_more_down) {
        // Expanding appends courses from index 2 onward onto the two shown rows. It assumes
        // direntlistone still holds only those first two, the state a load or a collapse leaves
        // behind.
        if (direntlist.size() > 2) {
            for (int i = 2; i < direntlist.size(); i++) {
                direntlistone.add(direntlist.get(i));
                evaluationadapter.setLists(direntlistone);
                evaluationadapter.notifyDataSetChanged();
            }
            btn_show_hide_more.setVisibility(View.GONE);
            btn_show_hide_more_down.setVisibility(View.VISIBLE);
        } else {
            btn_show_hide_more.setVisibility(View.VISIBLE);
            btn_show_hide_more_down.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏显示更多直播评价数据
     */
    public void addDirentTwoValue(DirentAdapter evaluationadapter,View btn_show_hide_more ,View btn_show_hide_more_down) {
        // Collapsing rebuilds the shown list from scratch back to the first two courses.
        if (direntlistone.size() > 0) {
            direntlistone.clear();
        }
        if (direntlist.size() > 0) {
            // Reads indices 0 and 1, so it relies on direntlist holding at least two entries. That
            // is the case whenever the expand button was offered, which needs more than two.
            for (int i = 0; i < 2; i++) {
                direntlistone.add(direntlist.get(i));
                evaluationadapter.setLists(direntlistone);
                evaluationadapter.notifyDataSetChanged();
            }
            btn_show_hide_more.setVisibility(View.VISIBLE);
            btn_show_hide_more_down.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the list currently shown by the course adapter, not a copy.
     */
    public List<DataBean> getDirentlistone() {
        return direntlistone;
    }

    /**
     * Replaces the shown list; later expand, collapse and load calls work on the new list.
     */
    public void setDirentlistone(List<DataBean> direntlistone) {
        this.direntlistone = direntlistone;
    }

}
