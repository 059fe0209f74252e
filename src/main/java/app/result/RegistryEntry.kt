package app.result

import contract.FeedbackScreen

/**
 * Pairs a result callback with the contract it was registered under.
 */
class RegistryEntry(val callback: ResultCallback, val contract: FeedbackScreen)
