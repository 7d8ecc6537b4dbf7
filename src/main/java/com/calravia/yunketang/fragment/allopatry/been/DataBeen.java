/*
 * Holds two parsed lists: cities and domain choices. The Domains field is reached through
 * getLayersDomain and setLayersDomain, whose names differ from the field's.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class DataBeen {
    private List<City> MobCitys;
    private List<FieldChooseBeen> Domains;

    public List<City> getMobCitys() {
        return MobCitys;
    }

    public void setMobCitys(List<City> mobCitys) {
        MobCitys = mobCitys;
    }

    public List<FieldChooseBeen> getLayersDomain() {
        return Domains;
    }

    public void setLayersDomain(List<FieldChooseBeen> layersDomain) {
        Domains = layersDomain;
    }
}
