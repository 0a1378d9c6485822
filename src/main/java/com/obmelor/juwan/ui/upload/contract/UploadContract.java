/*
 * Nests the upload screen's view and presenter roles in one contract; neither requires any method.
 */
package com.obmelor.juwan.ui.upload.contract;

public interface UploadContract {
    /**
     * Empty marker interface that UploadActivity implements; it declares no methods.
     */
    interface View {}

    /**
     * Empty marker interface that UploadPresenter implements; it declares no methods.
     */
    interface Presenter {}
}
