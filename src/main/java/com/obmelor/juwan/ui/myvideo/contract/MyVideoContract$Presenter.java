package com.obmelor.juwan.ui.myvideo.contract;

/**
 * Presenter层
 */
public interface MyVideoContract$Presenter {

}
