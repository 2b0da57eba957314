package app.connectivity

import app.connectivity.model.ConnectivityType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * A [ConnectivityState] that decorates another [ConnectivityState] implementation and replays the
 * latest [ConnectivityType] whenever a new consumer is subscribed.
 */
class ReplayConnectivityState(private val connectivityState: ConnectivityState) : ConnectivityState {
    /**
     * Replays the latest type to each new subscriber.
     */
    private val subject = BehaviorSubject.create<ConnectivityType>()

    /**
     * Subscribed eagerly at construction, so the subject already holds a type before any consumer
     * subscribes.
     */
    init {
        connectivityState.observe().subscribe(subject)
    }

    /**
     * Bypasses the subject and asks the wrapped state directly.
     */
    override val currentType: ConnectivityType
        get() = connectivityState.currentType

    /**
     * Subscribes to state changes. Sends a replay of the last [ConnectivityType] to the subscriber.
     */
    override fun observe(): Observable<ConnectivityType> = subject.observeOn(AndroidSchedulers.mainThread())
}
