/*
 * Withdrawal-to-card screen: it shows the balance passed in under "money", collects cardholder
 * name, bank, card number and amount, checks them locally, and hands them to WithdrawPresenter,
 * which posts the request. The amount box is filtered to at most two decimals, and tapping the
 * balance copies it into the box. When the presenter reports a 200 response it calls setWithdraw.
 * That shows the remaining balance computed at submit time, opens WithdrawHistoryActivity with
 * type 1 and closes this screen.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.my.activity.withdraw.hostory.WithdrawHistoryActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 描述：提现
 */
public class WithdrawActivity extends BaseActivity implements WithdrawContract.WithdrawView {


    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    TextView text_withdraw_money;
    Button btn_withdraw;
    EditText edit_name;
    EditText edit_bank;
    EditText edit_bank_card;
    EditText edit_money;

    /**
     * Created in initView with this activity as both view and Context; the presenter calls back
     * setWithdraw on success.
     */
    WithdrawPresenter withdrawpre;


    /**
     * Balance string from the launching bundle; it is shown in text_withdraw_money and parsed as
     * the upper limit for the amount.
     */
    String money = "";

    /**
     * Balance left after the pending request, computed in widgetClick before the request is sent
     * and displayed by setWithdraw.
     */
    double newmoney = 0.0;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            money = parms.getString("money");
        }
    }

    @Override
    public void initView(View view) {
        withdrawpre = new WithdrawPresenter(this, WithdrawActivity.this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("提现到卡");
        left_img_view.setOnClickListener(this);
        edit_name = findViewById(R.id.edit_name);
        edit_bank = findViewById(R.id.edit_bank);
        edit_bank_card = findViewById(R.id.edit_bank_card);
        edit_money = findViewById(R.id.edit_money);
        text_withdraw_money = findViewById(R.id.text_withdraw_money);
        text_withdraw_money.setOnClickListener(this);
        btn_withdraw = findViewById(R.id.btn_withdraw);
        btn_withdraw.setOnClickListener(this);

        text_withdraw_money.setText("￥" + money);

        // 限制金额最多两位小数，首位输入"."时补成"0."
        edit_money.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning a string replaces the typed text, so typing "." into an empty box
                // yields "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the current text has a point followed by two digits, every further
                // keystroke after the point is replaced by "" and dropped; for "12.34" the index
                // is 2 and ".34" has length 3.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.text_withdraw_money:
                // Fills the amount box with the full balance, but only when the balance is above
                // zero.
                if (Double.parseDouble(money) > 0) {
                    edit_money.setText(money);
                }
                break;
            case R.id.left_img_view:
                this.activityFinish(true);
                break;
            case R.id.btn_withdraw:
                // The whole submit path runs only when BaseApplication.isFastClick() returns true.
                if (BaseApplication.isFastClick()) {
                    newmoney = 0;
                    edit_name = findViewById(R.id.edit_name);
                    edit_bank = findViewById(R.id.edit_bank);
                    edit_bank_card = findViewById(R.id.edit_bank_card);
                    edit_money = findViewById(R.id.edit_money);
                    // Fields are checked in screen order; the first empty one shows its own toast
                    // and aborts without a request.
                    String name = edit_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(WithdrawActivity.this, "请输入持卡人姓名");
                        return;
                    }
                    String bank = edit_bank.getText().toString().trim();
                    if (TextUtils.isEmpty(bank)) {
                        ToastUtils.showToast(WithdrawActivity.this, "请输入所属银行");
                        return;
                    }
                    String card = edit_bank_card.getText().toString().trim();
                    if (TextUtils.isEmpty(card)) {
                        ToastUtils.showToast(WithdrawActivity.this, "请输入银行卡号");
                        return;
                    }
                    String sxmoney = edit_money.getText().toString().trim();
                    if (TextUtils.isEmpty(sxmoney)) {
                        ToastUtils.showToast(WithdrawActivity.this, "请输入金额");
                        return;
                    }

                    double maxmoney = Double.parseDouble(money);
                    double xmoney = Double.parseDouble(sxmoney);

                    // An amount above the balance, or not above zero, is rejected; an equal
                    // amount passes, so the whole balance can be withdrawn.
                    if (xmoney > maxmoney || xmoney <= 0) {
                        ToastUtils.showToast(WithdrawActivity.this, "请输入正确的提现金额");
                        return;
                    }
                    // Example: balance "100.5" and amount "30" give newmoney 70.5, which is shown
                    // only if the request later succeeds.
                    newmoney = Math.round((maxmoney - xmoney) * 100) / 100.0;
                    // AlipayNumber is sent as an empty string; this screen has no field for it.
                    withdrawpre.getWithdraw(name, bank, card, "", Double.parseDouble(sxmoney));
                }
                break;
        }
    }


    @Override
    public void setWithdraw() {
        text_withdraw_money.setText("￥" + newmoney);
        // Type 1 makes WithdrawHistoryActivity open on its second tab, which requests State 0.
        Bundle b = new Bundle();
        b.putInt("type", 1);
        this.startActivity(WithdrawHistoryActivity.class, b, true);
        this.activityFinish(true);
    }

}
