package app.connectivity.model

import app.nonfatal.NoInternetConnectionException
import logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Executes an operation and ensures that the observable will not emit again.
 *
 * @param online operation that will executed when we watch for a connectivity value and emits only once.
 */
fun <T>Observable<ConnectivityType>.whenOnline(online: () -> Observable<T>) =
        take(1)
                .filter(ConnectivityType::isOnline)
                .flatMap { online() }

/**
 * This is called lazily on each offline emission, so every subscriber gets its own
 * NoInternetConnectionException.
 */
private fun <T>offlineError() = Observable.error<T>(NoInternetConnectionException())

/**
 * Executes an operation and ensures that the observable will not emit again.
 *
 * @param online operation that will execute when we watch for a connectivity value and emits
 *         only once and the value represents an online state.
 */
fun <T>Observable<ConnectivityType>.whenOnlineOrFail(online: () -> Observable<T>) =
        whenOnlineOrOffline(online, ::offlineError)

/**
 * Executes an operation when [Observable] emits.
 * The operation will be only executed once, only the first emission is taken.
 *
 * @param online operation that will execute only once if/when the subscription emits an
 *         [ConnectivityType] that represents an online connection.
 * @param offline operation that will execute only once if/when the subscription emits an
 *         [ConnectivityType] that represents an offline (network unavailable) state.
 */
fun <T>Observable<ConnectivityType>.whenOnlineOrOffline(
        online: () -> Observable<T>,
        offline: () -> Observable<T>
): Observable<T> =
        take(1)
                .flatMap { connectivityType ->
                    when {
                        // Only the first emission gets here because of take(1), so a later switch
                        // between online and offline is ignored.
                        connectivityType.isOnline -> online()
                        else -> offline()
                    }
                }

/**
 * Subscribe to connectivity and execute block depending on network state upon first emission.
 * See [whenOnlineOrOffline] for observable subscription details.
 *
 * @param online operation that will be executed if the state represents an online
 * network connection.
 * @param offline operation that will be executed if the state represents an offline
 * (network unavailable) state.
 * @param onError defines behaviour if an exception/error is present. NOTE: the error handler
 * will be only executed ONCE as this extension method calls [take].
 */
fun Observable<ConnectivityType>.subscribeConnectivity(
        online: () -> Unit,
        offline: () -> Unit,
        onError: (Throwable) -> Unit = { Logger.instance.d(it) }
): Disposable {
    // take(1) runs at most one handler once. If the source completes without emitting, neither
    // online nor offline runs. An error before the first value goes to onError instead.
    return take(1).subscribe({
        when {
            it.isOnline -> {
                online()
            }
            else -> {
                offline()
            }
        }
    }, {
        // With the default handler an error is only logged at debug level and is not rethrown.
        onError(it)
    })
}
