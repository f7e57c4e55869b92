/*
 * Parses with a new Gson each call; text that is not a JSON object throws JsonSyntaxException, and
 * null or empty text gives null.
 */
package com.valrilio.goa.tourmodule;

import com.google.gson.Gson;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;

public class TourParser {

    /** Reads the tour server's reply, {"tourList": [...]}. */
    public static SetterTourLists getToursCache(String response) {
        return new Gson().fromJson(response, SetterTourLists.class);
    }
}
