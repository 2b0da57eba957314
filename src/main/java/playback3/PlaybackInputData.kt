package playback3

import app.action.BraroRa
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.flow.StateFlow
import playback2.PipParams
import playback2.PlayerState2
import playback2.PlaybackAction2
import playback4.AdLayoutSlot
import cast.request.PlaybackContent

/**
 * Equality and hashCode span all fifteen properties; nextContent and paramsHolder may be null.
 * braroRa also implements BraroRaOwner, so callers can dispatch through this.
 */
data class PlaybackInputData(
    val version: Int,
    val playerState: PlayerState2,
    val contentOverlaysVisibility: StateFlow<AdLayoutSlot>,
    val adsOverlaysVisibility: StateFlow<Boolean>,
    val isInPipMode: Boolean,
    val isFullscreen: Boolean,
    val lockLoading: Boolean,
    val canDisplayNextContentInfo: Boolean,
    val isInstantRestartModeActive: Boolean,
    val content: PlaybackContent,
    val nextContent: PlaybackContent?,
    val coroutinesLauncher: CoroutineLauncher,
    val linearProgressProvider: PlaybackDurationProvider,
    val paramsHolder: PipParams?,
    override val braroRa: BraroRa<PlaybackAction2>
) : BraroRaOwner
