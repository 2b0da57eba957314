/*
 * Robolectric tests that inflate real view bindings and check what each cover view holder does on
 * setSize and bind. All holders share one inflater, one parent FrameLayout and one clicks list.
 * The parent is only passed to inflate with attachToRoot false. The click callbacks append to
 * clicks, so click checks read its single entry. Covers are built directly with most fields null,
 * so only the field under test can affect the views.
 */
package app.cover.holder

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.BrandItemBinding
import app.ui.binding.ClipItemBinding
import app.ui.binding.GenreItemBinding
import app.ui.binding.InteractivityHeaderItemBinding
import app.ui.binding.ItemCompilationBinding
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.InteractivityItemHeader
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverHoldersTest {

    /**
     * Wraps the application in a MaterialComponents theme so the theme attributes the layouts
     * reference can be resolved during inflation.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)
    /**
     * JUnit creates a new test-class instance for each test, so this list starts empty in every
     * test.
     */
    private val clicks = mutableListOf<TrackableCover>()

    private fun title(text: String) = listOf(CoverText(text, CoverTextType.TITLE))

    /**
     * The duration is fixed at 150_000 ms; only the ads flag, the premium flag and the resume
     * progress vary.
     */
    private fun clip(isWithAds: Boolean, isPremium: Boolean, progress: VideoProgress?) = ClipCover(
        id = "clip-1", texts = title("Trailer"), vibrantColor = "#336699", images = null, brands = null,
        genres = null, contentType = ContentType.CLIP, playableId = "p-1", duration = 150_000L,
        resumePosition = progress, availabilityEndsAt = null, parentAssetId = null, licenseTypes = null,
        tracking = null, isPremium = isPremium, isHD = false, isWithAds = isWithAds
    )

    /**
     * The first lambda returns the flag the holder consults when choosing a tag. The second
     * records every clicked cover in clicks.
     */
    private fun clipHolder(withAdsFlag: Boolean) = ClipCoverViewHolder(
        ClipItemBinding.inflate(inflater, parent, false), { withAdsFlag }, { cover, _ -> clicks += cover }
    )

    @Test
    fun `lane holders take the grid cell size with card margins`() {
        val holder = clipHolder(false)
        // setSize only adjusts GridLayoutManager.LayoutParams, so these params are installed
        // first; the 1 by 1 starting size must be overwritten.
        holder.itemView.layoutParams = GridLayoutManager.LayoutParams(1, 1)
        holder.setSize(300 to 200)
        // The margin is read from resources, so the test follows the dimension's value instead of
        // hard-coding it.
        val margin = context.resources.getDimensionPixelOffset(R.dimen.lane_card_margin)
        with(holder.itemView.layoutParams as GridLayoutManager.LayoutParams) {
            assertEquals(300, width)
            assertEquals(200, height)
            assertEquals(listOf(margin, margin, margin, margin), listOf(leftMargin, topMargin, rightMargin, bottomMargin))
        }

        // Params of another layout manager are left as they are.
        val other = clipHolder(false).apply { itemView.layoutParams = ViewGroup.LayoutParams(5, 6) }
        // The holder has plain ViewGroup.LayoutParams, so setSize leaves the 5-pixel width
        // unchanged.
        other.setSize(300 to 200)
        assertEquals(5, other.itemView.layoutParams.width)
    }

    @Test
    fun `clip card shows minutes, progress, the one tag the flag picks, and reports clicks`() {
        // 150_000 ms is 2.5 minutes but must show as "2 min", so the minutes are truncated. The
        // bar shows the third VideoProgress value, 50.
        val cover = clip(isWithAds = true, isPremium = true, progress = VideoProgress(150_000L, 75_000L, 50))
        val holder = clipHolder(withAdsFlag = true)
        holder.bind(cover)
        with(holder.binding) {
            assertEquals("2 min", videoTime.text.toString())
            assertEquals("Trailer", videoTitle.text.toString())
            assertTrue(videoProgress.isVisible)
            assertEquals(50, videoProgress.progress)
            // Both isWithAds and isPremium are true. With the flag on, the ads tag shows and the
            // premium tag is hidden, so at most one tag is visible.
            assertTrue(withAdsTag.isVisible)
            assertFalse(premiumTag.isVisible)
        }
        holder.itemView.performClick()
        assertSame(cover, clicks.single())

        // Rebinding a recycled holder without progress, flag off: premium tag instead, bar hidden.
        val premium = clipHolder(withAdsFlag = false).apply { bind(clip(isWithAds = true, isPremium = true, progress = null)) }
        with(premium.binding) {
            assertFalse(videoProgress.isVisible)
            assertTrue(premiumTag.isVisible)
            assertFalse(withAdsTag.isVisible)
        }
    }

    @Test
    fun `channel tile shows radio state only for radio channels`() {
        val holder = ChannelCoverViewHolder(BrandItemBinding.inflate(inflater, parent, false)) { cover, _ -> clicks += cover }
        // A radio channel that is playing shows the playing icon instead of the play icon and the
        // text "Playing". Its content description is the title followed by " channel".
        holder.bind(ChannelCover(id = "c", texts = title("Radio One"), contentType = ContentType.CHANNEL, isRadio = true, isPlaying = true))
        with(holder.binding) {
            assertTrue(playingIcon.isVisible)
            assertFalse(radioPlayIcon.isVisible)
            assertEquals("Playing", radioPlayText.text.toString())
            assertEquals("Radio One channel", root.contentDescription)
        }
        // The same holder is rebound without isPlaying. The text must switch back to "Listen" and
        // the play icon must reappear, so bind has to reset what the previous bind set.
        holder.bind(ChannelCover(id = "c", texts = title("Radio One"), contentType = ContentType.CHANNEL, isRadio = true))
        assertEquals("Listen", holder.binding.radioPlayText.text.toString())
        assertTrue(holder.binding.radioPlayIcon.isVisible)

        // A channel that is not radio hides all three radio views, even after the earlier radio
        // binds on this holder.
        holder.bind(ChannelCover(id = "tv", texts = title("TV"), contentType = ContentType.CHANNEL))
        with(holder.binding) {
            assertFalse(radioPlayText.isVisible || radioPlayIcon.isVisible || playingIcon.isVisible)
        }
    }

    @Test
    fun `interactivity header is square on phones and hides an empty call to action`() {
        val holder = InteractivityHeaderViewHolder(InteractivityHeaderItemBinding.inflate(inflater, parent, false)) {}
        holder.itemView.layoutParams = ViewGroup.LayoutParams(1, 1)
        holder.setSize(300 to 200)
        // 300 to 200 gives 200 by 200: the second value is used for both sides, which makes the
        // header square.
        assertEquals(200, holder.itemView.layoutParams.width)
        assertEquals(200, holder.itemView.layoutParams.height)

        // An empty call-to-action title hides the button, while the non-empty description stays
        // visible.
        holder.bind(InteractivityItemHeader(description = "Vote now", ctaTitle = "", ctaCompactTitle = ""))
        assertFalse(holder.binding.headerButton.isVisible)
        assertTrue(holder.binding.headerDescription.isVisible)
        holder.bind(InteractivityItemHeader(description = "", ctaTitle = "Join", ctaCompactTitle = "Go"))
        // The button shows the compact title "Go", not "Join".
        assertEquals("Go", holder.binding.headerButton.text.toString())
        assertTrue(holder.binding.headerButton.isVisible)
        // An empty description is hidden as well.
        assertFalse(holder.binding.headerDescription.isVisible)
    }

    @Test
    fun `genre card keeps the phone image ratio of its width`() {
        val holder = SeriesCoverViewHolder2(GenreItemBinding.inflate(inflater, parent, false)) { _, _ -> }
        holder.itemView.layoutParams = ViewGroup.LayoutParams(1, 1)
        // 400 to 999 sets only the item's width. The height keeps its starting value of 1, and the
        // image height is derived from the width: 273 for 400.
        holder.setSize(400 to 999)
        assertEquals(400, holder.itemView.layoutParams.width)
        assertEquals(1, holder.itemView.layoutParams.height)
        assertEquals(400, holder.binding.coverImage.layoutParams.width)
        assertEquals(273, holder.binding.coverImage.layoutParams.height)
    }

    /**
     * Holds a TITLE and a PARENT_ASSET_TITLE text and a duration of 42; only the images vary.
     */
    private fun compilationItem(images: List<CoverImage>?) = CompilationItemCover(
        id = "ci", texts = listOf(CoverText("Episode 3", CoverTextType.TITLE), CoverText("Best of", CoverTextType.PARENT_ASSET_TITLE)),
        vibrantColor = null, images = images, brands = null, genres = null, contentType = ContentType.COMPILATION,
        playableId = "p", duration = 42L, resumePosition = null, availabilityEndsAt = null, parentAssetId = null,
        licenseTypes = null, tracking = null, isPremium = false, isHD = false, isWithAds = false, createdAt = null,
        airDate = null, compilationVibrantColor = null
    )

    @Test
    fun `compilation item shows its art logo instead of the titles, else both titles`() {
        val holder = CompilationItemViewHolder(ItemCompilationBinding.inflate(inflater, parent, false), { false }, { cover, _ -> clicks += cover })
        holder.bind(compilationItem(listOf(CoverImage("https://img/logo", Image.ImageType.ART_LOGO, null, null))))
        with(holder.binding) {
            assertTrue(artLogo.isVisible)
            // With an art logo, both titles become invisible rather than gone, so they keep their
            // space.
            assertTrue(videoTitle.isInvisible && compilationTitle.isInvisible)
        }
        // A reused holder for an item without art logo shows the titles again; no brand hides the logo.
        holder.bind(compilationItem(listOf(CoverImage("https://img/p", Image.ImageType.PRIMARY, null, null))))
        with(holder.binding) {
            // Binding an item that has only a PRIMARY image must hide the art logo left over from
            // the previous bind.
            assertTrue(artLogo.isInvisible)
            assertEquals("Episode 3", videoTitle.text.toString())
            assertEquals("Best of", compilationTitle.text.toString())
            assertTrue(videoTitle.isVisible && compilationTitle.isVisible)
            assertFalse(channelLogo.isVisible || radialGradient.isVisible)
            // The duration 42 is shown as the bare number, with no minute formatting like the clip
            // card's.
            assertEquals("42", compilationVideoDuration.text.toString())
        }
    }
}
