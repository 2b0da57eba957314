package rx

import io.reactivex.Observable
import network.NoConnectivityException

/**
 * Fails with [NoConnectivityException] when the upstream says the device is offline; online, it goes on with
 * [registrationCheck].
 */
fun Observable<Boolean>.checkRegistrationOrError(registrationCheck: () -> Observable<Boolean>): Observable<Boolean> =
    flatMap { online -> if (online) registrationCheck() else Observable.error(NoConnectivityException()) }
