/*
 * Like HistoryCity, but with a different fixed pinyin string, for the hot grid.
 */
package com.obmelor.juwan.ui.searchcity;

/**
 * 热门城市实体类
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "\u70ed\u95e8\u57ce\u5e02", code);
    }
}
