/*
 * Checks how HeroLaneMapper turns a cover into a hero lane item, or into none. A movie without
 * playable content gives null, a movie with it gives a details card, a standard teaser gives a
 * live card, a page teaser gives a page-teaser card and a highlights extra gives a highlights
 * card. Each test builds its mapper through mapper(), where the only switch is the ads-marking
 * flag. It maps through map(), which collects what the item's play callback receives and counts
 * calls of its other callback. The shared hero image and brand supply the colours the assertions
 * expect.
 */
package de.ixviren.mobile.app.editorial.view.hero

import de.renmezo.pluggable.core.cover.ContentType
import app.session2.UserManager
import app.teaser2.TeaserType
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import device2.DeviceType
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import hero.CardState
import hero.model.HeroDetailsAssetUiModel
import hero.model.HeroHighlightsAssetUiModel
import hero.model.HeroLiveAssetUiModel
import hero.model.HeroPageTeaserUiModel
import java.util.Date
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uihelpers.AdsMarkingGate
import androidx.compose.ui.graphics.Color

/** The hero lane mapper's rules: which covers become cards, what each card shows, and its clicks. */
@RunWith(RobolectricTestRunner::class)
class HeroLaneMapperTest {

    /**
     * Builds the mapper under test. adsMarking is the only input that changes the AdsMarkingGate's
     * answers between tests.
     */
    private fun mapper(adsMarking: Boolean): HeroLaneMapper {
        // Enables exactly one flag, the ads-marking tag, and only when adsMarking is true. Every
        // other flag reads as disabled.
        val flags = object : FeatureFlags {
            override fun isEnabled(flag: FeatureFlag) = adsMarking && flag == pluggableflags.PluggableFeatureFlag.ENABLE_ADS_MARKING_TAG
        }
        // A dynamic proxy stands in for the user manager: every method returning a primitive
        // boolean answers true, and every other method returns null.
        val user = java.lang.reflect.Proxy.newProxyInstance(
            UserManager::class.java.classLoader, arrayOf(UserManager::class.java)
        ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null } as UserManager
        return HeroLaneMapper(ImageUrlResolver.create(DeviceType.PHONE), AdsMarkingGate(flags, user))
    }

    /**
     * The third and fourth ints are the image's own colours. A page teaser without a colour string
     * takes its vibrant colour from the third and its dark vibrant colour from the fourth.
     */
    private val heroImage = CoverImage("https://img/hero", Image.ImageType.HERO_LANDSCAPE, 0xFF112233.toInt(), 0xFF010203.toInt())
    /**
     * Its title becomes the live card's channel name, and its vibrantColor becomes the live card's
     * vibrant colour.
     */
    private val brand = CoverBrand("b1", images = null, title = "Channel One", channelId = "c1",
        vibrantColor = 0xFF445566.toInt(), darkVibrantColor = 0xFF040506.toInt())

    /**
     * Premium, preview and with-ads are all true, and the airing runs from 20:15 to 21:45, so
     * every teaser-based test starts from the same flags and times. Only the type, the colour
     * string and the brands vary.
     */
    private fun teaser(type: TeaserType, vibrant: String? = null, brands: List<CoverBrand>? = listOf(brand)) = TeaserCover(
        id = "t1", texts = listOf(CoverText("Tonight", CoverTextType.TITLE)), vibrantColor = vibrant, darkVibrantColor = null,
        images = listOf(heroImage), brands = brands, genres = null, isPremium = true, isHD = false, isPreview = true,
        isWithAds = true, contentType = ContentType.MOVIE, licenseTypes = null, tracking = null, keywords = listOf("k"),
        path = "/t1", startTime = GregorianCalendar(2026, 0, 1, 20, 15).time, endTime = GregorianCalendar(2026, 0, 1, 21, 45).time,
        channelId = "c1", isSports = false, type = type,
    )

    /**
     * The IntArray gives the lambda a counter it can change. played collects each cover the play
     * callback receives.
     */
    private fun map(mapper: HeroLaneMapper, cover: TrackableCover, played: MutableList<PlayableCover>, clicks: IntArray) =
        mapper.toHeroLaneItem(cover, { played += it }, { clicks[0]++ })

