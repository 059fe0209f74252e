package app.settings.ui

import com.ixtevel.android.model.RestReminderConfig

/**
 * Returns a copy of a [RestReminderConfig] with the switch selected by [kind] set to [enabled].
 */
class RestReminderUpdater(
    val enabled: Boolean,
    val kind: Int
) : Function1<RestReminderConfig, RestReminderConfig> {
    /**
     * Kind 0 sets the master switch, 1 sound and 2 the alert. Any other value sets haptics.
     */
    override fun invoke(config: RestReminderConfig): RestReminderConfig = when (kind) {
        0 -> config.copy(isEnabled = enabled)
        1 -> config.copy(useSound = enabled)
        2 -> config.copy(useAlert = enabled)
        else -> config.copy(useHaptics = enabled)
    }
}
