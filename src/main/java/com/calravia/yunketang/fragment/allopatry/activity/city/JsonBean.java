package com.calravia.yunketang.fragment.allopatry.activity.city;

/**
 * 省市区三级数据，与 typedialog.JsonBean 结构相同
 */
public class JsonBean extends com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.JsonBean {
}
