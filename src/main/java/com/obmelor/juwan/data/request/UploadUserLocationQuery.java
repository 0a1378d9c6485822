package com.obmelor.juwan.data.request;

public class UploadUserLocationQuery {

    public String lat;

    public String lng;

    public String currentCity;

    /**
     * The currentCity argument is stored as given; lat and lng stay strings.
     */
    public UploadUserLocationQuery(String lat,String lng,String currentCity){
        this.lat = lat;
        this.lng = lng;
        this.currentCity = currentCity;
    }
}
