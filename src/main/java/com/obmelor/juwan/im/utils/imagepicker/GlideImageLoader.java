package com.obmelor.juwan.im.utils.imagepicker;

/**
 * The image loader that ImagePicker is configured with (images are loaded through Glide).
 */
public class GlideImageLoader {
}
