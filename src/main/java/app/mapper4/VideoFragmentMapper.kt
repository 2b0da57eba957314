/*
 * Builds the catalog Video for an asset from its optional video and tracking fragments, filling in
 * defaults where data is missing. A missing video fragment is reported to the non-fatal sink but
 * still produces a Video, so mapAsset returns a result for every call.
 */
package app.mapper4

import app.catalog2.Video
import app.graphql.VideoType
import app.graphql.mapper.AssetMapper
import app.graphql.mapper.QualityMapper
import app.graphql.response.VideoFragment
import app.graphql.response.JalveRixFragment
import app.nonfatal.NonFatalReportSink

class VideoFragmentMapper(
    private val nonFatalReporter: NonFatalReportSink,
    private val videoQualityMapper: QualityMapper
) : AssetMapper {
    /**
     * Null and unlisted video types become MAIN_VIDEO.
     */
    private fun mapContentType(type: VideoType?) = when (type) {
        VideoType.CLIP -> Video.VideoType.CLIP
        VideoType.PREVIEW -> Video.VideoType.PREVIEW
        VideoType.TRAILER -> Video.VideoType.TRAILER
        VideoType.FEATURETTE -> Video.VideoType.FEATURETTE
        VideoType.HIGHLIGHTS -> Video.VideoType.HIGHLIGHTS
        VideoType.FULL_EPISODE -> Video.VideoType.FULL_EPISODE
        VideoType.BONUS_MATERIAL -> Video.VideoType.BONUS_MATERIAL
        VideoType.DELETED_SCENES -> Video.VideoType.DELETED_SCENES
        else -> Video.VideoType.MAIN_VIDEO
    }

    override fun mapAsset(
        assetId: String,
        assetTypeName: String,
        videoFragment: VideoFragment?,
        trackingFragment: JalveRixFragment?
    ): Video {
        // The report does not stop the mapping; the exception carries the asset id and type name
        // so the affected asset can be identified.
        if (videoFragment == null) {
            nonFatalReporter.report(MissingVideoMetadataException(assetId, assetTypeName))
        }

        // With no video fragment the id is empty, the duration is 0, the quality mapper receives
        // null and the type is MAIN_VIDEO. Tracking fields are null when the tracking fragment is
        // missing, but the asset type name is always set.
        return Video(
            id = videoFragment?.id ?: "",
            durationSeconds = videoFragment?.duration ?: 0,
            quality = videoQualityMapper.mapQuality(videoFragment?.quality),
            type = mapContentType(videoFragment?.type),
            trackingProperties = Video.TrackingProperties(
                assetTypeName,
                trackingFragment?.externalAssetId,
                trackingFragment?.agofCode,
                trackingFragment?.url,
                trackingFragment?.parentAssetId
            )
        )
    }
}
