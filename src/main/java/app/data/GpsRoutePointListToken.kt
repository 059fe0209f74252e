/*
 * Gson type token for a nullable List<GpsRoutePoint>, used when deserializing route points.
 */
package app.data

import com.ixtevel.android.model.GpsRoutePoint
import com.google.gson.reflect.TypeToken

class GpsRoutePointListToken : TypeToken<List<GpsRoutePoint>?>()
