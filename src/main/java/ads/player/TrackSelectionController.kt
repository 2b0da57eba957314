/*
 * Keeps the last Tracks snapshot passed to either list builder and uses it to resolve ids back to
 * tracks. A list must therefore be built before a select call can match anything. Listing walks
 * every group of the wanted type and records each track's id, format and selection flag. Selecting
 * writes a TrackSelectionOverride and re-enables the type on the shared DefaultTrackSelector.
 * Clearing removes only text overrides.
 */
package ads.player

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.model.AudioTrack
import app.model.AudioTrackInfo
import app.model.AudioTrackRole
import app.model.Subtitle2
import app.model.SubtitleInfo

/**
 * Lists and selects tracks on the track selector that the player was built with. A track's id is
 * its format id, or "group:track" where the format has none; a selection overrides its type.
 */
internal class TrackSelectionController(
    private val trackSelector: DefaultTrackSelector,
) : TrackSelectionApi {

    /**
     * Starts empty, so a select call before any list is built finds no group and changes nothing.
     */
    private var tracks: Tracks = Tracks.EMPTY

    override fun selectAudioTrack(id: String) = select(C.TRACK_TYPE_AUDIO, id)

    override fun selectSubtitleTrack(id: String) = select(C.TRACK_TYPE_TEXT, id)

    /**
     * Only text overrides are cleared; a chosen audio track stays in force.
     */
    override fun clearSubtitleOverride() {
        trackSelector.parameters = trackSelector.buildUponParameters()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .build()
    }

    override fun buildAudioTrackList(tracks: Tracks): AudioTrackInfo {
        // Stored so that select can map this list's ids back to groups. Whichever builder runs
        // last sets the snapshot that both track types resolve against.
        this.tracks = tracks
        val found = tracksOf(tracks, C.TRACK_TYPE_AUDIO)
        // selectedId is the id of the first selected track, or null when no track of the type is
        // selected. For example, one audio group of two tracks without format ids, with the second
        // selected, gives ids 0:0 and 0:1 and selectedId 0:1.
        return AudioTrackInfo(
            audioTracks = found.map { (id, format) ->
                AudioTrack(id, format.label, format.language, format.toRole())
            },
            selectedId = found.firstOrNull { it.third }?.first,
        )
    }

    override fun buildSubtitleTrackList(tracks: Tracks): SubtitleInfo {
        this.tracks = tracks
        val found = tracksOf(tracks, C.TRACK_TYPE_TEXT)
        return SubtitleInfo(
            subtitles = found.map { (id, format) -> Subtitle2(id, format.label, format.language) },
            selectedId = found.firstOrNull { it.third }?.first,
        )
    }

    /**
     * Searches the groups in order and applies only the first match. An unknown id, or a type with
     * no groups, leaves the parameters untouched.
     */
    private fun select(type: Int, id: String) {
        tracks.groups.forEachIndexed { groupIndex, group ->
            if (group.type != type) return@forEachIndexed
            for (trackIndex in 0 until group.length) {
                if (trackId(group.getTrackFormat(trackIndex), groupIndex, trackIndex) == id) {
                    // setOverrideForType replaces any earlier override of the same type. Enabling
                    // the type undoes an earlier disable so that the chosen track can play.
                    trackSelector.parameters = trackSelector.buildUponParameters()
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                        .setTrackTypeDisabled(type, false)
                        .build()
                    return
                }
            }
        }
    }

    /** Each track of the type as (id, format, selected). */
    private fun tracksOf(tracks: Tracks, type: Int): List<Triple<String, Format, Boolean>> =
        tracks.groups.flatMapIndexed { groupIndex, group ->
            if (group.type != type) emptyList()
            else (0 until group.length).map { trackIndex ->
                val format = group.getTrackFormat(trackIndex)
                Triple(trackId(format, groupIndex, trackIndex), format, group.isTrackSelected(trackIndex))
            }
        }

    /**
     * The fallback joins the group and track indexes, e.g. group 2, track 0 gives 2:0. Because it
     * depends on group order, an id from an older snapshot can match a different track after the
     * tracks change.
     */
    private fun trackId(format: Format, groupIndex: Int, trackIndex: Int) =
        format.id ?: "$groupIndex:$trackIndex"

    /**
     * Flags are checked in order, so a format marked both main and alternate counts as MAIN.
     */
    private fun Format.toRole(): AudioTrackRole = when {
        roleFlags and C.ROLE_FLAG_MAIN != 0 -> AudioTrackRole.MAIN
        roleFlags and C.ROLE_FLAG_ALTERNATE != 0 -> AudioTrackRole.ALTERNATE
        roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY != 0 -> AudioTrackRole.ENHANCED_AUDIO_INTELLIGIBILITY
        else -> AudioTrackRole.UNKNOWN
    }
}
