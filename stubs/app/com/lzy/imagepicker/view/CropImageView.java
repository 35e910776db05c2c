package com.lzy.imagepicker.view;

/**
 * Stands in for CropImageView of the lzy ImagePicker library (com.lzy.widget:imagepicker), which is
 * not served: only the crop frame shapes the app names.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
