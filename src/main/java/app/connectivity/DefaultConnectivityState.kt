/*
 * Adapts a ConnectivityObservable to ConnectivityState. currentType resolves afresh on each read,
 * and observe hands out the same observable instance, so emissions depend on that observable being
 * registered.
 */
package app.connectivity

import app.connectivity.model.ConnectivityType
import io.reactivex.Observable

/**
 * Default implementation of a [ConnectivityState] that uses [android.net.ConnectivityManager]
 */
class DefaultConnectivityState(private val connectivityObservable: ConnectivityObservable) : ConnectivityState {
    override val currentType: ConnectivityType
        get() = connectivityObservable.currentType

    override fun observe(): Observable<ConnectivityType> {
        return connectivityObservable
    }
}
