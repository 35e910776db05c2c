/*
 * Keeps the whole config list as one JSON array under
 * MultiInstanceConnectionSettings.KEY_MULTIINSTANCE_SETTINGS in the default preferences; each save
 * reads it, swaps in the new entry, writes it back and redraws the text list.
 */
package com.telbevik.react.bridge.multiInstance

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telbevik.react.bridge.R

/**
 * 多实例设置：按 bundleName 保存各实例的调试服务地址与调试开关，供 MultiInstanceConnectionSettings 读取
 */
class MultiInstanceSettingsActivity : Activity() {

    /**
     * Lazy, so the preferences are first read after the Activity has a Context, not while it is
     * being constructed.
     */
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_instance_settings)
        showConfigs()
        // findViewById with !! throws if the layout lacks one of these ids.
        findViewById<Button>(R.id.save)!!.setOnClickListener {
            val config = InstanceConfig(
                findViewById<EditText>(R.id.bundle_name)!!.text.toString().trim(),
                findViewById<EditText>(R.id.server_url)!!.text.toString().trim(),
                findViewById<CheckBox>(R.id.dev_support)!!.isChecked
            )
            // A blank bundle name, after trimming, saves nothing and leaves the list unchanged.
            if (config.bundleName.isNotEmpty()) {
                // One entry per bundle: a new entry replaces the old one of the same name.
                val configs = readConfigs().filter { it.bundleName != config.bundleName } + config
                // The new entry is appended after the filter, so an edited bundle moves to the end
                // of the list.
                preferences.edit()
                    .putString(MultiInstanceConnectionSettings.KEY_MULTIINSTANCE_SETTINGS, Gson().toJson(configs))
                    .apply()
                showConfigs()
            }
        }
    }

    private fun readConfigs(): List<InstanceConfig> {
        val json = preferences.getString(MultiInstanceConnectionSettings.KEY_MULTIINSTANCE_SETTINGS, "")
        // A missing key reads as "", which Gson parses to null, so the elvis falls back to an
        // empty list.
        return Gson().fromJson<List<InstanceConfig>>(json, object : TypeToken<ArrayList<InstanceConfig>>() {}.type) ?: arrayListOf()
    }

    private fun showConfigs() {
        findViewById<TextView>(R.id.config_list)!!.text =
            readConfigs().joinToString("\n") { "${it.bundleName}  ${it.serverUrl}  devSupport=${it.devSupport}" }
    }
}
