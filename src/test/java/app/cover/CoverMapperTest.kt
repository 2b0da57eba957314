/*
 * Unit tests for the cover mappers; no Android runtime is involved. Each test builds a model with
 * only the fields it cares about and checks one output field of one mapper. The fields checked are
 * defaults for missing values, text order, title fallback, content type for unlisted extras, empty
 * keywords, opacity scaling and accent-color lookup.
 */
package app.cover

import app.cover.MovieCoverMapper.toMovieCover
import app.cover.PlaylistItemCoverMapper.toPlaylistItemCover
import app.model2.CompilationItem
import app.model2.Episode
import app.model2.ExtraType
import app.model2.Movie
import app.model2.PlaylistItem
import app.model2.Sport
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.data.VideoProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CoverMapperTest {

    /**
     * Builds an Image with exactly one accent color of the given type, holding one HEX value. The
     * URL embeds the hex, so two images built here never share a URL.
     */
    private fun accentImage(type: Image.ImageType, colorType: Image.AccentColor.ColorType, hex: String) = Image(
        type = type,
        url = "https://img/$hex",
        accentsColors = listOf(
            Image.AccentColor(listOf(Image.ColorValue(hex, Image.ColorValue.ValueType.HEX)), colorType)
        )
    )

    @Test
    fun `movie without duration or resume position gets zero progress and no duration`() {
        // Missing duration, resume position and playable id must give VideoProgress(0, 0, 0), a
        // null duration and an empty playable id, not nulls everywhere.
        val cover = Movie(id = "m1").toMovieCover()

        assertEquals(VideoProgress(0L, 0L, 0), cover.resumePosition)
        assertNull(cover.duration)
        assertEquals("", cover.playableId)
    }

    @Test
    fun `movie texts keep the order title, description, tagline`() {
        // The tagline is listed before the main title. This shows that the mapper orders texts by
        // type (title, description, tagline), not by their order in the input lists.
        val movie = Movie(
            id = "m1",
            titles = listOf(
                Title2(Title2.TitleType.TAGLINE_MESSAGE, "tag"),
                Title2(Title2.TitleType.MAIN, "title"),
            ),
            descriptions = listOf(Title2(Title2.TitleType.MAIN, "desc")),
        )

        // The object-qualified call is used here, while the previous test uses the imported
        // extension. Both forms reach the same mapper.
        val types = MovieCoverMapper.toMovieCover(movie).texts?.map { it.type }

        assertEquals(listOf(CoverTextType.TITLE, CoverTextType.DESCRIPTION, CoverTextType.TAGLINE), types)
    }

    @Test
    fun `episode with empty main title falls back to the short title`() {
        // An empty MAIN title counts as missing, so the SHORT title becomes the cover's TITLE
        // text.
        val episode = Episode(
            id = "e1",
            titles = listOf(Title2(Title2.TitleType.MAIN, ""), Title2(Title2.TitleType.SHORT, "short")),
        )

        val cover = EpisodeCoverMapper.toEpisodeCover(episode)

        assertEquals("short", cover.texts?.first { it.type == CoverTextType.TITLE }?.text)
    }

    @Test
    fun `episode without parent or series gets an empty parent asset id`() {
        // With neither a parent nor a series, parentAssetId is an empty string, not null.
        assertEquals("", EpisodeCoverMapper.toEpisodeCover(Episode(id = "e1")).parentAssetId)
    }

    @Test
    fun `playlist item of an unlisted extra type gets the unknown content type`() {
        // ExtraType.OTHER has no content type of its own, so it maps to UNKNOWN, but
        // playlistItemType still keeps OTHER.
        val cover = PlaylistItem(id = "p1", playlistItemType = ExtraType.OTHER).toPlaylistItemCover()

        assertEquals(ContentType.UNKNOWN, cover.contentType)
        assertEquals(ExtraType.OTHER, cover.playlistItemType)
    }

    @Test
    fun `sport with empty keywords passes them on as null`() {
        // An empty keyword list is turned into null, not passed on as an empty list.
        assertNull(SportsTypeCoverMapper.toCover(Sport(id = "s1", keywords = emptyList())).keywords)
    }

    @Test
    fun `brand opacity percentage becomes a fraction`() {
        // 40 percent becomes 0.4f. The check allows a 0.0001f tolerance because the float division
        // need not give exactly 0.4f.
        val brand = CoverBrandMapper.toCoverBrand(Brand(id = "b1", channelId = "c1", logoOpacityPercentage = 40))

        assertEquals(0.4f, brand.logoOpacity!!, 0.0001f)
        // The brand has no images, so no vibrant color can be found and the field stays null.
        assertNull(brand.vibrantColor)
    }

    @Test
    fun `compilation item falls back to the compilation images for the dark vibrant color only`() {
        // The item has no images of its own. Its compilation images hold one DARK_VIBRANT and one
        // VIBRANT accent, so the test can show which color may fall back.
        val item = CompilationItem(
            id = "ci1",
            images = emptyList(),
            compilationImages = listOf(
                accentImage(Image.ImageType.PRIMARY, Image.AccentColor.ColorType.DARK_VIBRANT, "#111111"),
                accentImage(Image.ImageType.PRIMARY, Image.AccentColor.ColorType.VIBRANT, "#222222"),
            ),
        )

        val cover = CompilationItemCoverMapper.toCompilationItemCover(item)

        assertEquals("#111111", cover.darkVibrantColor)
        // The VIBRANT accent in the compilation images is not used as a fallback, so vibrantColor
        // stays null.
        assertNull(cover.vibrantColor)
    }
}
