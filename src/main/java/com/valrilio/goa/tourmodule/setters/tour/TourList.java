/*
 * Display model with typed ids, counts and rates, built through setters. Only the name, duration,
 * adult price and image can be read back; the other fields are write-only.
 */
package com.valrilio.goa.tourmodule.setters.tour;

/** A tour with typed fields, as the tour list shows it. */
public class TourList {

    /**
     * Primitives read 0 until their setter is called.
     */
    private int cityTourTypeId, cityTourID, couponCount, reviewCount;
    private String cityTourTypeName, tourName, duration, mainImage, type, bookingCode, discountName, discountType;
    /**
     * Boxed, unlike the other numbers: an adult amount that was never set stays null, and
     * AdapterHomeTourList passes that null to the price format.
     */
    private Double finalAdultAmount, finalAdultAmountWithoutDiscount;
    /**
     * isPercentage and isDiscount are numbers here, not booleans, and like rating and discount
     * they read 0.0 until set.
     */
    private double isPercentage, rating, isDiscount, discount;

    public String getTourName() { return tourName; }

    public String getDuration() { return duration; }

    public Double getFinalAdultAmount() { return finalAdultAmount; }

    public String getMainImage() { return mainImage; }

    public void setCityTourTypeId(int cityTourTypeId) { this.cityTourTypeId = cityTourTypeId; }

    public void setCityTourTypeName(String cityTourTypeName) { this.cityTourTypeName = cityTourTypeName; }

    public void setCityTourID(int cityTourID) { this.cityTourID = cityTourID; }

    public void setTourName(String tourName) { this.tourName = tourName; }

    public void setDuration(String duration) { this.duration = duration; }

    public void setFinalAdultAmount(Double finalAdultAmount) { this.finalAdultAmount = finalAdultAmount; }

    public void setFinalAdultAmountWithoutDiscount(Double finalAdultAmountWithoutDiscount) { this.finalAdultAmountWithoutDiscount = finalAdultAmountWithoutDiscount; }

    public void setCouponCount(int couponCount) { this.couponCount = couponCount; }

    public void setMainImage(String mainImage) { this.mainImage = mainImage; }

    public void setReviewCount(int reviewCount) { this.reviewCount = reviewCount; }

    public void setIsPercentage(double isPercentage) { this.isPercentage = isPercentage; }

    public void setRating(double rating) { this.rating = rating; }

    public void setType(String type) { this.type = type; }

    public void setBookingCode(String bookingCode) { this.bookingCode = bookingCode; }

    public void setDiscountName(String discountName) { this.discountName = discountName; }

    public void setIsDiscount(double isDiscount) { this.isDiscount = isDiscount; }

    public void setDiscountType(String discountType) { this.discountType = discountType; }

    public void setDiscount(double discount) { this.discount = discount; }
}
