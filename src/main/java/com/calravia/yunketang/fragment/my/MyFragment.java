/*
 * Shows the signed-in user's profile and member page, and routes each tapped entry to the screen
 * it opens. When the screen starts, on pull-to-refresh, or when refurbishView is called, the code
 * checks the global Const.LoginState. If the user is logged out, the views are reset to their
 * defaults. If logged in, MyPresenter.getMemberCenter is called, and the answer comes back through
 * setInfo. setInfo fills the header and badges, stores the Info for later taps, and then asks the
 * presenter for the notice count and the shopping flag, which return through setNumber and
 * setShowShooping. initView must run before any of these, since it binds every view field they
 * touch.
 */
package com.calravia.yunketang.fragment.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.activity.share.ShareActvivity;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.allopatry.AllopatryCoordinationActivity;
import com.calravia.yunketang.fragment.my.activity.answer.AnswerDisabuseActivity;
import com.calravia.yunketang.fragment.my.activity.consult.ConsultActivity;
import com.calravia.yunketang.fragment.my.activity.credentials.newpage.NewMyCredentialsActivity;
import com.calravia.yunketang.fragment.my.activity.credit.MyCreditActivity;
import com.calravia.yunketang.fragment.my.activity.huiyuan.HuiYuanWebViewActivity;
import com.calravia.yunketang.fragment.my.activity.jifen.IntegralActivity;
import com.calravia.yunketang.fragment.my.activity.judje.JudjePrefectureActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.LawyersPrefectureActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.main.LawyerMainActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.activity.message.SysoutMessageActivity;
import com.calravia.yunketang.fragment.my.activity.money.MyMoneyActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.PersonalDetailsActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MyAdressActivity;
import com.calravia.yunketang.fragment.my.activity.set.SettingActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.heartshooping.HeartShoopingActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.webview.ShoopringWebviewActivity;
import com.calravia.yunketang.fragment.my.activity.tick.TickingWebActivity;
import com.calravia.yunketang.fragment.my.activity.yearbrief.YearBriefActivity;
import com.calravia.yunketang.fragment.my.activity.yitanghaoke.MustAnswerActivity;
import com.calravia.yunketang.fragment.my.been.Info;
import com.calravia.yunketang.fragment.my.been.LoodUrlBeen;
import com.calravia.yunketang.fragment.my.been.ShowShooping;
import com.calravia.yunketang.fragment.offline.activity.part.PartActivity;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The view side of MyContract. The presenter created in initView holds this instance and answers
 * through the set* callbacks below, while the refresh layout calls OnRefresh.
 */
public class MyFragment extends BaseFragment implements MyContract.MyView ,OnRefreshAndLoadMoreListener{

    /**
     * The host is cast to MainActivity because the code needs its index field and its checkLogin
     * method. A different host would make the cast throw ClassCastException in initView.
     */
    MainActivity activity;
    /**
     * Every data request goes through this presenter, and its results arrive only through the
     * overridden setLoodUrl, setShowShooping, setNumber and setInfo methods.
     */
    MyPresenter mypre;

    AutoRelativeLayout f4_my_answer;
    AutoRelativeLayout f4_order_lookhistory;
    AutoRelativeLayout f4_my_part;
    AutoRelativeLayout rela_sysout;
    AutoRelativeLayout my_worth_it;
    AutoRelativeLayout rela_shooping;
    AutoRelativeLayout rela_newshooping;
    AutoRelativeLayout rela_my_member;
    AutoRelativeLayout rela_help;
    AutoRelativeLayout my_leam_time;
    AutoRelativeLayout rela_login;
    AutoRelativeLayout line_logo;
    AutoRelativeLayout rela_medal;
    AutoRelativeLayout f4_personal;
    AutoRelativeLayout rela_yearbrief;
    AutoRelativeLayout f4_play_record;
    AutoRelativeLayout rela_callphone;
    AutoLinearLayout line_yitanghaoke;
    AutoRelativeLayout mien_user_data_layout;
    ImageView mine_user_header_img;
    AutoLinearLayout line_my_money;
    private TextView mine_user_login;
    private TextView mine_user_name_txt;
    ImageView image_notmeaage;
    private TextView mine_user_compy;
    private TextView text_my_learnscore;
    private TextView text_my_bbsScore;
    /**
     * These two images make up the two-badge row. setInfo loads the first flag of the matched pair
     * into the _100 view and the second into the other.
     */
    ImageView text_two_memeber_100;
    ImageView text_two_memeber;
    /**
     * rela_one_member, rela_two_member and rela_three_member are badge rows of which setInfo shows
     * at most one, chosen by how many of the three member flags are set.
     */
    AutoRelativeLayout rela_one_member;
    ImageView text_one_memeber;
    AutoRelativeLayout rela_two_member;
    ImageView image_lingqu;
    ImageView image_sharewx;
    ImageView image_setting;
    AutoLinearLayout line_lawyers;
    AutoLinearLayout line_law;
    ImageView image_lawyers;
    ImageView image_law;
    AutoRelativeLayout rela_myadress;
    AutoRelativeLayout rela_yidixiezuo;
    AutoRelativeLayout rela_answer;
    ImageView image_lvsuo;
    AutoRelativeLayout rela_three_member;
    /**
     * view_answer and view_shooping are shown and hidden together with rela_answer and
     * rela_newshooping in setShowShooping.
     */
    View view_answer;
    View view_shooping;

