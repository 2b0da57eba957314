package de.ixviren.mobile.app.search.voicesearch

import android.app.SearchManager
import android.content.Intent
import io.reactivex.subjects.PublishSubject as EventSubject
import io.reactivex.Observable

/**
 * Recognises search queries passed to the app through search intents.
 */
@Deprecated(
    message = "We moved to a compose based UI, " +
        "Please remove this once the feature PAN-11223 is fully rolled out"
)
/**
 * Turns search intents into queries emitted on recognisedQuery.
 */
class SearchIntentHandler {

    private val sink = EventSubject.create<String>()
    /**
     * Exposed through hide() so subscribers can only observe, never push queries into the sink.
     */
    val recognisedQuery: Observable<String> = sink.hide()

    /**
     * Notify the subscriber about the recognised query passed to the app through the provided {@link Intent}.
     *
     * @param intent the incoming intent
     * @return true if a query was recognised, false otherwise
     */
    fun handleIntent(intent: Intent): Boolean {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // A search intent without a query extra emits nothing and counts as not recognised.
            if (query != null) {
                sink.onNext(query)
                return true
            }
        }
        return false
    }
}
