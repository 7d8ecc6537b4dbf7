/*
 * Describes one file entry with a name, an id, a title, a ware URL, a type number and a down flag.
 * The accessors only read and write these fields.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class FileUpdateBeen {
    private String Name;
    private String Id;
    private String Title;
    private String WareUrl;
    /**
     * isDown() returns false until setDown(true) is called.
     */
    private boolean Down=false;
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }
    public boolean isDown() {
        return Down;
    }
    public void setDown(boolean down) {
        Down = down;
    }
    /**
     * Type is declared among the methods but is an ordinary field. It reads 0 when never set.
     */
    private int Type;
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getWareUrl() {
        return WareUrl;
    }

    public void setWareUrl(String wareUrl) {
        WareUrl = wareUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
