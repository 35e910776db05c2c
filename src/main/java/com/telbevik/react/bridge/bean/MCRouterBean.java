/*
 * Adds a subview list to the base route.
 */
package com.telbevik.react.bridge.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个页面的路由，及其中以子视图方式展示的 RN 组件
 */
public class MCRouterBean extends MCBaseRouterBean {

    private final ArrayList<MCBaseRouterBean> subviews = new ArrayList<>();

    /**
     * Returns the live list, so callers add subviews to it directly.
     */
    public List<MCBaseRouterBean> getSubviews() {
        return subviews;
    }
}
