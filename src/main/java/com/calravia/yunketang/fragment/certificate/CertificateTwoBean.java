/*
 * Plain data holder for one certificate entry: its id, name, content text, tags, two duration
 * values and its list of videos. There are only getters and setters, with no checks, so any field
 * may be null or zero. getVideos returns the stored list itself, not a copy.
 */
package com.calravia.yunketang.fragment.certificate;

import java.util.List;

public class CertificateTwoBean {

    /**
     * The duration is kept twice: as a ready-to-show string here and as an int in SumDuration
     * below. The setters never keep the two in step.
     */
    private String ShowSumDuration;
    private String Id;
    /**
     * An int, so when it is never set it reads as 0 rather than null.
     */
    private int ExamDuration;
    private String Name;
    private String CertContent;
    private int SumDuration;
    private String CertTags;
    /**
     * When set, this holds a list of VideoBeen entries, one per video of the certificate.
     */
    private List<VideoBeen> Videos;

    public String getShowSumDuration() {
        return ShowSumDuration;
    }

    public void setShowSumDuration(String showSumDuration) {
        ShowSumDuration = showSumDuration;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(int examDuration) {
        ExamDuration = examDuration;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCertContent() {
        return CertContent;
    }

    public void setCertContent(String certContent) {
        CertContent = certContent;
    }

    public int getSumDuration() {
        return SumDuration;
    }

    public void setSumDuration(int sumDuration) {
        SumDuration = sumDuration;
    }

    public List<VideoBeen> getVideos() {
        return Videos;
    }

    public void setVideos(List<VideoBeen> videos) {
        Videos = videos;
    }

    public String getCertTags() {
        return CertTags;
    }

    public void setCertTags(String certTags) {
        CertTags = certTags;
    }

}
