/*
 * Uploads files as a multipart form and finds the app's cache directories. uploadFile builds a new
 * logging OkHttp client on each call. It adds each param as a text part and each existing regular
 * file as a part named "file", typed by getMimeType, then posts synchronously on the calling
 * thread. getAppCacheDir(dir) relies on the private overload to create the base cache directory
 * before it makes its one subdirectory.
 */
package cn.telbevik.rtc.base

import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.telbevik.mall.hook.PrivacyHook
import java.io.File
import java.io.Reader
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.internal.platform.Platform

object FileUtil {

    fun uploadFile(url: String, files: List<File>?, params: Map<String, String>? = null): String? {

        val logging = LoggingInterceptor.Builder()
            .setLevel(Level.BASIC)
            .log(Platform.INFO)
            .request("Request")
            .response("Response")
            .build()

        val okhttpClient: OkHttpClient =
            OkHttpClient.Builder().addInterceptor(logging).build()

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        params?.forEach {
            builder.addFormDataPart(it.key, it.value)
        }

        files?.forEach { file ->
            if (!file.exists() || !file.isFile) return@forEach
            val media = Uri.parse(file.absolutePath).getMimeType(RtcBase.application).toMediaType()

            // The size is the byte count divided by 1024 twice, so 3145728 bytes logs as 3.0.
            RtcXLogUtil.logE( "upload attachment " + media +"  size  " + file.length()/1024.0/1024 +" \n"+file.absolutePath+"\n")

            val fileBody = file.asRequestBody(media)
            builder.addFormDataPart("file", file.name, fileBody)
        }

        val requestBody = builder.build()

        val request = Request.Builder().url(url).post(requestBody).build()

        var response: Response? = null
        var reader: Reader? = null
        var result: String? = null
        try {
            // execute blocks until the server answers, and an HTTP error status does not throw, so
            // that response's body text is still returned.
            response = okhttpClient.newCall(request).execute()

            reader = response.body?.charStream()
            result = reader?.readText()
            reader?.close()

            RtcXLogUtil.logE("$url upload attachment with params $params\nresult = $result")

        } catch (e: Exception) {

            RtcXLogUtil.logE( "upload attachment fail " + files + "\n")
            RtcXLogUtil.logE(e)

            // Any failure blocks the caller for 30 seconds before null is returned.
            SystemClock.sleep(30 * 1000)
            return null
        } finally {

            reader?.close()
        }
        return result
    }

    private fun getAppCacheDir(): File {
        // The external cache is used only when storage reports mounted and its root exists;
        // otherwise the internal cache directory is used.
        val fDirPath = if ((PrivacyHook.getExternalStorageState() == Environment.MEDIA_MOUNTED) && PrivacyHook.getExternalStorageDirectory().exists()) {
            RtcBase.application.externalCacheDir!!.absolutePath
        } else {
            RtcBase.application.cacheDir.absolutePath
        }
        File(fDirPath).apply {
            if (!exists()){
                mkdirs()
            }
        }
        return File(fDirPath)
    }

    fun getAppCacheDir(dir: CacheDir): File {
        val dirFile = getAppCacheDir()
        return File(dirFile.absolutePath,dir.name).apply {
            if (!exists()){
                // mkdir creates only one level, which is enough because the parent was created
                // just above.
                mkdir()
            }
        }
    }

}
