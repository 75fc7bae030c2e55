/*
 * A serializable record of one claim result: the result and course IDs, policy number, course
 * name, rain threshold, recorded rain amount and insured date, each in a nullable field with plain
 * getters and setters.
 */
package com.wa.hcc.mis.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class HCCMISClaimResults implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -1455810478163890314L;
    private Integer id;
    private Integer courseId;
    private String policyNumber;
    private String courseName;
    /**
     * Both rain values are boxed Doubles that stay null until set, so comparing them by unboxing
     * needs a null check first.
     */
    private Double rainThreshold;
    private Double rainAmount;
    /**
     * Kept as a String; the class applies no date format or parsing.
     */
    private String insuredDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Double getRainThreshold() {
        return rainThreshold;
    }

    public void setRainThreshold(Double rainThreshold) {
        this.rainThreshold = rainThreshold;
    }

    public Double getRainAmount() {
        return rainAmount;
    }

    public void setRainAmount(Double rainAmount) {
        this.rainAmount = rainAmount;
    }

    public void setInsuredDate(String insuredDate) {
        this.insuredDate = insuredDate;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    @Override
    public String toString() {
        // Reflection picks up every instance field, so fields added later appear here without
        // edits.
        return ReflectionToStringBuilder.toString(this);
    }

    public String getInsuredDate() {
        return insuredDate;
    }

    public Integer getCourseId() {
        return courseId;
    }
}
