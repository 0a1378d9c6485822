// Stand-in for ZLoading's com.zyao89.view.zloading.Z_TYPE: the kind of spinner a ZLoadingDialog draws.
package com.zyao89.view.zloading;

/**
 * Declares only SINGLE_CIRCLE, unlike ZLoading's Z_TYPE, which lists many spinner kinds.
 */
public enum Z_TYPE {
    /** An arc turning around a circle. */
    SINGLE_CIRCLE
}
