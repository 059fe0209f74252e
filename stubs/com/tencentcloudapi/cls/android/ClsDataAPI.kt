// Stand-in for Tencent CLS's Android producer (com.tencentcloudapi.cls.android.ClsDataAPI), which no
// registry serves. The cloud log service is not rebuilt: init takes the temporary credentials and
// topic the app's server hands out, and trackLog queues each item with that topic, in memory.
package com.tencentcloudapi.cls.android

import android.content.Context
import com.tencentcloudapi.cls.android.producer.common.LogItem

class ClsDataAPI private constructor() {
    private var topicId: String? = null

    /** Items handed to trackLog, each with the topic it was queued for. */
    val queued = mutableListOf<Pair<String, LogItem>>()

    val isInitialized: Boolean get() = topicId != null

    fun init(endpoint: String, topicId: String, secretId: String, secretKey: String, token: String) {
        this.topicId = topicId
    }

    fun trackLog(item: LogItem) {
        queued += checkNotNull(topicId) { "CLS not initialized" } to item
    }

    companion object {
        private var shared: ClsDataAPI? = null

        @JvmStatic @Synchronized
        fun sharedInstance(context: Context): ClsDataAPI = shared ?: ClsDataAPI().also { shared = it }
    }
}
