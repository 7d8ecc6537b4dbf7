package com.calravia.yunketang.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActvivityTest {

    @Test
    public void loadsTheShareCardAndNeedsWeChatToSend() throws Exception {
        Ui.signIn();
        ShareActvivity share = Robolectric.buildActivity(ShareActvivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> share.sharewxbeen != null));
        assertTrue(share.sharewxbeen.getData().getLinkUrl().endsWith("/page/share"));
        assertTrue(share.sharewxbeen.getData().getShareCode().length() > 0);
        share.findViewById(R.id.btn_share).performClick();
        assertEquals("请安装微信", Ui.toast());
        share.findViewById(R.id.land_back).performClick();
        assertTrue(share.isFinishing());
    }
}
