/*
 * Builds the tracking object for one playback. It does so only when tracking is enabled and the
 * video carries tracking data. It assembles ToolkitMetadata from the PlaybackItem's video and the
 * optional ExtraMetadata. It then creates a toolkit tracker and, if conditions allow, a Nielsen
 * tracker, and combines them in a JalveRixBridge that is returned as the VideoTracker. Most fields
 * come from the video first and fall back to the EPG event in extraMetadata. Each call builds new
 * trackers.
 */
package app.player

import coreflags.CoreFeatureFlag as FeatureFlag
import app.flags.FeatureFlags
import app.gate.TrackingToggle
import nielsen.NielsenTracker
import nielsen.NielsenVideoTracker
import app.player2.ExtraMetadata
import app.player2.PlaybackConfig
import app.player2.PlaybackItem
import app.player2.PlayerFactory
import app.teaser2.VideoKind
import app.toolkit.ToolkitMetadata
import app.tracking10.LegacyTracker
import jalverix.ToolkitVideoTracker
import jalverix.JalveRixBridge
import jalverix.VideoTracker
import de.renmezo.pluggable.core.apollo.getAssetTitle

internal class LiveStreamTrackerFactory(
    private val trackingEnabledState: TrackingToggle,
    private val toolkitVideoTrackerFactory: ToolkitVideoTracker.Factory,
    private val nielsenTracker: NielsenTracker,
    private val tracker: LegacyTracker,
    private val featureFlags: FeatureFlags,
) : PlayerFactory {
    /**
     * Returns null when tracking is disabled or the video has no tracking data. Otherwise it
     * returns a JalveRixBridge.
     */
    override fun createPlayer(playbackConfig: PlaybackConfig, playbackItem: PlaybackItem, extraMetadata: ExtraMetadata?): VideoTracker? {
        // When tracking is disabled, the video is never read and no trackers are built.
        return if (trackingEnabledState.isDisabled) {
            null
        } else {
            val video = playbackItem.video

            // A video without tracking data makes the whole result null. For a branded shortcut,
            // the format is replaced by brandData's odcChannelId, which can be null even when the
            // original format was set.
            video.tracking?.let { tracking ->
                val trackingWithFormat = tracking.copy(
                    format = if (playbackConfig.vasId.isBrandedShortcut()) playbackConfig.brandData?.odcChannelId else tracking.format,
                )
                trackingWithFormat.let { trackingData ->
                    val isInterstitialEpisode = extraMetadata?.assetContentType == VideoKind.EXTRA_ITEM
                    val toolkitMetadata =
                        ToolkitMetadata(
                            trackerState = playbackConfig.trackerState,
                            entityId = if (extraMetadata?.assetContentType == VideoKind.EPISODE || extraMetadata?.assetContentType == VideoKind.COMPILATION_ITEM) {
                                // Episodes and compilation items take the show id from the
                                // tracking data. Every other kind, including a null extraMetadata,
                                // takes the video's tvShowId.
                                trackingWithFormat.tvShowId
                            } else {
                                video.tvShowId?.value
                            },
                            seriesTitle = extraMetadata?.seriesTitle,
                            episodeNumber = extraMetadata?.episodeNumber,
                            seasonNumber = extraMetadata?.seasonNumber,
                            assetGenre = video.genres,
                            entityTitle = video.brand
                                ?: extraMetadata?.epgEvent?.brand?.getMainTitle(),
                            pausedOverTimeLimit = if (extraMetadata?.assetContentType == VideoKind.LIVESTREAM) {
                                // For livestreams this is the EPG event's length, endTime minus
                                // startTime, so an event from 1000 to 4600 gives 3600 in the same
                                // units. It is null when there is no event or no start time. Other
                                // kinds use the video duration.
                                extraMetadata.epgEvent?.startTime?.let { start ->
                                    extraMetadata.epgEvent?.let { it.endTime - start }
                                }
                            } else {
                                video.duration
                            },
                            assetId = trackingData.assetId,
                            assetTitle = video.tvShowTitle
                                ?: video.title
                                ?: extraMetadata?.epgEvent?.getAssetTitle(),
                            assetContentType = extraMetadata?.assetContentType,
                            licenseTypes = trackingData.licenseTypes,
                            assetPosition = extraMetadata?.assetPosition,
                            listName = extraMetadata?.listName,
                            listPosition = extraMetadata?.listPosition,
                            listType = extraMetadata?.listType,
                            sid = video.id.value,
                        )

                    // Passed to the bridge empty; nothing is added to it here.
                    val otherTrackers = mutableListOf<VideoTracker>()
                    // Requires a non-preview playback, the ENABLE_NIELSEN_VIDEO_TRACKING flag and
                    // a non-interstitial asset; if any of these fails, the tracker is null.
                    val nielsenVideoTracker =
                        if (!playbackConfig.isPreview && featureFlags.isEnabled(FeatureFlag.ENABLE_NIELSEN_VIDEO_TRACKING) && !isInterstitialEpisode) {
                            NielsenVideoTracker(nielsenTracker, trackingData)
                        } else {
                            null
                        }
                    // Unlike the Nielsen tracker, the toolkit tracker is created on every path
                    // that reaches this point.
                    val toolkitVideoTracker = toolkitVideoTrackerFactory.create(trackingData, toolkitMetadata)

                    // The bridge is the value of both lets and therefore the function's result,
                    // and autoPlay is always true.
                    JalveRixBridge(
                        trackerState = playbackConfig.trackerState,
                        otherTrackers = otherTrackers,
                        videoParams = trackingData,
                        toolkitVideoTracker = toolkitVideoTracker,
                        nielsenVideoTracker = nielsenVideoTracker,
                        tracker = tracker,
                        autoPlay = true,
                    )
                }
            }
        }
    }
}
