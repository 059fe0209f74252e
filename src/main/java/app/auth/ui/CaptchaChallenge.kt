/*
 * Carries one slider captcha challenge: an id, two Base64 images and the piece's vertical offset.
 */
package app.auth.ui

data class CaptchaChallenge(
    val sliderY: Int,
    val challengeId: String,
    val backgroundBase64: String,
    val sliderBase64: String,
) {
    // 哈希与字符串输出按 challengeId、backgroundBase64、sliderBase64、sliderY 的顺序
    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = result * 31 + backgroundBase64.hashCode()
        result = result * 31 + sliderBase64.hashCode()
        // Int.hashCode is the value itself, so a sliderY of 7 adds exactly 7 after the last
        // multiply by 31.
        return result * 31 + sliderY.hashCode()
    }

    override fun toString(): String =
        "CaptchaChallenge(challengeId=$challengeId, backgroundBase64=$backgroundBase64, sliderBase64=$sliderBase64, sliderY=$sliderY)"
}
