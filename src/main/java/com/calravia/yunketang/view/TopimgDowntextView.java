/*
 * The main screen's five-tab bottom bar, built like TopimgTwoDowntextView: each tab is an icon over
 * a label, the chosen one drawn in the highlight colour and full opacity. setDwtextImg fills the tabs
 * from the app menu the start page saved (titles, icon URLs) and selects tab 1.
 */
package com.calravia.yunketang.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TopimgDowntextView extends RelativeLayout {
    private static final int[] LAYOUTS = {R.id.up_img_dwtext_layout1, R.id.up_img_dwtext_layout2, R.id.up_img_dwtext_layout3, R.id.up_img_dwtext_layout4, R.id.up_img_dwtext_layout5};
    private static final int[] ICONS = {R.id.up_Imagemage_iv1, R.id.up_Imagemage_iv2, R.id.up_Imagemage_iv3, R.id.up_Imagemage_iv4, R.id.up_Imagemage_iv5};
    private static final int[] TEXTS = {R.id.dw_text_tv1, R.id.dw_text_tv2, R.id.dw_text_tv3, R.id.dw_text_tv4, R.id.dw_text_tv5};
    private final View[] layouts = new View[5];
    private final ImageView[] icons = new ImageView[5];
    private final TextView[] texts = new TextView[5];
    private int chooseColorValue = 0xcc2075F5;
    private int ColorValue = 0xccAFAFAF;

    public TopimgDowntextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_topimg_downtext, this);
        for (int i = 0; i < 5; i++) {
            layouts[i] = view.findViewById(LAYOUTS[i]);
            icons[i] = view.findViewById(ICONS[i]);
            texts[i] = view.findViewById(TEXTS[i]);
        }
    }

    /**
     * Reads the menu list saved under "listStr" in the "data" preferences; entry i fills tab i+1.
     */
    public void setDwtextImg(Activity activity) {
        String json = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("listStr", "");
        List<BannerInfo.DataBean> menu = null;
        try {
            menu = new Gson().fromJson(json, new TypeToken<List<BannerInfo.DataBean>>() {
            }.getType());
        } catch (RuntimeException ignored) {
        }
        for (int i = 0; menu != null && i < Math.min(5, menu.size()); i++) {
            BannerInfo.DataBean item = menu.get(i);
            if (item == null) continue;
            if (!TextUtils.isEmpty(item.getTitle())) texts[i].setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getImgUrl())) Glide.with(activity).load(item.getImgUrl()).into(icons[i]);
        }
        Const.threepositionTitle = texts[2].getText().toString().trim();
        setDwtextTextImg(1);
    }

    /**
     * Highlights tab position (1-5) and greys the others.
     */
    public void setDwtextTextImg(int position) {
        for (int i = 0; i < 5; i++) {
            texts[i].setTextColor(i == position - 1 ? chooseColorValue : ColorValue);
            icons[i].setAlpha(i == position - 1 ? 1f : 0.5f);
        }
    }

    public void setMyOnClickListener(OnClickListener listener) {
        for (View layout : layouts) layout.setOnClickListener(listener);
    }

    public String getDw5name() {
        return texts[4].getText().toString().trim();
    }
}
