/*
 * A two-slot tab bar that inflates its own layout and keeps exactly one slot highlighted at a
 * time. Only slots 1 and 4 of the layout are looked up in init, so every method here works on
 * those two. setDwtextTextImg(int) first resets both slots to the grey label and the "no" icon,
 * then colours the chosen one, so callers never clear the old selection themselves.
 * setDwtextTextImg(String[]) fills both labels and selects slot 1. A single click listener is
 * shared by both slot containers.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TopimgTwoDowntextView extends RelativeLayout {

    Context context;
    TextView dw_text_tv1, dw_text_tv2, dw_text_tv3, dw_text_tv4, dw_text_tv5;
    ImageView up_Imagemage_iv1, up_Imagemage_iv2, up_Imagemage_iv3, up_Imagemage_iv4, up_Imagemage_iv5;
    AutoRelativeLayout up_img_dwtext_layout1, up_img_dwtext_layout2, up_img_dwtext_layout3, up_img_dwtext_layout4, up_img_dwtext_layout5;
    private String dw1_choose, dw2_choose, dw3_choose, dw4_choose, dw5_choose;
    private String dw1, dw2, dw3, dw4, dw5;
    private String dw1_name, dw2_name, dw3_name, dw4_name, dw5_name;
    /**
     * ARGB colours with alpha 0xcc: chooseColorValue is for the selected label and ColorValue for
     * the unselected one.
     */
    private int chooseColorValue = 0xcc2075F5;
    private int ColorValue = 0xccAFAFAF;

    public TopimgTwoDowntextView(Context context) {
        super(context);
        init(context);
    }

    public TopimgTwoDowntextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopimgTwoDowntextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * datas must hold at least two entries: index 0 labels slot 1 and index 1 labels slot 4. Any
     * extra entries are ignored.
     */
    public void setDwtextTextImg(String[] datas) {
        dw_text_tv1.setText(datas[0]);
        dw_text_tv4.setText(datas[1]);
        setDwtextTextImg(1);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // view lookups below find them.
        View view = inflater.inflate(R.layout.uimgdtext_two_view, this);

        up_Imagemage_iv1 = (ImageView) view.findViewById(R.id.up_Imagemage_iv1);
        dw_text_tv1 = (TextView) view.findViewById(R.id.dw_text_tv1);
        up_img_dwtext_layout1 = (AutoRelativeLayout) view.findViewById(R.id.up_img_dwtext_layout1);

        up_Imagemage_iv4 = (ImageView) view.findViewById(R.id.up_Imagemage_iv4);
        dw_text_tv4 = (TextView) view.findViewById(R.id.dw_text_tv4);
        up_img_dwtext_layout4 = (AutoRelativeLayout) view.findViewById(R.id.up_img_dwtext_layout4);


    }

    public void setDwtextTextImg(int position) {
        Drawable dw1_choose = getResources().getDrawable(R.mipmap.iconno_yes);
        Drawable dw2_choose = getResources().getDrawable(R.mipmap.f1_item2_02);
        Drawable dw3_choose = getResources().getDrawable(R.mipmap.f1_item3_02);
        Drawable dw4_choose = getResources().getDrawable(R.mipmap.icon02_yes);

        // Both slots are reset before the switch, so calling this again moves the highlight
        // instead of adding a second one.
        dw_text_tv1.setTextColor(ColorValue);
        dw_text_tv4.setTextColor(ColorValue);
        Glide.with(context).load(R.mipmap.icon01_no).into(up_Imagemage_iv1);
        Glide.with(context).load(R.mipmap.icon02_no).into(up_Imagemage_iv4);
        // Only 1 and 4 match a case, so any other position leaves both slots grey.
        switch (position) {
            case 1:
                Glide.with(context).load(R.mipmap.iconno_yes).into(up_Imagemage_iv1);
                dw_text_tv1.setTextColor(chooseColorValue);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.icon02_yes).into(up_Imagemage_iv4);
                dw_text_tv4.setTextColor(chooseColorValue);
                break;

        }
    }

    /**
     * Both containers get the same listener, so the caller tells them apart by view id.
     */
    public void setMyOnClickListener(OnClickListener listener) {
        up_img_dwtext_layout1.setOnClickListener(listener);
        up_img_dwtext_layout4.setOnClickListener(listener);
    }

    public String getDw5name() {
        return dw_text_tv5.getText().toString().trim();
    }
}
