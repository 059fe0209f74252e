package app.auth.ui

/** One sample of the slider captcha's drag trail: x in dp and t in ms since the drag started. */
data class CaptchaPoint(val x: Float, val t: Long)
