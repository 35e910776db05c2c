/*
 * Stores the env list as Gson JSON and the selected env name in the private file supplier_sp,
 * reached through MainApplication.getInstance(). saveEnvList normalizes JS items into EnvDataBean
 * entries and lets a stored selection override their isChecked flags. Writes use commit, so they
 * reach disk before the call returns.
 */
package com.telbevik.supplier.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telbevik.supplier.MainApplication;
import com.telbevik.supplier.bean.EnvBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用的本地存储：环境列表及选中的环境
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "supplier_sp";
    private static final String KEY_ENV_LIST = "env_list";
    private static final String KEY_ENV_SELECTED = "env_selected";

    private static SharedPreferences sp() {
        return MainApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存 JS 下发的环境列表，每项为 {envText, isChecked} 或环境名称字符串；
     * 在环境设置页选过环境后，重启后 JS 再次下发时仍以选中的环境为准
     */
    public static void saveEnvList(ArrayList<Object> list) {
        String selected = getEnvSelected();
        List<EnvBean.EnvDataBean> data = new ArrayList<>();
        for (Object item : list) {
            EnvBean.EnvDataBean bean = new EnvBean.EnvDataBean();
            if (item instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) item;
                // A missing envText stays null; any other value is turned into its string form.
                bean.envText = map.get("envText") == null ? null : String.valueOf(map.get("envText"));
                // Only a real Boolean true checks the item; the string "true" does not.
                bean.isChecked = Boolean.TRUE.equals(map.get("isChecked"));
            } else {
                bean.envText = String.valueOf(item);
            }
            if (selected != null) {
                // Example: with "prod" selected, [{envText:"dev", isChecked:true}, "prod"] becomes
                // dev unchecked and prod checked; a selection matching no item unchecks all.
                bean.isChecked = selected.equals(bean.envText);
            }
            data.add(bean);
        }
        saveEnvBean(new EnvBean(data));
    }

    public static void saveEnvBean(EnvBean envBean) {
        sp().edit().putString(KEY_ENV_LIST, new Gson().toJson(envBean)).commit();
    }

    /** 未保存过时返回 null */
    public static EnvBean getEnvList() {
        // With nothing saved the stored string is null, and Gson returns null for null input.
        return new Gson().fromJson(sp().getString(KEY_ENV_LIST, null), EnvBean.class);
    }

    public static void setEnvSelected(String envText) {
        sp().edit().putString(KEY_ENV_SELECTED, envText).commit();
    }

    /** 在环境设置页选中的环境名称，未选过时为 null */
    public static String getEnvSelected() {
        return sp().getString(KEY_ENV_SELECTED, null);
    }
}
