/*
 * Base for items grouped alphabetically: name and pinyin come from the JSON keys interText and
 * interPy, and getSection turns pinyin into the index header the item falls under.
 */
package com.obmelor.juwan.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.regex.Pattern;

public class SortModel implements Serializable {


    @SerializedName("interText")
    public String name;
    @SerializedName("interPy")
    public String pinyin;

    public SortModel() {
    }

    public SortModel(String name) {
        this.name = name;
    }

    public SortModel(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Uses the first pinyin character: a Latin letter gives its upper case, so b gives B; a first
     * character of 历 or 热 returns the whole pinyin as the section; null, empty or anything else
     * gives #.
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) return "#";
        String tempName = pinyin.substring(0, 1);
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        boolean match = pattern.matcher(tempName).matches();
        if (match) {
            return tempName.toUpperCase();
        } else {
            if (TextUtils.equals(tempName, "历") || TextUtils.equals(tempName, "热")) {
                return pinyin;
            } else {
                return "#";
            }
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

}
