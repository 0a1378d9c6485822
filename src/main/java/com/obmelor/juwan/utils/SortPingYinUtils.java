/*
 * Returns ChineseCharToEnUtil.toPinyin of the input, unchanged, as the filter key.
 */
package com.obmelor.juwan.utils;

/**
 * The pinyin of a name, used to filter lists by the letters typed.
 */
public class SortPingYinUtils {

    public static String getPingYin(String inputString) {
        return ChineseCharToEnUtil.toPinyin(inputString);
    }
}
