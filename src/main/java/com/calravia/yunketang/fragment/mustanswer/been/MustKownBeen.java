/*
 * Holds an id, a name and a total time, all private strings.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustKownBeen {

    private String Id;
    private String Name;
    private String TotalTime;
}
