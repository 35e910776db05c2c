package com.telbevik.react.bridge.bean;

/**
 * nativeConfig 的内容
 */
public class FullViewBean {
    /** 是否使用转场动画 */
    public boolean animation = true;
    /** 是否全屏 */
    public boolean fullScreen;
    /** 全屏时状态栏文字是否为黑色 */
    public boolean isTextBlack;
}
