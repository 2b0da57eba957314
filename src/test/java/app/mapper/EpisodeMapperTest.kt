/*
 * Checks EpisodeMapper.map on one episode whose fields are all fixed by a helper except the video
 * and the series' brand, so each test varies only those two. A null video yields null. A 90-second
 * video with a 30-second resume position shows how times are converted and which series, season
 * and marking fields are carried over.
 */
package app.mapper

import app.graphql.MarkingType
import app.graphql.query.GetEpisodeByIdQuery
import app.model2.ProductTier
import de.renmezo.pluggable.core.apollo.StreamQuality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The episode detail mapper's rules: no video gives no episode; durations and resume positions come
 * in seconds and are kept in milliseconds; a series brand without a livestream still gets one SD
 * stream; null list entries are dropped.
 */
class EpisodeMapperTest {
    /**
     * Builds the query's episode with a PREMIUM marking followed by a null, season number 2, and a
     * series whose brand list holds the given brand followed by a null, so every test exercises
     * the mapper's null filtering.
     */
    private fun episode(video: GetEpisodeByIdQuery.Video?, brand: GetEpisodeByIdQuery.Brand1) = GetEpisodeByIdQuery.Episode(
        id = "e-1", number = 3, markings = listOf(MarkingType.PREMIUM, null), description = "Folge drei",
        resumePosition = GetEpisodeByIdQuery.ResumePosition(position = 30), images = listOf(null), endsAt = null,
        airdate = 1_700_000_000L, title = "Folge 3", brands = emptyList(), video = video,
        season = GetEpisodeByIdQuery.Season(number = 2, id = "s-2"), ageRating = null,
        series = GetEpisodeByIdQuery.Series(
            id = "s", title = "Serie", path = "/serie", images = emptyList(), licenseTypes = emptyList(),
            tagline = null, brands = listOf(brand, null), genres = emptyList(),
        ),
        genres = emptyList(), licenseTypes = emptyList(), tracking = null, productPlacement = false,
    )

    /**
     * This brand's livestream is null, yet the mapped brand still gets exactly one stream, which
     * is checked below as SD.
     */
    private val brandWithoutLivestream = GetEpisodeByIdQuery.Brand1(
        id = "b-1", logo = GetEpisodeByIdQuery.Logo("http://127.0.0.1/b-1.png"), title = "Kanal", livestream = null,
        logoOpacity = 80, path = null,
    )

    @Test
    fun episodeWithoutVideoMapsToNothing() {
        assertNull(EpisodeMapper.map(episode(video = null, brand = brandWithoutLivestream)))
    }

    @Test
    fun episodeKeepsMillisecondsItsSeasonAndOneSdStreamPerBrand() {
        val mapped = EpisodeMapper.map(episode(GetEpisodeByIdQuery.Video("v-1", 90, null, null), brandWithoutLivestream))!!

        // 90 seconds from the video become 90 × 1000 = 90,000 ms, and the resume position of 30
        // becomes 30,000 ms.
        assertEquals(90_000L, mapped.duration)
        assertEquals(30_000L, mapped.resumePosition)
        assertEquals(2, mapped.seasonNumber)
        // The null marking is dropped, which leaves only PREMIUM mapped to its product tier.
        assertEquals(listOf(ProductTier.PREMIUM), mapped.markings)
        assertEquals("s", mapped.parentId)
        // single() also proves that the null brand after the real one was dropped.
        val brand = mapped.brands!!.single()
        assertEquals("", brand.streams!!.single().id)
        assertEquals(StreamQuality.SD, brand.streams!!.single().quality)
        // The channel id is taken from the brand's id.
        assertEquals("b-1", brand.channelId)
    }
}
