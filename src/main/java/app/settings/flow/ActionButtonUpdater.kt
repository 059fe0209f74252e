package app.settings.flow

/** The collector that this package's flows emit to. */
typealias ActionButtonUpdater = kotlinx.coroutines.flow.FlowCollector<Any?>
