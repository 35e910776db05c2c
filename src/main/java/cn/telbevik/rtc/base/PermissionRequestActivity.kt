/*
 * A bare activity that passes a permission request count to PermissionUtils.checkPermissions and
 * finishes when that call's callback runs.
 */
package cn.telbevik.rtc.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class PermissionRequestActivity : Activity() {

    companion object {
        fun start(requestCount: Int) {
            RtcBase.application.run {
                Intent(this, PermissionRequestActivity::class.java).apply {
                    putExtra("KEY_PERMISSION_COUNT", requestCount)
                    // This flag is needed because the activity is started from the application
                    // context, not from an activity.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The count is -1 when the extra is absent.
        val requestCount = intent.getIntExtra("KEY_PERMISSION_COUNT", -1)
        PermissionUtils.checkPermissions(this, requestCount) {
            finish()
        }
    }
}
