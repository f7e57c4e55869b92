/*
 * Mutable white-label details: the CDN path starts as an empty string, and the sub-agent flag
 * stays false until set.
 */
package com.valrilio.goa.splashmodel;

public class SetterWhiteLableAPIDetails {

    private String CDN_Path = "";
    private boolean subagentTrue;

    public String getCDN_Path() { return CDN_Path; }

    public void setCDN_Path(String CDN_Path) { this.CDN_Path = CDN_Path; }

    public boolean isSubagentTrue() { return subagentTrue; }

    public void setSubagentTrue(boolean subagentTrue) { this.subagentTrue = subagentTrue; }
}
