package com.obmelor.juwan.ui.myvideo.contract;

/**
 * View层
 */
public interface MyVideoContract$View {

}
