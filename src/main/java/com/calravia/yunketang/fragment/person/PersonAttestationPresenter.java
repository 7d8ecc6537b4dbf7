/*
 * Drives the certificate talent screen. Each public call builds a fresh OkHttpUtils, has
 * PersonAttestationModel send the request on it, then registers an OnCallBack that parses the JSON
 * reply and fills the widgets and adapters the caller passed in. getMainPerson fills the banner,
 * the notice marquee, two mirrored certificate tab bars and the first user rows. getPersonList
 * appends more pages for one certificate into the same shared lists field. Since both loaders
 * append, callers empty lists through clearList before reloading, and listtable keeps the last
 * certificate set for getListtable.
 */
package com.calravia.yunketang.fragment.person;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.person.been.PersonData;
import com.calravia.yunketang.fragment.person.been.PersonListBeen;
import com.calravia.yunketang.fragment.person.been.PersonMainBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.fragment.series.been.SeriesCourseDetailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonAttestationPresenter extends BasePresenter implements PersonAttestationContract.PersonAttestationPresenter {


    /**
     * Sends every request for this presenter; one instance is created in the constructor and
     * reused by all loaders.
     */
    private PersonAttestationModel detailsmodel;
    private Context mcontext;//上下文
    private PersonAttestationContract.PersonAttestationView seriesview;
    /**
     * Rows shown by the person adapter. Both loaders append here and hand this same reference to
     * the adapter, so it only shrinks through clearList, cleartableList or setLists.
     */
    private List<PersonMainBeen> lists = new ArrayList<>();
    /**
     * Certificates from the last getMainPerson reply that carried certs; null until such a reply
     * arrives.
     */
    private List<PersonMainBeen> listtable;
    private RecordInfo recordInfo;

    public PersonAttestationPresenter(PersonAttestationContract.PersonAttestationView view, Context context) {
        super(view);
        seriesview = view;
        mcontext = context;
        detailsmodel = new PersonAttestationModel();
    }

    /**
     * Success hides nonetwprk, shows messageshow and passes the raw reply to setHealthy. Error
     * does the reverse, toasts the error and passes a fixed text to setHealthy instead of the
     * reply.
     */
    @Override
    public synchronized void getHealthy(View nonetwprk, View messageshow) {
        OkHttpUtils httpUtils = new OkHttpUtils();
        detailsmodel.getHealthy(httpUtils);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                AppUtils.isShowNoMessage(nonetwprk, false);
                AppUtils.isShowNoMessage(messageshow, true);
                seriesview.setHealthy(data);
            }

            @Override
            public void callErrorBack(String error) {
                AppUtils.isShowNoMessage(nonetwprk, true);
                AppUtils.isShowNoMessage(messageshow, false);
                ToastUtils.showToast(mcontext, error);
                seriesview.setHealthy("没有网络");
            }
        });
    }


    @Override
    public void getMainPerson(RefreshLayout refreshLayout, View view, BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, MarqueeView mine_message_txt, List<String> stringList, TabLayout tablayout,TabLayout tablayout_two, PersonAttestationAdapter personlistadapter) {

        // Load-more is re-enabled before a fresh main load, because getPersonList sets
        // no-more-data once a page comes back empty.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils httpUtils = new OkHttpUtils();
        detailsmodel.getMainPerson(httpUtils);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                PersonData personData = JsonUtils.fromJson(data, PersonData.class);
                // A reply that fails to parse gives null and is dropped without any message. Codes
                // other than 200 fall through to a toast of msg.
                if (personData == null) return;
                if (personData.getCode() == 200) {
                    if (personData.getData() == null) return;

                    if (personData.getData().getBanners() != null) {
                        // Banners replace the earlier entries rather than adding to them. The same
                        // list is then handed to both the banner and its adapter so the two show
                        // the same items.
                        if (imageArray.size() > 0) {
                            imageArray.clear();
                        }
                        for (int i = 0; i < personData.getData().getBanners().size(); i++) {
                            imageArray.add(new DataBean(0, personData.getData().getBanners().get(i).getImgUrl(), "", i, personData.getData().getBanners().get(i).getLink()));
                        }
                        banner.setDatas(imageArray);
                        banner.start();
                        bannerImageAdapter.setDatas(imageArray);
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                    if (personData.getData().getNotice() != null) {
                        if (stringList != null && stringList.size() > 0) {
                            stringList.clear();
                        }
                        // Only the notice title is shown, so the marquee always gets a one-item
                        // list.
                        String title = personData.getData().getNotice().getTitle();
                        stringList.add(title);
                        mine_message_txt.startWithList(stringList);
                    }

                    if (personData.getData().getCerts() != null) {
                        listtable = personData.getData().getCerts();
                        // Both tab bars are rebuilt from nothing with the same names in the same
                        // order, so tab i in either bar corresponds to listtable.get(i).
                        tablayout.removeAllTabs();
                        tablayout_two.removeAllTabs();
                        for (int i=0;i<listtable.size();i++){
                            tablayout.addTab(tablayout.newTab().setText(listtable.get(i).getName()));
                        }
                        for (int i=0;i<listtable.size();i++){
                            tablayout_two.addTab(tablayout_two.newTab().setText(listtable.get(i).getName()));
                        }
                    }


                    // Users are appended, not replaced. view is hidden whenever the users field is
                    // present, even if it is empty, and shown only when the field is absent.
                    if (personData.getData().getUsers() != null) {
                        lists.addAll(personData.getData().getUsers());
                        personlistadapter.setLists(lists);
                        personlistadapter.notifyDataSetChanged();
                        view.setVisibility(View.GONE);
                    }else{
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast(mcontext, personData.getMsg());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }

    /**
     * Asks for page pageindex of pageSize rows for certificate certid. isshow and view go to the
     * model unchanged.
     */
    @Override
    public void getPersonList(RefreshLayout refreshLayout, PersonAttestationAdapter personlistadapter, String certid,int pageindex, int pageSize, boolean isshow, View view, View order_default_layout) {
        OkHttpUtils httpUtils = new OkHttpUtils();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("CertId", certid);
        maps.put("PageIndex", pageindex);
        maps.put("PageSize", pageSize);
        detailsmodel.getPersonList(httpUtils, maps, isshow, view);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                PersonListBeen personlistBeen = JsonUtils.fromJson(data, PersonListBeen.class);
                // Any exception raised while updating the list or views is caught and shown as a
                // toast of the exception text.
                try {
                    if (personlistBeen == null) return;
                    if (personlistBeen.getCode() == 200) {
                        // On page 1, order_default_layout is shown first and hidden only once rows
                        // arrive, so an empty first page leaves it visible. A later empty page
                        // leaves it as it was and only marks no more data.
                        if (pageindex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if (personlistBeen.getData() == null) return;
                        if (personlistBeen.getData().size() == 0) {
                            if (refreshLayout != null)
                                refreshLayout.setNoMoreData(true);
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        if (personlistBeen.getData() != null && personlistBeen.getData().size() > 0) {
                            // Rows go to the end of the shared list; for example, with 20 rows
                            // loaded and a 20-row page arriving, lists grows to 40.
                            lists.addAll(personlistBeen.getData());
                            personlistadapter.setLists(lists);
                            if (pageindex > 1) {
                                personlistadapter.notifyItemRangeInserted(lists.size() - personlistBeen.getData().size(), personlistBeen.getData().size());
                            } else {
                                personlistadapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        ToastUtils.showToast(mcontext, personlistBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }

    /**
     * Loads banners with a fixed source argument. Unlike getMainPerson, it appends to imageArray
     * without clearing it first and gives every entry an empty link.
     */
    @Override
    public void getBanner(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner) {
        OkHttpUtils httpUtils = new OkHttpUtils();
        detailsmodel.getBanner(httpUtils, "800");
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                SeriesCourseDetailsBeen seriescoursedetailsbeen = JsonUtils.fromJson(data, SeriesCourseDetailsBeen.class);
                if (seriescoursedetailsbeen == null) return;
                if (seriescoursedetailsbeen.getCode() == 200) {
                    if (seriescoursedetailsbeen.getData() == null) return;
                    if (seriescoursedetailsbeen.getData().getBanners() != null) {
                        for (int i = 0; i < seriescoursedetailsbeen.getData().getBanners().size(); i++) {
                            imageArray.add(new DataBean(0, seriescoursedetailsbeen.getData().getBanners().get(i).getImgPath(), "", i, ""));
                        }
                        banner.setDatas(imageArray);
                        banner.start();
                        bannerImageAdapter.setDatas(imageArray);
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(mcontext, seriescoursedetailsbeen.getMsg());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }


    //清空列表
    public void cleartableList() {
        try {
            // The list object handed to the adapter is emptied in place, not replaced, so the
            // adapter keeps the same reference.
            if (lists != null && lists.size() > 0) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //清空列表
    public void clearList() {
        try {
            if (lists != null && lists.size() > 0) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the reference, so later appends from both loaders go into the list given here.
     */
    public void setLists(List<PersonMainBeen> lists) {
        this.lists = lists;
    }

    public List<PersonMainBeen> getLists() {
        return lists;
    }
    public List<PersonMainBeen> getListtable() {
        return listtable;
    }

    public void setListtable(List<PersonMainBeen> listtable) {
        this.listtable = listtable;
    }
}
