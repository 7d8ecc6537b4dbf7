// Stand-in for the Polyv cloud-class demo's PolyvCloudClassApp (com.easefun.polyv): keeps the marquee text.
package com.easefun.polyv.cloudclassdemo;

public class PolyvCloudClassApp {
    private static String pmd;

    public static void setpmd(String text) {
        pmd = text;
    }
}
