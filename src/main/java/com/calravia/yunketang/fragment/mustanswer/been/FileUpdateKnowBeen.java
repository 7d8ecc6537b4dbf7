/*
 * Holds one file entry with an id, a type id, a name, a URL and an integer type; KnowDetailsBeen
 * keeps a list of these as its FileList.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class FileUpdateKnowBeen {

    private String Id;
    private String SclTypeId;
    private String Name;
    private String WareUrl;
    /**
     * Defaults to 0 until setType runs, and the shown code puts no range on it.
     */
    private int Type;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSclTypeId() {
        return SclTypeId;
    }

    public void setSclTypeId(String sclTypeId) {
        SclTypeId = sclTypeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getWareUrl() {
        return WareUrl;
    }

    public void setWareUrl(String wareUrl) {
        WareUrl = wareUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
