/*
 * Single int field itype, sent as 0 unless the caller sets it.
 */
package com.obmelor.juwan.data.request;

public class GetInterestListQuery {
    public int itype;

}
