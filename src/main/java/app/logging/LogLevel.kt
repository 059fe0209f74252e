package app.logging

/** Level of a CLS log entry; value is the text sent in the entry's "level" field. */
enum class LogLevel(val value: String) {
    INFO("INFO"),
    ERROR("ERROR"),
}
