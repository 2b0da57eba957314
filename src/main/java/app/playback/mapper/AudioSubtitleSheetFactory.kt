/*
 * Builds an optional bottom sheet for choosing audio and subtitle tracks, with an audio tab and a
 * subtitle tab. It can build from the playback input's media track state, or from a PiP command
 * whose playback state is Ready and carries track info. Both public builders walk the tab types in
 * enum order and turn each track list into labelled rows through buildTabContent. They drop tabs
 * that end up empty, then number the remaining tabs by position. Row taps go through
 * createTrackAction to decide which event, if any, reaches the caller's dispatcher. Tab changes
 * and dismissal dispatch their own actions.
 */
package app.playback.mapper

import androidx.annotation.StringRes
import app.download.PlaybackState
import app.download.TrackOption
import asset.model.PlayerTrack
import playback2.SheetAction.MediaTrackAction
import playback2.PlayerUiEvent
import playback2.PlaybackAction
import playback2.PlaybackAction.TrackAction
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.MobileTabsRow
import uitext.UiText
import playback3.PlaybackInputData
import playback4.MediaTrackBottomSheet
import player.pip.PipCommand

class AudioSubtitleSheetFactory {

    /**
     * Declaration order fixes tab order: AUDIO is built before SUBTITLE, so when both survive,
     * audio is tab 0 and subtitles tab 1.
     */
    private enum class TabType(@StringRes val titleRes: Int) {
        AUDIO(R.string.audio_tab_title),
        SUBTITLE(R.string.subtitle_tab_title)
    }

    private data class TabContent(
        val items: List<MediaTrackBottomSheet.TabContentItem>,
        val title: UiText
    )

    /**
     * Tapping the selected subtitle clears subtitles, and tapping an unselected subtitle or audio
     * track selects it. Tapping the selected audio track yields null, so nothing is dispatched and
     * audio cannot be switched off.
     */
    private fun createTrackAction(
        id: String,
        tabType: TabType,
        isSelected: Boolean
    ): TrackAction? = when {
        isSelected && tabType == TabType.SUBTITLE -> TrackAction.SubtitleItemUnselected
        !isSelected && tabType == TabType.SUBTITLE -> TrackAction.SubtitleItemClicked(id)
        !isSelected && tabType == TabType.AUDIO -> TrackAction.AudioItemClicked(id)
        else -> null // Keep current selection for audio track when already selected
    }

    /**
     * Resolves the row's id, asks the given factory for an action and hands it to onAction only
     * when one is returned; buildTabContent passes this as the factory.
     */
    private fun <T> dispatchTrackSelection(
        factory: AudioSubtitleSheetFactory,
        id: (T) -> String,
        item: T,
        tabType: TabType,
        isSelected: Boolean,
        onAction: (PlayerUiEvent) -> Unit
    ) {
        factory.createTrackAction(id(item), tabType, isSelected)?.let(onAction)
    }

    /**
     * Rows with an empty label are skipped, and a row counts as selected only when it equals
     * selectedItem, so a null selectedItem leaves every row unselected. Returns null when no row
     * survives, e.g. two tracks that both have empty labels, which makes the caller drop the whole
     * tab.
     */
    private fun <T> buildTabContent(
        tabType: TabType,
        selectedItem: T?,
        tracks: List<T>,
        label: (T) -> String,
        id: (T) -> String,
        onAction: (PlayerUiEvent) -> Unit
    ): TabContent? {
        val items = tracks.mapNotNull { item ->
            label(item).ifEmpty { null }?.let { localizedLabel ->
                val isSelected = item == selectedItem
                // isSelected is captured when the row is built, so the click decides its action
                // from that snapshot until the sheet is rebuilt.
                MediaTrackBottomSheet.TabContentItem(localizedLabel, isSelected) {
                    dispatchTrackSelection(this, id, item, tabType, isSelected, onAction)
                }
            }
        }

        return if (items.isNotEmpty()) TabContent(items, UiText.fromResource(tabType.titleRes))
        else null
    }

    /**
     * These overloads let both builders pass ::trackLabel and ::trackId for PlayerTrack and
     * TrackOption lists; Kotlin picks the overload from the expected function type.
     */
    private fun trackLabel(track: PlayerTrack): String = track.label
    private fun trackId(track: PlayerTrack): String = track.id
    private fun trackLabel(track: TrackOption): String = track.label
    private fun trackId(track: TrackOption): String = track.id

    /**
     * Only the tab's position is dispatched as TabSelected; the id handed in by the tab callback
     * is ignored.
     */
    private fun sendTrackSelected(
        input: PlaybackInputData,
        index: Int,
        @Suppress("UNUSED_PARAMETER") id: String
    ) {
        input.dispatch(MediaTrackAction.TabSelected(index))
    }

    private fun sendDismiss(input: PlaybackInputData) {
        input.dispatch(PlaybackAction.DismissRequested)
    }

    private fun sendTrackSelected(
        input: PipCommand,
        index: Int,
        @Suppress("UNUSED_PARAMETER") id: String
    ) {
        input.dispatch(MediaTrackAction.TabSelected(index))
    }

