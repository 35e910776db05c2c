/*
 * Holds one bundle's packager server URL and dev-support flag, matched by bundle name.
 */
package com.telbevik.react.bridge.multiInstance

data class InstanceConfig(
    var bundleName: String = "",
    var serverUrl: String = "",
    var devSupport:Boolean = false
)
