/*
 * Edits a single company-name field. The bundle's compy value prefills the field, and the save
 * action returns the trimmed text to the caller under the same compy key with RESULT_OK before
 * finishing. The back button finishes without setting a result, so the edit is dropped.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class LawFirmActivity extends BaseActivity {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
 TextView title_keep;
    EditText edit_name;
    /**
     * Empty by default, so the field starts blank when no bundle is passed.
     */
    String compy="";
    @Override
    public void initParms(Bundle parms) {
     ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms!=null){
         compy=parms.getString("compy");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lawfirm;
    }

    @Override
    public void initView(View view) {
        title_bar_text=findViewById(R.id.title_bar_text);
        left_img_view=findViewById(R.id.left_img_view);
        title_keep=findViewById(R.id.title_keep);
        edit_name=findViewById(R.id.edit_name);

        title_keep.setVisibility(View.VISIBLE);
        title_bar_text.setText("所在律所");
        left_img_view.setOnClickListener(this);
        title_keep.setOnClickListener(this);

        edit_name.setText(compy);

    }

    @Override
    public void doBusiness(Context mContext) {
   setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
      switch (v.getId()){
          case R.id.left_img_view:
            activityFinish(true);
              break;
          // Empty input is not rejected; an empty string is returned like any other value.
          case R.id.title_keep:
              Intent intent = new Intent();

              intent.putExtra("compy",edit_name.getText().toString().trim());
              setResult(Activity.RESULT_OK,intent);
              activityFinish(true);
              break;
      }
    }
}
