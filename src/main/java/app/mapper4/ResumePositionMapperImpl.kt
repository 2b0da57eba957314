/*
 * Converts a possibly null ResumePosition GraphQL response into the catalog ResumePosition and
 * holds no state.
 */
package app.mapper4

import app.catalog2.ResumePosition
import app.graphql.mapper.ResumePositionMapper
import app.graphql.response.ResumePosition as ResumePositionFragment

class ResumePositionMapperImpl() : ResumePositionMapper {
    // The video id is taken from the first asset variant that carries one.
    private fun findResumeAssetId(resumePositionFragment: ResumePositionFragment?): String {
        // The variants are checked in a fixed order: Clip, CompilationItem, Episode, Extra, Movie,
        // SportsMatch. If several carry a video id, the earliest one wins.
        resumePositionFragment?.asset?.onClip?.video?.id?.let { return it }
        resumePositionFragment?.asset?.onCompilationItem?.video?.id?.let { return it }
        resumePositionFragment?.asset?.onEpisode?.video?.id?.let { return it }
        resumePositionFragment?.asset?.onExtra?.video?.id?.let { return it }
        resumePositionFragment?.asset?.onMovie?.video?.id?.let { return it }
        resumePositionFragment?.asset?.onSportsMatch?.video?.id?.let { return it }
        // An empty id is returned instead of null when the fragment, its asset or every variant's
        // video id is missing.
        return ""
    }

    /**
     * A null fragment still yields a result, with position and percentage 0 and isFullyWatched
     * false. A null isFullyWatched alone also counts as false.
     */
    override fun mapResumePosition(resumePositionFragment: ResumePositionFragment?): ResumePosition {
        return ResumePosition(
            videoId = findResumeAssetId(resumePositionFragment),
            positionInSeconds = resumePositionFragment?.position ?: 0,
            watchedPercentage = resumePositionFragment?.watchedPercentage ?: 0,
            isFullyWatched = resumePositionFragment?.isFullyWatched == true,
        )
    }
}
