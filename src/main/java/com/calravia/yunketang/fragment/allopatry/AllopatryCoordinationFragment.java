/*
 * Tab screen with two entries, one opening LawyerCoordinationActivity and one opening
 * LawcaseTypeActivity, plus an indicator for pending messages. On every start while logged in it
 * asks the presenter for the message count. It requests the layers data only on the first start
 * after login. The presenter answers through setMsgCount, which stores the count that is handed to
 * LawyerCoordinationActivity when that entry is tapped.
 */
package com.calravia.yunketang.fragment.allopatry;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawyerCoordinationActivity;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase.LawcaseTypeActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AllopatryCoordinationFragment extends BaseFragment implements AllopatryCoordinationContract.AllopatryCoordinationView {


    AllopatryCoordinationPresenter presenter;

    AutoLinearLayout line_break;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view; //返回
    AutoRelativeLayout rela_lawyer;
    AutoRelativeLayout rela_lawcase;
    /**
     * Stays true until the layers request has been sent for the current login, and is reset to
     * true whenever a start finds the user logged out.
     */
    public boolean first = true;

    int countmag = 0;

    ImageView image_notmeaage;//消息

    @Override
    public void initView(View contentView) {

        presenter = new AllopatryCoordinationPresenter(this, getActivity());
        title_bar_text = contentView.findViewById(R.id.title_bar_text);
        left_img_view = contentView.findViewById(R.id.left_img_view);
        line_break = contentView.findViewById(R.id.line_break);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText("异地协作");
        rela_lawyer = contentView.findViewById(R.id.rela_lawyer);
        // The fragment itself is the click listener; widgetClick dispatches on the view id.
        rela_lawyer.setOnClickListener(this);
        rela_lawcase = contentView.findViewById(R.id.rela_lawcase);
        rela_lawcase.setOnClickListener(this);
        image_notmeaage = contentView.findViewById(R.id.imagenotmeaage);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_allopatry;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {

            case R.id.rela_lawyer:
                Intent intent = new Intent(getActivity(), LawyerCoordinationActivity.class);
                // Passes the last reported count, for example 3 after setMsgCount(3), or 0 if no
                // reply has arrived yet.
                intent.putExtra("count",countmag);
                getActivity().startActivity(intent);
                break;
            case R.id.rela_lawcase:
                Intent intent1 = new Intent(getActivity(), LawcaseTypeActivity.class);
                getActivity().startActivity(intent1);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The count is refreshed on every start, so returning to this tab updates the indicator.
        // Two starts while logged in send layersCity once; a logged-out start followed by a login
        // sends it again.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            presenter.msgCount();
            if (first) {
                first = false;
                presenter.layersCity();
            }
        } else {
            first = true;
        }
    }

    @Override
    public void setlayersCity(LaywerBeen been) {

    }

    @Override
    public void setMsgCount(int count) {
        countmag = count;
        // Any positive count shows the indicator, and zero or a negative value hides it.
        if (count > 0) {
            image_notmeaage.setVisibility(View.VISIBLE);
        } else {
            image_notmeaage.setVisibility(View.GONE);
        }
    }
}
