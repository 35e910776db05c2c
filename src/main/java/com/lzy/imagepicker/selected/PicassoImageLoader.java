package com.lzy.imagepicker.selected;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 交给 ImagePicker 的图片加载器；拍照选图的流程不显示缩略图
 */
public class PicassoImageLoader implements ImageLoader {
}
