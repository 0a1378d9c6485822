/*
 * Pairs a string id with a long time, both set by the constructor.
 */
package com.obmelor.juwan.data.model;

public class HasInviteOrSignModel {

    public HasInviteOrSignModel(String id,long time){
        this.id = id;
        this.time = time;
    }

    public String id;
    public long time;
}
