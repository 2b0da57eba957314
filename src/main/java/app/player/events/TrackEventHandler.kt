/*
 * Handles subtitle and audio selection requests by changing the player's track selection
 * parameters and reporting the resulting track to the state hub. For each request, onEvent
 * switches to the player's application looper to run overrideTrack or applyDefaultAudio, then
 * returns to the caller's context to build and send a selected or unselected event. overrideTrack
 * pins the chosen group and the first supported group of the other type, and falls back to
 * findFirstTrackFormat when no group matches.
 */
package app.player.events

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.Track
import handlers.EventHandlers
import android.os.Handler
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import ql.t_2
import analytics4.PlayerStateHub

class TrackEventHandler(
    private val store: PlayerStateHub,
    private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler<PlayerEvent> {
    /**
     * Only subtitle and audio selection requests are handled; any other event is ignored.
     */
    override suspend fun onEvent(
        player: t_2,
        event: PlayerEvent,
    ) {
        when (event) {
            is PlayerEvent.JsToNativePlayerEvent.SelectSubtitle -> {
                LogConfigBuilder.enableUi().getListener()

                // A null or blank id is treated as turning subtitles off rather than as a lookup.
                if (!event.id.isNullOrBlank()) {
                    // Player track state is read and written only through a dispatcher bound to
                    // the player's application looper, so every track call runs on that thread.
                    val selectedFormat = withContext(Handler(player.applicationLooper).asCoroutineDispatcher()) {
                        overrideTrack(
                            event.id,
                            C.TRACK_TYPE_TEXT,
                            C.TRACK_TYPE_AUDIO,
                            player,
                        )
                    }

                    if (selectedFormat != null) {
                        // In this branch event.id is already non-null, so the format id fallback
                        // is not reached; it matters only in the audio branch.
                        val id = event.id ?: selectedFormat.id
                        if (id != null) {
                            val completeEvent = PlayerEvent.BeldaToPlayerEvent.SubtitleSelected(
                                id = id,
                                role = Track.Role.fromExoPlayerDefInt(selectedFormat.roleFlags).roleName,
                                isOffState = false,
                                name = selectedFormat.label,
                                language = selectedFormat.language,
                                origin = event.origin,
                            )

                            LogConfigBuilder.enableUi().getListener()

                            store.sendEvent(completeEvent)
                        }
                    }
                } else {
                    // Turning subtitles off also re-pins the first supported audio group.
                    withContext(Handler(player.applicationLooper).asCoroutineDispatcher()) {
                        applyDefaultAudio(player)
                    }
                    LogConfigBuilder.enableUi().getListener()
                    store.sendEvent(
                        PlayerEvent.BeldaToPlayerEvent.SubtitleUnselected,
                    )
                }
            }
            is PlayerEvent.JsToNativePlayerEvent.SelectAudioTrack -> {
                LogConfigBuilder.enableUi().getListener()

                // Audio selection is attempted even when event.id is null, in which case
                // overrideTrack skips the override and only reports the first supported audio
                // format.
                val selectedFormat = withContext(Handler(player.applicationLooper).asCoroutineDispatcher()) {
                    overrideTrack(event.id, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, player)
                }

                if (selectedFormat != null) {
                    // For a null request id, the id comes from the reported format, and no event
                    // is sent if that is null as well.
                    val id = event.id ?: selectedFormat.id
                    if (id != null) {
                        val completeEvent = PlayerEvent.BeldaToPlayerEvent.AudioTrackSelected(
                            id = id,
                            language = selectedFormat.language,
                            role = Track.Role.fromExoPlayerDefInt(selectedFormat.roleFlags).roleName,
                            origin = event.origin,
                        )

                        LogConfigBuilder.enableUi().getListener()

                        store.sendEvent(completeEvent)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns the format of the matched group's first track, or else the first supported track of
     * the requested type, which is not applied to the player.
     */
    private fun overrideTrack(
        trackIdToOverride: String?,
        trackTypeToOverride: Int,
        trackTypeToKeep: Int,
        player: Player,
    ): Format? {
        var selectedFormat: Format? = null

        if (trackIdToOverride != null) {
            val parametersToUpdate = player.trackSelectionParameters.buildUpon()

            // A group matches by its first track's format id, or, when that id is null, by that
            // format's index in the group as text. For example, an id-less first track has index 0
            // and matches "0". Support is not checked here.
            val groupToOverride = player.currentTracks.groups.find { group ->
                val format = group.getTrackFormat(0)
                if (group.type != trackTypeToOverride) {
                    return@find false
                }

                (format.id ?: group.mediaTrackGroup.indexOf(format).toString()) == trackIdToOverride
            }

            // The other track type is pinned too, so that its current choice is kept fixed
            // alongside the new override.
            val groupToKeep = player.currentTracks.groups.find { group ->
                group.type == trackTypeToKeep && group.isSupported
            }

            if (groupToOverride != null) {
                // Only track index 0 of the group is selected.
                val override = TrackSelectionOverride(groupToOverride.mediaTrackGroup, 0)
                parametersToUpdate.addOverride(override)

                if (groupToKeep != null) {
                    parametersToUpdate.addOverride(
                        TrackSelectionOverride(groupToKeep.mediaTrackGroup, 0),
                    )
                }

                // Parameters are applied only when a group matched, so a failed lookup leaves the
                // current selection unchanged.
                player.trackSelectionParameters = parametersToUpdate.build()

                // format of overriden track
                selectedFormat = groupToOverride.mediaTrackGroup.getFormat(0)
            }
        }

        // If we can't find format of selected track then default to first track available
        return selectedFormat ?: findFirstTrackFormat(player, trackTypeToOverride)
    }

    private fun findFirstTrackFormat(player: Player, trackType: Int): Format? {
        return player.currentTracks.groups.find { group ->
            // Filter out all unsupported tracks so that we do not select bad format.
            group.isSupported && group.type == trackType
        }?.mediaTrackGroup?.getFormat(0)
    }

    private fun applyDefaultAudio(player: Player) {
        val parametersToUpdate = player.trackSelectionParameters.buildUpon()

        val groupToKeep = player.currentTracks.groups.find { group ->
            group.type == C.TRACK_TYPE_AUDIO && group.isSupported
        }

        // Removing the text overrides lets subtitle selection fall back to the player's defaults.
        parametersToUpdate.clearOverridesOfType(C.TRACK_TYPE_TEXT)
        if (groupToKeep != null) {
            parametersToUpdate.addOverride(
                TrackSelectionOverride(groupToKeep.mediaTrackGroup, 0),
            )
        }

        player.trackSelectionParameters = parametersToUpdate.build()
    }
}
