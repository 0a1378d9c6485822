package com.obmelor.juwan.ui.upload.contract;

/**
 * Empty marker interface that UploadPresenter implements; it declares no methods.
 */
public interface UploadContract$Presenter {}
