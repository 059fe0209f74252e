package x3

import android.Manifest

/** The permissions food capture needs: the camera. */
object Permissions {
    val required = listOf(Manifest.permission.CAMERA)
    val camera = CameraPermission(required)
}
