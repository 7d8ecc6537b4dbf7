/*
 * Lets the user edit a nickname and return it to the caller. The "petname" bundle entry fills the
 * field at the start. Saving returns the trimmed text under the same key with result code -1,
 * shows a toast and closes the screen. The back arrow closes the screen without any result.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 昵称
 */
public class PetNameActivity extends BaseActivity {


    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    TextView title_keep;
    EditText edit_name;


    /**
     * Starts empty so the field has text when no bundle arrives. A bundle without "petname" gives
     * null instead.
     */
    String value = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_pet_name;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        //界面自适应键盘的作用：
        //当键盘显示的时候可以把键盘顶起来让其不会遮挡住EditText，保持其原本的高度
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);

        if (parms != null) {
            value = parms.getString("petname");
        }
    }

    @Override
    public void initView(View view) {
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_keep = findViewById(R.id.title_keep);
        edit_name = findViewById(R.id.edit_name);
        title_keep.setVisibility(View.VISIBLE);
        title_bar_text.setText("我的昵称");

        title_keep.setOnClickListener(this);
        left_img_view.setOnClickListener(this);

        edit_name.setText(value);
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
            //保存
            case R.id.title_keep:
                String color = edit_name.getText().toString().trim();
                // Empty or space-only input leaves the screen open, with no message and no result.
                if (!TextUtils.isEmpty(color)) {
                    Intent intent = new Intent();
                    intent.putExtra("petname", color);
                    setResult(-1, intent);
                    // The toast is shown before finish so it stays visible after the screen
                    // closes.
                    showappToast("保存成功");
                    finish();
                }
                break;

        }

    }
}
