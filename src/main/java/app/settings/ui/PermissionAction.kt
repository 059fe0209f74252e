/*
 * Starts one of two requests through an ActivityResultLauncher, chosen by kind, when the object is
 * invoked as a no-argument function. The launcher is cast to accept any input, so kind must match
 * the contract the launcher was registered with.
 */
package app.settings.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PermissionAction(
    val launcher: ActivityResultLauncher<*>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val launcher = this.launcher as ActivityResultLauncher<Any>
        when (kind) {
            0 -> {
                // Media pick request: starts with the default media type, then takes the wanted one.
                val next = ActivityResultContracts.PickVisualMedia.ImageOnly
                val holder = PickVisualMediaRequest.Builder()
                holder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                // This later call replaces the earlier media type, so the built request is
                // image-only.
                holder.setMediaType(next)
                launcher.launch(holder.build())
            }
            else -> launcher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

}