    /**
     * A movie needs playable content to become a details card, and the card's button plays that
     * content.
     */
    @Test
    fun detailsCoversNeedSomethingToPlayAndTheButtonPlaysIt() {
        val played = mutableListOf<PlayableCover>(); val clicks = intArrayOf(0)
        val content = MovieCover(id = "m1-content", playableId = "p1")
        val movie = MovieCover(id = "m1", texts = listOf(CoverText("Film", CoverTextType.TITLE),
            CoverText("Weiterschauen", CoverTextType.WATCH_NEXT_LABEL)), images = listOf(heroImage), playableContent = content)

        // A movie without playableContent maps to null, so it never becomes a card.
        assertNull(map(mapper(false), MovieCover(id = "m2"), played, clicks))
        val item = map(mapper(false), movie, played, clicks)!!
        val model = item.uiModel as HeroDetailsAssetUiModel
        // The item's playable cover is the very content object. The CTA comes from the
        // WATCH_NEXT_LABEL text and the title from the TITLE text.
        assertSame(content, item.playableCover)
        assertEquals("Weiterschauen", item.cta)
        assertEquals("Film", model.title)
        // After one call of each, exactly one play carrying the content and one counted click have
        // been recorded.
        model.onPrimaryButtonClick(); model.onItemClick()
        assertEquals(listOf<PlayableCover>(content), played)
        assertEquals(1, clicks[0])
        // collapsed and expanded cards resolve their own image; a cover without images gives none
        assertTrue(model.backgroundImageUrl(CardState.Collapsed).startsWith("https://img/hero"))
        assertEquals("", (map(mapper(false), movie.copy(images = null), played, clicks)!!.uiModel as HeroDetailsAssetUiModel)
            .backgroundImageUrl(CardState.Expanded))
    }

    /**
     * A STANDARD teaser maps to a live card. Its air time is the start and end time as hours and
     * minutes, joined by " - ".
     */
    @Test
    fun standardTeaserIsALiveCardWithItsAirTimeAndTheBrandsColours() {
        val played = mutableListOf<PlayableCover>(); val clicks = intArrayOf(0)
        val item = map(mapper(false), teaser(TeaserType.STANDARD), played, clicks)!!
        val live = item.uiModel as HeroLiveAssetUiModel
        assertEquals("20:15 - 21:45", live.airTime)
        assertEquals("Channel One", live.channelName)
        assertEquals(Color(0xFF445566.toInt()), live.vibrantColor)
        // The card is not a preview, even though the cover's isPreview is true.
        assertFalse(live.isPreview)
        // Live cards carry no playable cover. Their primary button only counts a click, and
        // nothing is played.
        assertNull(item.playableCover)
        live.onPrimaryButtonClick()
        assertEquals(1, clicks[0])
        assertTrue(played.isEmpty())
        // no brand: the default colour
        val plain = map(mapper(false), teaser(TeaserType.STANDARD, brands = null), played, clicks)!!.uiModel as HeroLiveAssetUiModel
        assertEquals(Color(-7434610), plain.darkVibrantColor)
    }

    @Test
    fun pageTeaserColourComesFromItsOwnStringThenItsHeroImage() {
        // A colour string without alpha, "#102030", comes out as the opaque colour 0xFF102030.
        val own = map(mapper(false), teaser(TeaserType.PAGE_TEASER, vibrant = "#102030"), mutableListOf(), intArrayOf(0))!!
            .uiModel as HeroPageTeaserUiModel
        assertEquals(Color(0xFF102030.toInt()), own.vibrantColor)
        // Without a colour string, both card colours come from the hero image, even though the
        // brand has colours of its own.
        val fromImage = map(mapper(false), teaser(TeaserType.PAGE_TEASER), mutableListOf(), intArrayOf(0))!!
            .uiModel as HeroPageTeaserUiModel
        assertEquals(Color(0xFF112233.toInt()), fromImage.vibrantColor)
        assertEquals(Color(0xFF010203.toInt()), fromImage.darkVibrantColor)
    }

    @Test
    fun plusAndAdsTagsFollowTheAdsMarkingGateAndDurationIsInWholeMinutes() {
        // The highlight is both premium and with ads, so which tag shows is decided by the gate
        // alone.
        val highlight = HighlightsExtraCover(
            id = "h1", texts = listOf(CoverText("Goal", CoverTextType.TITLE), CoverText("Cup", CoverTextType.PARENT_ASSET_TITLE)),
            vibrantColor = null, images = null, brands = null, genres = null, isPremium = true, isWithAds = true,
            contentType = ContentType.MOVIE, playableId = "p", duration = 5_399_000, availabilityEndsAt = null,
            parentAssetId = null, licenseTypes = null, tracking = null,
        )
        // With ads marking off, the plus tag shows and the with-ads tag does not; with it on, the
        // reverse holds.
        val off = map(mapper(false), highlight, mutableListOf(), intArrayOf(0))!!.uiModel as HeroHighlightsAssetUiModel
        assertTrue(off.shouldShowPlusTag); assertFalse(off.shouldShowWithAdsTag)
        // 5,399,000 ms is 89.98 minutes. The card shows 89, so the duration is cut to whole
        // minutes, not rounded.
        assertEquals(89L, off.duration)
        // The subtitle comes from the PARENT_ASSET_TITLE text.
        assertEquals("Cup", off.subtitle)
        val on = map(mapper(true), highlight, mutableListOf(), intArrayOf(0))!!.uiModel as HeroHighlightsAssetUiModel
        assertFalse(on.shouldShowPlusTag); assertTrue(on.shouldShowWithAdsTag)
        // A missing duration stays null rather than becoming zero.
        assertNull((map(mapper(false), highlight.copy(duration = null), mutableListOf(), intArrayOf(0))!!.uiModel
            as HeroHighlightsAssetUiModel).duration)
    }
}
