/*
 * Contract between VoiceSearchButton and its view model: a LiveData state to render, plus calls
 * for clicks, started searches, hiding and resetting.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class VoiceSearchViewModel : ViewModel() {

    abstract val voiceSearchState: LiveData<VoiceSearchState>

    abstract fun hide()

    abstract fun onVoiceSearchRequested()

    abstract fun onVoiceSearchStarted()

    abstract fun restoreDefaultState()
}
