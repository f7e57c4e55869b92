/*
 * Read-only parentId that Gson fills; 0 when the JSON lacks it.
 */
package com.valrilio.goa.raynab2b.login.model;

public class SetterLoginDetails {

    private int parentId;

    public int getParentId() { return parentId; }
}
