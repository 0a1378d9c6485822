/*
 * Gson shape of one address.json entry: a province name and its cities, read from the "citys" key.
 */
package com.obmelor.juwan.ui.searchcity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityModel {

    @SerializedName("province")
    public String province;

    @SerializedName("citys")
    public List<Citys> cities;

    public static class Citys{
        @SerializedName("city")
        public String city;
    }
}
