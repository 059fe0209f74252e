/*
 * Carries the generic type Map<String, String> so Gson can deserialize into it.
 */
package app.data

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
