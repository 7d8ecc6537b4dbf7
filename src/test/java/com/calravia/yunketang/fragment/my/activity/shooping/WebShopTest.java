package com.calravia.yunketang.fragment.my.activity.shooping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.activity.shooping.webview.ShoopringWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web shop the My tab opens when the server gives a shop link (the Intent MyFragment.setLoodUrl builds). */
@RunWith(RobolectricTestRunner.class)
public class WebShopTest {

    @Test
    public void loadsTheLinkAndBackWalksThePagesFirst() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ShoopringWebviewActivity.class).putExtra("Link", "http://h/page/shop");
        ShoopringWebviewActivity a = Robolectric.buildActivity(ShoopringWebviewActivity.class, in).setup().get();
        assertEquals("商城", Ui.text(a, R.id.title_bar_text));
        WebView web = a.findViewById(R.id.details_web);
        assertEquals("http://h/page/shop", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        a.findViewById(R.id.left_img_view).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(web).setCanGoBack(false);
        a.findViewById(R.id.left_img_view).performClick();
        assertTrue(a.isFinishing());
    }
}
