package app.settings.ui

/** Activities of the settings/activity_manage screen, in stored order; isLoading until the first settings arrive. */
data class ActivityManageUiState(
    val activities: List<ActivityManageItem>,
    val isLoading: Boolean,
)