    private fun sendDismiss(input: PipCommand) {
        input.dispatch(PlaybackAction.DismissRequested)
    }

    fun createAudioSubtitleSheet(
        input: PlaybackInputData,
        selectedTabIndex: Int
    ): MediaTrackBottomSheet? {
        // A negative index can never match a tab, so no state is read.
        if (selectedTabIndex < 0) return null

        val tabContents = TabType.entries.mapNotNull { tabType ->

            val mediaTrackState = input.playerState.playbackState.mediaTrackState

            when (tabType) {
                TabType.AUDIO -> {
                    // The audio tab needs at least two tracks; with one track there is nothing to
                    // choose, so tracks becomes null and the tab is dropped.
                    val tracks = mediaTrackState.audioTrackSelection?.audioTracks
                        ?.takeIf { it.size >= 2 }
                    // The selected row is found by id; if no track's id equals selectedId, no
                    // audio row is marked selected.
                    val selectedId = mediaTrackState.audioTrackSelection?.selectedId
                    tracks?.let { trackList ->
                        buildTabContent(
                            tabType,
                            trackList.firstOrNull { it.id == selectedId },
                            trackList,
                            ::trackLabel,
                            ::trackId,
                            onAction = { input.dispatch(it) }
                        )
                    }
                }

                TabType.SUBTITLE -> {
                    // Subtitles have no minimum count, so a single subtitle still yields a tab,
                    // where it can be toggled on or off.
                    val subtitles = mediaTrackState.subtitleSelection?.subtitles
                    val selectedId = mediaTrackState.subtitleSelection?.selectedId
                    subtitles?.let { subList ->
                        buildTabContent(
                            tabType,
                            subList.firstOrNull { it.id == selectedId },
                            subList,
                            ::trackLabel,
                            ::trackId,
                            onAction = { input.dispatch(it) }
                        )
                    }
                }
            }
        }

        // Indices count only the tabs that survived, not enum ordinals: with only subtitles
        // present, the subtitle tab is index 0.
        val mediaTabs = tabContents.mapIndexed { index, content ->
            MediaTrackBottomSheet.MediaTrackTab(
                items = content.items,
                title = content.title,
                onTabSelected = { sendTrackSelected(input, index, it) },
                isSelected = index == selectedTabIndex
            )
        }

        // An index past the shown tabs gives no sheet. For example, selectedTabIndex 1 with only
        // the subtitle tab present returns null, and so does any index when both tabs were
        // dropped.
        return if (selectedTabIndex >= 0 && selectedTabIndex < mediaTabs.size) {
            MediaTrackBottomSheet(
                UiText.fromResource(R.string.audio_subtitle_bottom_sheet_title),
                MobileTabsRow(mediaTabs, selectedTabIndex),
                onDismissed = { sendDismiss(input) }
            )
        } else null
    }

    /**
     * Builds the same sheet from a PiP command and dispatches through it; returns null unless the
     * state is Ready with non-null trackInfo.
     */
    @Suppress("CyclomaticComplexMethod")
    fun createAudioSubtitleSheetFromState(
        input: PipCommand,
        selectedTabIndex: Int
    ): MediaTrackBottomSheet? {
        if (selectedTabIndex < 0) return null

        val playbackState = input.playbackState as? PlaybackState.Ready ?: return null
        val trackInfo = playbackState.trackInfo ?: return null

        val tabContents = TabType.entries.mapNotNull { tabType ->

            val selectedTracks = when (tabType) {
                TabType.AUDIO -> trackInfo.audioTracks.filter { it.isSelected }
                TabType.SUBTITLE -> trackInfo.subtitles.filter { it.isSelected }
            }

            when (tabType) {
                TabType.AUDIO -> {
                    // Same two-track minimum as the other builder.
                    val tracks = trackInfo.audioTracks.takeIf { it.size >= 2 }
                    tracks?.let { trackList ->
                        buildTabContent(
                            tabType,
                            selectedTracks.firstOrNull(),
                            trackList,
                            ::trackLabel,
                            ::trackId,
                            onAction = { input.dispatch(it) }
                        )
                    }
                }

                TabType.SUBTITLE -> {
                    val subtitles = trackInfo.subtitles
                    // The subtitle list is never null here, so only an empty list, or one where
                    // every label is empty, drops the tab.
                    subtitles.let { subList ->
                        buildTabContent(
                            tabType,
                            selectedTracks.firstOrNull(),
                            subList,
                            ::trackLabel,
                            ::trackId,
                            onAction = { input.dispatch(it) }
                        )
                    }
                }
            }
        }

        val mediaTabs = tabContents.mapIndexed { index, content ->
            MediaTrackBottomSheet.MediaTrackTab(
                items = content.items,
                title = content.title,
                onTabSelected = { sendTrackSelected(input, index, it) },
                isSelected = index == selectedTabIndex
            )
        }

        return if (selectedTabIndex >= 0 && selectedTabIndex < mediaTabs.size) {
            MediaTrackBottomSheet(
                UiText.fromResource(R.string.audio_subtitle_bottom_sheet_title),
                MobileTabsRow(mediaTabs, selectedTabIndex),
                onDismissed = { sendDismiss(input) }
            )
        } else null
    }
}
