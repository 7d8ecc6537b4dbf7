/*
 * Base of every screen: onCreate sets the content view from bindLayout, then runs initParms with the
 * intent extras, initView with the inflated root and doBusiness. Clicks go to widgetClick. The
 * boolean of the start/finish helpers chooses whether the system transition plays.
 */
package com.calravia.yunketang.application;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calravia.yunketang.ali.ToastUtils;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public abstract int bindLayout();

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        initParms(getIntent().getExtras());
        initView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        doBusiness(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.baseActivity = this;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * true draws dark status bar icons (for light backgrounds), false light ones.
     */
    public void setThisStatusBarTextColor(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void activityFinish(boolean isAnim) {
        finish();
        if (!isAnim) overridePendingTransition(0, 0);
    }

    public void startActivity(Class<?> cls, boolean isAnim) {
        startActivity(cls, null, isAnim);
    }

    public void startActivity(Class<?> cls, Bundle bundle, boolean isAnim) {
        startActivity(intent(cls, bundle));
        if (!isAnim) overridePendingTransition(0, 0);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, boolean isAnim) {
        startActivityForResult(cls, null, requestCode, isAnim);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode, boolean isAnim) {
        startActivityForResult(intent(cls, bundle), requestCode);
        if (!isAnim) overridePendingTransition(0, 0);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public void hideInput() {
        View v = getWindow().peekDecorView();
        if (v != null) ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showInput(EditText et) {
        et.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Scrolls root up while the soft keyboard covers scrollToView, and back when it closes.
     */
    public void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            if (root.getRootView().getHeight() - rect.bottom > 100) {
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                int hidden = location[1] + scrollToView.getHeight() - rect.bottom;
                if (hidden > 0) root.scrollTo(0, root.getScrollY() + hidden);
            } else {
                root.scrollTo(0, 0);
            }
        });
    }

    public void requestStorage(Activity activity) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(activity, perms[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, perms, 1);
        }
    }

    public void showappToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
