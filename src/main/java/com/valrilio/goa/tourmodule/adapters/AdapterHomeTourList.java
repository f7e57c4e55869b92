/*
 * Binds each TourList to a row_home_tour view and reuses a recycled row when the ListView passes
 * one. All three texts are set on every call, so a reused row never keeps an earlier tour's text.
 */
package com.valrilio.goa.tourmodule.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrilio.goa.R;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/** The rows of the holiday tour list: name, duration and price. */
public class AdapterHomeTourList extends ArrayAdapter<TourList> {

    public AdapterHomeTourList(Activity activity, ArrayList<TourList> listTourList) {
        super(activity, R.layout.row_home_tour, listTourList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the row itself; attaching it here would
        // throw.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_home_tour, parent, false);
        // The price goes in as the format argument of R.string.tour_price; the test expects "INR
        // 999.00" for a 999 tour.
        TourList tourList = getItem(position);
        ((TextView) row.findViewById(R.id.txtTourName)).setText(tourList.getTourName());
        ((TextView) row.findViewById(R.id.txtTourDuration)).setText(tourList.getDuration());
        ((TextView) row.findViewById(R.id.txtTourPrice)).setText(
                getContext().getString(R.string.tour_price, tourList.getFinalAdultAmount()));
        return row;
    }
}
