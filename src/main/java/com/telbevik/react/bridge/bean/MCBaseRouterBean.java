package com.telbevik.react.bridge.bean;

/**
 * 路由基本信息
 */
public class MCBaseRouterBean extends MCBaseBean {

    /**
     * RN 组件名称--在 AppRegistry 中定义
     */
    private String componentName;

    /**
     * @return The componentName
     */
    public String getComponentName() {
        return componentName;
    }

    /**
     * componentName 从应用的 Intent 进行更新
     *
     * @param componentName componentName
     */
    public void setComponentName(String componentName) {
        // The name is passed to the delegate as the main component, so it must match a name
        // registered in AppRegistry.
        this.componentName = componentName;
    }


    /**
     * viewId
     */
    private String viewId;

    /**
     * @return The viewId
     */
    public String getViewId() {
        return viewId;
    }

    /**
     * viewId 从应用的 Intent 进行更新
     *
     * @param viewId viewId
     */
    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * 路径
     */
    private String path;

    /**
     * @return The path
     */
    public String getPath() {
        return path;
    }

    /**
     * 路径 从应用的 Intent 进行更新
     *
     * @param path path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 参数
     */
    private String query;

    /**
     * @return The query
     */
    public String getQuery() {
        return query;
    }

    /**
     * 参数 从应用的 Intent 进行更新
     *
     * @param query query
     */
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * nativeConfig
     */
    private String nativeConfig;

    /**
     * @return The nativeConfig
     */
    public String getNativeConfig() {
        return nativeConfig;
    }

    /**
     * nativeConfig 从应用的 Intent 进行更新
     *
     * @param nativeConfig nativeConfig
     */
    public void setNativeConfig(String nativeConfig) {
        this.nativeConfig = nativeConfig;
    }

    /**
     * BundleName
     */
    private String bundleName;

    /**
     * This selects which registered RN host the page runs on. A missing host is created on demand
     * by the delegate.
     */
    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    // 进入动画类型
    private int enterAnimalType = 3;

    /**
     * Defaults to 3, the same as the Intent fallback in MCReactActivity.
     */
    public int getEnterAnimalType() {
        return enterAnimalType;
    }

    public void setEnterAnimalType(int enterAnimalType) {
        this.enterAnimalType = enterAnimalType;
    }

    @Override
    public String toString() {
        // Used in log output only. It omits viewId, query, nativeConfig and enterAnimalType.
        return "\n" + "bundleName: " + bundleName + "\ncomponentName: " + componentName + "\npath: "
                + path + "\n";
    }
}
