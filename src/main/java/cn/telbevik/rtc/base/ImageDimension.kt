/*
 * Holds a width and a height as a data class with value equality.
 */
package cn.telbevik.rtc.base

data class ImageDimension(val width: Int, val height: Int)
