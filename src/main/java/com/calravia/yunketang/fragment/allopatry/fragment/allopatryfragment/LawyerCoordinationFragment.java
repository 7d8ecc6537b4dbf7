/*
 * Shows a paged list of lawyers that can be narrowed by city, years of practice and field, and
 * links each row to a detail or chat screen. The filter fields city, Domains, MinYear and MaxYear
 * and the page fields PageIndex and PageSize are fed into every getLawyerList call. Each filter
 * change, and each return from the field or add-lawyer screen, resets paging through getFirstList.
 * On start and on pull-to-refresh, a logged-in user triggers a message count request and a lawyer
 * status check, whose answers arrive in setMsgCount and setCheckLaywer. Rows of both the lawyer
 * list and the year popup report clicks to onRecyclerItemClick, which tells them apart by view id.
 */
package com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationContract;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationPresenter;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.AddLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawerCoordinationContract;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawerCoordinationPresenter;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawterAdapter;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.YearNumberAdapter;
import com.calravia.yunketang.fragment.allopatry.activity.laywerdetails.LaywerDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.activity.message.LaywerMessageActivity;
import com.calravia.yunketang.fragment.allopatry.activity.messagedetails.MessageDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;
import com.calravia.yunketang.fragment.allopatry.been.YearBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LawyerCoordinationFragment extends BaseFragment implements
        AllopatryCoordinationContract.AllopatryCoordinationView,
        LawerCoordinationContract.LawerCoordinationView,
        CompoundButton.OnCheckedChangeListener,
        OnRefreshListener,
        OnLoadMoreListener,
        OnRecyclerItemClickerListener{
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    AutoRelativeLayout rela_message;
    ImageView image_notmeaage;
    ImageView arrowImageView_one;
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_years_number;
    AutoLinearLayout line_field;
    TextView text_screen;
    TextView text_year_two;
    ImageView yearnumber_two;
    TextView text_city;
    SmartRefreshLayout main_SmartRefresh;

    RecyclerView recy_answer;
    AutoRelativeLayout rela_yes_network;
    AutoRelativeLayout rela_no_network;
    AutoLinearLayout order_default_layout;
    View spinKit;
    TextView text_nomessage;
    ImageView image_editor;
     RecyclerView  recy_yearlist;
    LawterAdapter lawteradapter;
     YearNumberAdapter yearnumberadapter;
     LawerCoordinationPresenter presenter;
    AllopatryCoordinationPresenter presentermsg;
    private List<HotCity> hotCities;
    /**
     * Stays empty until a city is picked, and is set back to empty when the nationwide entry is
     * picked.
     */
    private String city="";
    private String Domains="";
/**
 * MinYear and MaxYear are set as a pair from the chosen year option in onRecyclerItemClick; for
 * example, the third option gives 3 and 7.
 */
int MinYear=0;
int MaxYear=0;
    /**
     * One-based page number: getFirstList resets it to 1 and onLoadMore raises it by one before
     * each request.
     */
    int PageIndex=1;
    int PageSize=10;
    boolean ischooseadress=false;
    boolean isChooseYear=false;
    private List<LawerBeen>list;
    List<YearBeen> listyear;
    private PopupWindow mPopWindow;
    /**
     * Null until the first load-more, so the initial load and any getFirstList before then pass
     * null to the presenter; afterwards the last load-more layout is reused.
     */
    RefreshLayout refreshLayouts=null;
    /**
     * Index of the year option to mark as chosen when the popup list is rebuilt; it must stay
     * within the four entries built by addYearNumber.
     */
    int chooseposition=0;
    /**
     * Holds 0 or 1 as set by setCheckLaywer and is sent to the add-lawyer screen as the "type"
     * extra.
     */
    int types=0;

    @Override
    public int bindLayout() {
        return R.layout.activity_lawyer_coordination;
    }

    @Override
    public void initView(View view) {
        // Both presenters take this fragment as their view, and they must exist before initAnswer
        // runs because it calls the list presenter.
        presenter=new LawerCoordinationPresenter(this,getContext());
        presentermsg = new AllopatryCoordinationPresenter(this,getContext());

        title_bar_text=(TextView)view.findViewById(R.id.title_bar_text) ;
        left_img_view=(AutoRelativeLayout)view.findViewById(R.id.left_img_view) ;
        line_break=(AutoLinearLayout)view.findViewById(R.id.line_break) ;
         rela_message=(AutoRelativeLayout)view.findViewById(R.id.rela_message) ;
         rela_message.setVisibility(View.VISIBLE);
        left_img_view.setOnClickListener(this);
        rela_message.setOnClickListener(this);
        title_bar_text.setText("律师协作");
        image_notmeaage=(ImageView)view.findViewById(R.id.image_notmeaage) ;

        arrowImageView_one=(ImageView)view.findViewById(R.id.arrowImageView_one) ;
        linr_button_one=(AutoLinearLayout)view.findViewById(R.id.linr_button_one) ;
        text_screen=(TextView)view.findViewById(R.id.text_screen) ;
        text_screen.setText("领域");
        linr_years_number=(AutoLinearLayout)view.findViewById(R.id.linr_years_number) ;
        text_year_two=(TextView)view.findViewById(R.id.text_year_two) ;
        yearnumber_two=(ImageView)view.findViewById(R.id.yearnumber_two) ;
        line_field=(AutoLinearLayout)view.findViewById(R.id.line_field) ;
        text_city=(TextView)view.findViewById(R.id.text_city) ;
        linr_button_one.setOnClickListener(this);
        linr_years_number.setOnClickListener(this);
        line_field.setOnClickListener(this);

        main_SmartRefresh=(SmartRefreshLayout)view.findViewById(R.id.main_SmartRefresh) ;
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        recy_answer=(RecyclerView)view.findViewById(R.id.recy_answer) ;
        order_default_layout=(AutoLinearLayout)view.findViewById(R.id.order_default_layout) ;
        spinKit=(View)view.findViewById(R.id.spin_kit) ;
        text_nomessage=(TextView)view.findViewById(R.id.text_nomessage) ;
        image_editor=(ImageView)view.findViewById(R.id.image_editor) ;
        rela_yes_network=(AutoRelativeLayout)view.findViewById(R.id.rela_yes_network) ;
        rela_no_network=(AutoRelativeLayout)view.findViewById(R.id.rela_no_network) ;
        image_editor.setOnClickListener(this);
        // Runs last because the first list request needs the adapter and every state view found
        // above.
        initAnswer();
    }
    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rela_message:
               // When checkLogin returns false the click does nothing.
               if (!BaseApplication.checkLogin()){
                   return;
               }
                Intent intents=new Intent(getContext(), LaywerMessageActivity.class);

                getActivity().startActivity(intents);
                break;
            case R.id.linr_button_one:
                try {
                    // The arrow turns 180 degrees while the picker is open; each picker callback
                    // turns it back to 0.
                    arrowImageView_one.animate().setDuration(500).rotation(180).start();
                    CityPicker.from(getActivity())
                            .enableAnimation(true)
                            .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                            .setLocatedCity(null)
                            .setOnPickListener(new OnPickListener() {

                                @Override
                                public void onPick(int position, City data) {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                    // The label always shows the picked name, but picking the
                                    // nationwide entry still leaves city empty for the request.
                                    text_city.setText(data.getName());
                                    // "全国" means no city filter
                                    if (data.getName().equals("全国")){
                                        city="";
                                    }else {
                                        city=data.getName();
                                    }
                                    getFirstList();
                                }
                                @Override
                                public void onCancel() {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                }

                                @Override
                                public void onLocate() {
                                    arrowImageView_one.animate().setDuration(500).rotation(0).start();
                                }

                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.linr_years_number:
                // The arrow is turned back by the popup's dismiss listener set in popWindow.
                yearnumber_two.animate().setDuration(500).rotation(180).start();
                popWindow(linr_years_number);

                break;
            case R.id.line_field:
                Intent intent=new Intent(getContext(),FieldActivity.class);
                // onActivityResult branches on the result code, not this request code, so the
                // field screen has to return result code 1001 for the new field to be applied.
                startActivityForResult(intent,1001);
                break;
            case R.id.image_editor:
                if (!BaseApplication.checkLogin()){
                    return;
                }
                Intent intentaddlayer=new Intent(getContext(), AddLaywerActivity.class);
                intentaddlayer.putExtra("type",types);
                // A return carrying result code 1002 reloads the first page so a newly added entry
                // can appear.
                startActivityForResult(intentaddlayer,1002);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result 1001 a null intent is ignored; otherwise Domains takes the "value" extra,
        // which is null if the extra is absent, and the list reloads from page 1.
        if (resultCode==1001){
            if (data!=null){
                Domains=data.getStringExtra("value");
                getFirstList();
            }
        }else if (resultCode==1002){
            getFirstList();
        }

    }

    public void initAnswer(){
        recy_answer.setLayoutManager(new LinearLayoutManager(getContext()));
        lawteradapter=new LawterAdapter(getContext());
        lawteradapter.setOnItemClick(this);
        recy_answer.setAdapter(lawteradapter);
        // The first request uses page 1 and the initial empty filters.
        presenter.getLawyerList(rela_yes_network,rela_no_network,refreshLayouts,order_default_layout,lawteradapter,true,
                spinKit,city,MinYear,MaxYear,Domains,PageIndex,PageSize);
    }
    private void popWindow(View view) {
        // The popup, its adapter and its option list are rebuilt every time the year filter is
        // opened.
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.activity_popwindow, null);
        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This last width call wins, so the popup spans the full width.
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable with a background drawable set lets a touch outside close the popup; the
        // color 0 keeps that background transparent.
        mPopWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.showAsDropDown(view);
        AutoLinearLayout line_bag=(AutoLinearLayout)popView.findViewById(R.id.line_bag) ;
        // The half-transparent backdrop dims the screen below, and tapping it dismisses the popup.
        line_bag.setAlpha(0.5f);
        recy_yearlist=(RecyclerView)popView.findViewById(R.id.recy_yearlist) ;

        // Must follow the lookup of recy_yearlist, which it configures.
        initListYear();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yearnumber_two.animate().setDuration(500).rotation(0).start();
            }
        });
        line_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }
    public void initListYear(){
        recy_yearlist.setLayoutManager(new LinearLayoutManager(getContext()));
        yearnumberadapter=new YearNumberAdapter(getContext());
        yearnumberadapter.setOnItemClick(this);
        recy_yearlist.setAdapter(yearnumberadapter);
        addYearNumber();
    }
    /**
     * Builds the four options in a fixed order; their positions 0 to 3 are the ones mapped to year
     * bounds in onRecyclerItemClick.
     */
    public void addYearNumber(){
        listyear=new ArrayList<>();
        YearBeen yearBeen=new YearBeen();
        yearBeen.setTitle("不限");
        yearBeen.setChoose(false);
        listyear.add(yearBeen);

        YearBeen yearBeens=new YearBeen();
        yearBeens.setTitle("0-3年");
        yearBeens.setChoose(false);
        listyear.add(yearBeens);

        YearBeen yearBeensz=new YearBeen();
        yearBeensz.setTitle("3-7年");
        yearBeensz.setChoose(false);
        listyear.add(yearBeensz);

        YearBeen yearBeensx=new YearBeen();
        yearBeensx.setTitle("7年以上");
        yearBeensx.setChoose(false);
        listyear.add(yearBeensx);
        // Restores the mark on the previously chosen option, so reopening after choosing "3-7年"
        // highlights index 2.
        listyear.get(chooseposition).setChoose(true);
        yearnumberadapter.setLists(listyear);
        yearnumberadapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts=refreshLayout;
        // Raised before the request, so the first load-more after a reset asks for page 2 with the
        // current filters.
        PageIndex++;
        presenter.getLawyerList(rela_yes_network,rela_no_network,refreshLayouts,order_default_layout,lawteradapter,true,spinKit,city,MinYear,MaxYear,Domains,PageIndex,PageSize);
        // The loading indicator is closed right after the request is issued, without waiting for
        // the response.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Reloads page 1 first; the login-dependent status requests follow.
        getFirstList();
        if (Const.LoginState== Const.LoginStateEnum.LOGIN){
            presentermsg.msgCount();
            presenter.checkLaywer(0);
        }else {
            // Logged out, only the add icon is shown; setCheckLaywer is not called, so types keeps
            // its previous value.
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }
        // Ends the refresh animation after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
    }
    public void getFirstList(){
        PageIndex=1;
        presenter.getLawyerList(rela_yes_network,rela_no_network,refreshLayouts,order_default_layout,lawteradapter,true,spinKit,city,MinYear,MaxYear,Domains,PageIndex,PageSize);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // When isFastClick returns false the click is ignored.
        if (!BaseApplication.isFastClick()){
            return;
        }
        Gson gson=new Gson();

        // rela_item rows come from the year popup; the other two ids come from the lawyer list
        // rows.
        if (view.getId()==R.id.rela_item){
           chooseposition=position;
            // year filter ranges; 0 means unbounded
            if (position==0){
                MinYear=0;
                MaxYear=0;
            }else if (position==1){
                MinYear=0;
                MaxYear=3;
            }else if (position==2){
                MinYear=3;
                MaxYear=7;
            }else if (position==3){
                MinYear=7;
                MaxYear=0;
            }

            // Dismissing the popup also fires its dismiss listener, which turns the year arrow
            // back.
            text_year_two.setText(listyear.get(position).getTitle());
            mPopWindow.dismiss();
            getFirstList();
        } else if (view.getId()==R.id.lubo_item_Iv_car){
            Intent intent=new Intent(getContext(), LaywerDetailsActivity.class);
            // The lawyer's id is read from the adapter's current list at the clicked position.
            intent.putExtra("id",lawteradapter.getLists().get(position).getId());
            getContext().startActivity(intent);
        }else if (view.getId()==R.id.next_zb_tv){
            if (!BaseApplication.checkLogin()){
                return;
            }
            // A row marked as the user's own shows a toast instead of opening a chat.
            if (lawteradapter.getLists().get(position).getIsSelf()){
                ToastUtils.showToast(getContext(),"无法和自己打招呼");
            }else {
                Intent intent=new Intent(getContext(),MessageDetailsActivity.class);
                // The chat screen gets IsLawyer 0, the target id and the whole row serialized to
                // JSON with Gson.
                intent.putExtra("IsLawyer",0);
                intent.putExtra("ToLayerId",lawteradapter.getLists().get(position).getId());
                intent.putExtra("layerdetails",gson.toJson(lawteradapter.getLists().get(position)));
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {


    }
    @Override
    public void setCheckLaywer(int type) {
        // Types 0 and 3 map to types 0 with the add icon, and 1 and 2 map to types 1 with the
        // other icon; any other value leaves both unchanged, yet the button is made visible
        // regardless.
        if (type==0||type==3){
            types=0;
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }else if (type==1||type==2){
            types=1;
            Glide.with(this).load(R.mipmap.laywerbef).into(image_editor);
        }
        image_editor.setVisibility(View.VISIBLE);

    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the badge and lawyer status are refreshed on
        // every return to this screen.
        if (Const.LoginState==Const.LoginStateEnum.LOGIN){
       presentermsg.msgCount();
            presenter.checkLaywer(0);
        }else {
            Glide.with(this).load(R.mipmap.addlaywer).into(image_editor);
        }

    }
    @Override
    public void setMsgCount(int count) {
        // The unread marker shows only for a positive count; zero or negative hides it.
        if (count>0){
            image_notmeaage.setVisibility(View.VISIBLE);
        }else {
            image_notmeaage.setVisibility(View.GONE);
        }
    }
                        @Override
                        public void setlayersCity(LaywerBeen list) {

                        }
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        }
}
