package app.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block for DataStore edit; stores the measured maximum heart rate and the age it was measured at.
 */
class AddButtonSingletons(
    val maxHeartRate: Int,
    val ageWhenMeasured: Int?,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[UserPreferences.userMaxHeartRate] = maxHeartRate
        // A null age removes the stored one, so an old age never pairs with a new maximum.
        if (ageWhenMeasured == null) it.remove(UserPreferences.userMaxHeartRateAge)
        else it[UserPreferences.userMaxHeartRateAge] = ageWhenMeasured
    }
}
