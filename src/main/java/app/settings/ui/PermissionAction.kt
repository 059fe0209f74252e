package app.settings.ui

import d.l_2
import app.result.i_2
import g.a_2
import g.b_2

class PermissionAction(
    val launcher: l_2,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val launcher = this.launcher
        // Kind 0 launches the media pick request. Every other kind asks for the notification
        // permission.
        when (kind) {
            0 -> {
                // Media pick request: starts with the default media type, then takes the wanted one.
                val next = b_2.a
                val holder = i_2()
                holder.a = a_2.a
                holder.a = next
                launcher.F(holder)
            }
            else -> launcher.F("android.permission.POST_NOTIFICATIONS")
        }
    }

}
