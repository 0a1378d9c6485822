/*
 * Wraps a ButterKnife Unbinder in a Parcelable so it can be placed in an Intent's extras. The
 * unbinder travels through a parcel only when it is Serializable; otherwise null is written, and a
 * bean rebuilt from that parcel has a null unbinder.
 */
package com.obmelor.juwan.common;

import android.os.Parcel;
import android.os.Parcelable;

import butterknife.Unbinder;

import java.io.Serializable;

public class ActivityBean implements Parcelable {
    public Unbinder unbinder;

    public Unbinder getUnbinder() {
        return unbinder;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            ActivityBean activityBean = new ActivityBean();
            // Reads back the single value that writeToParcel wrote, so the two methods must keep
            // the same order and type of values.
            activityBean.setUnbinder((Unbinder) in.readSerializable());
            return activityBean;
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(unbinder instanceof Serializable ? (Serializable) unbinder : null);
    }
}
