package com.lzy.imagepicker.loader;

/**
 * Stands in for the image loader type of the lzy ImagePicker library (com.lzy.widget:imagepicker),
 * which is not served: the app hands one to ImagePicker; the stand-in picker shows no thumbnails.
 */
public interface ImageLoader {
}
