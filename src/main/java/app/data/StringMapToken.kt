/*
 * Gson type token for a map from String keys to String values.
 */
package app.data

import com.google.gson.reflect.TypeToken

class StringMapToken : TypeToken<Map<String, String>>()
