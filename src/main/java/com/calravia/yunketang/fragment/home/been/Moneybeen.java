/*
 * Holds one name string, set by the constructor or setName; the no-argument constructor leaves it
 * null.
 */
package com.calravia.yunketang.fragment.home.been;

public class Moneybeen {
    public Moneybeen(String name) {
        this.name = name;
    }

    public Moneybeen() {
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
