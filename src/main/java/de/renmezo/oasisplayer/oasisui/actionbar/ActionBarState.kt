/*
 * Events exchanged through ActionBarDispatcher, such as the MoreButtonClicked that ActionBarView
 * sends. Cases without data are singletons compared by identity, while cases that carry data are
 * data classes compared by value.
 */
package de.renmezo.oasisplayer.oasisui.actionbar

import de.renmezo.oasisplayer.player.OasisAudioTrack
import de.renmezo.oasisplayer.player.Subtitle

sealed class ActionBarState {

    object Shown : ActionBarState()
    object Hidden : ActionBarState()
    object Opened : ActionBarState()
    object Dismissed : ActionBarState()
    object Closed : ActionBarState()
    object Loading : ActionBarState()
    object MoreButtonClicked : ActionBarState()
    object Back : ActionBarState()
    object BackPressed : ActionBarState()
    object Replay : ActionBarState()
    object BackToLive : ActionBarState()
    /**
     * Equal payloads make equal instances, so two dispatches of MenuVisibilityChanged(true) cannot
     * be told apart.
     */
    data class MenuVisibilityChanged(val isVisible: Boolean) : ActionBarState()
    data class LanguageMenu(val isLanguageMenuOpen: Boolean) : ActionBarState()
    data class SelectSubtitle(val subtitle: Subtitle?) : ActionBarState()
    data class SelectAudioTrack(val audioTrack: OasisAudioTrack) : ActionBarState()

}
