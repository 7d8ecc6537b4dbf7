/*
 * Reply of the getrate endpoints: the watch progress of each lesson in Data.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

import java.util.List;

public class RateResult {
    private List<RateBeen> Data;

    public List<RateBeen> getData() {
        return Data;
    }
}
