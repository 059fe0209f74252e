/*
 * Pairs a workout activity with whether it is currently enabled.
 */
package app.settings.ui

import com.ixtevel.android.model.WorkoutActivity

data class ActivityManageItem(
    val activity: WorkoutActivity,
    val isEnabled: Boolean
)
