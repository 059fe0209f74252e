package app.settings.flow.internal

import kotlin.coroutines.cancellation.CancellationException

/** Thrown by a collector to stop its upstream early; owner tells which collector threw it. */
class AbortException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
