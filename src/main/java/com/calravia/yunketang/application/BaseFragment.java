/*
 * Base of the tab and page fragments: onCreateView inflates bindLayout, then runs initView with the
 * root and doBusiness with the host activity. Clicks go to widgetClick.
 */
package com.calravia.yunketang.application;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        doBusiness(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void setThisStatusBarTextColor(boolean dark) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).setThisStatusBarTextColor(dark);
    }

    public void activityFinish() {
        if (getActivity() != null) getActivity().finish();
    }
}
