/*
 * Declares a private suspend function that does nothing and returns at once.
 */
package app.settings.ui

private suspend fun NoOpSuspendLambda() {}
