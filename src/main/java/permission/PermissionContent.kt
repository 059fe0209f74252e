package permission

import ui.workout.RowLabel

/** The permission gate's button labels, by the names the gate's pieces read them. */
object PermissionContent {
    /** The rationale's confirm, which opens this app's settings page (PermissionAction kind 1). */
    @JvmField val confirmButtonContent = RowLabel("去设置")
}
