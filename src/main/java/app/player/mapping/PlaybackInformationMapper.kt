/*
 * Copies the livestream, live on-demand channel and ad flags from the JavaScript UI state into
 * playback information. A null UI state gives null.
 */
package app.player.mapping

import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.PlaybackInformation

class PlaybackInformationMapper : (JsUiState?) -> PlaybackInformation? {

    override fun invoke(jsUiState: JsUiState?): PlaybackInformation? = jsUiState?.let {
        PlaybackInformation(
            isLivestream = it.isLivestream,
            isLiveOnDemandChannel = it.isLiveOnDemandChannel,
            isAdPlayback = it.isAd
        )
    }

}
