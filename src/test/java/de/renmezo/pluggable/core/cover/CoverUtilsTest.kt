package de.renmezo.pluggable.core.cover

import de.renmezo.pluggable.core.apollo.AgeRating
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CoverUtilsTest {

    /**
     * Builds an episode whose id and playableId differ, so a test can tell which one ends up as
     * the media id.
     */
    private fun episode(id: String, playableId: String) = EpisodeCover(
        id = id, texts = null, vibrantColor = null, images = null, brands = null, genres = null,
        contentType = ContentType.EPISODE, playableId = playableId, duration = null, resumePosition = null,
        availabilityEndsAt = null, parentAssetId = "series", licenseTypes = null, tracking = null,
        episodeNumber = null, seasonNumber = null, airDate = null, createdAt = null, seasonId = null,
        videoQuality = null, trackingBrand = null, seriesVibrantColor = null,
    )

    @Test
    fun `excluded cover types drop their instances and an empty exclusion keeps the list`() {
        val covers: List<Cover> = listOf(MovieCover(id = "m"), SeriesCover(id = "s"))

        // MovieCover is dropped as a PlayableCover while SeriesCover stays. An empty exclusion
        // returns the same list instance, not a copy.
        assertEquals(listOf(SeriesCover(id = "s")), covers.excludeCoverTypes(listOf(PlayableCover::class)))
        assertSame(covers, covers.excludeCoverTypes(emptyList()))
    }

    @Test
    fun `series ids take the media id from the playable episode`() {
        val ids = SeriesCover(id = "s1", playableContent = episode("e1", "video1")).toCoverIds()

        // The media id is the episode's playableId, video1, not its id, e1.
        assertEquals(CoverIds("s1", "video1", null, null), ids)
    }

    @Test
    fun `channel ids use the channel's own id`() {
        assertEquals(
            CoverIds(null, null, null, "c1"),
            ChannelCover(id = "c1", contentType = ContentType.CHANNEL).toCoverIds()
        )
    }

    @Test
    fun `search keywords start with the age rating and drop blank entries`() {
        val cover = MovieCover(id = "m", keywords = listOf("a", " "), genres = listOf("Drama"))

        // The order is age rating, then keywords, then genres. The blank keyword is dropped, and a
        // null rating adds nothing.
        assertEquals(listOf("FSK 12", "a", "Drama"), cover.collectSearchKeywords("FSK 12"))
        assertEquals(listOf("a", "Drama"), cover.collectSearchKeywords(null))
    }

    @Test
    fun `countries are joined with the years appended`() {
        val cover = MovieCover(id = "m", countries = listOf("DEU", "AUT"), years = "2020")

        // Three-letter country codes become names in the given locale, joined with commas, and the
        // years follow as the last item.
        assertEquals("Germany, Austria, 2020", cover.getCountriesAndYearsText(Locale.ENGLISH))
    }

    @Test
    fun `an unknown country code gives an empty text`() {
        val cover = MovieCover(id = "m", countries = listOf("DEU", "XXX"), years = "2020")

        // One unknown code empties the whole text, years included, rather than skipping that one
        // country.
        assertEquals("", cover.getCountriesAndYearsText(Locale.ENGLISH))
    }

    @Test
    fun `without countries the years are returned as they are`() {
        // The age rating does not appear in this text.
        assertEquals("2019", MovieCover(id = "m", years = "2019", ageRating = AgeRating(minAge = 6)).getCountriesAndYearsText(Locale.ENGLISH))
    }

    @Test
    fun `copyrights are joined with the symbol before each`() {
        assertEquals("© A & © B", MovieCover(id = "m", copyrights = listOf("A", "B")).joinCopyrights("©"))
    }
}
