/*
 * Data class for an answer entry: an id, a name, a child id and name, and two lists of
 * AnswerChildsBeen, Contents and Childs. The field names start with a capital letter, matching
 * keys that a JSON mapper would fill by field name, and all accessors read and write the fields
 * directly.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import java.util.List;

public class AnswerBeen {
    private String ChildId;
    private String ChildName;
    /**
     * Kept apart from Childs although both lists hold the same type.
     */
    private List<AnswerChildsBeen> Contents;
    private String Name;
    private String Id;
    /**
     * Nested entries of the same type as Contents.
     */
    private List<AnswerChildsBeen> Childs;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getChildId() {
        return ChildId;
    }

    public void setChildId(String childId) {
        ChildId = childId;
    }

    public String getChildName() {
        return ChildName;
    }

    public void setChildName(String childName) {
        ChildName = childName;
    }

    public List<AnswerChildsBeen> getContents() {
        return Contents;
    }

    public void setContents(List<AnswerChildsBeen> contents) {
        Contents = contents;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<AnswerChildsBeen> getChilds() {
        return Childs;
    }

    public void setChilds(List<AnswerChildsBeen> childs) {
        Childs = childs;
    }
}
