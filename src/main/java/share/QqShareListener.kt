package share

import android.util.Log
import com.ixtevel.android.share.ShareManager
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import java.io.File

/**
 * Listens to a QQ or Qzone share; once it ends, however it ends, the image saved for it is deleted
 * after ShareManager's delay.
 */
class QqShareListener(private val shareManager: ShareManager, private val file: File) : IUiListener {
    override fun onComplete(response: Any?) = shareManager.scheduleDelete(file)

    override fun onError(error: UiError?) {
        Log.e("ShareManager", "QQ share failed: ${error?.errorMessage}")
        shareManager.scheduleDelete(file)
    }

    override fun onCancel() = shareManager.scheduleDelete(file)

    override fun onWarning(warningCode: Int) {}
}
