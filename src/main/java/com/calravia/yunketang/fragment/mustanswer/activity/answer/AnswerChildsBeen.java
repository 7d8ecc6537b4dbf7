/*
 * Data class for one child answer entry with id, name and content, read by AnswerChildsAdapter for
 * the name shown in each row.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

public class AnswerChildsBeen {
    private String Content;
    private String Id;
    private String Name;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
