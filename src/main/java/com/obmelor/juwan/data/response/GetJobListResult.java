/*
 * Reply carrying two option lists, hangeYe and zhiYe, whose entries each hold an id, a type,
 * display text and a jobPy string. The outer class and both nested beans are Serializable. Each
 * one overrides toString, and the outer output nests the entries' strings inside the list text.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetJobListResult  implements Serializable{

    @SerializedName("hangeYe")
    public List<HangeYeBean> hangeYe;

    @Override
    public String toString() {
        // Prints the lists through List.toString, giving for example
        // GetJobListResult{hangeYe=[HangeYeBean{...}], zhiYe=null} when zhiYe is absent.
        return "GetJobListResult{" +
                "hangeYe=" + hangeYe +
                ", zhiYe=" + zhiYe +
                '}';
    }

    @SerializedName("zhiYe")
    public List<ZhiYeBean> zhiYe;

    public static class HangeYeBean implements Serializable {

        @Override
        public String toString() {
            // Quotes extendId the same way as the text fields, so an int 7 prints as extendId='7'.
            return "HangeYeBean{" +
                    "extendId='" + extendId + '\'' +
                    ", JobType=" + JobType +
                    ", jobText='" + jobText + '\'' +
                    ", jobPy='" + jobPy + '\'' +
                    '}';
        }

        /**
         * This is an int here but a String in ZhiYeBean, so a non-numeric extendId inside hangeYe
         * fails to parse.
         */
        @SerializedName("extendId")
        public int extendId;

        @SerializedName("JobType")
        public int JobType;

        @SerializedName("jobText")
        public String jobText;

        @SerializedName("jobPy")
        public String jobPy;
    }

    public static class ZhiYeBean implements Serializable {

        @Override
        public String toString() {
            return "ZhiYeBean{" +
                    "extendId='" + extendId + '\'' +
                    ", JobType=" + JobType +
                    ", jobText='" + jobText + '\'' +
                    ", jobPy='" + jobPy + '\'' +
                    '}';
        }

        @SerializedName("extendId")
        public String extendId;

        @SerializedName("JobType")
        public int JobType;

        @SerializedName("jobText")
        public String jobText;

        @SerializedName("jobPy")
        public String jobPy;
    }
}
