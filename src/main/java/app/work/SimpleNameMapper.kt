package app.work

import androidx.work.impl.constraints.controllers.ConstraintController as StateMatcher

/**
 * The name comes from the runtime class, so two matchers of the same class map to the same string.
 */
object SimpleNameMapper : (StateMatcher) -> String {
    override fun invoke(it: StateMatcher): String = it::class.java.simpleName
}
