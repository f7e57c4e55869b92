/*
 * Gson target for the reply; "{}" leaves the list empty, not null, because the field initializer
 * runs.
 */
package com.valrilio.goa.tourmodule.setters;

import java.util.ArrayList;
import java.util.List;

public class SetterTourLists {

    private List<TourList> tourList = new ArrayList<>();

    public List<TourList> getTourList() { return tourList; }
}
