// Stand-in for CityPickerView's JDCityPicker (com.lljjcoder): province / city / district wheels over the small
// area list shipped below (province|city:district,...|city:...; provinces split by ';').
package com.lljjcoder.style.cityjd;

import android.content.Context;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    static final String AREAS = "北京市|北京市:东城区,西城区,朝阳区,丰台区,海淀区,通州区;"
            + "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,浦东新区,闵行区;"
            + "天津市|天津市:和平区,河东区,河西区,南开区,河北区,滨海新区;"
            + "重庆市|重庆市:渝中区,江北区,南岸区,沙坪坝区,九龙坡区,渝北区;"
            + "广东省|广州市:越秀区,天河区,海珠区,荔湾区,白云区,番禺区|深圳市:福田区,罗湖区,南山区,宝安区,龙岗区;"
            + "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区,余杭区|宁波市:海曙区,江北区,鄞州区;"
            + "江苏省|南京市:玄武区,秦淮区,建邺区,鼓楼区,江宁区|苏州市:姑苏区,虎丘区,吴中区,相城区,吴江区;"
            + "山东省|济南市:历下区,市中区,槐荫区,天桥区,历城区|青岛市:市南区,市北区,黄岛区,崂山区,李沧区;"
            + "湖北省|武汉市:江岸区,江汉区,硚口区,汉阳区,武昌区,洪山区;"
            + "四川省|成都市:锦江区,青羊区,金牛区,武侯区,成华区;"
            + "河南省|郑州市:中原区,二七区,金水区,管城回族区,惠济区;"
            + "陕西省|西安市:新城区,碑林区,莲湖区,雁塔区,未央区";
    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<ProvinceBean> provinces = new ArrayList<>();
        List<List<CityBean>> cities = new ArrayList<>();
        List<List<List<DistrictBean>>> districts = new ArrayList<>();
        for (String p : AREAS.split(";")) {
            String[] parts = p.split("\\|");
            ProvinceBean province = new ProvinceBean(parts[0]);
            List<List<DistrictBean>> ds = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                String[] c = parts[i].split(":");
                CityBean city = new CityBean(c[0]);
                for (String d : c[1].split(",")) city.districts.add(new DistrictBean(d));
                province.cities.add(city);
                ds.add(city.districts);
            }
            provinces.add(province);
            cities.add(province.cities);
            districts.add(ds);
        }
        final boolean withDistricts = config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
        OptionsPickerView<Object> picker = new OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
            if (listener == null) return;
            CityBean city = provinces.get(o1).cities.get(o2);
            listener.onSelected(provinces.get(o1), city, withDistricts ? city.districts.get(o3) : null);
        }).build();
        picker.setOnCancelListener(() -> { if (listener != null) listener.onCancel(); });
        picker.setPicker((List) provinces, (List) cities, withDistricts ? (List) districts : null);
        picker.show();
    }
}
