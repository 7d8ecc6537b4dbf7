/*
 * Shows one order's applicants. initParms reads the order id and the JSON-encoded order from the
 * launch bundle. initView wires the title bar and buttons, builds the applicant list, then fills
 * the order summary from the parsed order. An EnlistDetailsPresenter loads applicants into
 * EnlistDetailsAdapter and reports back through the view callbacks: setIsChooseLaywer records the
 * chosen applicant and setUpdateState reports the outcome of a state change. The change and finish
 * buttons send the state field through presenter.updateState, while ending the order goes through
 * KillOrderActivity, and result code 1002 closes this screen and carries the outcome back to its
 * caller.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.been.EnListDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LayersList;
import com.calravia.yunketang.fragment.allopatry.been.OrderDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder.KillOrderActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking.OrderTakingActivity;
import com.calravia.yunketang.fragment.person.been.PersonMainBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EnlistDetailsActivity extends BaseActivity implements OnRecyclerItemClickerListener, EnlistDetailsContract.EnlistDetailsView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;

    EnlistDetailsAdapter enlistadapter;
    EnlistDetailsPresenter presenter;
    RecyclerView recy_answer;
    AutoLinearLayout order_default_layout;
    TextView text_finish;
    AutoRelativeLayout rela_kill_order;
    String id;
    View spin_kit;
    OrderDataBeen orderdatabeen;
    LawCaseTypeDataBeen lawdatebeen;

    CircleImageView f1_js_icon_iv;
    TextView f1_js_name_tv;
    TextView f1_time;
    TextView text_adress;
    AutoRelativeLayout rela_change;
    AutoLinearLayout line_two_btn;
    AutoRelativeLayout rela_one_finish;
    AutoRelativeLayout rela_two_finish;
    private List<PersonMainBeen> lists;

    /**
     * Target state for the change and finish buttons: rela_change sets 0 and rela_two_finish sets
     * 3, each just before opening its dialog, so the confirm callback reads the right value.
     */
    int state=0;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        if(parms!=null){
            id=parms.getString("id");
            // Writes the type field declared at the bottom of the class; it keeps its default of 0
            // when no bundle is passed.
            type=parms.getInt("type");
            if(type==0){
                // For type 0 the same "orderdatabeen" string is parsed twice: once here as
                // LawCaseTypeDataBeen for the title text, and once below as OrderDataBeen for
                // everything else.
                lawdatebeen= (LawCaseTypeDataBeen) JsonUtils.fromJson(parms.getString("orderdatabeen"),LawCaseTypeDataBeen.class);
            }
            orderdatabeen = (OrderDataBeen) JsonUtils.fromJson(parms.getString("orderdatabeen"), OrderDataBeen.class);
        }
    }

    @Override
    public void initView(View view) {
        // Created first because initAnswer, called below, already asks it to load the list.
        presenter=new EnlistDetailsPresenter(this,this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        title_bar_text.setText("应征详情");
        left_img_view.setOnClickListener(this);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        text_finish = (TextView) findViewById(R.id.text_finish);
        rela_kill_order = (AutoRelativeLayout) findViewById(R.id.rela_kill_order);
        spin_kit = findViewById(R.id.spin_kit);
        rela_kill_order.setOnClickListener(this);
        spin_kit.setOnClickListener(this);
        // Runs before the summary views are looked up, since it only needs recy_answer and
        // order_default_layout.
        initAnswer();

        f1_js_icon_iv = (CircleImageView) view.findViewById(R.id.f1_js_icon_iv);
        f1_js_name_tv = (TextView) view.findViewById(R.id.f1_js_name_tv);
        f1_time = (TextView) view.findViewById(R.id.f1_time);
        text_adress = (TextView) view.findViewById(R.id.text_adress);
        rela_change= (AutoRelativeLayout) view.findViewById(R.id.rela_change);
        line_two_btn= (AutoLinearLayout) view.findViewById(R.id.line_two_btn);
        rela_one_finish= (AutoRelativeLayout) view.findViewById(R.id.rela_one_finish);
        rela_two_finish= (AutoRelativeLayout) view.findViewById(R.id.rela_two_finish);
        rela_one_finish.setOnClickListener(this);
        rela_two_finish.setOnClickListener(this);
        rela_change.setOnClickListener(this);

        // Needs orderdatabeen from initParms, and also lawdatebeen when type is 0.
        setValue();

    }
    public void setValue() {
        // Order types 0, 1 and 2 each pick an icon; any other value leaves the image as the layout
        // sets it.
        if (orderdatabeen.getOrderType() == 0) {
            Glide.with(this).load(R.mipmap.xie).into(f1_js_icon_iv);
        } else if (orderdatabeen.getOrderType() == 1) {
            Glide.with(this).load(R.mipmap.cha).into(f1_js_icon_iv);
        } else if (orderdatabeen.getOrderType() == 2) {
            Glide.with(this).load(R.mipmap.dai).into(f1_js_icon_iv);
        }
        // Example: with type 1 and order type 2, the name reads the case-agency prefix followed by
        // getCaseType(); with type 0 it is built from lawdatebeen instead.
        if (type ==0) {
            f1_js_name_tv.setText(lawdatebeen.getShowOrderType()+ "-" + lawdatebeen.getOrderCaseType());
        } else {
            if (orderdatabeen.getOrderType() == 0) {
                f1_js_name_tv.setText("案件协作-" + orderdatabeen.getCollType());
            } else if (orderdatabeen.getOrderType() == 1) {
                f1_js_name_tv.setText("异地查档-" + orderdatabeen.getArchivesType());
            } else if (orderdatabeen.getOrderType() == 2) {
                f1_js_name_tv.setText("案件代理-" + orderdatabeen.getCaseType());
            }
        }

        f1_time.setText(orderdatabeen.getShowCreateDate());
        text_adress.setText(orderdatabeen.getCity());
        // State 1 shows only the end-order button, state 2 shows the change button and the
        // two-button row, and state 3 hides all three; any other value keeps the layout's own
        // visibility and status text.
        if (orderdatabeen.getState()==1) {
            text_finish.setText("进行中");
            rela_kill_order.setVisibility(View.VISIBLE);
            rela_change.setVisibility(View.GONE);
            line_two_btn.setVisibility(View.GONE);
        } else if (orderdatabeen.getState()==2) {
            text_finish.setText("应征满");
            rela_kill_order.setVisibility(View.GONE);
            rela_change.setVisibility(View.VISIBLE);
            line_two_btn.setVisibility(View.VISIBLE);
        } else if (orderdatabeen.getState()==3) {
            text_finish.setText("已完成");
            rela_kill_order.setVisibility(View.GONE);
            rela_change.setVisibility(View.GONE);
            line_two_btn.setVisibility(View.GONE);
        }

    }
    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        enlistadapter = new EnlistDetailsAdapter(this);
        enlistadapter.setOnItemClick(this);
        recy_answer.setAdapter(enlistadapter);
        // Passes the empty-state layout together with the adapter so the presenter can fill
        // whichever applies; the list is requested by order id.
        presenter.getConsoriptedList(order_default_layout, enlistadapter, id);

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_change:
                state=0;
                // beenchoose stays null until the presenter calls setIsChooseLaywer, so before
                // that the change button does nothing.
                if (beenchoose!=null) {
                    // A cancel count above zero means the single allowed change is already used,
                    // so only a toast is shown.
                    if(beenchoose.getCancelCount()>0){
                        ToastUtils.showToast(this,"每单只能更换一次，已经达到上限");
                    }else {
                        ShowDialog.setDialog(this, this, "温馨提示", "每单只能更换一次，确认更换吗？", "取消", "确认", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View rightview, AlertDialog mdialog) {
                                // Reads state when confirm is pressed; it holds 0 here because of
                                // the assignment above.
                                presenter.updateState(id,state,true,spin_kit);
                                mdialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View leftview, AlertDialog mdialog) {
                                mdialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.rela_kill_order:
            // Both buttons open KillOrderActivity with request code 1002; a 1002 result is handled
            // in onActivityResult.
            case R.id.rela_one_finish:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivityForResult(KillOrderActivity.class, bundle,1002,true);
                break;
            case R.id.rela_two_finish:
                state=3;
                ShowDialog.setDialog(this, this, "温馨提示", "确认完成该订单？", "取消", "确认", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View rightview, AlertDialog mdialog) {
                        // state holds 3 from the assignment made before the dialog opened.
                        presenter.updateState(id,state,true,spin_kit);            mdialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View leftview, AlertDialog mdialog) {
                        mdialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Chosen applicant reported by the presenter; the change button reads it to enforce the
     * one-change limit.
     */
    EnListDataBeen beenchoose=null;

    @Override
    public void setUpdateState(ResultBooleanBeen resultbeen) {
        ToastUtils.showToast(this,resultbeen.getMsg());
        if (resultbeen.isData()) {
            // Returns 1002 with the launching intent, the same result code that onActivityResult
            // here reacts to, so the caller can close in turn.
            setResult(1002,getIntent());
            activityFinish(true);
        }
    }

    @Override
    public void setIsChooseLaywer(EnListDataBeen beenchoose) {
        this.beenchoose=beenchoose;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a 1002 from any screen started here closes this one
        // as well.
        if (resultCode == 1002) {
            setResult(1002,getIntent());
            activityFinish(true);
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (view.getId() == R.id.rela_item_layout) {
            Bundle bundle = new Bundle();
            // Casts the adapter's list element to LayersList to get the member id; position is the
            // value the adapter passed to this listener.
            bundle.putString("id", ((LayersList) enlistadapter.getLists().get(position)).getMemberId());
            startActivity(OrderTakingActivity.class,bundle,true);
        }
    }
    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_enlist_details;
    }
    /**
     * A value of 0 makes setValue build the title from LawCaseTypeDataBeen; it is set in
     * initParms.
     */
    int type=0;
}
