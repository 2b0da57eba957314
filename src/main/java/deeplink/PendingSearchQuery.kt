package deeplink

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A search query that a deeplink brings before the search screen is open: the deeplink handler
 * sets it, the search screen observes it (the pending one first, then each new one) and clears it
 * when it goes away.
 */
class PendingSearchQuery {
    @Volatile
    private var pending: String? = null
    private val updates = PublishSubject.create<String>()

    fun setQuery(query: String) {
        pending = query
        updates.onNext(query)
    }

    fun observe(): Observable<String> =
        updates.startWith(Observable.defer { pending?.let { Observable.just(it) } ?: Observable.empty() })

    fun clear() {
        pending = null
    }
}
