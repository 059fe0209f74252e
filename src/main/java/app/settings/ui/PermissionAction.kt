package app.settings.ui

import androidx.activity.result.ActivityResultLauncher as l_2
import androidx.activity.result.PickVisualMediaRequest.Builder as i_2
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo as a_2
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly as b_2

class PermissionAction(
    val launcher: l_2<*>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val launcher = this.launcher as l_2<Any>
        // Kind 0 launches the media pick request. Every other kind asks for the notification
        // permission.
        when (kind) {
            0 -> {
                // Media pick request: starts with the default media type, then takes the wanted one.
                val next = b_2
                val holder = i_2()
                holder.setMediaType(a_2)
                holder.setMediaType(next)
                launcher.launch(holder.build())
            }
            else -> launcher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

}
