package com.calravia.yunketang.fragment.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.certificate.twopage.CertificateTwoLevelActivity;
import com.calravia.yunketang.fragment.certificate.video.CertificateVideoActivity;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A certificate category's items, an item's videos, and the server's check before playing. */
@RunWith(RobolectricTestRunner.class)
public class CertificateItemsTest {

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void itemsLeadToVideosAndOnlyTheFreeOnePlays() throws Exception {
        CertificateTabTest.resetTapGuard();
        Ui.signIn();
        while (next() != null) {
            // drop screens started so far
        }
        CertificateTwoLevelActivity two = Robolectric.buildActivity(CertificateTwoLevelActivity.class,
                new Intent().putExtra("id", "501").putExtra("name", "企业合规师")).setup().get();
        RecyclerView items = two.findViewById(R.id.recycler_view);
        assertTrue(Ui.waitFor(() -> items.getChildCount() == 2));
        items.getChildAt(0).findViewById(R.id.rela_item).performClick();
        Intent i = next();
        assertEquals("511", i.getStringExtra("id"));

        CertificateVideoActivity videos = Robolectric.buildActivity(CertificateVideoActivity.class, i).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        assertTrue(Ui.waitFor(() -> list.getChildCount() == 2));
        CertificateTabTest.resetTapGuard();
        list.getChildAt(1).findViewById(R.id.item_layout_onclick).performClick();
        assertTrue(Ui.waitFor(() -> "该视频需购买后才能观看".equals(Ui.toast())));
        CertificateTabTest.resetTapGuard();
        list.getChildAt(0).findViewById(R.id.item_layout_onclick).performClick();
        assertTrue(Ui.waitFor(() -> {
            Intent p = next();
            return p != null && PolyvDianBoActivity.class.getName().equals(p.getComponent().getClassName());
        }));
    }
}
