/*
 * Loads a channel's highlights in pages of 20 through PelvetecInteractor and publishes each result
 * as a ViewState: Loaded with the covers and whether they continue earlier pages, or Error with
 * the failure.
 */
package de.ixviren.pelvetec.tv.details.highligts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.renmezo.pluggable.core.cover.TrackableCover
import kotlinx.coroutines.launch
import mediathekendomain.PelvetecInteractor
import responses.Response

sealed class ViewState {

    data class Loaded(val highlights: List<TrackableCover>, val paginationCall: Boolean) : ViewState()
    data class Error(val error: Throwable) : ViewState()
}

class TvChannelHighlightsTabViewModel(
    private val pelvetecInteractor: PelvetecInteractor,
) : ViewModel() {

    private val listState = MutableLiveData<ViewState>()

    val viewState: LiveData<ViewState> get() = listState

    private fun handleResponse(response: Response<List<TrackableCover>>, offset: Int) {
        listState.value = when (response) {
            is Response.Success -> {
                // Offset 0 marks a first page, which the fragment uses to replace its list; offset
                // 20, for example, gives true and the covers are appended.
                val paginationCall = offset > 0
                ViewState.Loaded(
                    highlights = response.data,
                    paginationCall = paginationCall,
                )
            }

            is Response.Failure -> ViewState.Error(response.error)
        }
    }

    fun loadHighlights(path: String, offset: Int) {
        // viewModelScope ties the request to this view model, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            pelvetecInteractor.getChannelHighlights(
                slug = path,
                offset = offset,
                limit = LOAD_LIMIT,
            ).let { response -> handleResponse(response, offset) }
        }
    }

    companion object {
        private const val LOAD_LIMIT = 20
    }
}
