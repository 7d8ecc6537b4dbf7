/*
 * A screen for withdrawing an order: the user picks one of five fixed reasons or types one, then
 * submits it for the order id passed in the extras. The reason list lives in lists, shared with
 * the adapter, and the chosen text is held in Mark. The presenter calls setUpdateState only after
 * a successful reply; that method sets a result, posts an event and closes the screen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.fragment.allopatry.been.killBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KillOrderActivity extends BaseActivity implements OnRecyclerItemClickerListener, KillOrderContract.KillOrderView {
    TextView title_bar_text;
    AutoRelativeLayout vper_item, rela_kill_order, rela_shurukuang;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    RecyclerView recy_answer;
    KillOrderAdapter adapter;
    List<killBeen> lists;
    KillOrderPresenter presenter;
    EditText edit_context;
    /**
     * id comes from the launch bundle; Mark holds the reason that will be sent and is null until a
     * reason is picked or typed.
     */
    String id, Mark;
    NestedScrollView f1_scroll;
    View spin_kit;

    @Override
    public int bindLayout() {
        return R.layout.activity_killorder;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // With no bundle, id stays null and is sent that way on submit.
        if (null != parms) {
            id = parms.getString("id");
        }
    }

    @Override
    public void initView(View view) {
        presenter = new KillOrderPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("撤单原因");
        recy_answer = view.findViewById(R.id.recy_answer);
        rela_shurukuang = view.findViewById(R.id.rela_shurukuang);
        rela_kill_order = view.findViewById(R.id.rela_kill_order);
        vper_item = view.findViewById(R.id.vper_item);
        controlKeyboardLayout(vper_item, rela_kill_order);
        edit_context = view.findViewById(R.id.edit_context);
        rela_kill_order.setOnClickListener(this);
        // Must run after recy_answer is found, since it sets that view's layout manager and
        // adapter.
        initAnswer();
        spin_kit = view.findViewById(R.id.spin_kit);
        edit_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KillOrderAdapter(this);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        addValue();
    }

    /**
     * Builds the five fixed reasons, all unchecked, so nothing is preselected and Mark stays unset
     * until a tap. The adapter shares this same list object, so later flag changes show up after a
     * notify.
     */
    public void addValue() {
        lists = new ArrayList<>();
        killBeen beena = new killBeen();
        beena.setName("当事人不需要了");
        beena.setTrue(false);
        lists.add(beena);
        killBeen been = new killBeen();
        been.setName("材料不全，无法处理");
        been.setTrue(false);
        lists.add(been);
        killBeen beens = new killBeen();
        beens.setName("信息写错，需要修改");
        beens.setTrue(false);
        lists.add(beens);
        killBeen beenss = new killBeen();
        beenss.setName("已委托其他律师办理");
        beenss.setTrue(false);
        lists.add(beenss);
        killBeen beennn = new killBeen();
        beennn.setName("没有合适的接单律师");
        beennn.setTrue(false);
        lists.add(beennn);
        adapter.setLists(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doBusiness(Context mContext) {
        //设置状态栏
        setThisStatusBarTextColor(true);
    }


    @Override
    public void setUpdateState(ResultBooleanBeen been) {
        ToastUtils.showToast(this, been.getMsg());
        setResult(1002, getIntent());
        EventBus.getDefault().post(KillMessageBeen.getInstance("撤单"));
        activityFinish(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_kill_order:
                // Typed text takes priority over a tapped reason. If the box is empty, Mark keeps
                // the last tapped reason, or null if nothing was tapped.
                String editStr = edit_context.getText().toString();
                if (!TextUtils.isEmpty(editStr)) {
                    Mark = editStr;
                }
                // The state value 4 is fixed for this screen; spin_kit is the loading view passed
                // to the request.
                presenter.updateState(id, Mark, 4, true, spin_kit);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rela_item:
            case R.id.radio_check:
                // Single choice: tapping index 2 marks only the third reason true, clears the rest
                // and sets Mark to its name. Positions arrive already adjusted for a header, so
                // they index lists directly.
                for (int i = 0; i < lists.size(); i++) {
                    if (i == position) {
                        lists.get(i).setTrue(true);
                        Mark = lists.get(i).getName();
                    } else {
                        lists.get(i).setTrue(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
