/*
 * Turns one GraphQL query into LiveData states for the selection screen. load sets Loading at
 * once, then runs the query on the IO dispatcher inside viewModelScope. It replaces that state
 * with Categories or Error.
 */
package de.ixviren.mobile.app.watchassistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.DispatcherProvider
import app.graphql.query.WatchAssistantSelectionQuery
import data.graphql.GraphQlException
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the watch assistant's selection (its title, description and categories) for the selection screen. */
class WatchAssistantSelectionViewModel(
    private val apolloClient: apollo.ApolloClient,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Only load writes it, and the screen observes it through state.
     */
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /** Loading, then the selection's categories, or the error when the request fails or names no selection. */
    fun load(categoryId: String) {
        mutableState.value = ViewState.Loading
        viewModelScope.launch {
            // Three failures become Error: a thrown request, an exception carried in the response,
            // and a response without a page, which raises GraphQlException. On success, a null
            // title or description turns into an empty string.
            mutableState.value = runCatching {
                // Only the request leaves viewModelScope's main dispatcher, so both assignments to
                // the LiveData value stay on the main thread.
                val response = withContext(dispatchers.ioDispatcher()) { apolloClient.F(WatchAssistantSelectionQuery(categoryId)).h() }
                response.exception?.let { throw it }
                response.c?.page ?: throw GraphQlException()
            }.fold(
                onSuccess = { ViewState.Categories(it.title.orEmpty(), it.description.orEmpty(), it.categories) },
                onFailure = { ViewState.Error(it) },
            )
        }
    }

    sealed class ViewState {
        data class Categories(val title: String, val description: String, val categories: List<WatchAssistantCategory>?) : ViewState()
        data object Loading : ViewState()
        data class Error(val error: Throwable) : ViewState()
    }
}
