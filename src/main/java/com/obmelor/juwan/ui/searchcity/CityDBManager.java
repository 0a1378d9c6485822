/*
 * Looks up and loads city rows through the app's Room database, and fills the table from a bundled
 * JSON asset the first time it is empty. getAllCities reads the table and, only when it has no
 * rows, parses address.json into province entries. It flattens those entries into City objects
 * with pinyin computed from each name, sorts them by first letter, inserts them and returns that
 * list. searchCities matches a name fragment against whatever is stored.
 */
package com.obmelor.juwan.ui.searchcity;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.utils.ChineseCharToEnUtil;
import com.obmelor.juwan.utils.ParameterizedTypeImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 操作城市数据库的类
 */
public class CityDBManager {

    public Context mContext;

    public CityDBManager(Context context) {
        mContext = context;
    }

    /**
     * 根据城市名称搜索城市
     *
     * @param city 城市名称
     */
    public List<City> searchCities(String city) {
        // Surrounds the text with %, the SQL wildcard, so the query pattern can match it at any
        // position in the name.
        return JWDatabase.getInstance(mContext).getCityDao().findByCityName("%" + city + "%");
    }

    /**
     * 获取全部城市，数据库为空时从 address.json 导入
     */
    public List<City> getAllCities() {
        List<CityModel> cityModels = new ArrayList<>();
        List<City> citys = new ArrayList<>();
        List<City> cities = JWDatabase.getInstance(mContext).getCityDao().getAllCities();
        if (cities.size() == 0) {
            try {
                Gson gson = new Gson();
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl(CityModel.class);
                // On an exception the empty list created above is kept, so the loop adds nothing
                // and an empty list is inserted and returned.
                cityModels = gson.fromJson(readAsset(mContext, "address.json"), parameterized);


            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int index = 0; index < cityModels.size(); index++) {
                List<CityModel.Citys> citysList = cityModels.get(index).cities;
                for (int citysIndex = 0; citysIndex < citysList.size(); citysIndex++) {
                    citys.add(new City(citysList.get(citysIndex).city, cityModels.get(index).province, ChineseCharToEnUtil.toPinyin(citysList.get(citysIndex).city), ""));
                }

            }

            // Orders only by the first pinyin letter, and Collections.sort is stable, so cities
            // sharing a letter keep their order from the asset.
            Collections.sort(citys, new CityComparator());
            JWDatabase.getInstance(mContext).getCityDao().insertCities(citys);
            return citys;
        }
        return cities;
    }

    public String readAsset(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line breaks, so lines are joined with no separator; on an IOException
            // whatever was read so far is returned, possibly an empty string.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * A-Z首字母比较器
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City o1, City o2) {
            // Compares only the first pinyin character: "beijing" against "chengdu" gives 'b'
            // before 'c', a negative result, while "beijing" against "baoding" gives 0.
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }
}
