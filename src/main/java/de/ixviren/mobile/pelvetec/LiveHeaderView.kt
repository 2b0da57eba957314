/*
 * Binds a channel cover to a header view. setChannelCover fills the brand logos first. When the
 * cover has a current programme, it also shows that programme's title, time range, premium tag and
 * watch button, then chooses between a tablet and a phone layout. The watch button's text, color,
 * progress and click handler are set through chainable setters. A click sends a tracking event and
 * then opens the programme's channel through the injected navigator, so navigator and tracker must
 * be injected before any click. screenName reaches the navigator only if it was set before the
 * click.
 */
package de.ixviren.mobile.pelvetec

import analytics.TrackingEvent
import device.StoreDetector
import graphics.DrawableTint
import stream.hasPremiumVariant
import tracking.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import epg.EpgEntry
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.apollo.toColorOrNull
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CoverImageUrlProvider
import de.renmezo.pluggable.core.cover.mainTitle
import navigation.Navigator
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import databinding.LiveHeaderBinding
import views.hide
import views.loadImage
import views.loadImageWithFallback
import views.show
import views.showIf
import x5.E_2
import x5.k_2
import datetime.TimeFormatter
import G5.g_2

class LiveHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCoverView(context, attrs, defStyleAttr), CoverImageUrlProvider {

    /**
     * Inflated with attach set to true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private val binding: LiveHeaderBinding = LiveHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var tracker: EventTracker

    private var screenName: String? = null

    /**
     * Built again on every read from the rounded_corner_radius dimension in pixels; the tablet
     * layout passes it when loading the live image.
     */
    val topRoundCornerOptions: g_2
        get() {
            val radius = resources.getDimensionPixelOffset(R.dimen.rounded_corner_radius)
            return (g_2().d() as g_2).s0(k_2(), E_2(radius)) as g_2
        }

    /**
     * Sends one event per click. The title comes from the cover's texts, and the stream id is null
     * when the streams list is null or empty.
     */
    private fun trackWatchClick(cover: ChannelCover, elementLabel: String?) {
        val blurb = TrackingEvent.formatTitle(cover.texts?.let { it.mainTitle() })
        val channelId = cover.id
        val stream = cover.streams?.firstOrNull()

        tracker.track(
            TrackingEvent(
                blurb, 1, "detailhero", 1, 1,
                streamId = stream?.id, channelId = channelId, elementLabel = elementLabel
            )
        )
    }

    fun setWatchButtonText(buttonText: String?): LiveHeaderView {
        binding.watchNextButton.setWatchNextButtonText(buttonText)
        return this
    }

    /**
     * A null color leaves the button's current background as it is; returning this lets calls be
     * chained.
     */
    fun setWatchButtonColor(color: Int?): LiveHeaderView {
        color?.let { binding.watchNextButton.setBackgroundColor(it) }
        return this
    }

    private fun formatTimeRange(cover: EpgEntry): String {
        val timeString = StringBuilder()

        // Only the mobile layout gets the bullet separator in front of the range.
        if (StoreDetector.detect(this).isMobile()) {
            timeString.append(" \u2022 ")
        }

        // The entry's start and end are wrapped in Dates and formatted with the H:mm pattern, so
        // hours carry no leading zero.
        val formattedTime = TimeFormatter.formatRange(Date(cover.startTime()), Date(cover.endTime()), "H:mm")
        timeString.append(formattedTime)

        return timeString.toString()
    }

    /**
     * A null URL keeps the old images and a null description keeps the old descriptions. The small
     * logo's alpha, however, is always reset, falling back to a float resource when no opacity is
     * given.
     */
    fun setBrandLogo(logoUrl: String?, contentDescription: String?, logoOpacity: Float? = null) {
        if (logoUrl != null) {
            binding.brandLogo.loadImage(logoUrl)
            binding.brandLogoSmall.loadImage(logoUrl)
        }

        contentDescription?.let {
            binding.brandLogo.setContentDescription(it)
            binding.brandLogoSmall.setContentDescription(it)
        }

        binding.brandLogoSmall.alpha = logoOpacity ?: ResourcesCompat.getFloat(resources, 2131165292)
    }

    fun setScreenName(name: String) {
        screenName = name
    }

    fun setChannelCover(cover: ChannelCover) {
        // The first text's value becomes the logos' content description, and the first brand's
        // opacity becomes the small logo's alpha.
        val backgroundImage = cover.images?.let { getBrandLogoImageUrl(it) }
        val brandLogo = cover.texts?.firstOrNull()?.text
        val brandLogoOpacity = cover.brands?.firstOrNull()?.logoOpacity

        setBrandLogo(backgroundImage, brandLogo, brandLogoOpacity)

        // Without a current entry, the programme views are hidden and none of the steps below run.
        binding.epgViews.showIf(cover.currentEpgEntry != null)

        cover.currentEpgEntry?.let { epgEntry ->
            val coverImage = epgEntry.images?.findImageUrl(Image.ImageType.LIVE_STILL)
            val coverImageUrl = cover.images?.let { getPrimaryImageUrl(it) }

            // True only when a first stream exists and its variants include a premium one; a null
            // anywhere in the chain yields false.
            val isPremiumTag = cover.streams?.firstOrNull()?.variants()?.hasPremiumVariant() == true
            val vibrantColor = cover.vibrantColor.toColorOrNull()
            val watchNextText = context?.resources?.getString(R.string.watchnextbutton_next_text)

            binding.premiumTag.showIf(isPremiumTag)

            if (StoreDetector.detect(this).isTablet()) {

                binding.liveItemImage.show()
                // Tries the programme's live still first and falls back to the cover's primary
                // image.
                binding.liveItemImage.loadImageWithFallback(
                    coverImage,
                    coverImageUrl,
                    requestOptions = topRoundCornerOptions
                )
            } else {

                // Phone layout: moves the large logo down by the configured margin, tints the
                // background and hides the small logo. Missing layout params skip the margin step.
                val lp = binding.brandLogo.layoutParams as ViewGroup.MarginLayoutParams?
                lp?.topMargin = resources.getDimensionPixelSize(R.dimen.liveHeroAppLogoTopMargin)
                setVibrantColor(vibrantColor)
                binding.brandLogoSmall.hide()
            }

            binding.titleText.text = epgEntry.title
            binding.timeText.text = formatTimeRange(epgEntry)

            setWatchButtonText(watchNextText)
            setWatchButtonColor(vibrantColor)

            // The entry is read again at click time, and nothing opens if it has no brand;
            // tracking always runs first.
            setWatchButtonClickListener {
                trackWatchClick(cover, watchNextText)
                cover.currentEpgEntry?.brand()?.let { brand ->
                    navigator.openChannel(brand.channelId, false, null, screenName)
                }
            }
        }
    }

    fun setButtonProgress(progress: Int) {
        val button = binding.watchNextButton
        button.setProgress(progress)
        // Forces a redraw so the new progress is shown.
        button.invalidate()
    }

    fun setWatchButtonClickListener(listener: () -> Unit): LiveHeaderView {
        binding.watchNextButton.setClickListener(listener)
        return this
    }

    /**
     * Does nothing when the color, the background view or its drawable is null.
     */
    fun setVibrantColor(color: Int?) {
        color?.let {
            val rootLayout = binding.vibrantBackground
            rootLayout?.let { layout ->
                layout.background?.let { background ->
                    DrawableTint.applyTint(background, it)
                }
            }
        }
    }
}
