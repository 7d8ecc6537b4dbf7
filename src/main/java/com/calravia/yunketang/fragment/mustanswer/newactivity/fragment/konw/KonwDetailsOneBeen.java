/*
 * Holds one nested entry of the kind KonwDetailsBeen.getCourses returns, with the same fields as
 * that class except Courses. In this class, only title can be read and written through accessors.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

import com.calravia.yunketang.fragment.mustanswer.been.FileUpdateKnowBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;

import java.util.List;

public class KonwDetailsOneBeen {
    private String Id;

    private String Name;

    private String title;

    private String TotalTime;

    private int VisiteCount;

    private String FilesImg;

    private String BodyImg;

    private double Price;

    private String FormatPrice;

    private boolean IsBuy;

    private boolean Down;

    private List<FileUpdateKnowBeen> FileList;

    private KnowCoursesBeen GuidVideo;

    private List<KnowCoursesBeen> CourseList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
