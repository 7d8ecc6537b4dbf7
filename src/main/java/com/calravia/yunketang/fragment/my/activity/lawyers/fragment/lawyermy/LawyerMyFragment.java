/*
 * Shows the signed-in lawyer's profile card and three navigation rows, filling the card from data
 * its presenter fetches. initView binds the views, creates the presenter and starts the first
 * load. The presenter later calls setInfo, which both draws the card and keeps the Info that the
 * row clicks read. A pull-to-refresh from the host reaches OnRefresh, which requests the data
 * again, and every row click first checks the global login state and opens the login screen
 * instead when it is not LOGIN.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.fragment.lawyermy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.cerfition.LawyerCertificationActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam.ExamMarkActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch.LawyerWatchHistoryActivity;
import com.calravia.yunketang.fragment.my.been.Info;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.zhy.autolayout.AutoRelativeLayout;

public class LawyerMyFragment extends BaseFragment implements OnRefreshAndLoadMoreListener, LawyerMyContract.LawyerMyView {


    AutoRelativeLayout rela_lawyer_history;
    AutoRelativeLayout rela_exam;
    AutoRelativeLayout rela_certificate;
    ImageView mine_user_header_img;
    TextView mine_user_name_txt;
    TextView mine_user_compy;
    TextView text_my_learnscore;
    TextView text_my_bbsScore;
    private RefreshLayout refreshLayout;
    LawyerMyPresenter presenter;
    /**
     * Stays null until the first successful response reaches setInfo; the history and exam rows
     * read their ExamType from it.
     */
    Info infotype = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_lawyer;
    }

    @Override
    public void initView(View view) {

        // Created first because getLawyerMy at the end of this method needs it.
        presenter = new LawyerMyPresenter(this, getContext());

        rela_lawyer_history = view.findViewById(R.id.rela_lawyer_history);
        rela_exam = view.findViewById(R.id.rela_exam);
        rela_certificate = view.findViewById(R.id.rela_certificate);
        mine_user_header_img = view.findViewById(R.id.mine_user_header_img);
        mine_user_name_txt = view.findViewById(R.id.mine_user_name_txt);
        mine_user_compy = view.findViewById(R.id.mine_user_compy);
        text_my_learnscore = view.findViewById(R.id.text_my_learnscore);
        text_my_bbsScore = view.findViewById(R.id.text_my_bbsScore);

        // The fragment itself is the click listener, so these rows are handled by the id switch in
        // widgetClick.
        rela_lawyer_history.setOnClickListener(this);
        rela_exam.setOnClickListener(this);
        rela_certificate.setOnClickListener(this);

        presenter.getLawyerMy();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rela_lawyer_history:
                // Returning here skips the navigation entirely when not logged in; checkLogin has
                // already opened the login page.
                if (!checkLogin()) return;
                if (infotype == null) return;
                Intent intent1 = new Intent(getActivity(), LawyerWatchHistoryActivity.class);
                intent1.putExtra("ExamType", infotype.getExamType());
                startActivity(intent1);
                break;
            case R.id.rela_exam:
                if (!checkLogin()) return;
                if (infotype == null) return;
                Intent intent2 = new Intent(getActivity(), ExamMarkActivity.class);
                intent2.putExtra("ExamType", infotype.getExamType());
                startActivity(intent2);
                break;
            case R.id.rela_certificate:
                if (!checkLogin()) return;
                Intent intent3 = new Intent(getActivity(), LawyerCertificationActivity.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void setInfo(Info infotype) {
        this.infotype=infotype;
        if (getContext() == null) return;
        // Crops the avatar to a circle and shows the default user icon both while loading and when
        // the photo fails to load.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.user_defult_icon);
        requestOptions.error(R.mipmap.user_defult_icon);
        Glide.with(getContext()).load(infotype.getPhoto()).apply(requestOptions).into(mine_user_header_img);
        mine_user_name_txt.setText(infotype.getMemberName());
        mine_user_compy.setText(infotype.getCompanyName());
        text_my_learnscore.setText(infotype.getShowHours());
        text_my_bbsScore.setText(infotype.getExamCount());
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        presenter.getLawyerMy();
        // Ends the spinner after 1000 ms whatever happens to the request, since the response path
        // through setInfo never touches refreshLayout.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    public void startLoginPage() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Returns true only when Const.LoginState is LOGIN; otherwise it opens LoginActivity as a side
     * effect and returns false.
     */
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }
}
