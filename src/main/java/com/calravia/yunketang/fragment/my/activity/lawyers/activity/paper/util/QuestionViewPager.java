/*
 * The exam's question pager (activity_practice_test/readerViewPager).
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class QuestionViewPager extends ViewPager {
    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
