// Stand-in for the Weibo SDK's factory (com.sina.weibo.sdk.openapi.WBAPIFactory), which no registry serves.
package com.sina.weibo.sdk.openapi

import android.content.Context

object WBAPIFactory {
    @JvmStatic fun createWBAPI(context: Context): IWBAPI = IWBAPI(context)
}
