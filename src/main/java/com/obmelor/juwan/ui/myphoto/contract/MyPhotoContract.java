package com.obmelor.juwan.ui.myphoto.contract;

/**
 * View side of the photo screen contract; it declares no methods.
 */
public interface MyPhotoContract$View {
}
