/*
 * Shows either a remote page in a WebView or one of two built-in agreement texts in a scrolling
 * TextView, chosen by an integer type read from the launch bundle. The overridden BaseActivity
 * hooks split the work: bindLayout supplies the layout, initParms stores type, initView binds the
 * views, doBusiness configures the WebView and fills the screen, and widgetClick closes it.
 * doBusiness reads type and dereferences every bound view, so it relies on initParms and initView
 * having already run. Every branch of doBusiness leaves exactly one of detailsWeb and nestedscroll
 * visible.
 */
package com.calravia.yunketang.activity.aliservice;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The view fields are package-private rather than private because
 * PrivacyServiceActivity$$ViewBinder assigns them directly from outside the class.
 */
public class PrivacyServiceActivity extends BaseActivity {
    /**
     * Back control; the only click this screen acts on, handled in widgetClick.
     */
    AutoRelativeLayout left_img_view;

    /**
     * Receives the inline agreement text for types 3 and 4; any other inline type keeps whatever
     * the layout holds.
     */
    TextView activityText;
    /**
     * Cleared and hidden for types 3 and 4, so only the body text shows.
     */
    TextView activityTitle;
    /**
     * Visible only for types 1 and 2.
     */
    WebView detailsWeb;
    /**
     * Wraps the inline text and is shown for every type other than 1 and 2.
     */
    NestedScrollView nestedscroll;
    /**
     * Stays 0 when no bundle arrives, and Bundle.getInt also returns 0 for a missing "type" key,
     * so both cases take the inline branch with no text set.
     */
    private int type;
    /**
     * Base text zoom in percent; only type 2 uses it, after adding 10.
     */
    int textsize = 300;

    @Override
    public int bindLayout() {
        // The layout must contain all five ids that the view binder requires.
        return R.layout.activity_privacy_service;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle _bundle) {
        if (_bundle != null) {
            // Any value is accepted; only 1 to 4 get special handling in doBusiness.
            type = _bundle.getInt("type");
        }
    }

