/*
 * Presenter for a course-listing screen that asks LawyersPrefectureModel to start each request on
 * a fresh OkHttpUtils, then fills the caller's adapters and views from the JSON reply in an
 * OnCallBack. getMainHomePageHttp loads the nav table, the experience-course list and the first
 * page of domain-grouped courses; getRecommentHttp appends later pages to the same reviewlist. The
 * experience list is kept twice, in full in direntlist and as the shown subset in direntlistone,
 * which addDirentValue and addDirentTwoValue expand and collapse. Those two only work after a
 * home-page reply has filled direntlist.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers;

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
import com.calravia.yunketang.fragment.home.been.CourseListBeen;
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

public class LawyersPrefecturePresenter extends BasePresenter implements LawyersPrefectureContract.LawyersPrefecturePresenter {
    /**
     * View that receives setNotice; the same object is also handed to BasePresenter.
     */
    private LawyersPrefectureContract.LawyersPrefectureView judjepreview;
    LawyersPrefectureModel model;
    private Context context;
    private List<History> lists = new ArrayList<>();
    private List<DataBean> reviewlist = new ArrayList<>();
    private BottomSheetDialog dialog;
    /**
     * Rows the experience-course adapter actually shows: the first two on load, or all of them
     * once expanded.
     */
    List<DataBean> direntlistone = new ArrayList<>();
    /**
     * Full experience-course list from the last home-page reply; the source for expand and
     * collapse.
     */
    List<DataBean> direntlist = new ArrayList<>();
    List<DataBean> direntlisttwo = new ArrayList<>();
    /**
     * Running row count of reviewlist, later moved by paging.
     */
    int position = 0;

    /**
     * The model is created here, so every request method can be called right after construction.
     */
    public LawyersPrefecturePresenter(LawyersPrefectureContract.LawyersPrefectureView judjepreview, Context context) {
        super(judjepreview);
        this.judjepreview = judjepreview;
        this.context = context;
        model = new LawyersPrefectureModel();
    }


    /**
     * The reply body is never parsed here: success and failure both end in setNotice, and failure
     * also toasts the error text.
     */
    @Override
    public synchronized void getBannerImage(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> bannerlist, Banner banner) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getBanner(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                judjepreview.setNotice();
            }

            @Override
            public void callErrorBack(String error) {
                judjepreview.setNotice();
                ToastUtils.showToast(context, error);
            }
        });

    }


    @Override
    public void getMainHomePageHttp(RefreshLayout refreshLayout, View line_monthshow, View rela_more, View rela_up,
             DirentAdapter direntadapter, LuBoTableAdapter tableadapter, RecommentMoreAdapter adapter,
                                    int pageindex, int pageSize, View rela_nohot_message) {
        // Resets the footer so that a "no more data" state left by earlier paging does not carry
        // over into a fresh load.
        if (refreshLayout != null) {
            //设置 Footer 为 普通样式
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getMainHomePage(okHttpUtils, pageindex, pageSize, 5);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

                // A reply that cannot be parsed returns at once, leaving every adapter untouched.
                HomeBeen homeBeen = (HomeBeen) JsonUtils.fromJson(result, HomeBeen.class);
                if (homeBeen == null) {
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    return;
                }
                try {
                    // Any code other than 200 only toasts the server message; exceptions thrown
                    // while filling views are caught below and shown as a toast of the exception
                    // text.
                    if (homeBeen.getCode() == 200) {
                        if (homeBeen.getData() == null) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }
                        if (homeBeen.getData().getNavs() != null) {
                            tableadapter.setLists(homeBeen.getData().getNavs());
                            tableadapter.notifyDataSetChanged();
                        }


                        // Both lists are emptied so a reload never stacks the new experience
                        // courses onto the previous ones.
                        if (direntlistone.size() > 0) {
                            direntlistone.clear();
                        }
                        if (direntlist.size() > 0) {
                            direntlist.clear();
                        }
                        if (homeBeen.getData().getExpCourseList() != null) {
                            if (homeBeen.getData().getExpCourseList().size() > 0) {
                                line_monthshow.setVisibility(View.VISIBLE);
                                // direntlist becomes the reply's own list object, so later expand
                                // and collapse read from this reply.
                                direntlist = homeBeen.getData().getExpCourseList();
                                if (direntlist != null) {
                                    if (direntlist.size() > 0) {
                                        for (int i = 0; i < direntlist.size(); i++) {
                                            if (i < 2) {
                                                direntlistone.add(direntlist.get(i));
                                            }
                                        }
                                    }
                                    // With more than two courses the "more" control is shown and
                                    // "up" hidden, for example 5 courses shows 2 rows plus "more";
                                    // with one or two everything fits, so both are hidden.
                                    if (direntlist.size() <= 2) {
                                        rela_more.setVisibility(View.GONE);
                                        rela_up.setVisibility(View.GONE);
                                    } else {
                                        rela_more.setVisibility(View.VISIBLE);
                                        rela_up.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                line_monthshow.setVisibility(View.GONE);
                                rela_more.setVisibility(View.GONE);
                            }
                        } else {
                            line_monthshow.setVisibility(View.GONE);
                            rela_more.setVisibility(View.GONE);
                        }
                        // The adapter always gets direntlistone, even when it is empty, so a reply
                        // without courses clears the section.
                        direntadapter.setJudje("1");
                        direntadapter.setLists(direntlistone);
                        direntadapter.notifyDataSetChanged();


                        // reviewlist is emptied and the empty-state view shown first, and rebuilt
                        // only when the domain list has entries.
                        reviewlist.clear();
                        position = 0;
                        AppUtils.isShowNoMessage(rela_nohot_message, true);
                        adapter.setLists(reviewlist);
                        adapter.notifyDataSetChanged();
                        if ( homeBeen.getData().getDomainList() != null && homeBeen.getData().getDomainList().size() > 0) {

                            rela_nohot_message.setVisibility(View.GONE);
                            if (reviewlist.size() > 0) {
                                reviewlist.clear();
                            }

                            // Each domain with courses becomes a header DataBean, tagged with its
                            // index in the reply, followed by its courses. Domains A (2 courses),
                            // B (0) and C (1) give [header "0", a1, a2, header "2", c1]: B is
                            // skipped, but C keeps index 2.
                            for (int i = 0; i < homeBeen.getData().getDomainList().size(); i++) {
                                if (homeBeen.getData().getDomainList().get(i).getCourseList().size() > 0) {
                                    DataBean dataBean = new DataBean();
                                    dataBean.setDomainImgUrl(homeBeen.getData().getDomainList().get(i).getDomainImgUrl());
                                    dataBean.setDomainName(homeBeen.getData().getDomainList().get(i).getDomainName());
                                    dataBean.setId(homeBeen.getData().getDomainList().get(i).getId());
                                    dataBean.setTypenumber(i + "");
                                    reviewlist.add(dataBean);
                                    reviewlist.addAll(homeBeen.getData().getDomainList().get(i).getCourseList());
                                }
                                // Runs for every domain, so after the loop position equals the
                                // final reviewlist size, 5 in the example above.
                                position = reviewlist.size();
                            }
                            adapter.setLists(reviewlist);
                            adapter.setjudje("1");
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showToast(context, homeBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
                // The loading dialog is closed only once the reply has been fully processed.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            // On a network error the loading dialog is closed as well, so it does not stay up
            // after a failure.
            @Override
            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(context, error);
            }
        });
    }


    /**
     * Pages are only appended to reviewlist; to restart from an empty list, call clearItemList
     * before loading page 1.
     */
    @Override
    public synchronized void getRecommentHttp(RefreshLayout refreshLayout, RecommentMoreAdapter adapter,
                                              int pageindex,
                                              int pageSize, View rela_no_message, boolean isLoading, View spin_kit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pageSize);
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.postReviewList(okHttpUtils, params, isLoading, spin_kit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

                DianBoBeen bbobeen = (DianBoBeen) JsonUtils.fromJson(result, DianBoBeen.class);
                // On page 1 the empty-state view is shown first and hidden again only when the
                // reply carries data, so an empty first page leaves it visible.
                if (pageindex == 1) {
                    AppUtils.isShowNoMessage(rela_no_message, true);
                }
                if (bbobeen == null) {
                    return;
                }
                try {
                    if (bbobeen.getCode() == 200) {
                        if (bbobeen.getData() == null) {
                            return;
                        }
                        // An empty page marks the footer as "no more data" and leaves reviewlist
                        // and the adapter unchanged.
                        if (bbobeen.getData().size() == 0) {
                            if (refreshLayout != null) {
                                //设置 Footer 为 加载全部 样式
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        AppUtils.isShowNoMessage(rela_no_message, false);
                        int start = reviewlist.size();
                            // Same header-plus-courses layout as the home load; the header index
                            // restarts at 0 on every page because it is the index within this
                            // reply.
                            for (int i = 0; i < bbobeen.getData().size(); i++) {
                                if (bbobeen.getData().get(i).getCourseList().size() > 0) {
                                    DataBean dataBean = new DataBean();
                                    dataBean.setDomainImgUrl(bbobeen.getData().get(i).getDomainImgUrl());
                                    dataBean.setDomainName(bbobeen.getData().get(i).getDomainName());
                                    dataBean.setId(bbobeen.getData().get(i).getId());
                                    dataBean.setTypenumber(i + "");
                                    reviewlist.add(dataBean);
                                    reviewlist.addAll(bbobeen.getData().get(i).getCourseList());
                                }
                            }
                        // position moves to the new row count of reviewlist after a later page.
                        if (bbobeen.getData().size() > 0 && pageindex > 1) {
                            position = reviewlist.size();
                        }
                        adapter.setLists(reviewlist);
                        adapter.setjudje("1");
                        // Only the rows added by this page are announced, not the whole list; the
                        // adapter already holds the grown reviewlist.
                        adapter.notifyItemRangeInserted(start, reviewlist.size() - start);
                    } else {
                        ToastUtils.showToast(context, bbobeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            // Hides the loading spinner on failure, since no reply will arrive to end the load.
            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
            }
        });
    }





    /**
     * Clears the list the caller passes in; exceptions are only printed.
     */
    public void clearBannerList(ArrayList<DataBean> bannerlist) {
        try {
            if (bannerlist != null) {
                if (bannerlist.size() > 0) {
                    bannerlist.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the shared reviewlist in place, so an adapter that already holds it sees zero rows
     * on its next refresh.
     */
    public void clearItemList() {
        try {
            if (reviewlist != null) {
                if (reviewlist.size() > 0) {
                    reviewlist.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list that the callbacks add to, not a copy.
     */
    public List<DataBean> getReviewlist() {
        return reviewlist;
    }

    /**
     * Replaces the list that later replies are appended to and handed to the adapter.
     */
    public void setReviewlist(List<DataBean> reviewlist) {
        this.reviewlist = reviewlist;
    }


    //设置宽高比
    public void setBannerWH(Banner banner) {
        // Sizes are fixed pixel values. 682x280 and 1023x420 have the same ratio, since 682 x 1.5
        // = 1023 and 280 x 1.5 = 420, so only the scale differs for the two named phone models.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            layoutParams.height = 280;
            layoutParams.width = 682;
        } else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        // Corner radius is 5dp converted to pixels for this device.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }


    /**
     * Expands the section by appending every course from index 2 onward to the shown rows, then
     * swaps "more" for "up"; with two or fewer courses nothing is added and "more" is shown.
     */
    public void addDirentValue(DirentAdapter direntadapter, View rela_more, View rela_up) {
        if (direntlist.size() > 2) {
            for (int i = 2; i < direntlist.size(); i++) {
                direntlistone.add(direntlist.get(i));
                direntadapter.setLists(direntlistone);
                direntadapter.notifyDataSetChanged();
            }
            rela_more.setVisibility(View.GONE);
            rela_up.setVisibility(View.VISIBLE);
        } else {
            rela_more.setVisibility(View.VISIBLE);
            rela_up.setVisibility(View.GONE);
        }
    }



    //收起
    public void addDirentTwoValue(DirentAdapter direntadapter, View rela_more, View rela_up) {
        // Collapses back to the first two courses by rebuilding direntlistone from direntlist,
        // then swaps "up" for "more"; when direntlist is empty the shown rows are cleared and the
        // buttons stay as they are.
        if (direntlistone.size() > 0) {
            direntlistone.clear();
        }
        if (direntlist.size() > 0) {
            for (int i = 0; i < 2; i++) {
                direntlistone.add(direntlist.get(i));
                direntadapter.setLists(direntlistone);
                direntadapter.notifyDataSetChanged();
            }
            rela_more.setVisibility(View.VISIBLE);
            rela_up.setVisibility(View.GONE);
        }
    }



    /**
     * Returns the live list of shown experience rows, not a copy.
     */
    public List<DataBean> getDirentlistone() {
        return direntlistone;
    }

    /**
     * Replaces the shown-row list; later expand, collapse and reload calls add to the new list.
     */
    public void setDirentlistone(List<DataBean> direntlistone) {
        this.direntlistone = direntlistone;
    }

}
