package de.renmezo.pluggable.player.ui.player

import androidx.lifecycle.LiveData
import io.reactivex.Observable

/**
 * The player views' view model: they send it their actions and render the states it emits. The host
 * fragment of a player view hands it out as a [Factory] (see playerViewState()).
 */
interface PlayerViewStateProvider {
    val state: LiveData<PlayerViewState>
    val stateSubject: Observable<PlayerViewState>
    val isFullscreen: Boolean
    val isMobileDataAllowed: Boolean

    fun sendIntent(intent: PlayerAction)
    fun setFullscreen(isFullscreen: Boolean)
    fun setMobileDataAllowed(isMobileDataAllowed: Boolean)
    fun setWifiSwitchPending(wifiSwitchPending: Boolean)

    interface Factory {
        val presenter: PlayerViewStateProvider
    }
}
