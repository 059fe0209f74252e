package app.work

import app.events.StateMatcher

/**
 * The name comes from the runtime class, so two matchers of the same class map to the same string.
 */
object SimpleNameMapper : (StateMatcher) -> String {
    override fun invoke(it: StateMatcher): String = it::class.java.simpleName
}
