// Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent), which no registry serves.
// QQ sign-in and sharing are not rebuilt: login and share start QQ's activity for a result, and
// onActivityResultData hands the listener whatever that result intent carries.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

class Tencent private constructor(val appId: String, private val context: Context) {

    fun isQQInstalled(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo(QQ_PACKAGE, 0) }.isSuccess

    fun login(activity: Activity, scope: String, listener: IUiListener?): Int {
        activity.startActivityForResult(qqIntent("login").putExtra("client_id", appId).putExtra("scope", scope), REQUEST_LOGIN)
        return 0
    }

    fun shareToQQ(activity: Activity, params: Bundle, listener: IUiListener?) =
        activity.startActivityForResult(qqIntent("share").putExtras(params), REQUEST_QQ_SHARE)

    fun publishToQzone(activity: Activity, params: Bundle, listener: IUiListener?) =
        activity.startActivityForResult(qqIntent("qzone").putExtras(params), REQUEST_QZONE_SHARE)

    companion object {
        const val QQ_PACKAGE = "com.tencent.mobileqq"
        const val REQUEST_LOGIN = 1101
        const val REQUEST_QQ_SHARE = 1102
        const val REQUEST_QZONE_SHARE = 1103
        /** Result extras: the JSON answer, or an error message and code. */
        const val KEY_RESPONSE = "response"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_ERROR_CODE = "error_code"

        private fun qqIntent(action: String) = Intent("$QQ_PACKAGE.$action").setPackage(QQ_PACKAGE)

        @JvmStatic fun setIsPermissionGranted(granted: Boolean) {}

        @JvmStatic fun setIsPermissionGranted(granted: Boolean, model: String?) {}

        @JvmStatic fun createInstance(appId: String, context: Context): Tencent? = Tencent(appId, context)

        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean {
            if (listener == null || requestCode !in REQUEST_LOGIN..REQUEST_QZONE_SHARE) return false
            val error = data?.getStringExtra(KEY_ERROR_MESSAGE)
            when {
                resultCode == Activity.RESULT_CANCELED -> listener.onCancel()
                error != null -> listener.onError(UiError(data.getIntExtra(KEY_ERROR_CODE, -1), error, null))
                else -> listener.onComplete(JSONObject(data?.getStringExtra(KEY_RESPONSE) ?: "{}"))
            }
            return true
        }
    }
}
