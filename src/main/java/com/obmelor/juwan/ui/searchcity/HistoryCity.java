/*
 * A City for the history grid whose pinyin is a fixed string rather than one derived from its
 * name.
 */
package com.obmelor.juwan.ui.searchcity;

import java.io.Serializable;

/**
 * 历史搜索城市实体类
 */
public class HistoryCity extends City implements Serializable {

    public HistoryCity(String name, String province, String code) {
        super(name, province, "\u5386\u53f2\u641c\u7d22", code);
    }
}
