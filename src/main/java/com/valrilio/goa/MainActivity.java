/*
 * Fills the white-label singleton with the host and CDN path from string resources, then shows
 * HomeFragmentTour over the whole window. The filling comes first, so the screen's first request
 * already sees these values.
 */
package com.valrilio.goa;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.tourmodule.HomeFragmentTour;

/**
 * The launcher: stands in for the full app's splash screen, which loads the white label's details,
 * then opens the holiday tours.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This and the next line run on every create, recreation included, so they overwrite any
        // value that was set earlier.
        ModelWhiteLableAPIDetails.getInstance().setCurrentUrl(getString(R.string.whiteLabelUrl));
        ModelWhiteLableAPIDetails.getInstance().getSetterWhiteLableAPIDetails()
                .setCDN_Path(getString(R.string.whiteLabelCDNPath));
        // Only on a first start: after recreation the fragment manager restores the fragment
        // itself, and adding another here would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragmentTour()).commit();
        }
    }
}
