package com.obmelor.juwan.ui.upload.contract;

/**
 * Empty marker interface that UploadActivity implements; it declares no methods.
 */
public interface UploadContract$View {}
