/*
 * Builds the ExoPlayer track selector for offline playback and turns the player's current Tracks
 * into audio and subtitle options that the UI can show. updateTracks rebuilds a map from each
 * group's first-format id to its media track group. selectTrack and selectTrackById look an id up
 * in that map and apply an override. They therefore depend on updateTracks having run for the
 * current media, and an id the map doesn't hold is silently ignored. exposeTrackSelector returns
 * the single lazily built instance, so overrides set here reach whichever player was built with
 * it.
 */
package app.offline

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.download.TrackInfo
import app.download.TrackOption
import app.logging.loggerDelegate

class OfflineTrackSelector(
    private val context: Context
) {
    private val logger by loggerDelegate()

    /**
     * Holds only text and audio groups. A later group with the same id overwrites an earlier one.
     */
    private val trackGroups = mutableMapOf<String, TrackGroup>()

    private val trackSelector by lazy { createTrackSelector() }

    /**
     * The override always picks track index 0 of the group. setOverrideForType replaces any
     * existing override of the same track type, so each type keeps at most one override.
     */
    private fun applyTrackOverride(trackGroup: TrackGroup) {
        trackSelector.parameters = trackSelector.parameters
            .buildUpon()
            .setOverrideForType(
                TrackSelectionOverride(trackGroup, 0)
            ).build()
    }

    private fun createTrackSelector(): DefaultTrackSelector {
        // Media3 parameter order is: min 2000 ms buffered before switching up, max 5000 ms
        // buffered for switching down, 10000 ms retained after discarding, and 0.75 of the
        // estimated bandwidth used.
        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(
            2_000,
            5_000,
            10_000,
            0.75f
        )

        // Ignoring the default flag keeps a text track from being chosen only because the file
        // marks it default.
        val defaultParameters = DefaultTrackSelector.Parameters.getDefaults(context).buildUpon()
            .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()

        return DefaultTrackSelector(context, defaultParameters, adaptiveTrackSelectionFactory)
    }

    /**
     * Only text overrides are cleared, so a chosen audio track stays in force.
     */
    fun clearTrackOverrides() {
        trackSelector.parameters = trackSelector.parameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .build()
    }

    fun updateTracks(tracks: Tracks): TrackInfo {
        // Cleared first so that ids from an earlier Tracks set can no longer be selected.
        trackGroups.clear()

        val subtitleTrackOptions = mutableListOf<TrackOption>()
        val audioTrackOptions = mutableListOf<TrackOption>()

        // Empty groups are skipped because the next step reads track 0.
        tracks.groups
            .filter { it.length > 0 }
            .forEach { group ->
                val trackFormat = group.getTrackFormat(0)

                val id = trackFormat.id
                val language = trackFormat.language
                val label = trackFormat.label

                // A group missing an id, language or label is left out of both the map and the
                // lists, so it can't be selected.
                if (id == null || language == null || label == null) {
                    return@forEach
                }

                val option = TrackOption(
                    id = id,
                    label = label,
                    language = language,
                    isSelected = group.isSelected
                )

                // A null or unrecognised sample MIME type resolves to an unknown type and lands in
                // else.
                when (MimeTypes.getTrackType(trackFormat.sampleMimeType)) {
                    C.TRACK_TYPE_TEXT -> {
                        trackGroups[id] = group.mediaTrackGroup
                        subtitleTrackOptions.add(option)
                    }

                    C.TRACK_TYPE_AUDIO -> {
                        trackGroups[id] = group.mediaTrackGroup
                        audioTrackOptions.add(option)
                    }

                    else -> {
                        // other track types are ignored
                    }
                }
            }

        val trackInfo = TrackInfo(
            subtitles = subtitleTrackOptions,
            audioTracks = audioTrackOptions
        )
        logger.info { "Updated TrackInfo: $trackInfo" }
        return trackInfo
    }

    fun exposeTrackSelector(): DefaultTrackSelector {
        return trackSelector
    }

    fun selectTrack(id: String) {
        trackGroups[id]?.let { trackGroup ->
            applyTrackOverride(trackGroup)
        }
    }

    fun selectTrackById(id: String) {
        trackGroups[id]?.let { trackGroup ->
            applyTrackOverride(trackGroup)
        }
    }
}
