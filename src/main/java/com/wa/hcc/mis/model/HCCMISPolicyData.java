/*
 * Read-only holder for a policy's strings and its course list; nothing here sets the fields, so
 * every getter returns null until deserialization fills them.
 */
package com.wa.hcc.mis.model;

import java.io.Serializable;
import java.util.List;

/**
 * Trip policy as the policy API returns it, with the courses it insures. Passed between screens as
 * a serializable intent extra.
 */
public class HCCMISPolicyData implements Serializable {

    /**
     * Must stay fixed for serialized instances of this class to read back.
     */
    private static final long serialVersionUID = 6410921371865473162L;

    private String policyNumber;
    private String emailAddress;
    private String tripName;
    private String startDate;
    private String endDate;
    /**
     * Java serialization needs this list and every course in it to be serializable too, or writing
     * the policy as an extra fails.
     */
    private List<HCCMISGolfCourseData> courses;

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getTripName() {
        return tripName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<HCCMISGolfCourseData> getCourses() {
        return courses;
    }
}
