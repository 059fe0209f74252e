package app.settings.ui

import com.ixtevel.android.model.RestReminderConfig

/**
 * Returns a copy of a [RestReminderConfig] with the rest threshold set to [thresholdSeconds].
 */
class RestReminderCopyFunction(val thresholdSeconds: Int) : Function1<RestReminderConfig, RestReminderConfig> {
    override fun invoke(config: RestReminderConfig): RestReminderConfig = config.copy(thresholdSeconds = thresholdSeconds)
}
