/*
 * Turns the current playback inputs into an ordered list of tab buttons for the player menu and
 * for a PipCommand-driven sheet. buildPlayerMenu reads PlaybackInputData and buildSheetMenu reads
 * a PipCommand. Each checks its conditions in turn, appends a button only when that check passes,
 * and then freezes the list as immutable. Button actions are lambdas that capture the input and,
 * when invoked, dispatch a SheetAction back through that same input, so nothing is dispatched
 * while the list is being built.
 */
package app.playback.mapper

import app.catalog2.Episode
import app.download.PlaybackState
import cast.request.ChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.ui.playback.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import playback2.SheetAction
import playback3.PlaybackInputData
import playback4.PlaybackMenuButton
import playback4.PlaybackMenuTab
import player.pip.PipCommand
import text.UiText

class PlaybackMenuBuilder {

    /**
     * Buttons are appended in a fixed order: the program tab for channel content, then
     * audio/subtitle, then episodes. If no check passes, the result is an empty list rather than
     * null.
     */
    fun buildPlayerMenu(input: PlaybackInputData): ImmutableList<PlaybackMenuButton> {
        val menu = mutableListOf<PlaybackMenuButton>()
        if (input.content is ChannelPlaybackContent) {
            menu.add(
                PlaybackMenuButton(
                    iconResId = R.drawable.ic_epg_menu,
                    label = UiText.fromResource(R.string.tv_program_menu_button_label),
                    tabId = PlaybackMenuTab.PROGRAM,
                    action = { showProgramGuide(input) },
                )
            )
        }
        if (hasAudioSubtitleOptions(input)) {
            menu.add(
                PlaybackMenuButton(
                    iconResId = R.drawable.ic_audio_subtitle,
                    label = UiText.fromResource(R.string.audio_subtitle_menu_button_label),
                    tabId = PlaybackMenuTab.AUDIO_SUBTITLE,
                    action = { showAudioSubtitleMenu(input) },
                )
            )
        }
        if (triggerContentRefresh(input.content)) {
            menu.add(
                PlaybackMenuButton(
                    iconResId = R.drawable.ic_episodes,
                    label = UiText.fromResource(R.string.episodes_menu_button_label),
                    tabId = PlaybackMenuTab.EPISODES,
                    action = { showEpisodes() },
                )
            )
        }
        return menu.toImmutableList()
    }

    /**
     * Offers only the audio/subtitle tab, so the list is empty whenever the PipCommand is not
     * Ready or has too few tracks to choose from.
     */
    fun buildSheetMenu(input: PipCommand): ImmutableList<PlaybackMenuButton> {
        val menu = mutableListOf<PlaybackMenuButton>()
        if (hasAudioSubtitleTracks(input)) {
            menu.add(
                PlaybackMenuButton(
                    iconResId = R.drawable.ic_audio_subtitle,
                    label = UiText.fromResource(R.string.audio_subtitle_menu_button_label),
                    tabId = PlaybackMenuTab.AUDIO_SUBTITLE,
                    action = { showAudioSubtitleSheet(input) },
                )
            )
        }
        return menu.toImmutableList()
    }

    private fun triggerContentRefresh(content: PlaybackContent): Boolean {
        return when (content) {
            is OnDemandPlaybackContent -> when (content.asset) {
                is Episode -> false
                else -> false
            }
            is OnDemandChannelPlaybackContent -> when (content.program.asset) {
                is Episode -> false
                else -> false
            }
            is ChannelPlaybackContent -> false
            is PlaylistPlaybackContent -> false
        }
    }

    /**
     * Needs at least two audio tracks, since a single track leaves nothing to switch to, or at
     * least one subtitle. A null selection or null track list counts as absent. Example: 1 audio
     * track and 0 subtitles gives false, while 1 audio track and 1 subtitle gives true.
     */
    private fun hasAudioSubtitleOptions(input: PlaybackInputData): Boolean {
        val playbackSettings = input.playerState.playbackState.mediaTrackState
        val hasMultipleAudioTracks = playbackSettings.audioTrackSelection
            ?.audioTracks?.size?.let { it >= 2 } ?: false
        val hasSubtitleTracks = playbackSettings.subtitleSelection?.subtitles
            ?.isNotEmpty() ?: false
        return hasMultipleAudioTracks || hasSubtitleTracks
    }

    private fun hasAudioSubtitleTracks(input: PipCommand): Boolean {
        // Any state other than PlaybackState.Ready carries no trackInfo, so the check returns
        // false at once. The counting rule after that matches hasAudioSubtitleOptions.
        val trackInfo = (input.playbackState as? PlaybackState.Ready)?.trackInfo ?: return false
        val hasMultipleAudioTracks = trackInfo.audioTracks.size >= 2
        val hasSubtitles = trackInfo.subtitles.isNotEmpty()
        return hasMultipleAudioTracks || hasSubtitles
    }

    /**
     * Runs only when the program button's action is invoked, and it hands the whole input to the
     * EPG open action.
     */
    private fun showProgramGuide(input: PlaybackInputData) {
        input.dispatch(SheetAction.EpgAction.Open(input))
    }

    private fun showAudioSubtitleMenu(input: PlaybackInputData) {
        input.dispatch(SheetAction.MediaTrackAction.ShowMenu(input))
    }

    private fun showEpisodes() {
    }

    /**
     * The PipCommand counterpart of showAudioSubtitleMenu; it dispatches ShowSheet instead of
     * ShowMenu, again passing the whole input.
     */
    private fun showAudioSubtitleSheet(input: PipCommand) {
        input.dispatch(SheetAction.MediaTrackAction.ShowSheet(input))
    }
}
