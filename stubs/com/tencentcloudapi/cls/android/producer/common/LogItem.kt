// Stand-in for Tencent CLS's log entry (com.tencentcloudapi.cls.android.producer.common.LogItem),
// which no registry serves: a time and the key/value fields pushed onto it.
package com.tencentcloudapi.cls.android.producer.common

class LogItem {
    var time: Long = 0L
        private set
    val contents = linkedMapOf<String, String>()

    fun SetTime(time: Long) {
        this.time = time
    }

    fun PushBack(key: String, value: String) {
        contents[key] = value
    }
}