    @Override
    public int bindLayout() {
        return R.layout.activity_my;
    }

    @Override
    public void initView(View view) {

        activity = (MainActivity) getActivity();
        mypre = new MyPresenter(this,getContext());
        f4_my_answer = (AutoRelativeLayout) view.findViewById(R.id.f4_my_answer);
        f4_order_lookhistory = (AutoRelativeLayout) view.findViewById(R.id.f4_order_lookhistory);
        f4_my_part = (AutoRelativeLayout) view.findViewById(R.id.f4_my_part);
        rela_sysout = (AutoRelativeLayout) view.findViewById(R.id.rela_sysout);
        my_worth_it = (AutoRelativeLayout) view.findViewById(R.id.my_worth_it);
        rela_shooping = (AutoRelativeLayout) view.findViewById(R.id.rela_shooping);
        rela_newshooping = (AutoRelativeLayout) view.findViewById(R.id.rela_newshooping);
        rela_my_member = (AutoRelativeLayout) view.findViewById(R.id.rela_my_member);
        rela_help = (AutoRelativeLayout) view.findViewById(R.id.rela_help);
        my_leam_time = (AutoRelativeLayout) view.findViewById(R.id.my_leam_time);
        rela_login = (AutoRelativeLayout) view.findViewById(R.id.rela_login);
        line_logo = (AutoRelativeLayout) view.findViewById(R.id.line_logo);
        view_shooping = view.findViewById(R.id.view_shooping);
        rela_medal = (AutoRelativeLayout) view.findViewById(R.id.rela_medal);
        f4_personal = (AutoRelativeLayout) view.findViewById(R.id.f4_personal);
        image_setting = (ImageView) view.findViewById(R.id.image_setting);
        rela_yearbrief = (AutoRelativeLayout) view.findViewById(R.id.rela_yearbrief);
        line_logo = (AutoRelativeLayout) view.findViewById(R.id.line_logo);
        f4_play_record = (AutoRelativeLayout) view.findViewById(R.id.f4_play_record);
        rela_callphone = (AutoRelativeLayout) view.findViewById(R.id.rela_callphone);
        line_yitanghaoke = (AutoLinearLayout) view.findViewById(R.id.line_yitanghaoke);
        mien_user_data_layout = (AutoRelativeLayout) view.findViewById(R.id.mien_user_data_layout);
        mine_user_header_img = (ImageView) view.findViewById(R.id.mine_user_header_img);
        line_my_money = (AutoLinearLayout) view.findViewById(R.id.line_my_money);
        mine_user_login = (TextView) view.findViewById(R.id.mine_user_login);
        mine_user_name_txt = (TextView) view.findViewById(R.id.mine_user_name_txt);
        image_notmeaage = (ImageView) view.findViewById(R.id.image_notmeaage);
        mine_user_compy = (TextView) view.findViewById(R.id.mine_user_compy);
        text_my_learnscore = (TextView) view.findViewById(R.id.text_my_learnscore);
        text_my_bbsScore = (TextView) view.findViewById(R.id.text_my_bbsScore);
        rela_one_member = (AutoRelativeLayout) view.findViewById(R.id.rela_one_member);
        text_one_memeber = (ImageView) view.findViewById(R.id.text_one_memeber);
        rela_two_member = (AutoRelativeLayout) view.findViewById(R.id.rela_two_member);
        image_lingqu = (ImageView) view.findViewById(R.id.image_lingqu);
        image_sharewx = (ImageView) view.findViewById(R.id.image_sharewx);
        line_lawyers = (AutoLinearLayout) view.findViewById(R.id.line_lawyers);
        line_law = (AutoLinearLayout) view.findViewById(R.id.line_law);
        image_lawyers = (ImageView) view.findViewById(R.id.image_lawyers);
        image_law = (ImageView) view.findViewById(R.id.image_law);
        rela_yidixiezuo = (AutoRelativeLayout) view.findViewById(R.id.rela_yidixiezuo);
        rela_myadress = (AutoRelativeLayout) view.findViewById(R.id.rela_myadress);
        rela_answer = (AutoRelativeLayout) view.findViewById(R.id.rela_answer);
        image_lvsuo = (ImageView) view.findViewById(R.id.image_lvsuo);
        text_two_memeber = (ImageView) view.findViewById(R.id.text_two_memeber);
        text_two_memeber_100 = (ImageView) view.findViewById(R.id.text_two_memeber_100);
        rela_three_member = (AutoRelativeLayout) view.findViewById(R.id.rela_three_member);
        view_answer = view.findViewById(R.id.view_answer);


        // The badge rows stay hidden until setInfo knows which member flags apply.
        rela_one_member.setVisibility(View.GONE);
        rela_two_member.setVisibility(View.GONE);
        mine_user_login.setOnClickListener(this);
        line_lawyers.setOnClickListener(this);
        line_law.setOnClickListener(this);
        line_logo.setOnClickListener(this);
        rela_yidixiezuo.setOnClickListener(this);
        f4_order_lookhistory.setOnClickListener(this);
        f4_my_answer.setOnClickListener(this);
        rela_sysout.setOnClickListener(this);
        my_worth_it.setOnClickListener(this);
        rela_shooping.setOnClickListener(this);
        rela_newshooping.setOnClickListener(this);
        rela_help.setOnClickListener(this);
        image_setting.setOnClickListener(this);
        f4_my_part.setOnClickListener(this);
        rela_my_member.setOnClickListener(this);
        rela_medal.setOnClickListener(this);
        f4_personal.setOnClickListener(this);
        image_sharewx.setOnClickListener(this);
        rela_login.setOnClickListener(this);
        f4_play_record.setOnClickListener(this);
        rela_callphone.setOnClickListener(this);
        mien_user_data_layout.setOnClickListener(this);
        mine_user_header_img.setOnClickListener(this);
        mine_user_name_txt.setOnClickListener(this);
        image_notmeaage.setOnClickListener(this);
        line_my_money.setOnClickListener(this);
        my_leam_time.setOnClickListener(this);
        rela_myadress.setOnClickListener(this);
        line_yitanghaoke.setOnClickListener(this);
        rela_answer.setOnClickListener(this);
        rela_yearbrief.setOnClickListener(this);
        // Set last, so refurbishView does nothing until every field it touches has been bound.
        isRefurbise = true;
    }

