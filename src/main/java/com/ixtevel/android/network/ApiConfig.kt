package com.ixtevel.android.network

/**
 * API 配置
 */
object ApiConfig {

    // ========== 构建配置 ==========

    // 当前环境
    val environment: Environment = Environment.PROD

    // ========== Base URL ==========

    val baseUrl: String
        get() = System.getProperty("ixtevel.baseUrl") ?: when (environment) {
            // Only the selected environment's URL is returned, and it is recomputed on every read.
            // The system property ixtevel.baseUrl (set by the stand-in server of stubs/) wins when set.
            // Keep it without a trailing slash, because callers join it to endpoints with "/".
            Environment.DEV -> "https://192.168.31.137"
            Environment.TEST -> "https://api-dev.service.example"
            Environment.PROD -> "https://api.service.example"
        }

    enum class Environment {
        DEV,    // 本地开发
        TEST,   // 测试环境
        PROD    // 生产环境
    }

    // ========== 端点 ==========

    object Endpoints {
        /**
         * Endpoint paths have no leading slash, so joining with "/" gives a single separator.
         */
        const val SMS_SEND = "sms/send"
        const val SMS_VERIFY = "sms/verify"
        const val SMS_COMPLETE_REGISTER = "sms/complete-register"
        const val AUTH_WEIBO = "auth/social/weibo"
        const val AUTH_WECHAT = "auth/social/wechat"
        const val AUTH_QQ = "auth/social/qq"
        const val USERS_ME = "v1/users/me"
        const val USERS_PROFILE = "v1/users/profile"
        const val AVATAR_UPLOAD = "v1/users/avatar/upload"
        const val CLS_CREDENTIALS = "logs/upload-credentials"
        const val FEEDBACK = "v1/feedback"
    }

    // ========== HTTP 配置 ==========

    const val REQUEST_TIMEOUT_SECONDS = 30L
    /**
     * Values are in seconds.
     */
    const val DOWNLOAD_TIMEOUT_SECONDS = 300L

    // ========== Headers ==========

    const val HEADER_DEVICE_ID = "X-Device-Id"
    const val HEADER_AUTHORIZATION = "Authorization"
}
