/*
 * Holds the temporary log upload credentials as a Gson-mapped record, and its companion checks
 * runtime permissions against a Context.
 */
package app.logging

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import x3.CameraPermission

/** The server's reply to GET logs/upload-credentials: temporary CLS credentials and the topic logs go to. */
data class PermissionUtils(
    @SerializedName("secret_id") val secretId: String,
    @SerializedName("secret_key") val secretKey: String,
    @SerializedName("token") val token: String,
    @SerializedName("topic_id") val topicId: String,
    @SerializedName("endpoint") val endpoint: String,
) {
    companion object {
        /**
         * Checks the list of permissions that the CameraPermission carries.
         */
        fun hasPermission(context: Context, permission: CameraPermission) = hasPermissions(context, permission.permissions)

        /**
         * True only when every listed permission is granted. An empty list gives true, because all
         * holds on no elements.
         */
        fun hasPermissions(context: Context, permissions: List<String>) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
