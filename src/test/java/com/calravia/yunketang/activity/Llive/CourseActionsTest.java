package com.calravia.yunketang.activity.Llive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.Llive.newlive.NewLiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvBackgroundPlayService;
import com.calravia.yunketang.activity.share.ShareActvivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.utils.IWebView;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The course screens' other actions: files by e-mail, related courses, intro, share, buy, background play, PiP. */
@RunWith(RobolectricTestRunner.class)
public class CourseActionsTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> c, String id, int from) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c)
                .putExtra("id", id).putExtra("onlyId", Ui.PHONE).putExtra("viewername", "张三").putExtra("From", from);
        ActivityController<T> ctl = Robolectric.buildActivity(c, i).setup();
        assertTrue(Ui.waitFor(() -> Play.withText(ctl.get(), "讲师") != null));
        Ui.settle(300); // the screen's other replies land within this test
        Play.taps();
        return ctl;
    }

    private static View fileRow(Activity a) {
        return a.findViewById(R.id.recy_update_list).findViewById(R.id.image_update);
    }

    /** The row (view with the given id) holding the shown text s. */
    private static View row(Activity a, String s, int id) {
        View v = Play.withText(a, s);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View dialogView(int id) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void courseFilesAreSentByEmailAndAnEmptyOrBadAddressIsRefused() throws Exception {
        NewLiveDetailsTableActivity a = open(NewLiveDetailsTableActivity.class, "101", 1).get();
        a.findViewById(R.id.linr_button_five).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "讲义") != null));
        fileRow(a).performClick();
        assertTrue(Ui.waitFor(() -> dialogView(R.id.edit_company) != null));
        dialogView(R.id.rela_lawcase).performClick();
        assertEquals("邮箱不能为空", Ui.toast());
        ((EditText) dialogView(R.id.edit_company)).setText("zhangsan");
        dialogView(R.id.rela_lawcase).performClick();
        assertTrue(Ui.waitFor(() -> "请输入正确的邮箱".equals(Ui.toast())));
        Play.taps();
        fileRow(a).performClick();
        ((EditText) dialogView(R.id.edit_company)).setText("zhangsan@mail.example");
        dialogView(R.id.rela_lawcase).performClick();
        assertTrue(Ui.waitFor(() -> "课件已发送至邮箱".equals(Ui.toast())));
    }

    @Test
    public void paidCourseFilesAndLessonsAreRefused() throws Exception {
        NewLiveDetailsTableActivity a = open(NewLiveDetailsTableActivity.class, "102", 1).get();
        a.findViewById(R.id.recy_series_list).findViewById(R.id.line_bag).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "第二讲") != null));
        row(a, "第二讲", R.id.item_layout).performClick();
        assertTrue(Ui.waitFor(() -> "该课程需购买后才能观看".equals(Play.dialog())));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Play.taps();
        a.findViewById(R.id.linr_button_five).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "讲义") != null));
        fileRow(a).performClick();
        assertEquals("您还不是系列课会员，暂时无法下载", Ui.toast());
    }

    @Test
    public void introShowsTheCourseBodyAndARelatedCourseOpensItsDetails() throws Exception {
        NewLiveDetailsTableActivity a = open(NewLiveDetailsTableActivity.class, "101", 1).get();
        a.findViewById(R.id.linr_button_two).performClick();
        IWebView web = a.findViewById(R.id.details_web);
        assertTrue(web.isShown());
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("body101"));
        a.findViewById(R.id.linr_button_four).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "民间借贷纠纷办案指引") != null));
        row(a, "民间借贷纠纷办案指引", R.id.lubo_item_RL).performClick();
        Intent next = Play.waitNext();
        assertEquals(NewLiveDetailsTableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("id"));
    }

    @Test
    public void shareOpensTheSharePage() throws Exception {
        LiveDetailsTableActivity a = open(LiveDetailsTableActivity.class, "101", 1).get();
        a.findViewById(R.id.line_share).performClick();
        assertEquals(ShareActvivity.class.getName(), Play.nextName());
    }

    @Test
    public void buyOpensTheOrderWhichStaysUnpaid() throws Exception {
        LiveDetailsTableActivity a = open(LiveDetailsTableActivity.class, "102", 3).get();
        a.findViewById(R.id.line_play_red).performClick();
        Intent order = Play.next();
        assertEquals(PlayMemberActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("style", 0));
        PlayMemberActivity p = Robolectric.buildActivity(PlayMemberActivity.class, order).setup().get();
        assertEquals("支付99.0元", Ui.text(p, R.id.text_play_number));
        p.findViewById(R.id.rela_play).performClick();
        assertEquals("请安装微信", Ui.toast());
        assertTrue(Play.get("/api/Course/v1/coursedetail?id=102").contains("\"IsBuy\": false"));
    }

    @Test
    public void vipUpsellLeadsToMembership() throws Exception {
        LiveDetailsTableActivity a = open(LiveDetailsTableActivity.class, "102", 1).get();
        a.findViewById(R.id.line_play_red).performClick();
        // the annual membership's price, not the course's
        assertEquals("超值￥365.0/全年", String.valueOf(((TextView) dialogView(R.id.text_year_price)).getText()));
        dialogView(R.id.line_fix).performClick();
        assertEquals(MyMemberActivity.class.getName(), Play.nextName());
    }

    @Test
    public void backgroundPlayShowsItsNotificationUntilTheScreenReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PolyvBackgroundPlayService service = Robolectric.buildService(PolyvBackgroundPlayService.class).create().get();
        Intent bind = new Intent(app, PolyvBackgroundPlayService.class).setAction(LiveDetailsTableActivity.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, PolyvBackgroundPlayService.class), service.onBind(bind));
        ActivityController<LiveDetailsTableActivity> c = open(LiveDetailsTableActivity.class, "101", 1);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        c.pause().stop();
        assertEquals("正在后台播放视频", shadowOf(nm.getActiveNotifications()[0].getNotification()).getContentTitle());
        c.restart().resume();
        assertEquals(0, nm.getActiveNotifications().length);
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        c.pause().stop();
        assertEquals(0, nm.getActiveNotifications().length);
    }

    @Test
    public void pictureInPictureEntersPipModeAndPausesThePage() throws Exception {
        LiveDetailsTableActivity a = open(LiveDetailsTableActivity.class, "101", 1).get();
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        a.findViewById(R.id.land_palyer_but_image).performClick();
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > 0));
        a.findViewById(R.id.iv_pip).performClick();
        assertTrue(a.isInPictureInPictureMode());
        int at = video.getCurrentPosition();
        Ui.settle(300);
        assertEquals(at, video.getCurrentPosition());
    }
}