    @Override
    public void doBusiness(Context mContext) {
        Glide.with(mContext).load("https://clientcdn.example/lvxie/lvxieapp.png").into(image_lawyers);
        Glide.with(mContext).load("https://clientcdn.example/fayuan/fayuan3x.png").into(image_law);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("onStart", "1111111111111111");
        if (activity.index == 4){
            // The same logged-out reset appears in onStart, refurbishView and OnRefresh, so any
            // change to the logged-out look has to be made in all three.
            if (Const.LoginState != Const.LoginStateEnum.LOGIN) {//如果未登录则不刷新用户信息；
                mine_user_login.setVisibility(View.VISIBLE);
                mine_user_name_txt.setVisibility(View.GONE);
                mine_user_compy.setText("登录发现新世界");
                text_my_learnscore.setText("0");
                text_my_bbsScore.setText("0");
                image_lingqu.setVisibility(View.GONE);
                rela_two_member.setVisibility(View.GONE);
                rela_one_member.setVisibility(View.GONE);
                rela_three_member.setVisibility(View.GONE);
                image_notmeaage.setVisibility(View.GONE);
                // The placeholder, error and fallback all point at the same default icon, so the
                // avatar shows it whatever happens with the load. Unlike setInfo, no CircleCrop is
                // applied here.
                Glide.with(getActivity()).load(R.mipmap.user_defult_icon).apply(new RequestOptions()
                        .placeholder(R.mipmap.user_defult_icon)
                        .error(R.mipmap.user_defult_icon)
                        .fallback(R.mipmap.user_defult_icon)).into(mine_user_header_img);
            } else {
                mypre.getMemberCenter();
            }
        }
    }

