/*
 * A title bar: a back button (id left_img_view) at the left and the title (id title_bar_text)
 * centred. Either may come from the layout; the missing ones are added here.
 */
package com.calravia.yunketang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravia.yunketang.R;

public class TitleView extends RelativeLayout {
    private View left;
    private TextView title;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        left = findViewById(R.id.left_img_view);
        if (left == null) {
            ImageView back = new ImageView(getContext());
            back.setId(R.id.left_img_view);
            back.setImageResource(R.mipmap.jiantou_you);
            back.setRotation(180);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            back.setPadding(pad, pad, pad, pad);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(CENTER_VERTICAL);
            addView(left = back, lp);
        }
        title = findViewById(R.id.title_bar_text);
        if (title == null) {
            title = new TextView(getContext());
            title.setId(R.id.title_bar_text);
            title.setTextSize(17);
            title.setTextColor(0xff333333);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(title, lp);
        }
    }

    public void setTitleBarText(String text) {
        title.setText(text);
    }

    public void setLeftImageOnClickListerner(OnClickListener listener) {
        left.setOnClickListener(listener);
    }
}
