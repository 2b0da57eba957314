package app.alsalor

import app.reactive.BehaviorRelay

/**
 * Holds the stream of [LegacyAlsalorSuccessEvent]s.
 */
object AlsalorEventBus {
    /**
     * A single process-wide relay shared by every publisher and subscriber.
     */
    val events: BehaviorRelay<LegacyAlsalorSuccessEvent>

    init {
        events = BehaviorRelay.create()
    }
}
