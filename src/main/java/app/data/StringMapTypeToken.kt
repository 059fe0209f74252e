package app.data

import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Keeps the generic Map<String, String> type at runtime, which erasure would otherwise lose.
 */
class StringMapTypeToken : TypeCapture<Map<String, String>>()
