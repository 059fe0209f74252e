// Stand-in for the QQ SDK's error value (com.tencent.tauth.UiError), which no registry serves.
package com.tencent.tauth

class UiError(val errorCode: Int, val errorMessage: String?, val errorDetail: String?)
