/*
 * Drives the home screen. It requests health status, the combined home page, banners, notices,
 * replay domains, paged course lists, a per-item video check, app updates and a stored "sk" check,
 * through HomePageModel or OkHttpUtils directly. Each JSON reply is parsed into the adapters and
 * views the caller passes in, and results are reported back through HomePageView. Every request
 * registers its OnCallBack right after being issued, on the same OkHttpUtils instance. The
 * presenter keeps direntlist, reviewlist and livelist between calls, and most paths append to
 * them, so a refresh from page one needs the matching clear method first. It also holds the
 * notification-permission prompt, a two-state expand/collapse animation and a timestamp
 * comparison.
 */
package com.calravia.yunketang.fragment.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.calravia.yunketang.fragment.home.adapter.ZhiBoAdapter;
import com.calravia.yunketang.fragment.home.been.CourseListBeen;
import com.calravia.yunketang.fragment.home.been.DianBoBeen;
import com.calravia.yunketang.fragment.home.been.HomeBeen;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.home.been.LiveListBeen;
import com.calravia.yunketang.fragment.home.been.NoticesBeen;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.home.been.UpdateAppBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class HomePagePresenter extends BasePresenter implements HomePageContract.HomePagePresenter {
    /**
     * Built once in the constructor; each of its request methods issues the call on the
     * OkHttpUtils passed to it.
     */
    private HomePageModel model;
    private HomePageContract.HomePageView homepageview;
    private Context context;
    Activity activity;
    /**
     * Live entries from the last main-page reply that had any. The list is replaced, not appended,
     * and left untouched when a reply has none, so it stays null until the first such reply.
     */
    List<LiveListBeen> livelist;
    /**
     * Replaced outright by the experience-course branch of getMainHomePageHttp and appended to by
     * getDirenttHttp and getLearnVideoHttp; emptied in place by both clearList overloads.
     */
    List<DataBean> direntlist = new ArrayList<>();
    /**
     * Flat rows of domain headers, each followed by that domain's courses. getMainHomePageHttp and
     * getRecommentHttp both append here; only clearItemList or setReviewlist resets it.
     */
    private List<DataBean> reviewlist = new ArrayList<>();

    /**
     * Created lazily by expand or collapse and faded in and out together with the button.
     */
    private LinearLayout mExpandContainer;
    private RecommentBeen recommentbeen;
    /**
     * The whole main-page reply, stored only when it carried live entries or experience courses.
     */
    private HomeBeen tiyanlist;
    /**
     * True until the first getHealthy call, so the loading dialog is shown once per presenter
     * rather than on every refresh.
     */
    private boolean homepage = true;

    /**
     * One AnimatorSet reused by every expand and collapse. mIsExpanding records which state was
     * last started, and mExpandWidth holds that state's pixel offset.
     */
    private final AnimatorSet mAnimatorSet = new AnimatorSet();
    private boolean mIsExpanding = false;
    private int mExpandWidth = 0;
    /**
     * Private instance used only by getMainHomePageHttp; the other requests use the shared
     * getInstance() object or a fresh local one.
     */
    OkHttpUtils okHttpUtils = new OkHttpUtils();
    /**
     * Running count. getMainHomePageHttp sets it to reviewlist's row count, and getRecommentHttp
     * adds each later page's domain count.
     */
    int position = 0;

    /**
     * The view is handed to BasePresenter and also kept here for callbacks. Context is used for
     * toasts, dialogs and the version lookup.
     */
    public HomePagePresenter(HomePageContract.HomePageView homePageView, Context context, Activity activity) {
        super(homePageView);
        this.homepageview = homePageView;
        this.context = context;
        this.activity = activity;
        model = new HomePageModel();

    }


    /**
     * Shows the loading dialog on the first call only, then requests the health status on the
     * shared OkHttpUtils. Success hides no_network, shows ll_message and hands the raw JSON to
     * setHealthy. Failure reverses the two views, toasts the error, passes a fixed no-network
     * string instead of JSON, and closes the dialog. On success the dialog stays open here;
     * getMainHomePageHttp closes it on each of its outcomes.
     */
    @Override
    public synchronized void getHealthy(View no_network, View ll_message) {
        // The flag is flipped before the dialog is shown, so even an immediate second call skips
        // it.
        if (homepage) {
            homepage = false;
            LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
        }

        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getHealthy(okHttpUtils);

        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AppUtils.isShowNoMessage(no_network, false);
                AppUtils.isShowNoMessage(ll_message, true);
                homepageview.setHealthy(json);
            }

            @Override
            public void callErrorBack(String error) {
                AppUtils.isShowNoMessage(no_network, true);
                AppUtils.isShowNoMessage(ll_message, false);
                ToastUtils.showToast(context, error);
                homepageview.setHealthy("没有网络");

                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }


    /**
     * Loads the combined home payload in one request and fills each adapter in turn: banners, nav
     * tabs, notices, live or experience list, then domain replays. The model gets a fixed extra
     * argument of 5. Exceptions inside the try are toasted, not thrown, so a failure part-way
     * leaves earlier sections updated and later ones untouched.
     */
    @Override
    public void getMainHomePageHttp(RefreshLayout refreshLayout, LuBoTableAdapter tableadapter, BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, MarqueeView mine_message_txt, List<String> listString, RecommentMoreAdapter adapter, DirentAdapter diradapter, ZhiBoAdapter zhiboadapter, int pageindex, int pageSize, View spin_kit1, View spin_kit, View rela_load, View rela_no_message, View rela_nohot_message) {
        // Resets the no-more-data state so paging can resume after a full refresh.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }

        model.getMainHomePage(okHttpUtils, pageindex, pageSize, 5);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                // A null parse result closes the dialog and stops before any view changes.
                HomeBeen data = (HomeBeen) JsonUtils.fromJson(json, HomeBeen.class);
                if (data == null) {
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    return;
                }

                try {

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }

                        // Banner images are replaced, not appended: the caller's imageArray is
                        // emptied before refilling.
                        clearBannerList(imageArray);
                        if (data.getData().getBanners() != null) {
                            // Each banner becomes a DataBean with its index as the fourth argument
                            // and its link last; three banners give indexes 0, 1 and 2.
                            if (data.getData().getBanners().size() > 0) {
                                for (int i = 0; i < data.getData().getBanners().size(); i++) {
                                    imageArray.add(new DataBean(0, data.getData().getBanners().get(i).getImgUrl(), "", i,data.getData().getBanners().get(i).getLink()));
                                }
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                                banner.start();
                            } else {
                                // An empty banner list leaves the adapter with the now-empty array
                                // and does not start the banner.
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // When the reply has no banner list at all, one placeholder entry
                            // carrying the no-network text in the image slot is shown and the
                            // banner is started.
                            imageArray.add(new DataBean(0, "没有网络", "", 0,""));
                            bannerImageAdapter.setDatas(imageArray);
                            bannerImageAdapter.notifyDataSetChanged();
                            banner.start();
                        }

                        // Nav tabs are replaced only when present; a missing list keeps the
                        // previous tabs.
                        if (data.getData().getNavs() != null) {
                            tableadapter.setLists(data.getData().getNavs());
                            tableadapter.notifyDataSetChanged();
                        }


                        // Notice titles replace listString's contents and restart the marquee.
                        // listString must be non-null here because titles are added to it
                        // directly. Without notices, the marquee keeps its old text.
                        if (data.getData().getNotices() != null && data.getData().getNotices().size() > 0) {
                            if (listString != null && listString.size() > 0) {
                                listString.clear();
                            }
                            for (int i = 0; i < data.getData().getNotices().size(); i++) {
                                String mid = data.getData().getNotices().get(i).getTitle();
                                listString.add(mid);
                            }
                            mine_message_txt.startWithList(listString);
                        }

                        //判断当前是否存在直播
                        if (data.getData().getLiveList() != null) {
                            // Live entries take priority. A non-empty live list is stored and the
                            // view is signalled with 3; experience courses are used, and signalled
                            // with 1, only when the live list is missing or empty. For example, 2
                            // lives and 4 courses give IsUpList(3) and leave direntlist as it was.
                            // When neither list has entries, rela_no_message is not hidden and
                            // nothing is signalled.
                            if (data.getData().getLiveList().size() > 0) {
                                rela_no_message.setVisibility(View.GONE);
                                livelist = data.getData().getLiveList();
                                homepageview.IsUpList(3);
                                tiyanlist = data;
                            } else {
                                if (data.getData().getExpCourseList() != null && data.getData().getExpCourseList().size() > 0) {
                                    rela_no_message.setVisibility(View.GONE);
                                    // Replaces direntlist with the reply's list object, so later
                                    // appends from getDirenttHttp and getLearnVideoHttp go into
                                    // this object.
                                    direntlist = data.getData().getExpCourseList();
                                    homepageview.IsUpList(1);
                                    tiyanlist = data;
                                }
                            }
                        } else {
                            if (data.getData().getExpCourseList() != null && data.getData().getExpCourseList().size() > 0) {
                                rela_no_message.setVisibility(View.GONE);
                                direntlist = data.getData().getExpCourseList();
                                homepageview.IsUpList(1);
                                tiyanlist = data;
                            }

                        }


                        // Both adapters are refreshed even if nothing above changed. zhiboadapter
                        // receives whatever livelist holds, which is null before any reply with
                        // lives.
                        zhiboadapter.setLists(livelist);
                        zhiboadapter.notifyDataSetChanged();


                        diradapter.setLists(direntlist);
                        diradapter.notifyDataSetChanged();


                        // Each domain with courses adds a header row (image, name, id, and the
                        // domain's index as text) followed by its courses. Empty domains are
                        // skipped but still use up an index. Example: domains with 2, 0 and 1
                        // courses add header "0", two courses, header "2", one course, giving five
                        // rows. Rows are appended, so clearItemList must run before a refresh to
                        // avoid duplicates.
                        if (data.getData().getDomainList() != null && data.getData().getDomainList().size() > 0) {
                            rela_nohot_message.setVisibility(View.GONE);
                            for (int i = 0; i < data.getData().getDomainList().size(); i++) {
                                if (data.getData().getDomainList().get(i).getCourseList().size() > 0) {
                                    DataBean thedata = new DataBean();
                                    thedata.setDomainImgUrl(data.getData().getDomainList().get(i).getDomainImgUrl());
                                    thedata.setDomainName(data.getData().getDomainList().get(i).getDomainName());
                                    thedata.setId(data.getData().getDomainList().get(i).getId());
                                    thedata.setTypenumber(i + "");
                                    reviewlist.add(thedata);
                                    reviewlist.addAll(data.getData().getDomainList().get(i).getCourseList());
                                }

                                // Reassigned on every pass, so after the loop position equals
                                // reviewlist's full size; that is 5 in the example above, or more
                                // if rows were already there.
                                position = reviewlist.size();
                            }

                            adapter.setLists(reviewlist);
                            adapter.notifyDataSetChanged();
                        }


                        // The whole reply goes to the view only after all lists are filled.
                        homepageview.setMainSigin(data);
                    } else {
                        // A non-200 code only toasts the server message; the dialog is still
                        // closed below.
                        ToastUtils.showToast(context, data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }


                // Reached after success, after a non-200 code, and after a caught exception alike.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(context, error);
            }
        });
    }


    /**
     * Standalone banner request on the shared OkHttpUtils. Unlike the main-page path, it appends
     * to imageArray without clearing, so callers empty it first with clearBannerList. setNotice is
     * called before any check, so the view's next step runs even when the reply is null, non-200
     * or empty.
     */
    @Override
    public synchronized void getBannerImage(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, MarqueeView mine_message_txt, List<String> listString) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getBanner(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                BannerInfo data = (BannerInfo) JsonUtils.fromJson(json, BannerInfo.class);
                homepageview.setNotice();

                if (data == null) {
                    return;
                }

                try {

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {
                            return;
                        }

                        // An empty list returns before touching the adapter, so the banner keeps
                        // its previous images and is not restarted.
                        if (data.getData().size() == 0) {
                            return;
                        }

                        for (int i = 0; i < data.getData().size(); i++) {
                            imageArray.add(new DataBean(0, data.getData().get(i).getImgUrl(), "", i,data.getData().get(i).getLink()));
                        }
                        bannerImageAdapter.setDatas(imageArray);
                        bannerImageAdapter.notifyDataSetChanged();
                        banner.start();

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

    /**
     * Waits 300 ms via sleep while holding the presenter lock, then requests the notice titles. As
     * in getBannerImage, the view callback (setLearnVideoHttp here) fires before the reply is
     * checked. Titles replace listString's contents and restart the marquee; null, non-200 or
     * empty replies leave the marquee unchanged.
     */
    @Override
    public synchronized void getNotice(MarqueeView mine_message_txt, List<String> listString) {
        sleep();

        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getNotice(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                BannerInfo data = (BannerInfo) JsonUtils.fromJson(json, BannerInfo.class);
                homepageview.setLearnVideoHttp();

                if (data == null) {
                    return;
                }

                try {

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {
                            return;
                        }

                        if (data.getData().size() == 0) {
                            return;
                        }
                        //判断当前通知是否有数据
                        if (listString != null && listString.size() > 0) {
                            listString.clear();
                        }

                        for (int i = 0; i < data.getData().size(); i++) {
                            String mid = data.getData().get(i).getTitle();
                            listString.add(mid);
                        }
                        mine_message_txt.startWithList(listString);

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

    /**
     * Pages through replay domains with a fresh OkHttpUtils, passing isCache and spin_kit on to
     * the model. Results are appended to reviewlist in the same header-plus-courses layout the
     * main page uses. An empty page marks the refresh layout as having no more data, and the error
     * path hides spin_kit.
     */
    @Override
    public synchronized void getRecommentHttp(RefreshLayout refreshLayout, RecommentMoreAdapter adapter, int pageindex, int pageSize, View rela_no_message, boolean isCache, View spin_kit) {
        sleep();
        HashMap<String, Object> param = new HashMap<>();
        param.put("PageIndex", pageindex);
        param.put("PageSize", pageSize);
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.postReviewList(okHttpUtils, param, isCache, spin_kit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                DianBoBeen data = (DianBoBeen) JsonUtils.fromJson(json, DianBoBeen.class);

                // Only the first page shows the empty-state view; a page that brings data hides it
                // again below. A later empty page therefore never covers rows already listed.
                if (pageindex == 1) {
                    AppUtils.isShowNoMessage(rela_no_message, true);
                }

                if (data == null) {
                    return;
                }

                try {

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {
                            return;
                        }
                        if (data.getData().size() == 0) {

                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        } else {
                            AppUtils.isShowNoMessage(rela_no_message, false);
                            // Header typenumber is the index within this page's domain list, so it
                            // restarts at 0 on every page.
                            for (int i = 0; i < data.getData().size(); i++) {
                                if (data.getData().get(i).getCourseList().size() > 0) {
                                    DataBean thedata = new DataBean();
                                    thedata.setDomainImgUrl(data.getData().get(i).getDomainImgUrl());
                                    thedata.setDomainName(data.getData().get(i).getDomainName());
                                    thedata.setId(data.getData().get(i).getId());
                                    thedata.setTypenumber(i + "");
                                    reviewlist.add(thedata);
                                    reviewlist.addAll(data.getData().get(i).getCourseList());
                                }

                            }

                            // Grows by the page's domain count, not its row count, and only from
                            // page 2 on. For example, page 2 with 3 domains, one of them empty,
                            // adds 3. Page 1 leaves position as the main page set it.
                            if (data.getData().size() > 0) {
                                if (pageindex > 1) {
                                    position += data.getData().size();
                                }
                            }

                            adapter.setLists(reviewlist);
                            adapter.notifyDataSetChanged();
                        }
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
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * Requests a page from the model's postHomeLive call on the shared OkHttpUtils and appends it
     * to direntlist. A null or empty page signals the view with pageindex, while a filled page
     * always signals 1, whatever its number. Non-200 codes toast the message without signalling.
     */
    @Override
    public synchronized void getDirenttHttp(DirentAdapter direntAdapter, int pageindex, int pageSize, boolean isCacah, View layoutLoading) {

        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> param = new HashMap<>();
        param.put("PageIndex", pageindex);
        param.put("PageSize", pageSize);
        model.postHomeLive(okHttpUtils, param, isCacah, layoutLoading);

        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                HomeZhiBoBeen data = (HomeZhiBoBeen) JsonUtils.fromJson(json, HomeZhiBoBeen.class);

                if (data == null) {
                    return;
                }

                try {

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {

                            homepageview.IsUpList(pageindex);
                            return;
                        }

                        if (data.getData().size() == 0) {

                            homepageview.IsUpList(pageindex);
                            return;
                        }

                        // Appends, so page 1 after a refresh needs clearList first or earlier rows
                        // remain.
                        direntlist.addAll(data.getData());
                        direntAdapter.setLists(direntlist);
                        direntAdapter.notifyDataSetChanged();

                        homepageview.IsUpList(1);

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


    /**
     * Same paging as getDirenttHttp, but against the model's postLearnVideo call, into the same
     * direntlist. Page 1 first shows rela_no_message, and a filled page hides it. The view is
     * signalled only for a filled page, with its page number; null or empty pages return without
     * signalling.
     */
    @Override
    public synchronized void getLearnVideoHttp(DirentAdapter adapter, int pageindex, int pageSize, View rela_no_message, boolean isCacah, View layoutLoading) {

        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> param = new HashMap<>();
        param.put("PageIndex", pageindex);
        param.put("PageSize", pageSize);
        model.postLearnVideo(okHttpUtils, param, isCacah, layoutLoading);

        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                HomeZhiBoBeen data = (HomeZhiBoBeen) JsonUtils.fromJson(json, HomeZhiBoBeen.class);

                if (pageindex == 1) {
                    AppUtils.isShowNoMessage(rela_no_message, true);
                }

                if (data == null) {
                    return;
                }

                try {

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {
                            return;
                        }

                        if (data.getData().size() == 0) {
                            return;
                        }
                        AppUtils.isShowNoMessage(rela_no_message, false);
                        direntlist.addAll(data.getData());
                        adapter.setLists(direntlist);
                        adapter.notifyDataSetChanged();
                        homepageview.IsUpList(pageindex);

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


    /**
     * Sends the id and From value through the model's postVid call. A 200 reply with data is
     * handed to setVid together with the caller's From and position. A null parse result toasts a
     * fixed error text, and any other code toasts the server message.
     */
    @Override
    public void getVid(String vid, int From, int position) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", vid);
        param.put("From", From);

        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.postVid(okHttpUtils, param);

        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LiveBeen data = (LiveBeen) JsonUtils.fromJson(json, LiveBeen.class);

                try{

                    if (data == null) {
                        ToastUtils.showToast(context,"检验是否是会员数据异常");
                        return;
                    }

                    if (data.getCode() == 200) {
                        if (data.getData() == null) {
                            return;
                        }
                        // position here is the method parameter, which shadows the presenter's
                        // field of the same name.
                        homepageview.setVid(data,From,position);
                    }else {
                        if (data.getCode() == 10001){
                         ToastUtils.showToast(context,data.getMsg());
                        }else {
                            ToastUtils.showToast(context,data.getMsg());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);

            }
        });

    }


    /**
     * Posts the app's version name as VersionCode, the platform string and a From value to the
     * check-version endpoint, using a fresh OkHttpUtils rather than the model. setIsCheckUpdate
     * runs on every outcome, before the reply is examined.
     */
    @Override
    public synchronized void getIsCheckUpdate(Activity activity) {

        OkHttpUtils okHttpUtils = new OkHttpUtils();

        String versionName = String.valueOf(AppUtils.getVersionName(context));
        HashMap<String, Object> param = new HashMap<>();
        // From is read from the app meta-data under the key shown, through the activity argument,
        // which shadows the field.
        param.put("From", AppUtils.getAppMetaData(activity.getBaseContext(), "YYYYYY"));
        param.put("PlatForm", "android");
        param.put("VersionCode", versionName);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Platform/v1/checkversion"), param, null);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                UpdateAppBeen data = (UpdateAppBeen) JsonUtils.fromJson(json, UpdateAppBeen.class);

                homepageview.setIsCheckUpdate();
                if (data == null) {
                    return;
                }

                // An update dialog appears only if the code is 200, data is present, isNew is true
                // and a download URL is given; isFocus then picks the forced or optional flow.
                if (data.getCode() == 200 && data.getData() != null) {
                    if (data.getData().isNew()) {
                        if (data.getData().getDownUrl() != null) {
                            setUpdate(data.getData().getDownUrl(), "版本更新", data.getData().getRemark(), data.getData().isFocus());
                        }

                    }
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
                homepageview.setIsCheckUpdate();
            }
        });
    }

    /**
     * Empties direntlist in place and pushes the empty list to the adapter so the screen clears at
     * once. The no-argument clearList only empties the list.
     */
    public void clearList(DirentAdapter direntAdapter) {
        try {
            if (direntlist != null) {
                direntlist.clear();
                direntAdapter.setLists(direntlist);
                direntAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes to forceUpdate when isForce is true and to noForceUpdate otherwise; txt becomes the
     * dialog title and txttwo its body.
     */
    private void setUpdate(String downloadurl, String txt, String txttwo, boolean isForce) {
        // 如果是强制更新
        if (isForce) {
            forceUpdate(downloadurl, txt, txttwo);
        } else {
            noForceUpdate(downloadurl, txt, txttwo);
        }
    }

    /**
     * Configures UpdateAppUtils with Wi-Fi and MD5 checks, force mode, always-show and the app
     * icon for the notification. It uses the forced-update custom layout, then starts the flow.
     * The MD5 and download listeners take no action here.
     */
    public void forceUpdate(String downloadUrl, String txt, String txttwo) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setForce(true);
        updateConfig.setAlwaysShow(true);
        updateConfig.setNotifyImgRes(R.mipmap.ycyf_logo);


        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.view_forceupdate_dialog_custom);

        UpdateAppUtils

                .getInstance()
                //设置更新的链接
                .apkUrl(downloadUrl)
                //设置更新的标题
                .updateTitle(txt)
                //设置更新的内容
                .updateContent(txttwo)
                //自定义布局
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                    }

                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int percent) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                })
                .update();
    }

    /**
     * Same as forceUpdate except that force mode is off and the optional-update layout is used; a
     * change to the shared settings has to be made in both methods.
     */
    public void noForceUpdate(String downloadUrl, String txt, String txttwo) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setForce(false);
        updateConfig.setAlwaysShow(true);
        updateConfig.setNotifyImgRes(R.mipmap.ycyf_logo);


        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.view_update_dialog_custom);

        UpdateAppUtils

                .getInstance()
                //设置更新的链接
                .apkUrl(downloadUrl)
                //设置更新的标题
                .updateTitle(txt)
                //设置更新的内容
                .updateContent(txttwo)
                //自定义布局
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                    }

                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int percent) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                })
                .update();
    }



    /**
     * Runs only while logged in. Sends the stored "sk" value, or empty if none is stored, as a
     * query parameter to the check endpoint. A 200 reply resets the stored value to empty and
     * clears the clipboard. Other codes toast the server message and keep the stored value, so the
     * next call sends it again.
     */
    @Override
    public synchronized void getCheckSK(SharedPreferencesUtils sharedPreferencesUtils, ClipboardManager clipboard) {
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {

            String sk = (String) sharedPreferencesUtils.getParam("sk", "");
            OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
            okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/checksk") + "?sk=" + sk);
            okHttpUtils.setOnCallBack(new OnCallBack() {
                @Override
                public void callSuccessBack(String json) {
                    OrderDetailsBeen data = (OrderDetailsBeen) JsonUtils.fromJson(json, OrderDetailsBeen.class);

                    if (data == null) {
                        return;
                    }

                    try {

                        if (data.getCode() == 200) {
                            sharedPreferencesUtils.setParam("sk", "");
                            clearClipboard(clipboard);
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

    }

    /**
     * Re-sets the current primary clip, then sets the text to null. A null manager is ignored, and
     * any exception is swallowed.
     */
    public void clearClipboard(ClipboardManager clipboard) {
        if (clipboard != null) {
            try {
                ClipData mClipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(mClipData);
                clipboard.setText(null);
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    /**
     * Returns the presenter's own list object, so the caller's changes affect later appends.
     */
    public List<DataBean> getDirentlist() {
        return direntlist;
    }

    /**
     * After this, getDirenttHttp and getLearnVideoHttp append into the new object.
     */
    public void setDirentlist(List<DataBean> direntlist) {
        this.direntlist = direntlist;
    }

    public List<DataBean> getReviewlist() {
        return reviewlist;
    }

    public void setReviewlist(List<DataBean> reviewlist) {
        this.reviewlist = reviewlist;
    }

    /**
     * Empties direntlist without telling any adapter; pair it with an adapter refresh or use the
     * clearList(DirentAdapter) overload.
     */
    public void clearList() {
        try {
            if (direntlist != null) {
                if (direntlist.size() > 0) {
                    direntlist.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needed before reloading the main page or page 1 of getRecommentHttp, since both only append
     * to reviewlist.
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
     * Empties livelist in place; a null list, as before any reply with lives, is left null.
     */
    public void clearliveList() {
        try {
            if (livelist != null) {
                if (livelist.size() > 0) {
                    livelist.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Empties the caller's banner array in place; getMainHomePageHttp calls it before refilling
     * banners.
     */
    public void clearBannerList(ArrayList<DataBean> imageArray) {
        try {
            if (imageArray != null) {
                if (imageArray.size() > 0) {
                    imageArray.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Null until a main-page reply carried lives or experience courses.
     */
    public HomeBeen getTiyanlist() {
        return tiyanlist;
    }

    public void setTiyanlist(HomeBeen tiyanlist) {
        this.tiyanlist = tiyanlist;
    }


    /**
     *线程睡眠（300）
     */
    public void sleep() {

        //线程睡眠（300）
        try {

            // Blocks the calling thread for 300 ms. getNotice and getRecommentHttp call it inside
            // their synchronized bodies, so other synchronized presenter calls wait too. An
            // interrupt ends the wait early and is only printed.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the app's notifications are enabled. Otherwise it shows a dialog and
     * returns false at once, without waiting for the user's choice. The right button opens system
     * settings and dismisses the dialog; the left button only dismisses it.
     */
    public boolean intent(Context context, Activity activity) {

        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            ShowDialog.setDialog(activity, context, "", "开启消息通知", "取消", "开启", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                    Intent localIntent = new Intent();
                    // On API 26 and above, the app details page is opened by package URI in a new
                    // task. On API 21 to 25, the notification page is opened with package name and
                    // uid extras. Below 21 the intent gets no action.
                    if (Build.VERSION.SDK_INT >= 26) {
                        //android 8.0及以上：跳转到应用详情设置
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        //android 5.0-7.0：跳转到应用通知设置
                        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        localIntent.putExtra("app_package", context.getPackageName());
                        localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
                    }
                    context.startActivity(localIntent);
                    alertDialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
            return false;
        } else {
            return true;
        }

    }

    //设置点击动画
    public void collapse(View button,Context context) {

        //未展开则return
        if (!mIsExpanding) {
            return;
        }
        // Clearing the flag first makes a second collapse do nothing until expand runs again.
        mIsExpanding = false;

        if (mExpandContainer == null) {
            mExpandContainer = new LinearLayout(context);
        }

        // 0 dp converts to 0 px (0 × density + 0.5 truncates to 0), so the translation below runs
        // from 0 to 0 and the button sits at its rest offset for the whole animation.
        mExpandWidth = dip2px(0f,context);

        // The rotation animators run from 0 to 0, keeping the button unrotated in both directions.
        ObjectAnimator itemelement_share = ObjectAnimator.ofFloat(button, "rotation", 0.0f, 0.0f);
        ObjectAnimator itemelement_share_alpha = ObjectAnimator.ofFloat(button, "alpha", 0.5f, 1F);
        ObjectAnimator itemelement_share_Trans = ObjectAnimator.ofFloat(button, "translationX", 0.0f, -mExpandWidth);
        ObjectAnimator mExpandContainer_alpha = ObjectAnimator.ofFloat(mExpandContainer, "alpha", 1.0f, 0f);
        // The same AnimatorSet is reused by expand and collapse; playTogether is called on it each
        // time before start.
        mAnimatorSet.playTogether(itemelement_share, itemelement_share_alpha,
                itemelement_share_Trans, mExpandContainer_alpha);
        mAnimatorSet.start();

    }


    /**
     * Mirror of collapse, guarded by mIsExpanding. It slides the button right by 75 dp converted
     * to pixels, fades it to half opacity, and fades the container in. Example: at density 2.0 the
     * offset is 75 × 2 + 0.5 = 150.5, truncated to 150 px.
     */
    public void expand(View button,Context context) {

        //已展开则return
        if (mIsExpanding) {
            return;
        }
        mIsExpanding = true;

        mExpandWidth = dip2px(75f,context);

        if (mExpandContainer == null) {
            mExpandContainer = new LinearLayout(context);
        }

        ObjectAnimator itemelement_share = ObjectAnimator.ofFloat(button, "rotation", 0.0f, -0.0f);
        ObjectAnimator itemelement_share_alpha = ObjectAnimator.ofFloat(button, "alpha", 1F, 0.5f);
        ObjectAnimator itemelement_share_Trans = ObjectAnimator.ofFloat(button, "translationX", 0.0f, mExpandWidth);
        ObjectAnimator mExpandContainer_alpha = ObjectAnimator.ofFloat(mExpandContainer, "alpha", 0f, 1.0f);
        mAnimatorSet.playTogether(itemelement_share, itemelement_share_alpha,
                itemelement_share_Trans, mExpandContainer_alpha);
        mAnimatorSet.start();


    }


    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel; 75 dp at density 1.5 gives 112.5 + 0.5 = 113.
     */
    private int dip2px(float dpValue,Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The stored object itself, null until a main-page reply carried lives.
     */
    public List<LiveListBeen> getLivelist() {
        return livelist;
    }

    public void setLivelist(List<LiveListBeen> livelist) {
        this.livelist = livelist;
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm:ss" and returns date1 minus date2 in milliseconds.
     * For example, date1 one minute after date2 gives 60000, and the reverse gives -60000. If
     * either string fails to parse, the result is 0, the same as equal times.
     */
    public int compare(String date1, String date2) {
        int difference = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        Date d2;
        try {
            d1 = df.parse(date1);
            d2 = df.parse(date2);

            long diff = d1.getTime() - d2.getTime();
            // Clamping before the cast saturates gaps beyond about 24.8 days at Integer.MAX_VALUE
            // or MIN_VALUE; a plain (int) cast of the long would wrap around instead.
            difference = (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, diff));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return difference;
    }
}
