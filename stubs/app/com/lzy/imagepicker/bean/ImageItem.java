package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stands in for ImageItem of the lzy ImagePicker library (com.lzy.widget:imagepicker), which is not
 * served: one picked image, passed back in a result intent.
 */
public class ImageItem implements Serializable {
    /** absolute path of the image file */
    public String path;
}
