/*
 * Process-wide state of the tour screens: the preferred city is null until set, and the list of
 * display tours starts empty, not null.
 */
package com.valrilio.goa.tourmodule;

import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/** The tour screens' state: the preferred city and the tours last shown. */
public class TourModel {

    private static final TourModel instance = new TourModel();
    private SetterPrefferdCity currentPrefferCity;
    private ArrayList<TourList> listTourList = new ArrayList<>();

    public static TourModel getInstance() { return instance; }

    public SetterPrefferdCity getCurrentPrefferCity() { return currentPrefferCity; }

    public void setCurrentPrefferCity(SetterPrefferdCity currentPrefferCity) { this.currentPrefferCity = currentPrefferCity; }

    public ArrayList<TourList> getListTourList() { return listTourList; }

    /**
     * Replaces the reference, so anything still holding the old list keeps that list.
     */
    public void setListTourList(ArrayList<TourList> listTourList) { this.listTourList = listTourList; }
}
