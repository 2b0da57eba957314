/*
 * Holds whether voice search is shown, starting from whether speech recognition is available, and
 * lets the UI hide it, start recognition or return to that starting value.
 */
package de.ixviren.mobile.app.search.voicesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@Deprecated(
    message = "We moved to a compose based UI, " +
        "this viewModel is replaced by [SearchFragmentViewModel]. " +
        "Please remove this once the feature PAN-11223 is fully rolled out"
)
class VoiceSearchViewModel @Inject constructor(
    private val voiceSearch: VoiceSearch
) : ViewModel() {

    /**
     * Worked out once at construction, so restoreDefaultState returns to this value without
     * checking availability again.
     */
    private val defaultState = when {
        voiceSearch.isSpeechRecognitionAvailable() -> VoiceSearchState.Enabled
        else -> VoiceSearchState.Disabled
    }
    private val _voiceSearchState: MutableLiveData<VoiceSearchState> = MutableLiveData(defaultState)
    val voiceSearchState: LiveData<VoiceSearchState> = _voiceSearchState

    fun hide() {
        // postValue delivers on the main thread later, so if several posts arrive before delivery,
        // observers see only the last one.
        _voiceSearchState.postValue(VoiceSearchState.Disabled)
    }

    fun onVoiceSearchRequested() {
        voiceSearch.startSpeechRecognitionForVoiceSearch()
        // Forces Enabled even when defaultState is Disabled; a later restoreDefaultState goes back
        // to Disabled.
        _voiceSearchState.postValue(VoiceSearchState.Enabled)
    }

    fun restoreDefaultState() {
        _voiceSearchState.postValue(defaultState)
    }
}
