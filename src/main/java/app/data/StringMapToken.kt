package app.data

import z2.TypeToken

/**
 * Subclassing keeps the generic argument, so Gson sees the key and value types.
 */
class StringMapToken : TypeToken<Map<String, String>>()
