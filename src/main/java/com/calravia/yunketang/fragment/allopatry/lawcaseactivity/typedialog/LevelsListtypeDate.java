/*
 * Turns a list of NewJsonTypebean items into the option lists of a cascading picker. initJsonData
 * gives the first-level entries, initJsonData1 gives those entries' labels, and initJsonData2
 * gives, for each entry, its children's labels. Each method takes the source list on its own, but
 * each keeps its result in a field that the next call empties, so a caller holding an earlier
 * result sees it change.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog;

import android.content.Context;

import com.calravia.yunketang.fragment.allopatry.been.ChildrenBeen;

import java.util.ArrayList;
import java.util.List;

public class LevelsListtypeDate {
    private List<NewJsonTypebean> options1Items = new ArrayList<>();
    private ArrayList<String> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options3Items = new ArrayList<>();
    private Context context;

    public LevelsListtypeDate(Context context) {
        this.context = context;
    }

    public List<NewJsonTypebean> initJsonData(List<NewJsonTypebean> list) {//第一级选项

        // Clearing before the reassignment empties the list returned by the previous call, not the
        // new one.
        options1Items.clear();
        options1Items = parseData(list);

        return options1Items;

    }

    public ArrayList<String> initJsonData1(List<NewJsonTypebean> jsonBean) {//第二级选项：各项的名称
        options2Items.clear();
        ArrayList<String> CityList = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {
            String cityName = jsonBean.get(i).getLabel();
            CityList.add(cityName);
        }
        options2Items.addAll(CityList);
        return options2Items;
    }

    /**
     * For entries A with children x and y, and B with none, the result is [[x, y], []], with one
     * inner list per entry in the same order as initJsonData1's labels.
     */
    public ArrayList<ArrayList<String>> initJsonData2(List<NewJsonTypebean> jsonBean) {//第三级选项：各项子级的名称
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> City_AreaList = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {
                // Each child is cast to ChildrenBeen, so a child of any other type throws
                // ClassCastException.
                String AreaName = ((ChildrenBeen) jsonBean.get(i).getChildren().get(j)).getLabel();
                City_AreaList.add(AreaName);
            }
            options3Items.add(City_AreaList);
        }

        return options3Items;
    }

    /**
     * Builds new beans in source order, setting only the children and the label (stored as
     * REGION_NAME) of each source item.
     */
    public List<NewJsonTypebean> parseData(List<NewJsonTypebean> jsonBean) {//复制子级并以名称作为 REGION_NAME
        List<NewJsonTypebean> detail = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {
            NewJsonTypebean provinceBean = new NewJsonTypebean();
            provinceBean.setChildren(jsonBean.get(i).getChildren());
            provinceBean.setREGION_NAME(jsonBean.get(i).getLabel());
            detail.add(provinceBean);

        }

        return detail;
    }

    public List<NewJsonTypebean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<NewJsonTypebean> options1Items) {
        this.options1Items = options1Items;
    }
}
