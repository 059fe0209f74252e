package app.data

import reflect.TypeCapture

/**
 * Keeps the generic Map<String, String> type at runtime, which erasure would otherwise lose.
 */
class StringMapTypeToken : TypeCapture<Map<String, String>>()
