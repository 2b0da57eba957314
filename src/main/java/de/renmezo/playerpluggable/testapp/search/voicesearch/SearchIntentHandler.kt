/*
 * Turns incoming search intents into a stream of query strings: handleIntent pushes each non-null
 * query extra into a private sink, and recognisedQuery exposes that sink as a read-only
 * Observable.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch

import am0.b_2

import android.app.SearchManager
import android.content.Intent

import io.reactivex.Observable

import intents.IntentHandler

/**
 * Handles [Intent.ACTION_SEARCH] intents and exposes them for
 * further processing through [recognisedQuery].
 *
 * Also see [de.renmezo.playerpluggable.testapp.navigation.HomeActivity].
 */
class SearchIntentHandler : IntentHandler {

    private val sink = b_2.e<String>()

    val recognisedQuery: Observable<String> = sink as Observable<String>

    /**
     * Any action other than ACTION_SEARCH returns false, leaving the intent to other handlers.
     */
    override fun handleIntent(intent: Intent): Boolean = when (intent.action) {
        Intent.ACTION_SEARCH -> {
            // A search intent without a query extra still returns true, so it counts as handled
            // though nothing is emitted.
            intent.getStringExtra(SearchManager.QUERY)?.let(sink::onNext)
            true
        }
        else -> false
    }
}