    /**
     * Stays false until initView finishes, which makes refurbishView do nothing when it is called
     * before the views exist.
     */
    boolean isRefurbise = false;

    /**
     * Public entry used to refresh from outside the fragment. It repeats onStart's logic but
     * checks isRefurbise instead of activity.index.
     */
    public void refurbishView() {
        if (isRefurbise) {
            if (Const.LoginState != Const.LoginStateEnum.LOGIN) {//如果未登录则不刷新用户信息；
                mine_user_login.setVisibility(View.VISIBLE);
                mine_user_name_txt.setVisibility(View.GONE);
                mine_user_compy.setText("登录发现新世界");
                text_my_learnscore.setText("0");
                text_my_bbsScore.setText("0");
                image_lingqu.setVisibility(View.GONE);
                rela_two_member.setVisibility(View.GONE);
                rela_one_member.setVisibility(View.GONE);
                rela_three_member.setVisibility(View.GONE);
                image_notmeaage.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.mipmap.user_defult_icon).apply(new RequestOptions()
                        .placeholder(R.mipmap.user_defult_icon)
                        .error(R.mipmap.user_defult_icon)
                        .fallback(R.mipmap.user_defult_icon)).into(mine_user_header_img);
            } else {
                mypre.getMemberCenter();
            }
        }
    }

    /**
     * The last Info delivered by setInfo. It is null until the first successful member center
     * load, and until then the entries that read it (law, lawyers, the three history pages) do
     * nothing when tapped.
     */
    Info infobeen = null;

    @Override
    public void setLoodUrl(LoodUrlBeen been) {
        if (TextUtils.isEmpty(been.getData())){
            startActivity(new Intent(getActivity(), HeartShoopingActivity.class));
        }else {
            Intent intent = new Intent(getActivity(), ShoopringWebviewActivity.class);
            intent.putExtra("Link",been.getData());
            startActivity(intent);
        }
    }

    @Override
    public void setShowShooping(ShowShooping beens) {
        if (beens.getData()==1){
            view_shooping.setVisibility(View.GONE);
            rela_newshooping.setVisibility(View.GONE);
            view_answer.setVisibility(View.GONE);
            rela_answer.setVisibility(View.GONE);
        }else {
            view_shooping.setVisibility(View.VISIBLE);
            rela_newshooping.setVisibility(View.VISIBLE);
            view_answer.setVisibility(View.VISIBLE);
            rela_answer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId()==R.id.rela_shooping || v.getId()==R.id.rela_newshooping){
            mypre.getLoodUrl();
            return;
        }
        if (v.getId() == R.id.rela_answer){
            startActivity(new Intent(getActivity(), AnswerDisabuseActivity.class));
            return;
        }
        if(v.getId() == R.id.line_yitanghaoke){
            startActivity(new Intent(getActivity(), MustAnswerActivity.class));
            return;
        }
        // When checkLogin returns false the tap is dropped here, and none of the cases below run.
        if (!activity.checkLogin()){
            return;
        }
        switch (v.getId()) {
            case R.id.rela_myadress:
                Intent intent1 = new Intent(getActivity(), MyAdressActivity.class);
                // The integer extra "type" = 1 is passed along for MyAdressActivity to read.
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
            case R.id.rela_yidixiezuo:
                startActivity(new Intent(getActivity(), AllopatryCoordinationActivity.class));
                break;
            case R.id.line_law:
                // Needs a loaded Info, whose isJudge value is forwarded as "IsJudge".
                if (infobeen!=null){
                    Intent intent = new Intent(getActivity(), JudjePrefectureActivity.class);
                    intent.putExtra("IsJudge",infobeen.isJudge());
                    startActivity(intent);
                }
                break;
            case R.id.line_lawyers:
                if (infobeen!=null){
                    // The lawyer flag decides the target: non-lawyers get the prefecture page with
                    // "isLawyer" false, and lawyers go straight to LawyerMainActivity.
                    if (!infobeen.isLawyer()){
                        Intent intent2 = new Intent(getActivity(), LawyersPrefectureActivity.class);
                        intent2.putExtra("isLawyer",false);
                        startActivity(intent2);
                    }else {
                        startActivity(new Intent(getActivity(), LawyerMainActivity.class));
                    }
                }
                break;
            case R.id.rela_sysout: {
                startActivity(new Intent(getActivity(), SysoutMessageActivity.class));
            }
            break;
            case R.id.line_my_money:
                // IsSharer comes from the last setInfo. When it is true the wallet is blocked by a
                // dialog whose two buttons both only dismiss it.
                if (IsSharer) {
                    ShowDialog.setDialog(getActivity(),getActivity(),"","你是公司内部人员，无法进入","取消", "知道了", new OnDialogClickerListener() {
                        @Override
                        public void onRightclerItemClick(View v, AlertDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                }
                break;
            case R.id.my_worth_it: {
                    startActivity(new Intent(getActivity(), IntegralActivity.class));
            }
            break;
            case R.id.f4_my_part: {
                startActivity(new Intent(getActivity(), PartActivity.class));
            }
            break;
            case R.id.mine_user_login: {
                startActivity(new Intent(getActivity(), LoginActivity.class));

            }
            break;
            case R.id.image_setting: {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
            break;
            case R.id.image_sharewx: {
                startActivity(new Intent(getActivity(), ShareActvivity.class));
            }
            break;
            case R.id.rela_medal: {//勋章
                startActivity(new Intent(getActivity(), NewMyCredentialsActivity.class));
            }
            break;
            case R.id.rela_callphone: {
                startActivity(new Intent(getActivity(), ConsultActivity.class));
            }
            break;
            case R.id.rela_yearbrief: {
                startActivity(new Intent(getActivity(), YearBriefActivity.class));
            }
            break;
            case R.id.rela_help: {
                startActivity(new Intent(getActivity(), TickingWebActivity.class));
            }
            break;
            case R.id.f4_order_lookhistory: {
                // This and the next two cases all open HuiYuanWebViewActivity with the same
                // PersionLink and differ only in the "type" extra: 3 here, 1 for the play record
                // and 2 for my answers.
                if (infobeen != null) {
                    Intent intent = new Intent(getActivity(), HuiYuanWebViewActivity.class);
                    intent.putExtra("PersionLink",infobeen.getPersionLink());
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
            }
            break;
            case R.id.f4_play_record: {
                if (infobeen != null) {
                    Intent intent = new Intent(getActivity(), HuiYuanWebViewActivity.class);
                    intent.putExtra("PersionLink",infobeen.getPersionLink());
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }
            break;
            case R.id.f4_my_answer: {
                if (infobeen != null) {
                    Intent intent = new Intent(getActivity(), HuiYuanWebViewActivity.class);
                    intent.putExtra("PersionLink",infobeen.getPersionLink());
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
            }
            break;
            // Six different ids fall through to the same personal details screen.
            case R.id.mine_user_name_txt:
            case R.id.rela_login:
            case R.id.image_notmeaage:
            case R.id.line_logo:
            case R.id.mien_user_data_layout:
            case R.id.mine_user_header_img: {
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.my_leam_time: {
                Intent intent = new Intent(getActivity(), MyCreditActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rela_my_member: {//会员中心
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void setNumber(int number) {
        if (number>0){
            image_notmeaage.setVisibility(View.VISIBLE);
        }else {
            image_notmeaage.setVisibility(View.GONE);
        }
    }



    /**
     * Starts false and is overwritten on every setInfo, and the line_my_money tap reads it.
     */
    boolean IsSharer = false;
    @Override
    public void setInfo(Info infobeen) {
        this.infobeen = infobeen;
        mine_user_login.setVisibility(View.GONE);
        mine_user_name_txt.setVisibility(View.VISIBLE);
        mine_user_name_txt.setText(infobeen.getMemberName());
        mine_user_compy.setText(infobeen.getCompanyName());
        text_my_learnscore.setText(infobeen.getShowHours());
        // The score is concatenated with "" so that a String reaches setText. Passing a bare int
        // would select TextView.setText(int), which treats the number as a string resource id.
        text_my_bbsScore.setText(infobeen.getBbsScore()+"");
        image_lingqu.setVisibility(View.GONE);
        // The year brief entry follows the isYearShow flag on every load.
        if(infobeen.isYearShow()){
            rela_yearbrief.setVisibility(View.VISIBLE);
        }else {
            rela_yearbrief.setVisibility(View.GONE);
        }
        IsSharer = infobeen.isSharer();
        // One options object with CircleCrop and default-icon placeholders is used for the avatar
        // and also for the badge images loaded through Glide below, so those badges are
        // circle-cropped too.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(getContext()).load(infobeen.getPhoto()).apply(options).into(mine_user_header_img);

        // All three flags set shows only the three-badge row. Exactly two shows the two-badge row
        // with images chosen by the pair, exactly one shows the single badge, and none hides every
        // row. For example, Hundred=true, series=false, spec=true lands in the second branch,
        // third inner case, giving member_100 first and wenda_vip second.
        boolean Hundred = infobeen.isHundred();
        boolean series = infobeen.isSeries();
        boolean spec =  infobeen.isSpec();
        if (Hundred && series  && spec){
            rela_two_member.setVisibility(View.GONE);
            rela_one_member.setVisibility(View.GONE);
            rela_three_member.setVisibility(View.VISIBLE);
        }else if (Hundred && series || series && spec|| Hundred && spec){
            rela_two_member.setVisibility(View.VISIBLE);
            rela_one_member.setVisibility(View.GONE);
            rela_three_member.setVisibility(View.GONE);
            if(Hundred && series){
                // The images are placed in flag order Hundred, series, spec: the earlier flag of
                // the pair goes into text_two_memeber_100 and the later one into text_two_memeber.
                Glide.with(getActivity()).load(R.mipmap.member_100).apply(options).into(text_two_memeber_100);
                Glide.with(getActivity()).load(R.mipmap.member).apply(options).into(text_two_memeber);
            }else if(series && spec){
                Glide.with(getActivity()).load(R.mipmap.member).apply(options).into(text_two_memeber_100);
                Glide.with(getActivity()).load(R.mipmap.wenda_vip).apply(options).into(text_two_memeber);
            }else if (Hundred && spec){
                Glide.with(getActivity()).load(R.mipmap.member_100).apply(options).into(text_two_memeber_100);
                Glide.with(getActivity()).load(R.mipmap.wenda_vip).apply(options).into(text_two_memeber);
            }
        }else {
            rela_two_member.setVisibility(View.GONE);
            rela_three_member.setVisibility(View.GONE);
            // At most one flag can be set here, and they are tested in the order Hundred, series,
            // spec.
            if (Hundred) {
                rela_one_member.setVisibility(View.VISIBLE);
                // The single badge is set as a background resource rather than through Glide, so
                // it gets no circle crop.
                text_one_memeber.setBackgroundResource(R.mipmap.member_100);
            }else if (series) {
                rela_one_member.setVisibility(View.VISIBLE);
                text_one_memeber.setBackgroundResource(R.mipmap.member);
            }else if(spec){
                rela_one_member.setVisibility(View.VISIBLE);
                text_one_memeber.setBackgroundResource(R.mipmap.wenda_vip);
            }else {
                rela_one_member.setVisibility(View.GONE);
            }
        }
        // These are fired after every successful setInfo, so the unread marker and the shopping
        // rows are refreshed on each member center load.
        mypre.getMyNoticecount();
        mypre.getShowShooping();
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        if (activity.index == 4) {
            if (Const.LoginState != Const.LoginStateEnum.LOGIN) {//如果未登录则不刷新用户信息；
                mine_user_login.setVisibility(View.VISIBLE);
                mine_user_name_txt.setVisibility(View.GONE);
                mine_user_compy.setText("登录发现新世界");
                text_my_learnscore.setText("0");
                text_my_bbsScore.setText("0");
                image_lingqu.setVisibility(View.GONE);
                rela_two_member.setVisibility(View.GONE);
                rela_one_member.setVisibility(View.GONE);
                rela_three_member.setVisibility(View.GONE);
                image_notmeaage.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.mipmap.user_defult_icon).apply(new RequestOptions()
                        .placeholder(R.mipmap.user_defult_icon)
                        .error(R.mipmap.user_defult_icon)
                        .fallback(R.mipmap.user_defult_icon)).into(mine_user_header_img);
            } else {
                mypre.getMemberCenter();
            }
        }
        // Always ends the pull animation 1000 ms later, whether or not the member center request
        // has answered by then.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }
}
