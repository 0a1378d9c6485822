/*
 * Only field itype, explicitly 0 by default and serialized under itype.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class GetJobListQuery {

    @SerializedName("itype")
    public int itype = 0;

}
