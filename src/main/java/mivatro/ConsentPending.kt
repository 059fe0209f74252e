package mivatro

/** The marker a consent state holds while the consent is still to be given (StateUpdateAction kind 7). */
object ConsentPending
