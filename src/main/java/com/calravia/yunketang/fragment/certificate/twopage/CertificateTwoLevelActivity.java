/*
 * Screen that shows the children of one certificate item. initParms reads the title name and the
 * item id from the launch bundle. initView finds the views, sets the title and builds the list,
 * then initList attaches the adapter and asks the presenter to load rows for that id. Tapping a
 * row opens CertificateVideoActivity for that child, and the back area finishes the screen.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.certificate.CertificateTwoBean;
import com.calravia.yunketang.fragment.certificate.video.CertificateVideoActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 定型课程二级展示activity
 **/

public class CertificateTwoLevelActivity extends BaseActivity implements OnRecyclerItemClickerListener, CertificateThreeContract.CertificateThreeView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    RecyclerView recycler_view;
    AutoLinearLayout line_break;
    CertificateThreePresenter presenter;

    String name;
    String id;
    CertificateThreeAdapter adapter;
    List<CertificateTwoBean> lists = new ArrayList<>();

    AutoRelativeLayout rela_no_message;

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // Without a bundle, name and id stay null.
        if (parms != null) {
            name = parms.getString("name");
            id = parms.getString("id");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.acttivity_certificate_twolevel;
    }

    @Override
    public void initView(View view) {
        // Created before initList runs, since initList calls presenter.getChilds.
        presenter = new CertificateThreePresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        rela_no_message = (AutoRelativeLayout) view.findViewById(R.id.rela_no_message);
        title_bar_text.setText(name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        initList();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    /**
     * 初始化列表数据
     */
    public void initList() {
        recycler_view.setFocusable(false);
        // Disables nested scrolling, so the list does not coordinate its scrolling with an
        // enclosing scrolling parent.
        recycler_view.setNestedScrollingEnabled(false);

        adapter = new CertificateThreeAdapter(this);
        // With a LinearLayoutManager, the adapter's grid span setup does not apply. No header or
        // footer is added, so adapter positions equal list indices.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // Passes the empty-state layout so the presenter can hide it once rows arrive.
        presenter.getChilds(adapter, id, rela_no_message);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            default:
                break;

        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only taps on rela_item are handled. position is the list index reported by the adapter
        // and is used to read the tapped child's name and id.
        switch (v.getId()) {
            case R.id.rela_item:
                Intent intent = new Intent(CertificateTwoLevelActivity.this, CertificateVideoActivity.class);
                // The "name" and "id" extras carry the tapped child's name and id to
                // CertificateVideoActivity.
                intent.putExtra("name", adapter.getLists().get(position).getName());
                intent.putExtra("id",adapter.getLists().get(position).getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {
    }

}
