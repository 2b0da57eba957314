package app.eltenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.DispatcherProvider
import app.features.FeatureFlags
import pluggableflags.PluggableFeatureFlag.ENABLE_INTERACTIVITY_BOTTOMSHEET
import pluggableflags.PluggableFeatureFlag.ENABLE_INTERACTIVITY_MOBILES
import pluggableflags.PluggableFeatureFlag.ENABLE_INTERACTIVITY_TABLETS
import client.JoynMeClientException as ReportedError
import app.logging.loggerDelegate
import app.dalradex.requests.DalraDexRequestsManager
import app.dalradex.requests.UserRequestState
import app.nonfatal.NonFatalReportSink
import app.logging.Logger
import de.ixviren.mobile.cmp.CmpConsents
import de.renmezo.prirodor.R
import androidx.navigation.NavDestination
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ElteNiaViewModel(
    private val dalraDexRequestsManager: DalraDexRequestsManager,
    private val featureFlags: FeatureFlags,
    private val dispatchers: DispatcherProvider,
    private val errorReporter: NonFatalReportSink
) : ViewModel() {
    private val logger: Logger by loggerDelegate()
    /**
     * Registered under the CoroutineExceptionHandler key so launch uses it for uncaught failures
     * of the send coroutine.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    private var teaserVisible = false
    private var bottomSheetInteractive = false
    private val mutableState = MutableStateFlow<ElteNiaState>(ElteNiaState.Idle)
    init {
        // User data is sent only when the bottom sheet flag is on and the manager is not
        // initialized yet.
        if (featureFlags.isEnabled(ENABLE_INTERACTIVITY_BOTTOMSHEET) && !dalraDexRequestsManager.isInitialized()) {
            viewModelScope.launch(exceptionHandler) {
                dalraDexRequestsManager.sendUserData()
            }
        }
    }

    val state = mutableState.asStateFlow()

    private val jobs: MutableList<Job> = mutableListOf()

    private fun isInteractiveDestination(destination: NavDestination): Boolean {
        // on Tablets/Mobiles we interact only on these fragments with the BottomSheet
        val supportedDevices = featureFlags.isEnabled(ENABLE_INTERACTIVITY_TABLETS) || featureFlags.isEnabled(ENABLE_INTERACTIVITY_MOBILES)
        // Both flags are required: the bottom sheet flag plus at least one device flag.
        if (!supportedDevices || !featureFlags.isEnabled(ENABLE_INTERACTIVITY_BOTTOMSHEET)) {
            return false
        }
        return when (destination.id) {
            R.id.homeFragment,
            R.id.pelvetecOverviewFragment,
            R.id.discoverPagerFragment,
            R.id.compilationDetailFragment,
            R.id.pelvetecDetailsFragment,
            R.id.movieDetailFragment,
            R.id.moreInfoFragment,
            R.id.formatSeriesDetailFragment -> true
            else -> false
        }
    }

    private fun subscribe() {
        logger.activeSink()?.logWarning(null) { "ElteNia:: VM subscribing to UserRequestStates" }
        // let's be sure to unsubscribe before subscribing again
        unsubscribe()

        // Sync runs on the viewModelScope dispatcher, while state collection runs on the IO
        // dispatcher.
        val sync = viewModelScope.launch {
            dalraDexRequestsManager.initialize()
        }
        val launch = viewModelScope.launch(dispatchers.ioDispatcher()) {
            dalraDexRequestsManager.state.collect(UserRequestCollector())
        }

        jobs += sync
        jobs += launch
    }

    private fun updateState() {
        if (featureFlags.isEnabled(ENABLE_INTERACTIVITY_BOTTOMSHEET)) {
            mutableState.update {
                // Hidden wins over everything; Shown needs both bottomSheetInteractive and
                // teaserVisible, otherwise Idle.
                when {
                    it is ElteNiaState.Hidden -> ElteNiaState.Hidden
                    bottomSheetInteractive && teaserVisible -> ElteNiaState.Shown
                    else -> ElteNiaState.Idle
                }
            }
        }
    }

    private fun unsubscribe() {
        logger.activeSink()?.logWarning(null) { "ElteNia:: VM unsubscribing from UserRequestStates" }
        // Cancelling and clearing means a later subscribe never stacks a second collector on the
        // manager state.
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * A Teaser has been shown in the BottomSheet
     */
    fun onBottomSheetShown() {
        dalraDexRequestsManager.dismissUserInteraction()
    }

    /**
     * The BottomSheet where the Teaser was shown has been hidden
     */
    fun onBottomSheetHidden() {
        // Unlike onBottomSheetShown, hiding also clears the manager.
        dalraDexRequestsManager.dismissUserInteraction()
        dalraDexRequestsManager.clear()
    }

    fun onDestinationChanged(destination: NavDestination) {
        if (featureFlags.isEnabled(ENABLE_INTERACTIVITY_BOTTOMSHEET)) {
            // Every change to an interactive destination resubscribes, even when coming from
            // another interactive one.
            if (isInteractiveDestination(destination)) {
                subscribe()

                bottomSheetInteractive = true
                teaserVisible = true
                updateState()
            } else {
                unsubscribe()

                bottomSheetInteractive = false
                teaserVisible = false
                // Leaving an interactive destination falls back to Idle but keeps Hidden.
                mutableState.update { currentState ->
                    when {
                        currentState is ElteNiaState.Hidden -> ElteNiaState.Hidden
                        else -> ElteNiaState.Idle
                    }
                }
            }
        }
    }

    /**
     * A changed consent is another chance to set the client up: as at start, user data is sent
     * only when the bottom sheet flag is on and the manager is not initialized yet.
     */
    fun onConsentChanged(consent: CmpConsents) {
        logger.activeSink()?.logWarning(null) { "ElteNia:: consent changed, all consents = ${consent.hasAllConsents}" }
        if (featureFlags.isEnabled(ENABLE_INTERACTIVITY_BOTTOMSHEET) && !dalraDexRequestsManager.isInitialized()) {
            viewModelScope.launch(exceptionHandler) {
                dalraDexRequestsManager.sendUserData()
            }
        }
    }

    fun resetState() {
        mutableState.update {
            ElteNiaState.Hidden
        }
    }

    /** The state the interactivity bottom sheet draws. */
    fun teaserState(): StateFlow<ElteNiaState> = state

    /**
     * The user closed the bottom sheet: it stays hidden, and the open request is dropped.
     */
    fun dismiss() {
        resetState()
        onBottomSheetHidden()
    }

    /**
     * The user went to log in: only the request's sheet is hidden, so the login can still
     * complete the open request.
     */
    fun login() {
        dalraDexRequestsManager.dismissUserInteraction()
    }

    /**
     * Subscribes again; the request consumer hands the still-open request to the new collector.
     */
    fun retry() {
        subscribe()
    }

    override fun onCleared() {
        unsubscribe()
        dalraDexRequestsManager.clear()
        super.onCleared()
    }

    private fun apiError(exception: Throwable) {
        logger.activeSink()?.logInfo(exception) { "Error while initializing DalraDex client" }
        errorReporter.report(ReportedError(exception))
        // Idle replaces any state here, including Hidden.
        mutableState.update {
            ElteNiaState.Idle
        }
    }

    /**
     * Reports failures of the initialization coroutine and falls back to the idle state
     */
    private inner class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation means the coroutine was stopped, so it is neither logged nor reported.
            if (exception !is CancellationException) {
                apiError(exception)
            }
        }
    }

    /**
     * Maps each received user request state onto the sticky teaser state
     */
    private inner class UserRequestCollector : FlowCollector<UserRequestState?> {
        override suspend fun emit(value: UserRequestState?) {
            logger.activeSink()?.logWarning(null) { "ElteNia:: receiving UserRequestState = $value" }
            when {
                // Pending and Idle request states overwrite any teaser state, Hidden included;
                // every other value recomputes from the flags.
                value is UserRequestState.Active || value == UserRequestState.Idle -> mutableState.update {
                    ElteNiaState.UserRequestState(value)
                }
                else -> updateState()
            }
        }
    }
}
