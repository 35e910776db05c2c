/*
 * Serialized whole by Gson under env_list in SharedPreferencesUtil and read back from it.
 */
package com.telbevik.supplier.bean;

import java.util.List;

/**
 * 环境列表：JS 通过 ConfigModule.setEnvOptions 下发，环境设置页展示并勾选其中一个
 */
public class EnvBean {

    public List<EnvDataBean> data;

    /**
     * Stores the given list itself, without copying.
     */
    public EnvBean(List<EnvDataBean> data) {
        this.data = data;
    }

    public static class EnvDataBean {
        /** 环境名称 */
        public String envText;
        /** 是否为当前选中的环境 */
        public boolean isChecked;
    }
}
