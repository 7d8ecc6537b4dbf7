package com.calravia.yunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.certificate.CertificateFragment;
import com.calravia.yunketang.fragment.home.HomePageFragment;
import com.calravia.yunketang.fragment.my.MyFragment;
import com.calravia.yunketang.fragment.new2series.New2SeriesCourseFragment;
import com.calravia.yunketang.fragment.offline.OffineCombatNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        Backend.start();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomePageFragment);
        int[] tabs = {R.id.up_img_dwtext_layout2, R.id.up_img_dwtext_layout3, R.id.up_img_dwtext_layout4,
                R.id.up_img_dwtext_layout5, R.id.up_img_dwtext_layout1};
        Class<?>[] fragments = {New2SeriesCourseFragment.class, OffineCombatNewFragment.class, MyFragment.class,
                CertificateFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Ui.settle(300);
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown(main)));
        }
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        assertEquals(1, main.index);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", Ui.toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
