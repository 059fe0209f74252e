package app.logging

import com.google.gson.annotations.SerializedName

/** The server's reply to GET logs/upload-credentials: temporary CLS credentials and the topic logs go to. */
data class PermissionUtils(
    @SerializedName("secret_id") val secretId: String,
    @SerializedName("secret_key") val secretKey: String,
    @SerializedName("token") val token: String,
    @SerializedName("topic_id") val topicId: String,
    @SerializedName("endpoint") val endpoint: String,
)
