package com.obmelor.juwan.ui.myvideo.contract;

public interface MyVideoContract {
    /**
     * View层
     */
    interface View {

    }

    /**
     * Presenter层
     */
    interface Presenter {

    }
}
