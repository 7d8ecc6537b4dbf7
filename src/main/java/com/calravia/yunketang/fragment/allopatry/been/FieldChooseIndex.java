/*
 * Pairs an int posionperson with a list of SonIndex entries.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class FieldChooseIndex {
    /**
     * Starts at -1, which can never be a list index, until setPosionperson assigns a real value.
     */
    private int posionperson = -1;
    private List<SonIndex> sondex;

    public int getPosionperson() {
        return posionperson;
    }

    public void setPosionperson(int posionperson) {
        this.posionperson = posionperson;
    }


    public List<SonIndex> getSondex() {
        return sondex;
    }

    public void setSondex(List<SonIndex> sondex) {
        this.sondex = sondex;
    }
}
