/*
 * Drives a sticky teaser's UI state from a live stream of interactions. On creation the view model
 * collects the Flow from fetchStickyTeasers, and the inner collector maps each list to Hidden or
 * ElteNia, keeping an open VotingAction. triggerActionButton switches to VotingAction for a
 * logged-in user. Otherwise it asks the client's error handler for a login, passing a retry
 * callback that sets pendingVotingRequest before opening the same VotingAction.
 * dismissPendingVoting then consumes that flag once, and resetState and handleError set Idle and
 * Hidden.
 */
package sticky.teaser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import feedback2.ErrorState
import feedback2.Interaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.media.StreamProfile
import app.media.appendProfile
import app.dalradex.ApiKeys
import app.dalradex.DalraDexClient as InteractivityClient
import app.dalradex.DalraDexClient.UserDataRequest
import app.dalradex.DalraDexClient.UserDataRequestType
import voting2.InteractionLink

class ElteNiaViewModel(private val client: InteractivityClient?) : ViewModel() {
    private val stateFlow: MutableStateFlow<TeaserState> = MutableStateFlow(TeaserState.Hidden)
    /**
     * Re-exposes stateFlow read-only, and with Eagerly sharing it mirrors every state set through
     * stateFlow.
     */
    val uiState: StateFlow<TeaserState> = stateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, TeaserState.Hidden)

    /**
     * Only the login retry path sets this, so the first dismissPendingVoting after a post-login
     * voting request leaves the state unchanged.
     */
    private var pendingVotingRequest = false

    init {
        Logger.tag("Nimbus Kit").log("ElteNiaVM Initialising!")

        // collect keeps running while the interaction stream stays open and stops when
        // viewModelScope is cancelled; an error result yields an empty Flow, so collection ends at
        // once with the state still Hidden.
        viewModelScope.launch(Dispatchers.IO) {
            val flow = fetchStickyTeasers()
            flow.collect(InteractionFlowCollector())
        }
    }

    fun triggerActionButton(votingId: String) {
        // A null client falls through to the else branch, where the safe calls make the login
        // request a no-op.
        if (client != null && client.hasUserName()) {
            Logger.tag("Nimbus Kit").log("ElteNiaVM triggerActionButton: user is logged in! VotingId = $votingId")
            stateFlow.update { TeaserState.VotingAction(InteractionLink(ApiKeys.getInstanceOrNull().elteNiaKey, votingId)) }
        } else {
            Logger.tag("Nimbus Kit").log("ElteNiaVM triggerActionButton: user is NOT logged in!")
            // The request carries a retry lambda; whoever handles it can invoke it after login to
            // reopen the voting for the same votingId.
            client?.errorHandler?.invoke(UserDataRequest(UserDataRequestType.UserLoginRequired) {
                Logger.tag("Nimbus Kit").log("ElteNiaVM Login Retry Callback triggered!")
                requestVotingAfterLogin(votingId)
            })
        }
    }

    fun resetState() {
        // Idle differs from Hidden in the collector: the next interaction update with a header
        // turns Idle into Hidden instead of showing the teaser again.
        stateFlow.update { TeaserState.Idle }
    }

    /**
     * If [pendingVotingRequest] is set, only clears the flag and keeps the current state.
     *
     * Otherwise sets the internal state back to Idle.
     */
    fun dismissPendingVoting() {
        // Example: after a login retry the flag is true, so the first call only clears it and a
        // second call sets Idle.
        if (pendingVotingRequest) {
            pendingVotingRequest = false
        } else {
            stateFlow.update { TeaserState.Idle }
        }
    }

    fun handleError(error: ErrorState) {
        // The client gets the error first, and then the teaser is hidden whatever the client does
        // with it.
        client?.dispatchError(error)
        stateFlow.update { TeaserState.Hidden }
    }

    private fun requestVotingAfterLogin(votingId: String) {
        Logger.tag("Nimbus Kit").log("ElteNiaVM votingDialogRequestAfterLogin! VotingId = $votingId")
        pendingVotingRequest = true
        stateFlow.update { TeaserState.VotingAction(InteractionLink(ApiKeys.getInstanceOrNull().elteNiaKey, votingId)) }
    }

    private inner class InteractionFlowCollector : FlowCollector<List<Interaction>> {
        override suspend fun emit(value: List<Interaction>) {
            onInteractionUpdate(value)
        }

        private suspend fun onInteractionUpdate(interactions: List<Interaction>) {
            Logger.tag("Nimbus Kit").log("SubscribeElteNia interactionFlow = ${interactions.firstOrNull()}!")

            // Only the first interaction is used; an empty list hides the teaser.
            val interaction = interactions.firstOrNull()

            if (interaction == null) {
                stateFlow.update { TeaserState.Hidden }
            } else {
                // update may rerun this lambda if the state changes concurrently, so the log line
                // inside it can repeat.
                stateFlow.update { currentInnerState ->
                    Logger.tag("Nimbus Kit").log("SubscribeElteNia interactionFlow update currentInnerState = $currentInnerState!")

                    // Both a header and a client are required to show anything, because the
                    // ElteNia state needs the client's tokens.
                    if (interaction.header != null && client != null) {
                        if (currentInnerState is TeaserState.VotingAction) {
                            Logger.tag("Nimbus Kit").log("SubscribeElteNia interactionFlow update, setting state to VotingAction!")
                            // An open voting action survives stream updates with the same link, so
                            // new data does not close it.
                            TeaserState.VotingAction(currentInnerState.link)
                        } else if (currentInnerState is TeaserState.Idle) {
                            TeaserState.Hidden
                        } else {
                            Logger.tag("Nimbus Kit").log("SubscribeElteNia interactionFlow update, setting state to ElteNia!")
                            // votingId is filled from the teaser's call-to-action label, and the
                            // image URL gets the ORIGINAL stream profile appended.
                            TeaserState.ElteNia(
                                tokens = client.tokens,
                                header = interaction.header ?: "",
                                label = interaction.teaser?.label,
                                image = interaction.teaser?.image?.url?.appendProfile(StreamProfile.ORIGINAL),
                                votingId = interaction.teaser?.cta?.label,
                                disclaimerData = interaction.teaser?.exposeData?.firstOrNull()?.label,
                                description = interaction.description
                            )
                        }
                    } else {
                        Logger.tag("Nimbus Kit").log("SubscribeElteNia interactionFlow update, setting state to Hidden!")
                        TeaserState.Hidden
                    }
                }

            }
        }
    }

    companion object {
        fun createFactory(client: InteractivityClient?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory builds an ElteNiaViewModel for whatever modelClass is requested
                    // and casts it unchecked to T.
                    return ElteNiaViewModel(client) as T
                }
            }
        }
    }
}
