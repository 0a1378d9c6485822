package com.obmelor.juwan.data.request;

public class UploadUserLocationQuery {

    public String lat;

    public String lng;

    public String currentCity;

    /**
     * The name argument is stored as currentCity; lat and lng stay strings.
     */
    public UploadUserLocationQuery(String lat,String lng,String name){
        this.lat = lat;
        this.lng = lng;
        this.currentCity = name;
    }
}
