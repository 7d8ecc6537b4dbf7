/*
 * Shows a two-tab header above a ViewPager that holds two course-list fragments, labelled
 * compulsory and elective. initView finds the tab views and makes this fragment their click
 * listener. doBusiness then fills the pager and listens for page changes. The tab highlight (text
 * color plus underline visibility) is set from two directions: tab taps go through widgetClick to
 * initBiXu or initXuanXiu, and swipes go through onPageSelected, so both paths must apply the same
 * styling.
 */
package com.calravia.yunketang.fragment.offline;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.allopatry.fragment.BottomAdapter;
import com.zhy.autolayout.AutoLinearLayout;

public class OffineCombatNewFragment extends BaseFragment {

    AutoLinearLayout linr_button_one, linr_button_two;
    View line_button_one, line_button_two;
    ViewPager mVp;
    BottomAdapter mAdapter;
    /**
     * Packed ARGB colors passed straight to setTextColor: textblue marks the active tab and
     * textgray the inactive one.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666;
    TextView text_button_one, text_button_two;
    /**
     * Set to 1 or 2 by widgetClick to record the tapped tab, while mCurrentIndex follows the
     * pager, swipes included.
     */
    int tablenumber = 1;
    int mCurrentIndex = 0;
    String typeid;

    @Override
    public int bindLayout() {
        return R.layout.activity_offine;
    }

    @Override
    public void initView(View view) {
        text_button_one = view.findViewById(R.id.text_button_one);
        text_button_one.setText("必修课");
        text_button_two = view.findViewById(R.id.text_button_two);
        text_button_two.setText("选修课");
        line_button_one = view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        linr_button_two = view.findViewById(R.id.linr_button_two);
        linr_button_one = view.findViewById(R.id.linr_button_one);
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        mVp= view.findViewById(R.id.viewpager);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The child fragment manager makes this fragment the owner of both pages, so they go away
        // with it. Page order follows addFragment order: index 0 is compulsory and index 1 is
        // elective.
        mAdapter = new BottomAdapter(getChildFragmentManager());
        mAdapter.addFragment(new OfflineCombatFragment());
        mAdapter.addFragment(new OfflineCombatTwoFragment());
        mVp.setAdapter(mAdapter);
        // A limit of 3 is more than the two pages, so neither page is destroyed while the other is
        // shown.
        mVp.setOffscreenPageLimit(3);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // Mirrors initBiXu and initXuanXiu so a swipe gives the same header look as a tap;
                // position 2 greys both tabs and hides both underlines.
                if (position == 0) {
                    text_button_one.setTextColor(textblue);
                    text_button_two.setTextColor(textgray);
                    line_button_one.setVisibility(View.VISIBLE);
                    line_button_two.setVisibility(View.GONE);
                } else if (position == 1) {
                    text_button_one.setTextColor(textgray);
                    text_button_two.setTextColor(textblue);
                    line_button_one.setVisibility(View.GONE);
                    line_button_two.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    text_button_one.setTextColor(textgray);
                    text_button_two.setTextColor(textgray);
                    line_button_one.setVisibility(View.GONE);
                    line_button_two.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void initBiXu() {
        text_button_one.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        // false skips the scroll animation; if the page actually changes, onPageSelected also
        // fires and applies the same styling again.
        mVp.setCurrentItem(0, false);
    }

    public void initXuanXiu() {
        text_button_one.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        mVp.setCurrentItem(1, false);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.linr_button_one:
                tablenumber = 1;
                initBiXu();
                break;
            case R.id.linr_button_two:
                tablenumber = 2;
                initXuanXiu();
                break;
        }

    }
}
