package app.data

import com.ixtevel.android.model.HeartRateSample
import z2.TypeToken

/**
 * Subclassing keeps the generic argument, so Gson sees the element type despite erasure.
 */
class HeartRateSampleListToken : TypeToken<List<HeartRateSample>>()
