/*
 * Flattens a list of province trees into parallel lists that picker wheels index by position:
 * province names and models, city names and nodes per province, and district names and nodes per
 * city. The constructor runs buildModel once. buildModel walks provinces, then cities, then
 * districts in order, so index i of every per-province list belongs to provinces.get(i). An empty
 * level gets one placeholder entry with empty code and name, and that entry is also written back
 * into the input tree, so a wheel never gets an empty list and tree indexes stay aligned.
 */
package com.obmelor.juwan.widget.MyPicker;

import com.obmelor.juwan.widget.MyPicker.AreaJson.ChildsX;

import java.util.ArrayList;
import java.util.List;

public class BuildAreaModel {

    /**
     * Scratch lists replaced on every province and city iteration; after buildModel they hold only
     * the last province's city names and its last city's district names.
     */
    public ArrayList<String> cityNames;
    public ArrayList<String> districtNames;

    // 省
    public ArrayList<AreaJson> provinces = new ArrayList<>();
    //市
    public ArrayList<ArrayList<ChildsX>> cityLists = new ArrayList<>();
    //区
    public ArrayList<ArrayList<ArrayList<ChildsX.Childs>>> districtLists = new ArrayList<>();

    // 省
    public ArrayList<ProvinceModel> provinceModels = new ArrayList<>();
    //市
    public ArrayList<ArrayList<String>> cityNamesByProvince = new ArrayList<>();
    //区
    public ArrayList<ArrayList<ArrayList<String>>> districtNamesByProvince = new ArrayList<>();
    //省names
    public ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Replaced per province, so after buildModel it holds the district names of the last province
     * only.
     */
    public ArrayList<ArrayList<String>> districtNamesByCity;


    /**
     * Stores the caller's list reference, so the placeholder children that buildModel inserts show
     * up in the caller's objects.
     */
    public BuildAreaModel(ArrayList<AreaJson> provinces) {
        this.provinces = provinces;
        buildModel();
    }

    /**
     * 省
     */
    public static class ProvinceModel {
        public String name;
        public String id;
    }


    /**
     * Appends to the result lists without clearing them, so calling it again after the constructor
     * adds a second set of entries; returns this for chaining.
     */
    public BuildAreaModel buildModel() {
        // 省级数据

        for (int i = 0; i < provinces.size(); i++) { //遍历省份
            // 省
            provinceNames.add(provinces.get(i).name);

            ProvinceModel provinceModel = new ProvinceModel();
            provinceModel.id = provinces.get(i).code;
            provinceModel.name = provinces.get(i).name;

            provinceModels.add(provinceModel);

            // 市级数据
            cityNames = new ArrayList<>();


            districtNamesByCity = new ArrayList<>();
            // A province without cities gets one blank city, so the city loop below runs once and
            // yields a single empty name.
            if (provinces.get(i).childs == null || provinces.get(i).childs.size() == 0) {
                ChildsX childsX = new ChildsX();
                childsX.code = "";
                childsX.name = "";
                List<ChildsX> list = new ArrayList<>();
                list.add(childsX);
                provinces.get(i).childs = list;
            }

            ArrayList<ChildsX> cities = new ArrayList<>();
            ArrayList<ArrayList<ChildsX.Childs>> districtsByCity = new ArrayList<>();

            for (int c = 0; c < provinces.get(i).childs.size(); c++) {             //遍历市
                String cityName = provinces.get(i).childs.get(c).name;
                cityNames.add(cityName);


                ChildsX city = new ChildsX();
                city.code = provinces.get(i).childs.get(c).code;
                city.name = provinces.get(i).childs.get(c).name;

                cities.add(city);
                districtNames = new ArrayList<>();


                ArrayList<ChildsX.Childs> districts = new ArrayList<>();

                // A city without districts gets one blank district; the same list object is stored
                // in the input tree and in districtsByCity.
                if (provinces.get(i).childs.get(c).childs == null || provinces.get(i).childs.get(c).childs.size() == 0) {
                    districtNames.add("");

                    ChildsX.Childs childs = new ChildsX.Childs();
                    childs.code = "";
                    childs.name = "";
                    districts.add(childs);
                    provinces.get(i).childs.get(c).childs = districts;
                } else {
                    for (int d = 0; d < provinces.get(i).childs.get(c).childs.size(); d++) {//遍历区
                        String districtName = provinces.get(i).childs.get(c).childs.get(d).name;
                        districtNames.add(districtName);

                        ChildsX.Childs childs = new ChildsX.Childs();
                        childs.code = provinces.get(i).childs.get(c).childs.get(d).code;
                        childs.name = districtName;
                        districts.add(childs);
                    }
                }

                districtNamesByCity.add(districtNames);

                districtsByCity.add(districts);
            }

            cityNamesByProvince.add(cityNames);
            cityLists.add(cities);

            // 区级数据
            districtNamesByProvince.add(districtNamesByCity);
            districtLists.add(districtsByCity);
        }
        return this;
    }
}
