package app.download2

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Apply selected track configurations to ExoPlayer DownloadHelper.
 */
class DownloadTrackSelector(private val mainDispatcher: CoroutineDispatcher) {

    /**
     * Adds an override selecting every track of each group of the given renderer.
     *
     * @param downloadHelper The DownloadHelper to configure
     * @param trackInfo Mapped track info of the period
     * @param periodIndex Period index
     * @param rendererIndex Index of the renderer whose groups are selected
     */
    private fun addOverridesForRenderer(
        downloadHelper: DownloadHelper,
        trackInfo: MappedTrackInfo,
        periodIndex: Int,
        rendererIndex: Int,
    ) {
        val groups = trackInfo.getTrackGroups(rendererIndex)
        for (groupIndex in 0 until groups.length) {
            val group = groups[groupIndex]
            // Every format index of the group is listed, so all its tracks are selected.
            val formatIndices = (0 until group.length).toList()
            val override = TrackSelectionOverride(group, formatIndices)
            // Each group gets its own parameter set, and the selections add up on the helper.
            val params = TrackSelectionParameters.Builder()
                .addOverride(override)
                .build()
            downloadHelper.addTrackSelection(
                periodIndex,
                params,
            )
        }
    }

    /** Sums the bitrates of the selected tracks, falling back to a default when none is known. */
    suspend fun estimateBitrate(
        downloadHelper: DownloadHelper,
        periodIndex: Int = 0,
    ): Long = withContext(mainDispatcher) {
        val trackInfo = downloadHelper.getMappedTrackInfo(periodIndex)

        // The sum is an Int. Unknown bitrates count as 0, so 128000 plus NO_VALUE gives 128000.
        val totalBitRate = (0 until trackInfo.rendererCount).sumOf { rendererIndex: Int ->
            downloadHelper.getTrackSelections(periodIndex, rendererIndex)
                .sumOf { it.selectedFormat.bitrate.takeUnless { it == Format.NO_VALUE } ?: 0 }
        }

        // The default is used only if no selected track reports a positive bitrate.
        totalBitRate.takeIf { it > 0 }?.toLong() ?: DEFAULT_ESTIMATED_BANDWIDTH_BPS
    }

    suspend fun applyTrackSelections(
        downloadHelper: DownloadHelper,
        periodIndex: Int = 0,
    ) = withContext(mainDispatcher) {
        val trackInfo = downloadHelper.getMappedTrackInfo(periodIndex)

        // Clear all existing selections and rebuild
        downloadHelper.clearTrackSelections(periodIndex)

        for (rendererIndex in 0 until trackInfo.rendererCount) {
            val type = trackInfo.getRendererType(rendererIndex)
            when (type) {
                C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT -> {
                    addOverridesForRenderer(downloadHelper, trackInfo, periodIndex, rendererIndex)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_ESTIMATED_BANDWIDTH_BPS = 2_628_000L
    }
}
