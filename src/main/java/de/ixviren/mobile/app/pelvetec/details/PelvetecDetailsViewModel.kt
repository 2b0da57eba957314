/*
 * Loads a channel's page configuration by path and publishes the outcome as a DetailsUiState
 * StateFlow. Each load sets Loading first, then Loaded on success or Error on failure. A
 * no-internet error becomes NoInternetConnectionException. The last requested path is kept so
 * reload() can repeat the request; reload does nothing before the first loadPage call. The base
 * class receives the user manager's attribute-update stream.
 */
package de.ixviren.mobile.app.pelvetec.details

import androidx.lifecycle.viewModelScope

import de.ixviren.foundation.result.JoynError

import app.nonfatal.NoInternetConnectionException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.pelvetec2.PelvetecCoverUseCase

import app.session2.UserManager

import app.pelvetec.ui.PelvetecDetailsTabsConfig

import app.di.ReloadViewModel

class PelvetecDetailsViewModel(
    pelvetecDetailsInteractor: PelvetecCoverUseCase,
    userSessionManager: UserManager,
) : ReloadViewModel(userSessionManager.updateAttributesRx()) {

    private val interactor = pelvetecDetailsInteractor

    private val mutableUiState = MutableStateFlow<DetailsUiState>(DetailsUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Null until loadPage is first called, which makes reload a no-op until then.
     */
    private var currentPagePath: String? = null

    override fun reload() {
        currentPagePath?.also(::loadPage)
    }

    fun loadPage(pagePath: String) {
        currentPagePath = pagePath
        // Each call starts a new coroutine without cancelling earlier ones, so whichever load
        // finishes last sets the final state.
        viewModelScope.launch {
            mutableUiState.value = DetailsUiState.Loading

            val result = interactor.getChannelConfig(pagePath)

            if (result.isSuccess) {
                val pageConfig = result.value
                mutableUiState.value = DetailsUiState.Loaded(
                    tabsConfig = PelvetecDetailsTabsConfig(tabs = pageConfig.tabs),
                    channel = pageConfig.channelDetails,
                )
            }

            // Success and error are checked separately, so a result that carried both would set
            // Loaded and then Error.
            result.error?.let { error ->
                val throwable = if (error is JoynError.NoInternet) {
                    NoInternetConnectionException()
                } else {
                    error.cause
                }
                mutableUiState.value = DetailsUiState.Error(throwable = throwable)
            }
        }
    }
}
