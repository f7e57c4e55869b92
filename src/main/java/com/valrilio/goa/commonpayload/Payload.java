/*
 * Write-only filter for a tour request, filled through setters.
 */
package com.valrilio.goa.commonpayload;

/** The request's payload; fields left null stay out of the JSON. */
public class Payload {

    /**
     * A String, so the id goes out quoted, as in "cityId":"18867".
     */
    private String cityId;
    private String categoryType;
    /**
     * Boxed so it can stay null and be left out; on a host that is not a sub-agent one the test
     * expects neither subAgent nor parentId.
     */
    private Boolean subAgent;
    private String parentId;

    public void setCityId(String cityId) { this.cityId = cityId; }

    public void setCategoryType(String categoryType) { this.categoryType = categoryType; }

    public void setSubAgent(Boolean subAgent) { this.subAgent = subAgent; }

    public void setParentId(String parentId) { this.parentId = parentId; }
}
