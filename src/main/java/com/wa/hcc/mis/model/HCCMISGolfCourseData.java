/*
 * A serializable description of one golf course: name, latitude, longitude, a date string, a rain
 * threshold, and two flags for whether the course is verified and whether a claim has been
 * triggered. Values move only through plain accessors, and toString prints every instance field by
 * reflection.
 */
package com.wa.hcc.mis.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class HCCMISGolfCourseData implements Serializable {

    private static final long serialVersionUID = 3129290018723660600L;

    private Integer id;
    private String courseName;
    /**
     * Coordinates are boxed and unchecked, so they stay null until set and no range is enforced
     * here.
     */
    private Double courseLatitude;
    private Double courseLongitude;
    private String courseDate;
    private Double rainThreshold;
    /**
     * Both flags start as false rather than null, so a newly built object reports neither verified
     * nor triggered; the setters still accept null, which replaces that default.
     */
    private Boolean courseVerified = false;
    private Boolean claimTriggered = false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Double getCourseLatitude() {
        return courseLatitude;
    }

    public void setCourseLatitude(Double courseLatitude) {
        this.courseLatitude = courseLatitude;
    }

    public Double getCourseLongitude() {
        return courseLongitude;
    }

    public void setCourseLongitude(Double courseLongitude) {
        this.courseLongitude = courseLongitude;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public Double getRainThreshold() {
        return rainThreshold;
    }

    public void setRainThreshold(Double rainThreshold) {
        this.rainThreshold = rainThreshold;
    }

    public Boolean getCourseVerified() {
        return courseVerified;
    }

    public void setCourseVerified(Boolean courseVerified) {
        this.courseVerified = courseVerified;
    }

    public Boolean getClaimTriggered() {
        return claimTriggered;
    }

    public void setClaimTriggered(Boolean claimTriggered) {
        this.claimTriggered = claimTriggered;
    }

    @Override
    public String toString() {
        // Reflection lists the instance fields, so new ones appear without editing this method.
        return ReflectionToStringBuilder.toString(this);
    }
}
