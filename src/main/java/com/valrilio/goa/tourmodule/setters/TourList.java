/*
 * Read-only class that Gson fills by reflection, one per element of the reply's tourList array;
 * nothing can change it afterwards.
 */
package com.valrilio.goa.tourmodule.setters;

/** A tour as the tour server sends it. */
public class TourList {

    /**
     * All Strings, so values such as rating or reviewCount stay as text, and a missing key leaves
     * null.
     */
    private String cityTourTypeId, cityTourTypeName, cityTourID, tourName, duration, mainImage, reviewCount,
            isPercentage, rating, type, bookingCode, discountName, isDiscount, discountType, discount;
    /**
     * Boxed, so a missing amount is null rather than 0; check for null before unboxing.
     */
    private Double finalAdultAmount, finalAdultAmountWithoutDiscount;
    /**
     * Primitive, so a missing couponCount reads as 0.
     */
    private int couponCount;

    public String getCityTourTypeId() { return cityTourTypeId; }

    public String getCityTourTypeName() { return cityTourTypeName; }

    public String getCityTourID() { return cityTourID; }

    public String getTourName() { return tourName; }

    public String getDuration() { return duration; }

    public Double getFinalAdultAmount() { return finalAdultAmount; }

    public Double getFinalAdultAmountWithoutDiscount() { return finalAdultAmountWithoutDiscount; }

    public int getCouponCount() { return couponCount; }

    public String getMainImage() { return mainImage; }

    public String getReviewCount() { return reviewCount; }

    public String getIsPercentage() { return isPercentage; }

    public String getRating() { return rating; }

    public String getType() { return type; }

    public String getBookingCode() { return bookingCode; }

    public String getDiscountName() { return discountName; }

    public String getIsDiscount() { return isDiscount; }

    public String getDiscountType() { return discountType; }

    public String getDiscount() { return discount; }
}
