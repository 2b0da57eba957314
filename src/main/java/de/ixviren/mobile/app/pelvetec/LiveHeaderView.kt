/*
 * Shows a channel cover's current programme as a live header with brand logo, title, air times, a
 * premium tag and a watch-now button. setChannelCover drives the binding: it gets logo and image
 * URLs through the ImageUrlResolver helpers, then picks a phone or non-phone layout. A button
 * click first records a play-click event, then opens live TV for the entry's channel. The
 * navigator, tracker and bottomNavController fields must be set before that click, because the
 * click path reads them.
 */
package de.ixviren.mobile.app.pelvetec

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.LiveHeaderBinding
import datetime.AvailabilityDateFormatter
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.apollo.findRawImageUrl
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import device2.DevicePlatform
import epg.model.EpgEntry
import common.tintDrawable
import app.ui.res.h_2
import app.ui.util.loadImage
import app.ui.util.loadImageWithOptions
import app.model2.containsPlus
import app.legacy.navigation.NavigationController
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.teaser.tracking.TeaserPlayClickEvent
import app.tracking10.LegacyTracker
import zd.i_2
import java.util.Date

class LiveHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectableConstraintLayout(context, attrs, defStyleAttr),
    ImageUrlResolver {

    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: NavigationController
    lateinit var tracker: LegacyTracker
    lateinit var bottomNavController: BottomNavController

    /**
     * Passing true attaches the inflated views to this layout as soon as it is constructed.
     */
    private val binding = LiveHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var screenName : String? = null

    /**
     * On tablets the text starts with a " • " separator before the range. startTime and endTime go
     * straight into Date, so they are epoch milliseconds, and the range uses the 24-hour "HH:mm"
     * pattern.
     */
    private fun formatAirTimes(epgEntry: EpgEntry): String {
        return buildString {
            if (DevicePlatform.fromView(this@LiveHeaderView).isTablet) {
                append(" \u2022 ")
            }

            val start = Date(epgEntry.startTime)
            val end = Date(epgEntry.endTime)
            append(
                AvailabilityDateFormatter.format(
                    startDate = start,
                    endDate = end,
                    "HH:mm"
                )
            )
        }
    }

    /**
     * A null URL or description leaves the earlier image or text in place rather than clearing it.
     * Only the small logo gets the alpha, and a null opacity falls back to h_2.h with the
     * asset_cards_channel_logo_alpha resource.
     */
    private fun bindBrand(logoUrl: String?, contentDescription: String?, logoOpacity: Float?) {
        logoUrl?.let {
            binding.brandLogo.loadImage(url = logoUrl)
            binding.brandLogoSmall.loadImage(url = logoUrl)
        }

        contentDescription?.let {
            binding.brandLogo.contentDescription = contentDescription
            binding.brandLogoSmall.contentDescription = contentDescription
        }
        binding.brandLogoSmall.alpha = logoOpacity ?: h_2.h(resources, R.dimen.asset_cards_channel_logo_alpha)
    }

    /**
     * Replaces any earlier click listener and returns this, so calls can be chained.
     */
    fun setWatchNowListener(listener: () -> Unit): LiveHeaderView {
        binding.liveActionButton.setClickListener { listener() }
        return this@LiveHeaderView
    }

    fun setChannelCover(cover: ChannelCover) {

        // The logo comes from the cover's images, its description from the first text, and its
        // opacity from the first brand.
        val logoUrl = cover.images?.let { getBrandLogoImageUrl(it) }
        val logoContentDescription = cover.texts?.firstOrNull()?.text
        val logoOpacity = cover.brands?.firstOrNull()?.logoOpacity

        bindBrand(logoUrl, logoContentDescription, logoOpacity)

        val hasEpg = cover.currentEpgEntry != null
        // With no current entry only the logos are bound, and the button keeps whatever text,
        // colour and listener it already had.
        binding.epgViews.isVisible = hasEpg

        cover.currentEpgEntry?.let { epg ->

            val cardTitle = epg.title

            // The entry's live still is preferred. The cover's primary image is only the fallback
            // URL when the still is missing.
            val liveStill = epg.images?.findRawImageUrl(Image.ImageType.LIVE_STILL)
            val epgImage = cover.images?.let { getPrimaryImageUrl(it) }
            // This is true only when the first stream's markings contain the plus marking; missing
            // streams or markings give false.
            val isPremium =
                cover.streams?.firstOrNull()?.streamMarkings?.containsPlus() == true

            val primaryColor = cover.vibrantColor.colorToInt()
            val watchNowButtonText =
                context?.resources?.getString(R.string.watch_live_tv)

            binding.premiumTag.isVisible = isPremium

            // On phones the still image is shown. On other devices the large logo gets an extra
            // top margin, the gradient is tinted and the small logo is hidden.
            if (DevicePlatform.fromView(this@LiveHeaderView).isPhone) {
                binding.liveItemImage.isVisible = true
                binding.liveItemImage.loadImageWithOptions(
                    url = liveStill,
                    fallbackUrl = epgImage,
                    options = getTopRoundCornerOptions()
                )
            } else {
                (binding.brandLogo.layoutParams as ViewGroup.MarginLayoutParams?)
                    ?.topMargin = resources.getDimensionPixelSize(R.dimen.brand_logo_top_margin)

                setVibrantColor(primaryColor)

                binding.brandLogoSmall.isVisible = false
            }

            binding.titleText.text = cardTitle
            binding.timeText.text = formatAirTimes(epg)

            setWatchNextButtonText(watchNowButtonText)
            setButtonBackground(primaryColor)
            // The listener captures this cover, so a click always tracks and navigates with the
            // cover bound last.
            setWatchNowListener {
                onChannelClick(cover, watchNowButtonText)
            }
        }
    }

    fun setScreenName(name: String) {
        screenName = name
    }

    /**
     * Nothing happens when the colour, the gradient view or its background is null; otherwise the
     * existing background drawable is tinted.
     */
    fun setVibrantColor(color: Int?) {
        color?.let { intColor ->
            binding.vibrantGradient?.let { gradient ->
                gradient.background?.let { background -> background.tintDrawable(intColor) }
            }
        }

    }

    fun setButtonBackground(color: Int?): LiveHeaderView {
        color?.let { intColor -> binding.liveActionButton.setBackgroundColor(intColor) }
        return this@LiveHeaderView
    }

    fun setButtonProgress(progress: Int) {
        binding.liveActionButton.apply {
            setProgress(progress)
            // Forces a redraw so the new progress shows at once.
            invalidate()
        }
    }

    fun setWatchNextButtonText(buttonText: String?):  LiveHeaderView {
        binding.liveActionButton.setWatchNextButtonText(buttonText)
        return this@LiveHeaderView
    }

    private fun onChannelClick(
        cover: ChannelCover,
        buttonText: String?
    ) {
        // Tracking runs before the channel check, so a click is recorded even when the entry has
        // no channel id and no navigation follows.
        trackDetailHero(cover, buttonText)
        cover.currentEpgEntry?.brand?.channelId?.let { channelId ->
            navigator.openLiveTv(
                channelId = channelId,
                epgAutoDisplay = false,
                launchMenu = bottomNavController.getCurrentMenu().name,

            )
        }
    }


    /**
     * Combines CenterCrop with RoundedCorners, using the still_image_radius dimension as the
     * corner radius in pixels.
     */
    fun getTopRoundCornerOptions(): i_2 {
        val radiusPx = resources.getDimensionPixelOffset(R.dimen.still_image_radius)
        val requestOptions = i_2().c()
            .n0(CenterCrop(), RoundedCorners(radiusPx))

        return requestOptions
    }

    private fun trackDetailHero(
        cover: ChannelCover,
        buttonText: String?
    ) {
        // The hero counts as a single teaser in a single lane: position 1 of 1, lane position 1,
        // type "detailhero". A cover with no title text gives an empty label.
        val event = TeaserPlayClickEvent(
            laneLabel = TeaserPlayClickEvent.formatHeroLabel(cover.texts?.getTitleText().orEmpty()),
            lanePosition = 1,
            laneType = "detailhero",
            teaserPosition = 1,
            teasersCount = 1,
            assetId = cover.id,
            livestreamId = cover.streams?.firstOrNull()?.id,
            elementLabel = buttonText
        )
        tracker.track(event)
    }
}
