package app.rx

import io.reactivex.Observable

/**
 * Read side of a stream, implemented by relays and sink transformers.
 */
interface ValueSource<T> {
    /**
     * Builds an Observable which will relay all values read from the source.
     *
     * @return an observable
     */
    fun asObservable(): Observable<T>
}
