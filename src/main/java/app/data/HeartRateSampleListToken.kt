/*
 * Gson type token for List<HeartRateSample>, used by JsonListParser when parsing heart rate
 * samples.
 */
package app.data

import com.ixtevel.android.model.HeartRateSample
import com.google.gson.reflect.TypeToken

class HeartRateSampleListToken : TypeToken<List<HeartRateSample>>()
