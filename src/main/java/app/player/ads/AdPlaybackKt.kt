/*
 * The poster shows when the current item has one and playback is unstarted, ended, casting,
 * audio-only or failed.
 */
package app.player.ads

import app.player.util.getNowPlayingContent
import de.renmezo.oasisplayer.oasisui.ControlsUiState

fun ControlsUiState.isPosterVisible(): Boolean =
    getNowPlayingContent()?.poster != null &&
            (!isStarted || playlistEnded || isChromecast || isAudioOnly == true || error != null)
