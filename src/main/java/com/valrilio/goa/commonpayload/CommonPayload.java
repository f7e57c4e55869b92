/*
 * Write-only request envelope filled through setters; the test expects its JSON keys in the order
 * apiname, token, payload, as declared here.
 */
package com.valrilio.goa.commonpayload;

/** The body of every request to the tour server, as Gson writes it. */
public class CommonPayload {

    private String apiname;
    private String token;
    private Payload payload;

    public void setApiname(String apiname) { this.apiname = apiname; }

    public void setToken(String token) { this.token = token; }

    public void setPayload(Payload payload) { this.payload = payload; }
}
