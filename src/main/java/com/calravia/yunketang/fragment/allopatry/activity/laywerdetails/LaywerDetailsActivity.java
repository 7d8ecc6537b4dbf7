/*
 * Shows one member's details fetched by id. initParms reads the id from the launch bundle,
 * initView wires the views and asks LaywerDetailsPresenter to load the details, and the presenter
 * calls back setLaywerDetails with a DetailsBeen. That callback fills the texts and images, keeps
 * the record and its id for later navigation, and picks which action area is shown. Viewing one's
 * own record offers the edit screen, and its result triggers a reload. Other records offer the
 * message screen, which receives the id and the record as JSON.
 */
package com.calravia.yunketang.fragment.allopatry.activity.laywerdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.AddLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.activity.messagedetails.MessageDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class LaywerDetailsActivity extends BaseActivity implements LaywerDetailsContract.LaywerDetailsView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    LaywerDetailsPresenter presenter;
    AutoRelativeLayout rela_call_message;
    AutoRelativeLayout rela_revise_message;

    /**
     * Read from the launch bundle and reused for every reload; stays null when no bundle was
     * given.
     */
    String id;

    CircleImageView f1_js_icon_iv;
    TextView text_name;
    TextView text_maxim;
    TextView text_adress;
    TextView text_company;
    TextView text_year;
    TextView text_domain;
    TextView text_deputycases;
    ImageView image_add_glory, image_add_two, image_add_three;
    /**
     * Set from the loaded record's id in setLaywerDetails and forwarded to the message screen;
     * null until a load succeeds.
     */
    String ToLayerId;
    /**
     * Filled by setLaywerDetails and serialized with Gson when the message area is tapped; null
     * until a load succeeds.
     */
    DetailsBeen detailsbeen=null;
    @Override
    public void initParms(Bundle paras) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (paras != null) {
            id = paras.getString("id");
        }
    }

    @Override
    public void initView(View view) {
        // The presenter gets this activity both as its view for the result callback and as the
        // Context for toasts.
        presenter = new LaywerDetailsPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);

        // The activity itself is the listener for the back area and both action areas; their ids
        // are matched in widgetClick.
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("律师详情");

        rela_call_message = view.findViewById(R.id.rela_call_message);
        rela_revise_message = view.findViewById(R.id.rela_revise_message);
        rela_call_message.setOnClickListener(this);
        rela_revise_message.setOnClickListener(this);

        f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
        text_name = view.findViewById(R.id.text_name);
        text_maxim = view.findViewById(R.id.text_maxim);
        text_adress = view.findViewById(R.id.text_adress);
        text_company = view.findViewById(R.id.text_company);
        text_year = view.findViewById(R.id.text_year);
        text_domain = view.findViewById(R.id.text_domain);
        text_deputycases = view.findViewById(R.id.text_deputycases);
        image_add_glory = view.findViewById(R.id.image_add_glory);
        image_add_two = view.findViewById(R.id.image_add_two);
        image_add_three = view.findViewById(R.id.image_add_three);

        // Relies on initParms having stored id already, and on the views above being bound,
        // because the response fills them.
        presenter.getLaywerDetails(id);

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_laywer_details;
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_call_message:
                // When checkLogin returns false the click does nothing further.
                if (!BaseApplication.checkLogin()) {
                    return;
                }
                Gson gson=new Gson();
                Bundle bundle = new Bundle();
                // Both values come from the last successful load; this page always sends IsLawyer
                // 0 together with the whole record as JSON.
                bundle.putString("ToLayerId",ToLayerId);
                bundle.putInt("IsLawyer",0);
                bundle.putString("layerdetails",gson.toJson(detailsbeen));
                startActivity(MessageDetailsActivity.class,bundle,true);
                break;
            case R.id.rela_revise_message:
                if (!BaseApplication.checkLogin()) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type",1);
                startActivityForResult(AddLaywerActivity.class,bundle2,1001,true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the returned result code is 1001; any other result, including a
        // cancel, leaves the shown details unchanged.
        if (resultCode==1001){
            presenter.getLaywerDetails(id);
        }
    }

    @Override
    public void setLaywerDetails(DetailsBeen details) {
        // Kept so the message area can forward the record and its id.
        this.detailsbeen = details;
        this.ToLayerId = details.getId();
        // Avatar request: circular crop, with the default user icon while loading and when the
        // load fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.user_defult_icon);
        requestOptions.error(R.mipmap.user_defult_icon);
        Glide.with(this).load(details.getHeadImg()).apply(requestOptions).into(f1_js_icon_iv);
        text_name.setText(details.getMemberName());
        text_maxim.setText(details.getMaxim());
        text_adress.setText(details.getCity());
        text_company.setText(details.getCompany());
        // Years and deputy cases are shown with a fixed suffix and a fixed label added to the raw
        // values.
        text_year.setText(details.getYears()+"年");
        text_domain.setText(details.getDomain());
        text_deputycases.setText("代表案例："+details.getDeputyCases());
        // Honour images use their own loading and error pictures and no crop.
        RequestOptions requestOptions3 = new RequestOptions();
        requestOptions3.placeholder(R.mipmap.loding_img);
        requestOptions3.error(R.mipmap.lodingerror);

        // Honours arrive as one comma-separated string of image addresses. Only the first three
        // entries are shown, one per image view, and empty entries are skipped. String.split drops
        // trailing empty strings, so "a,,c" gives three entries and loads the first and third,
        // while "a,b," gives two and leaves the third view empty.
        for (ImageView honourView : new ImageView[]{image_add_glory, image_add_two, image_add_three}) {
            Glide.with(this).clear(honourView);
            honourView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(details.getHonours())){
            List<String> lists = Arrays.asList(details.getHonours().split(","));
            if (lists!=null){
                if (lists.size() > 0) {
                    if (!TextUtils.isEmpty(lists.get(0))){
                        Glide.with(this).load(lists.get(0)).apply(requestOptions3).into(image_add_glory);
                    }
                }
                if (lists.size()>1){
                    if (!TextUtils.isEmpty(lists.get(1))){
                        Glide.with(this).load(lists.get(1)).apply(requestOptions3).into(image_add_two);
                    }
                }
                if (lists.size()>2){
                    if (!TextUtils.isEmpty(lists.get(2))){
                        Glide.with(this).load(lists.get(2)).apply(requestOptions3).into(image_add_three);
                    }
                }

            }

        }

        // The record's owner gets the edit area and everyone else gets the message area; exactly
        // one of the two is visible after each load.
        if (details.isSelf()){
            rela_call_message.setVisibility(View.GONE);
            rela_revise_message.setVisibility(View.VISIBLE);
        } else {
            rela_call_message.setVisibility(View.VISIBLE);
            rela_revise_message.setVisibility(View.GONE);
        }
    }
}
