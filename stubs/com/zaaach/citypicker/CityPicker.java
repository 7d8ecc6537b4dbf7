// Stand-in for CityPicker (com.zaaach.citypicker): a list dialog over the city list shipped below ("全国" first,
// then the municipalities and provincial capitals); a tap reports the city, back or outside reports a cancel.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

public class CityPicker {
    static final String CITIES = "全国,北京,上海,天津,重庆,石家庄,太原,呼和浩特,沈阳,长春,哈尔滨,南京,杭州,合肥,福州,南昌,济南,"
            + "郑州,武汉,长沙,广州,南宁,海口,成都,贵阳,昆明,拉萨,西安,兰州,西宁,银川,乌鲁木齐,深圳,苏州,青岛,大连,厦门,宁波";
    private final Context context;
    private boolean animation;
    private int animationStyle;
    private OnPickListener listener;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.requireActivity());
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(City location) {
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final String[] names = CITIES.split(",");
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> { if (listener != null) listener.onPick(which, new City(names[which])); })
                .setOnCancelListener(d -> { if (listener != null) listener.onCancel(); })
                .show();
        if (animation && animationStyle != 0) dialog.getWindow().setWindowAnimations(animationStyle);
    }
}
