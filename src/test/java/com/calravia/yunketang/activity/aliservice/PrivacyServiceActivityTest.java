package com.calravia.yunketang.activity.aliservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyServiceActivityTest {

    private static PrivacyServiceActivity open(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PrivacyServiceActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PrivacyServiceActivity.class, i).setup().get();
    }

    @Test
    public void policiesOpenAsWebPagesAgreementsAsText() {
        PrivacyServiceActivity privacy = open(1);
        WebView web = privacy.findViewById(R.id.details_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("privacy.html"));
        assertTrue(shadowOf((WebView) open(2).findViewById(R.id.details_web)).getLastLoadedUrl().endsWith("service.html"));

        PrivacyServiceActivity member = open(3);
        assertEquals(View.GONE, member.findViewById(R.id.details_web).getVisibility());
        assertTrue(Ui.text(member, R.id.activity_text).contains("四、服务内容"));
        assertTrue(!Ui.text(open(4), R.id.activity_text).equals(Ui.text(member, R.id.activity_text)));
        member.findViewById(R.id.left_img_view).performClick();
        assertTrue(member.isFinishing());
    }
}
