package permission

import ui.knowledge.ButtonLabel

/** The permission gate's button labels, by the names the gate's pieces read them. */
object PermissionContent {
    /** The rationale's confirm, which opens this app's settings page (PermissionAction kind 1). */
    @JvmField val confirmButtonContent = ButtonLabel("去设置")
}