    @Override
    public void initView(View _view) {
        // Until this runs the five view fields are null, and doBusiness would fail on its first
        // call to detailsWeb.
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The boolean is passed to the inherited status-bar helper before any content is set.
        setThisStatusBarTextColor(true);
        // parseColor reads an eight-digit value as #AARRGGBB, so alpha is zero and the WebView is
        // fully transparent, letting the layout background show through.
        detailsWeb.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = detailsWeb.getSettings();
        // Lets the user pinch-zoom loaded pages.
        webSettings.setSupportZoom(true);
        // A wide viewport with overview mode scales a page laid out wider than the screen down to
        // fit its width; both flags are set again on later lines, with the same values.
        detailsWeb.getSettings().setUseWideViewPort(true);
        detailsWeb.getSettings().setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // NARROW_COLUMNS asks the WebView to wrap text columns to the screen width where it can.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        // The activity itself is passed as the listener; the left_img_view case in widgetClick is
        // what acts on the click.
        left_img_view.setOnClickListener(this);
        // Types 1 and 2 load a web page; any other type shows the agreement text inline
        if (type == 1) {
            // Loading starts before the view is made visible; the scroll view is hidden so the two
            // never overlap.
            detailsWeb.loadUrl("http://learning.example/mob/privacy.html");
            detailsWeb.setVisibility(View.VISIBLE);
            nestedscroll.setVisibility(View.GONE);
        } else if (type == 2) {
            // The compound assignment both updates the field and returns the new value: textsize
            // goes from 300 to 310, and the page text renders at 310 percent.
            webSettings.setTextZoom(textsize += 10);
            detailsWeb.loadUrl("http://learning.example/mob/service.html");
            detailsWeb.setVisibility(View.VISIBLE);
            nestedscroll.setVisibility(View.GONE);
        } else {
            // Reached for types 3 and 4 and also for 0 or any unknown type; the WebView stays
            // configured but loads nothing.
            detailsWeb.setVisibility(View.GONE);
            nestedscroll.setVisibility(View.VISIBLE);
        }
        // Runs after the branch, so the WebView is switched to software rendering for every type,
        // even when it is hidden.
        detailsWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Types 3 and 4 replace the layout text with a full agreement; the two texts differ in the
        // section on membership service content.
        if (type == 3) {
            // The title is emptied as well as hidden, so it shows nothing even if its visibility
            // is changed again.
            activityTitle.setText("");
            activityTitle.setVisibility(View.GONE);
            // One long literal joined with newlines; blank lines separate the numbered sections
            // when the TextView renders it.
            activityText.setText("欢迎您使用星航学堂学习平台（下面简称“平台”），为确保用户的合法权益及正常商业秩序（“用户”是指使用平台相关服务的使用人，在本协议中更多地称为“您”），特制订星航学堂服务协议（下面简称“本协议”），本协议由您与平台的经营者共同缔结，本协议具有合同效力。\n\n一、协议内容及签署\n" +
                    "1.1.本协议内容包括协议正文及所有平台已经发布的或将来可能发布的各类规则。所有规则为本协议不可分割的组成部分，与协议正文具有同等法律效力。除另行明确声明外，任何平台及其关联公司提供的服务（以下称为平台服务）均受本协议约束。\n" +
                    "1.2.您应当在使用平台服务之前认真阅读全部协议内容，对于协议中以加粗字体显示的内容，您应重点阅读。如您对协议有任何疑问的，应向平台咨询。但无论您事实上是否在使用平台服务之前认真阅读了本协议内容，只要您使用平台服务，则本协议即对您产生约束，届时您不应以未阅读本协议的内容或者未获得平台对您问询的解答等理由，主张本协议无效，或要求撤销本协议。\n" +
                    "1.3.您承诺接受并遵守本协议的约定。如果您不同意本协议的约定，您应立即停止注册激活程序或停止使用平台服务。\n" +
                    "1.4.平台有权根据需要不时地制订、修改本协议及或各类规则，并以APP公示的方式进行公告，不再单独通知您。变更后的协议和规则一经在APP公布后，立即自动生效。如您不同意相关变更，应当立即停止使用平台服务。您继续使用平台服务的，即表示您接受经修订的协议和规则。\n" +
                    "\n二、协议范围\n" +
                    "2.1.本协议是您与平台之间关于用户使用平台相关服务所订立的协议。“平台”是指平台及其相关服务可能存在的运营关联单位。\n" +
                    "2.2.本协议项下的服务是指平台向用户提供的包括但不限于课程服务、支付功能、存储功能和广告等产品及服务（以下简称“本服务”）。\n" +
                    "2.3.本协议内容同时包括补充协议，且您在使用平台某一特定服务时，该服务可能会另有单独的协议、相关业务规则等（以下统称为“单独协议”）。上述内容一经正式发布，即为本协议不可分割的组成部分，您同样应当遵守。您对前述任何业务规则、单独协议的接受，即视为您对本协议全部的接受。\n" +
                    "\n三、注册与账号\n" +
                    "3.1.注册者资格\n" +
                    "您确认，在您完成注册程序或以其他平台允许的方式实际使用平台服务时，您应当是具备完全民事权利能力和完全民事行为能力的自然人、法人或其他组织。若您不具备前述主体资格，则您及您的监护人应承担因此而导致的一切后果，且平台有权注销或永久冻结您的账号，并保留向您及您的监护人索赔的权利。\n" +
                    "3.2.您完成申请注册程序后，依照平台的业务规则获得星航学堂账号的使用权。\n" +
                    "3.3.用户信息\n" +
                    "（1）在完成注册或激活流程时，若国家法律法规有特殊规定的，您需要填写真实的身份信息，请按相应页面的提示准确提供并及时更新您的资料，以使之真实、及时、完整和准确。如有合理理由怀疑您提供的资料错误、不实、过时或不完整的，平台有权向您发出询问及或要求改正的通知，并有权直接做出删除相应资料的处理，直至中止、终止对您提供部分或全部平台服务。\n" +
                    "（2）您应当准确填写并及时更新您提供的电子邮件地址、联系电话、联系地址、邮政编码等联系方式，以便平台与您进行有效联系，因通过这些联系方式无法与您取得联系，导致您在使用平台服务过程中产生任何损失或增加费用的，应由您完全独自承担。您了解并同意，您有义务保持你提供的联系方式的有效性，如有变更或需要更新的，您应按平台的要求进行操作。\n" +
                    "（3） 平台与用户一同致力于个人信息的保护，保护用户个人信息是平台的一项基本原则。未经您的同意，平台不会向平台以外的任何公司、组织和个人披露您的个人信息，但法律法规另有规定的除外。\n" +
                    "3.4.短信通知\n" +
                    "您同意平台拥有向已经注册的用户发送订单信息、促销活动等商业性营销类短信通知的权利。\n" +
                    "3.5.邮件、电话通知\n" +
                    "您同意平台拥有向已经注册的用户发送订单信息、促销活动等商业性营销类邮件、电话等形式通知的权利。\n" +
                    "\n四、服务内容\n" +
                    "4.1.您是星航学堂法律教育网星航100分超级会员，会员有效期内可参与平台优质且多元化的星航100分课程服务。\n" +
                    "4.2.超级会员有效期为12个自然月，自您自购买之日起开始计算；有效期内可申请参加平台内所有星航100分项目课程。\n" +
                    "4.3.超级会员单价（原价）为3699元/年，具体价格以实际支付金额为准。\n" +
                    "\n五、用户行为规范\n" +
                    "5.1.您应按合同约定支付会员服务费用。\n" +
                    "5.2.您保证不将课程内容、视频、音频资料等通过录制、复制、上传或其他方法转制成文本制品、音像制品或其他形式的制品，不授权本合同指定外的其他人参与听课服务，不在公共场合对外播放（“公共场合”指2人及以上），否则平台可以解除合同，停止服务，所收费用不予退还。\n" +
                    "5.3.出现以下情况时，平台有权进行独立判断并随时限制、冻结或终止您对平台账号的使用，并根据实际情况决定是否恢复使用：\n" +
                    "（1）违反法律法规、平台各服务协议或业务规则的规定。\n" +
                    "（2）平台发现您并非号码初始申请注册人，平台有权在未经通知的情况下终止您使用该号码。\n" +
                    "（3）本协议及本协议的补充协议规定的其他情形。\n" +
                    "5.4.平台提供的服务为虚拟内容服务，仅限您个人使用，不得转让。非不可抗力您不得擅自解除协议，否则平台所收费用不予退回。未经平台同意，您不能利用平台账号相关服务进行销售或其他商业用途。\n" +
                    "5.5.您同意，您与平台的合同关系终止后，平台仍享有下列权利\n" +
                    "（1）继续保存您的用户信息及您使用平台服务期间的所有日志信息。\n" +
                    "（2）您在使用平台服务期间存在违法行为或违反本协议和或规则的行为的，平台仍可依据本协议向您主张权利。\n" +
                    "\n六、知识产权\n" +
                    "6.1.远帆教育科技有限公司是星航学堂平台的所有权及知识产权权利人。上述平台服务指的是远帆教育科技有限公司、或其关联公司、或其授权主体等通过平台为用户提供的包括但不限于课程、平台应用程序等功能、软件、服务等。\n" +
                    "6.2.本平台内容包括但不限于域名、商号、商标、文字、图形及图像、视像及声音和从相关许可方获得的信息，以及其他材料（统称“内容”）。\n" +
                    "6.3.本平台所载内容均受法律保护。除法律另有规定或另有约定外，用户不得以商业目的对本网站内容进行修改、复制、分发、传送、显示、公布、许可、转让、销售或基于以上内容创建衍生作品的使用。如果用户违反法律规定或损害本平台和公司的利益，本平台保留采取相关法律措施的权利。\n" +
                    "\n七、法律适用\n" +
                    "7.1.本协议之效力、解释、变更、执行与争议解决均适用中华人民共和国大陆地区法律，因使用平台所产生的争议，协商不成的，任何一方可以向被告所在地有管辖权的人民法院提起诉讼。\n" +
                    "7.2.本规则所有条款的标题仅为阅读方便，本身并无实际涵义，不能作为本规则涵义解释的依据。\n" +
                    "7.3.本规则条款无论因何种原因部分无效或不可执行，其余条款仍有效，对双方具有约束力。");
        } else if (type == 4) {
            // Same title handling as type 3, so both inline agreements render the same way.
            activityTitle.setText("");
            activityTitle.setVisibility(View.GONE);
            // Replaces the text entirely, so nothing from type 3 or the layout remains.
            activityText.setText("欢迎您使用星航学堂学习平台（下面简称“平台”），为确保用户的合法权益及正常商业秩序（“用户”是指使用平台相关服务的使用人，在本协议中更多地称为“您”），特制订星航学堂服务协议（下面简称“本协议”），本协议由您与平台的经营者共同缔结，本协议具有合同效力。\n" +
                    "\n一、协议内容及签署\n" +
                    "1.1.本协议内容包括协议正文及所有平台已经发布的或将来可能发布的各类规则。所有规则为本协议不可分割的组成部分，与协议正文具有同等法律效力。除另行明确声明外，任何平台及其关联公司提供的服务（以下称为平台服务）均受本协议约束。\n" +
                    "1.2.您应当在使用平台服务之前认真阅读全部协议内容，对于协议中以加粗字体显示的内容，您应重点阅读。如您对协议有任何疑问的，应向平台咨询。但无论您事实上是否在使用平台服务之前认真阅读了本协议内容，只要您使用平台服务，则本协议即对您产生约束，届时您不应以未阅读本协议的内容或者未获得平台对您问询的解答等理由，主张本协议无效，或要求撤销本协议。\n" +
                    "1.3.您承诺接受并遵守本协议的约定。如果您不同意本协议的约定，您应立即停止注册激活程序或停止使用平台服务。\n" +
                    "1.4.平台有权根据需要不时地制订、修改本协议及或各类规则，并以APP公示的方式进行公告，不再单独通知您。变更后的协议和规则一经在APP公布后，立即自动生效。如您不同意相关变更，应当立即停止使用平台服务。您继续使用平台服务的，即表示您接受经修订的协议和规则。\n" +
                    "\n二、协议范围\n" +
                    "2.1.本协议是您与平台之间关于用户使用平台相关服务所订立的协议。“平台”是指平台及其相关服务可能存在的运营关联单位。\n" +
                    "2.2.本协议项下的服务是指平台向用户提供的包括但不限于课程服务、支付功能、存储功能和广告等产品及服务（以下简称“本服务”）。\n" +
                    "2.3.本协议内容同时包括补充协议，且您在使用平台某一特定服务时，该服务可能会另有单独的协议、相关业务规则等（以下统称为“单独协议”）。上述内容一经正式发布，即为本协议不可分割的组成部分，您同样应当遵守。您对前述任何业务规则、单独协议的接受，即视为您对本协议全部的接受。\n" +
                    "\n三、注册与账号\n" +
                    "3.1.注册者资格\n" +
                    "您确认，在您完成注册程序或以其他平台允许的方式实际使用平台服务时，您应当是具备完全民事权利能力和完全民事行为能力的自然人、法人或其他组织。若您不具备前述主体资格，则您及您的监护人应承担因此而导致的一切后果，且平台有权注销或永久冻结您的账号，并保留向您及您的监护人索赔的权利。\n" +
                    "3.2.您完成申请注册程序后，依照平台的业务规则获得星航学堂账号的使用权。\n" +
                    "3.3.用户信息\n" +
                    "（1）在完成注册或激活流程时，若国家法律法规有特殊规定的，您需要填写真实的身份信息，请按相应页面的提示准确提供并及时更新您的资料，以使之真实、及时、完整和准确。如有合理理由怀疑您提供的资料错误、不实、过时或不完整的，平台有权向您发出询问及或要求改正的通知，并有权直接做出删除相应资料的处理，直至中止、终止对您提供部分或全部平台服务。\n" +
                    "（2）您应当准确填写并及时更新您提供的电子邮件地址、联系电话、联系地址、邮政编码等联系方式，以便平台与您进行有效联系，因通过这些联系方式无法与您取得联系，导致您在使用平台服务过程中产生任何损失或增加费用的，应由您完全独自承担。您了解并同意，您有义务保持你提供的联系方式的有效性，如有变更或需要更新的，您应按平台的要求进行操作。\n" +
                    "（3） 平台与用户一同致力于个人信息的保护，保护用户个人信息是平台的一项基本原则。未经您的同意，平台不会向平台以外的任何公司、组织和个人披露您的个人信息，但法律法规另有规定的除外。\n" +
                    "3.4.短信通知\n" +
                    "您同意平台拥有向已经注册的用户发送订单信息、促销活动等商业性营销类短信通知的权利。\n" +
                    "3.5.邮件、电话通知\n" +
                    "您同意平台拥有向已经注册的用户发送订单信息、促销活动等商业性营销类邮件、电话等形式通知的权利。\n" +
                    "\n四、服务内容\n" +
                    "4.1.您是星航学堂法律教育网年卡/次卡会员，会员有效期内可参与平台的系列课程直播服务（不少于34期），\n" +
                    "4.2.年卡会员有效期为12个自然月，自您第一次学习付费课程之日起开始计算；有效期内可申请参加平台举办的线上系列课程专题及不再另行收费的线上新规课程；若有效期内未听完10期(一期两天）课程，可自动转化为次卡会员，直至听完10期课程。\n" +
                    "4.3.次卡会员自合同生效之日起长期有效，有效期内可申请参加10期（一期两天）线上系列课程或新规课程，每参加一期（2天）扣除一个名额。\n" +
                    "4.4.年卡、次卡会员权益仅限线上系列课程或新规课程（具体详见附件），不包括单独收费的精品课程。\n" +
                    "4.5.年卡/次卡会员单价（原价）为6000元/年，具体价格以实际支付金额为准。\n" +
                    "\n五、用户行为规范\n" +
                    "5.1.您应按合同约定支付会员服务费用。\n" +
                    "5.2.您保证不将课程内容、视频、音频资料等通过录制、复制、上传或其他方法转制成文本制品、音像制品或其他形式的制品，不授权本合同指定外的其他人参与听课服务，不在公共场合对外播放（“公共场合”指2人及以上），否则平台可以解除合同，停止服务，所收费用不予退还。\n" +
                    "5.3.出现以下情况时，平台有权进行独立判断并随时限制、冻结或终止您对平台账号的使用，并根据实际情况决定是否恢复使用：\n" +
                    "（1）违反法律法规、平台各服务协议或业务规则的规定。\n" +
                    "（2）平台发现您并非号码初始申请注册人，平台有权在未经通知的情况下终止您使用该号码。\n" +
                    "（3）本协议及本协议的补充协议规定的其他情形。\n" +
                    "5.4.平台提供的服务为虚拟内容服务，仅限您个人使用，不得转让。非不可抗力您不得擅自解除协议，否则平台所收费用不予退回。未经平台同意，您不能利用平台账号相关服务进行销售或其他商业用途。\n" +
                    "5.5.您同意，您与平台的合同关系终止后，平台仍享有下列权利\n" +
                    "（1）继续保存您的用户信息及您使用平台服务期间的所有日志信息。\n" +
                    "（2）您在使用平台服务期间存在违法行为或违反本协议和或规则的行为的，平台仍可依据本协议向您主张权利。\n" +
                    "\n六、知识产权\n" +
                    "6.1.远帆教育科技有限公司是星航学堂平台的所有权及知识产权权利人。上述平台服务指的是远帆教育科技有限公司、或其关联公司、或其授权主体等通过平台为用户提供的包括但不限于课程、平台应用程序等功能、软件、服务等。\n" +
                    "6.2.本平台内容包括但不限于域名、商号、商标、文字、图形及图像、视像及声音和从相关许可方获得的信息，以及其他材料（统称“内容”）。\n" +
                    "6.3.本平台所载内容均受法律保护。除法律另有规定或另有约定外，用户不得以商业目的对本网站内容进行修改、复制、分发、传送、显示、公布、许可、转让、销售或基于以上内容创建衍生作品的使用。如果用户违反法律规定或损害本平台和公司的利益，本平台保留采取相关法律措施的权利。\n" +
                    "\n七、法律适用\n" +
                    "7.1.本协议之效力、解释、变更、执行与争议解决均适用中华人民共和国大陆地区法律，因使用平台所产生的争议，协商不成的，任何一方可以向被告所在地有管辖权的人民法院提起诉讼。\n" +
                    "7.2.本规则所有条款的标题仅为阅读方便，本身并无实际涵义，不能作为本规则涵义解释的依据。\n" +
                    "7.3.本规则条款无论因何种原因部分无效或不可执行，其余条款仍有效，对双方具有约束力。");
        }
    }


    @Override
    public void widgetClick(View v) {
        // Only the back control's id is matched; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.left_img_view:
                // Ends the screen; the boolean goes to the inherited helper unchanged.
                activityFinish(true);
                break;
        }
    }
}
