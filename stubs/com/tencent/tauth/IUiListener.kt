// Stand-in for the QQ SDK's result listener (com.tencent.tauth.IUiListener), which no registry serves.
package com.tencent.tauth

interface IUiListener {
    fun onComplete(response: Any?)
    fun onError(error: UiError?)
    fun onCancel()
    fun onWarning(warningCode: Int)
}
