/*
 * Tracks voice search as a LiveData state machine: it starts in Enabled.Idle or Disabled depending
 * on availability, moves Idle to Pending on request and Pending back to Idle once started, and
 * throws IllegalStateException for calls out of that order. hide forces Disabled until
 * restoreDefaultState brings back the starting state.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch

import androidx.lifecycle.MutableLiveData

class VoiceSearchViewModelImpl(isVoiceSearchAvailable: Boolean) : VoiceSearchViewModel() {
    /**
     * Computed once at construction, so restoreDefaultState always returns to this same state
     * whatever happened since.
     */
    private val defaultState: VoiceSearchState =
        if (isVoiceSearchAvailable) {
            VoiceSearchState.Enabled.Idle
        } else {
            VoiceSearchState.Disabled
        }

    override val voiceSearchState = MutableLiveData<VoiceSearchState>()

    init {
        voiceSearchState.value = defaultState
    }

    override fun hide() {
        voiceSearchState.value = VoiceSearchState.Disabled
    }

    override fun onVoiceSearchRequested() {
        if (voiceSearchState.value !is VoiceSearchState.Enabled.Idle) {
            throw IllegalStateException("This method cannot be called when Voice Search is not available")
        }
        voiceSearchState.value = VoiceSearchState.Enabled.Pending
    }

    override fun onVoiceSearchStarted() {
        if (voiceSearchState.value !is VoiceSearchState.Enabled.Pending) {
            throw IllegalStateException("This method cannot be called when Voice Search is not available and it wasn't requested")
        }
        voiceSearchState.value = VoiceSearchState.Enabled.Idle
    }

    override fun restoreDefaultState() {
        voiceSearchState.value = defaultState
    }
}
