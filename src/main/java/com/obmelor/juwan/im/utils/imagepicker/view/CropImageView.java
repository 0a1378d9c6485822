/*
 * Holds the crop frame Style that ImagePicker stores; only a rectangle is defined.
 */
package com.obmelor.juwan.im.utils.imagepicker.view;

/**
 * Crop settings of the image picker.
 */
public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }
}
