/*
 * Creates SearchViewModel from the five dependencies it holds, for use by a ViewModelProvider. Any
 * other requested class throws IllegalArgumentException.
 */
package de.renmezo.playerpluggable.testapp.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ce0.PendingSearchQuery
import dg0.ConnectivityState
import fh0.SearchRepository
import fk0.Tracker
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
class SearchViewModelFactory(private val searchRepository: SearchRepository,
                             private val connectivityState: ConnectivityState,
                             private val tracker: Tracker,
                             private val pendingSearchQuery: PendingSearchQuery,
                             private val reloadObservable: Observable<Boolean>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of SearchViewModel, which then
        // receive a SearchViewModel. The unchecked cast to T relies on this check.
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(searchRepository, connectivityState, tracker, pendingSearchQuery, reloadObservable) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
