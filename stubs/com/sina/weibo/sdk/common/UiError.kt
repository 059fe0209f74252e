// Stand-in for the Weibo SDK's error value (com.sina.weibo.sdk.common.UiError), which no registry serves.
package com.sina.weibo.sdk.common

class UiError(val errorCode: Int, val errorMessage: String?, val errorDetail: String?)
