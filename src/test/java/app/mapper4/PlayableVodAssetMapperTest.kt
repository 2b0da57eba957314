/*
 * Covers two fallbacks. ItemMapperImpl.mapImage gives null when the fragment carries none of its
 * variants. VideoFragmentMapper.mapAsset reports a missing video to its sink and still returns a
 * default main video.
 */
package app.mapper4

import app.catalog2.Video
import app.catalog2.VideoQuality
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.ThumbnailMapper
import app.graphql.mapper.TrailerMapper
import app.graphql.response.PlayableVodAssetFragment
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The playable-asset mapping rules that the continue-watching list rests on: a missing variant, a missing video. */
class PlayableVodAssetMapperTest {

    @Test
    fun anAssetWithNoKnownVariantMapsToNull() {
        // Every sub-mapper throws if called, so the null result below shows that none of them is
        // reached when every variant is null.
        val mapper = ItemMapperImpl(
            movieMapper = object : CastMapper { override fun mapCast(fragment: app.graphql.response.MovieFragment2) = error("not called") },
            episodeMapper = object : TrailerMapper { override fun mapTrailer(fragment: app.graphql.response.EpisodeFragment) = error("not called") },
            sportsMatchMapper = object : SubtitleMapper { override fun mapSubtitle(fragment: app.graphql.response.SportsMatchFragment) = error("not called") },
            extraMapper = object : RatingMapper { override fun mapRating(fragment: app.graphql.response.ExtraFragment2) = error("not called") },
            compilationItemMapper = object : BadgeMapper { override fun mapBadge(fragment: app.graphql.response.CompilationItemFragment) = error("not called") },
            clipMapper = object : ThumbnailMapper { override fun mapThumbnail(fragment: app.graphql.response.ClipFragment) = error("not called") },
        )

        assertNull(mapper.mapImage(PlayableVodAssetFragment("Playlist", null, null, null, null, null, null)))
    }

    @Test
    fun aMissingVideoIsReportedAndMapsToAnEmptyMainVideo() {
        val reports = mutableListOf<NonFatalReport>()
        // The sink collects each report into a list, so the test can check that exactly one was
        // sent.
        val mapper = VideoFragmentMapper(object : NonFatalReportSink {
            override fun report(report: NonFatalReport) { reports += report }
        }, DefaultVideoQualityMapper())

        // With null for the last two arguments, the mapper reports the missing video and falls
        // back to default values.
        val video = mapper.mapAsset("asset-1", "Movie", null, null)

        // The single report is a MissingVideoMetadataException. The fallback video has zero
        // duration, HD quality and the MAIN_VIDEO type.
        assertTrue(reports.single() is MissingVideoMetadataException)
        assertEquals("", video.id)
        assertEquals(0, video.durationSeconds)
        assertEquals(VideoQuality.HD, video.quality)
        assertEquals(Video.VideoType.MAIN_VIDEO, video.type)
    }
}
