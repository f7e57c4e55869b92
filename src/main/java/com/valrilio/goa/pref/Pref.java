/*
 * Wraps the private preferences file "pref"; each getInstance call builds a new wrapper, but they
 * all read the same file.
 */
package com.valrilio.goa.pref;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings; the login token is saved here at login. */
public class Pref {

    private static final String PREF_NAME = "pref";
    private final SharedPreferences preferences;

    private Pref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static Pref getInstance(Context context) {
        return new Pref(context);
    }

    public String getToken() {
        // An empty string, not null, when no token is saved.
        return preferences.getString("token", "");
    }
}
