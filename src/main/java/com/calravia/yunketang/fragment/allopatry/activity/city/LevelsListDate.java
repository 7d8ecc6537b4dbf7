package com.calravia.yunketang.fragment.allopatry.activity.city;

import android.content.Context;

import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.JsonFileReader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 读取 assets 中的地区文件，生成省、市两级选项
 */
public class LevelsListDate {
    private Context context;

    public LevelsListDate(Context context) {
        this.context = context;
    }

    public ArrayList<JsonBean> initJsonData(String fileName) {//省
        ArrayList<JsonBean> list = null;
        try {
            list = new Gson().fromJson(JsonFileReader.getJson(context, fileName), new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<JsonBean>() : list;
    }

    public ArrayList<ArrayList<String>> initJsonData1(String fileName) {//各省的市
        ArrayList<ArrayList<String>> cityLists = new ArrayList<>();
        for (JsonBean province : initJsonData(fileName)) {
            ArrayList<String> cityList = new ArrayList<>();
            if (province.getCity() != null) {
                for (JsonBean.CityBean city : province.getCity()) {
                    cityList.add(city.getREGION_NAME());
                }
            }
            cityLists.add(cityList);
        }
        return cityLists;
    }
}
