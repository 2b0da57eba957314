/*
 * Declares the all-assets tab's list state: a sealed ListState whose one case, ListUpdate, wraps a
 * cover list, and a ListCache created with 25 and a lambda that turns covers into that state.
 */
package de.ixviren.pelvetec.tv.details.allassets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.renmezo.pluggable.core.cover.Cover
import dispatchers.DispatcherProvider
import listcache.ListCache
import mediathekendomain.PelvetecInteractor

class TvChannelAssetsTabViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val pelvetecInteractor: PelvetecInteractor,
) : ViewModel() {

    sealed class ListState {

        data class ListUpdate(val covers: List<Cover>) : ListState()
    }

    private val listState = MutableLiveData<ListState>()

    /**
     * The lambda only wraps the given cover list in a new ListUpdate, with no filtering of its
     * own.
     */
    private val listStateCache: ListCache<Cover, ListState> = ListCache(25) { covers ->
        ListState.ListUpdate(covers)
    }
}
