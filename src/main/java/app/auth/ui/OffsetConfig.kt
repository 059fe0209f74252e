package app.auth.ui

/** The captcha piece's vertical offset, in dp. */
data class OffsetConfig(val verticalOffset: Float)
