package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 城市（MobCitys 列表的元素）
 */
public class City {
}
