package app.connectivity

import app.connectivity.model.ConnectivityType
import io.reactivex.Observable

/**
 * State information about device connectivity.
 */
interface ConnectivityState {

    /**
     * Returns the current [ConnectivityType] synchronously.
     */
    val currentType: ConnectivityType

    /**
     * Returns an [Observable] of [ConnectivityType] that emits every time the [ConnectivityType]
     * changes.
     */
    fun observe(): Observable<ConnectivityType>

    /** Whether the device is online now: any current type but offline. */
    fun isConnectivityAvailable(): Boolean = currentType != ConnectivityType.Offline
}
