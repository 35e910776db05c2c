/*
 * Holds the picker options. Only maxSize has a setter, so limit and cropping come from the parsed
 * JSON or keep their defaults.
 */
package com.lzy.imagepicker.selected.bean;

/**
 * 选图参数，由 JS 传入的 options（JSON）解析而来
 */
public class PhotoBean {
    /** 压缩目标大小，单位 KB；0 时按 1024 */
    private int maxSize;
    /** 可选图片的最大字节数，未传时不限 */
    private long limit = Long.MAX_VALUE;
    /** 是否裁剪 */
    private boolean cropping;

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public long getLimit() {
        return limit;
    }

    public boolean isCropping() {
        return cropping;
    }
}
