/*
 * Stateless shared helper that changes only the style of a TextView's current typeface and keeps
 * its family.
 */
package com.valrilio.goa.font;

import android.widget.TextView;

public class Fonts {

    private static final Fonts instance = new Fonts();

    public static Fonts getInstance() { return instance; }

    /** Sets the text's style to a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic. */
    public void setTextViewFont(TextView textView, int style) {
        textView.setTypeface(textView.getTypeface(), style);
    }
}
