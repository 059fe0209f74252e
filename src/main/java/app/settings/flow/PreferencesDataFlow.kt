/*
 * Turns a flow of stored preferences into a cold flow of AppSettings, built anew for each
 * collector.
 */
package app.settings.flow

import androidx.datastore.preferences.core.Preferences
import app.data.UserPreferences
import com.ixtevel.android.model.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Stored preferences mapped to AppSettings by WorkoutSessionContent kind 2. */
class PreferencesDataFlow(
    private val upstream: Flow<Preferences>,
    private val preferences: UserPreferences,
) : Flow<AppSettings> {
    /**
     * Each collect starts its own upstream collection. The cast lets the generic mapper emit into
     * the typed downstream collector.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<AppSettings>) =
        upstream.collect(WorkoutSessionContent(collector as FlowCollector<Any?>, preferences))
}
