/*
 * A compound LinearLayout that inflates activity_livedetails_three into itself and shows a
 * CourseAdapter supplied by the caller in a two-column grid. The RecyclerView is set up in init,
 * which every constructor reaches, so setAnchorTxt can be called at any time after construction.
 */
package com.calravia.yunketang.activity.Llive.xuanting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.CourseAdapter;

import java.util.Random;

public class AnchorViewThree extends LinearLayout {
    private TextView text_name;
    private TextView text_content;
    RecyclerView sourse_rv;
    public AnchorViewThree(Context context) {
        this(context, null);
    }

    public AnchorViewThree(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorViewThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_livedetails_three, this, true);
        sourse_rv=(RecyclerView)view.findViewById(R.id.sourse_rv);
        // Uses two columns. Focus and nested scrolling are turned off so the grid neither takes
        // focus nor scrolls by itself, leaving scrolling to any scrolling parent.
        sourse_rv.setLayoutManager(new GridLayoutManager(context,2));
        sourse_rv.setFocusable(false);
        sourse_rv.setNestedScrollingEnabled(false);
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
    }

    /**
     * Replaces any adapter that was set earlier.
     */
    public void setAnchorTxt(CourseAdapter adapter){
        sourse_rv.setAdapter(adapter);
    }
    public void setContentTxt(String txt){
    }
}
