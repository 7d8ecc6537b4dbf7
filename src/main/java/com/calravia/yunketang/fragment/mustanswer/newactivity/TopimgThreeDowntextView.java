/*
 * Builds a bottom tab bar by inflating a layout with three clickable areas and their text labels,
 * numbered 1, 2 and 4. The host sets all three labels with setDwtextTextImg(String[]), highlights
 * one by number with setDwtextTextImg(int), and receives taps by passing one listener to
 * setMyOnClickListener. Only the slots numbered 1, 2 and 4 are looked up in init.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 底部三个文字标签的切换栏
 */
public class TopimgThreeDowntextView extends RelativeLayout {
    private String dw1, dw2, dw3,dw4,dw5;

    /**
     * Selected and unselected label colours as colour ints, passed straight to setTextColor.
     */
    private int chooseColorValue =0xcc2075f5;
    private int ColorValue =0xccafafaf ;
    private String dw1_name,dw2_name,dw3_name,dw4_name,dw5_name;
    private String dw1_choose,dw2_choose,dw3_choose,dw4_choose,dw5_choose;
    TextView dw_text_tv1, dw_text_tv2, dw_text_tv3,dw_text_tv4,dw_text_tv5;
    ImageView up_Imagemage_iv3,up_Imagemage_iv5;
    Context context;

    /**
     * All three constructors end in init, so the labels exist whether the view is built in code or
     * inflated from XML.
     */
    public TopimgThreeDowntextView(Context context) {
        super(context);
        init(context);
    }
    public TopimgThreeDowntextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public TopimgThreeDowntextView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    AutoRelativeLayout up_img_dwtext_layout1,up_img_dwtext_layout2,up_img_dwtext_layout3,up_img_dwtext_layout4,up_img_dwtext_layout5;

    private void init(Context context) {
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly inside this
        // RelativeLayout.
        View view = inflater.inflate(R.layout.uimgdtext_three_view, this);
        dw_text_tv1 = (TextView)view. findViewById(R.id.dw_text_tv1);
        up_img_dwtext_layout1=(AutoRelativeLayout)view.findViewById(R.id.up_img_dwtext_layout1);

        dw_text_tv2 = (TextView)view. findViewById(R.id.dw_text_tv2);
        up_img_dwtext_layout2=(AutoRelativeLayout)view.findViewById(R.id.up_img_dwtext_layout2);

        dw_text_tv4 = (TextView)view. findViewById(R.id.dw_text_tv4);
        up_img_dwtext_layout4=(AutoRelativeLayout)view.findViewById(R.id.up_img_dwtext_layout4);
    }
    /**
     * Needs an array of at least three names, and index 2 goes to the fourth slot's label;
     * afterwards it resets the highlight to slot 1.
     */
    public void setDwtextTextImg(String[] nameinfo){
        dw_text_tv1.setText(nameinfo[0]);
        dw_text_tv2.setText(nameinfo[1]);
        dw_text_tv4.setText(nameinfo[2]);
        setDwtextTextImg(1);
    }
    /**
     * Greys all three labels first, then colours only the matching one; any number other than 1, 2
     * or 4 leaves every label grey.
     */
    public void setDwtextTextImg(int i){
        dw_text_tv1.setTextColor(ColorValue);
        dw_text_tv2.setTextColor(ColorValue);
        dw_text_tv4.setTextColor(ColorValue);
        switch (i){
            case 1:
                dw_text_tv1.setTextColor(chooseColorValue);
                break;
            case 2:
                dw_text_tv2.setTextColor(chooseColorValue);
                break;
            case 4:
                dw_text_tv4.setTextColor(chooseColorValue);
                break;
        }

    }
    /**
     * One listener serves all three areas, so it must tell them apart by view id, as
     * NewMustActivity.widgetClick does.
     */
    public void setMyOnClickListener(OnClickListener listener) {
        up_img_dwtext_layout1.setOnClickListener(listener);
        up_img_dwtext_layout2.setOnClickListener(listener);
        up_img_dwtext_layout4.setOnClickListener(listener);
    }
    public String getDw5name(){
        return dw_text_tv5.getText().toString().trim();
    }


}
