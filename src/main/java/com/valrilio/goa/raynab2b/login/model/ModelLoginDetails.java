/*
 * Process-wide holder for the login details; it holds null until setSetterLoginDetails is called,
 * so reading parentId must wait until login has stored them.
 */
package com.valrilio.goa.raynab2b.login.model;

/** The logged-in user's details, as the login reply fills them. */
public class ModelLoginDetails {

    private static final ModelLoginDetails instance = new ModelLoginDetails();
    private SetterLoginDetails setterLoginDetails;

    public static ModelLoginDetails getInstance() { return instance; }

    public SetterLoginDetails getSetterLoginDetails() { return setterLoginDetails; }

    public void setSetterLoginDetails(SetterLoginDetails setterLoginDetails) { this.setterLoginDetails = setterLoginDetails; }
}
