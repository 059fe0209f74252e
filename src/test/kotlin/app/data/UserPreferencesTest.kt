/*
 * Writes each setting through the DataStore edit lambdas and the UserPreferences save methods,
 * then reads them all back from preferencesFlow as one AppSettings value. The order of calls
 * matters: the activity configs are saved before UpdateActivityConfigsLambda runs, and clear comes
 * last, so the final read shows the defaults with only the gender set to OTHER.
 */
package app.data

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.model.ActivityConfig
import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.model.UserGender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserPreferencesTest {
    @Test
    fun editsComeBackInTheSettingsFlowAndClearResetsThem() = runBlocking {
        val prefs = UserPreferences(ApplicationProvider.getApplicationContext())
        // Edits made on this store are expected to show up in prefs.preferencesFlow, so both must
        // sit on the same DataStore.
        val store = dataStore(prefs.context)
        store.edit(SetUserGenderLambda(UserGender.FEMALE, null))
        store.edit(SetNicknameLambda("Lei", null))
        store.edit(SetPreferenceLongLambda(86_400_000L, null))
        store.edit(HeightPreferenceEdit(181, null))
        store.edit(PreferenceWeightEdit(72.5))
        store.edit(SetPreferenceStringLambda("https://host/a.png", null))
        store.edit(AddButtonSingletons(190, 30, null))
        store.edit(PreferenceEditAction2(false, null))
        store.edit(WorkoutSessionContent(true, null))
        prefs.saveRestReminderConfig(RestReminderConfig(thresholdSeconds = 120))
        prefs.saveActivityConfigs(listOf(ActivityConfig("yoga", true)))
        store.edit(UpdateActivityConfigsLambda("yoga", prefs))
        // The height is written as the Int 181 and expected back as 181.0, and extras holds the
        // value passed to UpdateActivityConfigsLambda under the activity_configs key.
        val expected = AppSettings(
            UserGender.FEMALE, "Lei", "https://host/a.png", 86_400_000L, 181.0, 72.5, 190, 30,
            voiceBroadcast = false, voiceControlEnabled = true, restReminder = RestReminderConfig(thresholdSeconds = 120),
            activityConfigs = listOf(ActivityConfig("yoga", true)), extras = mapOf("activity_configs" to "yoga"),
        )
        assertEquals(expected, prefs.preferencesFlow.first())
        assertEquals(RestReminderConfig(thresholdSeconds = 120), prefs.getRestReminderConfig())
        // The theme is set after the settings comparison, so it only has to show in isDarkMode.
        prefs.setTheme("dark")
        assertTrue(prefs.isDarkMode.first())

        // After clear, every setting, the saved configs included, must read back as the
        // AppSettings defaults with the gender as OTHER.
        prefs.clear()
        assertEquals(AppSettings(gender = UserGender.OTHER), prefs.preferencesFlow.first())
    }
}
