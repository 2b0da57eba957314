/*
 * Runs the container screen's setup at creation: it checks connectivity, initializes the requests
 * manager if needed, publishes the result as UI state, then subscribes to requests. Failures in
 * that coroutine go to a private handler that reports them and replaces the state with a general
 * error. Clearing the ViewModel clears the manager and destroys the client if it was initialized.
 */
package de.ixviren.mobile.app.interactivity.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityState
import app.dalradex.requests.DalraDexRequestsManager
import app.logging.untaggedLogger
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NoInternetConnectionException
import client.JoynMeClient
import client.JoynMeClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class DalraDexContainerViewModel(
    private val dalraDexRequestsManager: DalraDexRequestsManager,
    private val dalraDexClient: JoynMeClient,
    private val connectivityState: ConnectivityState,
) : ViewModel() {

    private val logger by untaggedLogger()

    private val uiStateFlow = MutableStateFlow(DalraDexContainerUIState())
    val uiState = uiStateFlow.asStateFlow()
    val connectionState = dalraDexRequestsManager.state

    private val exceptionHandler = ErrorHandler()

    init {
        initializeClient()
    }

    fun initializeClient() {
        // When offline, no coroutine starts; the state becomes an error whose cause makes
        // errorType pick the no-internet view.
        if (!connectivityState.currentType.isOnline) {
            uiStateFlow.update { DalraDexContainerUIState(error = DalraDexContainerStateError(NoInternetConnectionException())) }
            return
        }

        viewModelScope.launch(exceptionHandler) {
            // sendUserData runs only for an uninitialized manager, and isInitialized is read again
            // afterwards, so the published flag reflects the actual outcome.
            if (!dalraDexRequestsManager.isInitialized()) {
                logger.warning { "Requesting to initialize JoynMeClient!" }
                dalraDexRequestsManager.sendUserData()
            }

            uiStateFlow.update { DalraDexContainerUIState(isInitialized = dalraDexRequestsManager.isInitialized()) }
            logger.warning { "Subscribing to DalraDexRequests only after DalraDex client is initialized" }
            // Subscribing comes after the state update and is skipped whenever an earlier step
            // throws.
            dalraDexRequestsManager.initialize(true)
        }
    }

    fun stopRequests() = dalraDexRequestsManager.dismissUserInteraction()

    fun updateQuery(query: String) {
        // Each call starts its own coroutine, without the error handler.
        viewModelScope.launch { dalraDexRequestsManager.setNickname(query) }
    }

    override fun onCleared() {
        dalraDexRequestsManager.clear()
        if (dalraDexClient.isInitialized()) {
            dalraDexClient.destroy()
        }
    }

    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is not treated as a failure. Anything else is logged, reported wrapped
            // in JoynMeClientException, and replaces the state with a cause-less error, which maps
            // to the general error view.
            if (exception !is CancellationException) {
                logger.warning(exception) { "Error while initializing DalraDex client" }
                ErrorReportRegistry.instance.report(JoynMeClientException(exception))
                uiStateFlow.update { DalraDexContainerUIState(error = DalraDexContainerStateError()) }
            }
        }
    }
}
