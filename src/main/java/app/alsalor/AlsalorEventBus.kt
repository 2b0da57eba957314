package app.alsalor

import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the stream of [LegacyAlsalorSuccessEvent]s.
 */
object AlsalorEventBus {
    /**
     * A single process-wide relay shared by every publisher and subscriber.
     */
    val events: BehaviorSubject<LegacyAlsalorSuccessEvent>

    init {
        events = BehaviorSubject.create()
    }
}
