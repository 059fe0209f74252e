package app.history

/** What the workout detail shows: loading, a failed load, or the loaded session ([SessionSuccess]). */
sealed interface SessionResult

object SessionLoading : SessionResult

object SessionFailure : SessionResult
