/*
 * City choice with a numeric cityId and a String countryId; only cityId can be read back, while
 * the name and country are write-only.
 */
package com.valrilio.goa.tourmodule.setters;

public class SetterPrefferdCity {

    private int cityId;
    private String countryId;
    private String cityName;

    public int getCityId() { return cityId; }

    public void setCityId(int cityId) { this.cityId = cityId; }

    public void setCountryId(String countryId) { this.countryId = countryId; }

    public void setCityName(String cityName) { this.cityName = cityName; }
}
