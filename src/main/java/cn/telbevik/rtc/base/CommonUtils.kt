/*
 * Threading and URI helpers, plus a holder for the host Application. ui and background compare the
 * current Looper with the main one to choose a thread. They run the block inline when the caller
 * is already on the right kind of thread, and otherwise launch it on GlobalScope. getMimeType asks
 * the ContentResolver about content URIs and uses the file extension for any other URI.
 */
package cn.telbevik.rtc.base

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ui(block: () -> Unit) {
    if(Looper.getMainLooper() == Looper.myLooper())
        block()
    else
    GlobalScope.launch(Dispatchers.Main) {
        block()
    }
}

fun background(newThread: Boolean = false, block: () -> Unit)
{
    if(Looper.getMainLooper() == Looper.myLooper() || newThread)
    {
        GlobalScope.launch {
            block()
        }
    }
    else
    block()
}

fun Uri.getMimeType(context: Context): String {
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> context.contentResolver?.getType(this) ?: ""
        else -> {
            // Extension is whatever follows the last '.' of the whole URI string
            val path = toString()
            val index = path.lastIndexOf('.')
            // An index of 0 means the URI starts with '.', and -1 means it has no '.'; both give
            // no extension and fall back to application/octet-stream.
            val fileExtension = if (index > 0) path.substring(index + 1) else null
            fileExtension?.run {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercase())
            } ?: "application/octet-stream"
        }
    }
}

/**
 * Keeps the host application for the helpers of this package.
 */
object CommonUtils {

    /**
     * Must be set through init before the first read, because reading this lateinit property
     * earlier throws.
     */
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
