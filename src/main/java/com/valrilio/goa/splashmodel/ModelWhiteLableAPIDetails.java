/*
 * Eager process-wide singleton: the host starts as an empty string, and the details object is made
 * once and never replaced, so every caller reads and edits the same one. Values last until the
 * process ends.
 */
package com.valrilio.goa.splashmodel;

/** The white label the app runs as: its host and its details, set at start. */
public class ModelWhiteLableAPIDetails {

    private static final ModelWhiteLableAPIDetails instance = new ModelWhiteLableAPIDetails();
    private String currentUrl = "";
    private final SetterWhiteLableAPIDetails setterWhiteLableAPIDetails = new SetterWhiteLableAPIDetails();

    public static ModelWhiteLableAPIDetails getInstance() { return instance; }

    public String getCurrentUrl() { return currentUrl; }

    public void setCurrentUrl(String currentUrl) { this.currentUrl = currentUrl; }

    public SetterWhiteLableAPIDetails getSetterWhiteLableAPIDetails() { return setterWhiteLableAPIDetails; }
}
