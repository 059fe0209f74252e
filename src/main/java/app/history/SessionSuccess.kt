/*
 * Wraps a loaded session as the successful SessionResult.
 */
package app.history

import com.ixtevel.android.model.WorkoutSession

data class SessionSuccess(val session: WorkoutSession) : SessionResult {
    override fun toString(): String = "Success(session=$session)"
}
