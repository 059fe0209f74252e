package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The one preferences file that UserPreferences and its edit lambdas write. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

fun dataStore(context: Context): DataStore<Preferences> = context.dataStore
