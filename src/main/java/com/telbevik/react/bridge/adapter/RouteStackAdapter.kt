package com.telbevik.react.bridge.adapter

import com.telbevik.react.bridge.bean.StackBean

/**
 * Turns a created Activity into the route stack entry that stands for it.
 */
interface RouteStackAdapter {
    fun getStackBean(): StackBean
}
