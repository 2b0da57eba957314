/*
 * A header view for a live channel. It inflates its layout once and then fills in the channel
 * logo, the current programme's title and time range, a premium tag and a watch-next button from a
 * ChannelCover. setChannelCover does most of the work: it shows the programme views only when a
 * current EPG entry exists, and a feature flag chooses between a clipped still image and a tinted
 * background. A button click navigates through the injected Navigator, using whatever screen name
 * setScreenName stored at the moment of the click. The button setters return the view so calls can
 * be chained.
 */
package de.ixviren.pelvetec.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import de.ixviren.pelvetec.R
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findLiveStillUrl
import de.renmezo.pluggable.core.apollo.parseColor
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.getImageUrl
import de.renmezo.pluggable.core.cover.getLogoUrl
import ff0.FeatureFlags
import ff0.tint
import gc.g_2
import gg0.hide
import gg0.loadClippedImage
import gg0.loadImage
import gg0.setVisible
import gg0.show
import hf0.isPremium
import jh0.Navigator
import nj0.DateFormatter
import of0.EpgEntry
import s30.LiveHeaderBinding
import sk0.ClassQualifier
import sk0.DependencyInjection
import w80.BindingHolder
import w80.BindingOwner
import yb.f0_2
import yb.l_2
import java.util.Date

class LiveHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingOwner<LiveHeaderBinding> {
  private val bindingHolder = BindingHolder<LiveHeaderBinding>()
  /**
   * This is resolved once, at construction, and only the watch-next click handler uses it.
   */
  private val viewModel: Navigator = DependencyInjection.from(this)
    .provider(ClassQualifier(Navigator::class.java, null))
    .create(Unit) as Navigator
  private var screenName: String? = null

  init {
    // The layout is attached to this view and the binding is stored here, so every later binding
    // access depends on this step having run.
    initBinding(LiveHeaderBinding.inflate(LayoutInflater.from(context), this, true))
  }

  fun BindingOwner<LiveHeaderBinding>.initBinding(viewBinding: LiveHeaderBinding): LiveHeaderBinding =
    bindingHolder.initBinding(this, viewBinding)

  override val BindingOwner<LiveHeaderBinding>.binding: LiveHeaderBinding
    get() = bindingHolder.getBinding(this)

  /**
   * When the separator flag is on, the text starts with " • " before the range. Both times are
   * passed to Date as epoch milliseconds.
   */
  private fun formatTimeRange(cover: EpgEntry): String {
    return buildString {
      if (FeatureFlags.showSeparator()) {
        append(" • ")
      }
      append(DateFormatter.formatRange(Date(cover.startTime), Date(cover.endTime), TIME_FORMAT))
    }
  }

  /**
   * A null URL or description leaves the previous value in place. The small logo's alpha is always
   * reset, to the dimen default when no opacity is given, so it never keeps an old value.
   */
  fun setBrandLogo(logoUrl: String?, contentDescription: String?, logoOpacity: Float? = null) {
    logoUrl?.also { url ->
      binding.brandLogo.loadImage(url)
      binding.brandLogoSmall.loadImage(url)
    }
    contentDescription?.also { description ->
      binding.brandLogo.contentDescription = description
      binding.brandLogoSmall.contentDescription = description
    }
    binding.brandLogoSmall.alpha =
      logoOpacity ?: ResourcesCompat.getFloat(resources, R.dimen.asset_cards_channel_logo_alpha)
  }

  fun setWatchNextListener(listener: () -> Unit): LiveHeaderView {
    binding.watchNextButton.setClickListener({ listener() })
    return this
  }

  fun setButtonBackgroundColor(color: Int?): LiveHeaderView {
    color?.let {
      binding.watchNextButton.setBackgroundColor(it)
    }
    return this
  }

  fun setWatchNextText(buttonText: String?): LiveHeaderView {
    binding.watchNextButton.setWatchNextButtonText(buttonText)
    return this
  }

  val topRoundCornerOptions: g_2
    get() {
      // The radius is read from resources and a new options object is built on every access.
      val topRadius = resources.getDimensionPixelOffset(R.dimen.still_image_radius)
      return g_2()
        .c()
        .k0(l_2(), f0_2(topRadius))
    }

  fun setButtonProgress(progress: Int) {
    binding.watchNextButton.progress = progress
    binding.watchNextButton.invalidate()
  }

  fun setChannelCover(cover: ChannelCover): Unit = with(binding) {
    setBrandLogo(
      logoUrl = cover.images?.getLogoUrl(),
      contentDescription = cover.texts?.firstOrNull()?.text,
      logoOpacity = cover.brands?.firstOrNull()?.logoOpacity
    )

    // With no current entry, the whole EPG group is hidden and the block below is skipped, so the
    // title, time and button keep whatever was set earlier.
    epgViews.setVisible(cover.currentEpgEntry != null)
    cover.currentEpgEntry?.let { currentEpgEntry ->
      val liveStillUrl = currentEpgEntry.images
        ?.findLiveStillUrl(Image.ImageType.LIVE_STILL)
      val coverUrl = cover.images?.getImageUrl()
      // The tag counts as not premium when there are no streams or no entries.
      val isPremium = cover.streams?.firstOrNull()?.entries?.isPremium() ?: false
      val vibrantColor = cover.vibrantColor.parseColor()
      val buttonText = context?.resources?.getString(R.string.watch_live_tv)

      premiumTag.setVisible(isPremium)
      // When the flag is on, the live still is loaded with the cover image as fallback, using
      // rounded top corners. When it is off, the large logo moves down, the background is tinted
      // and the small logo is hidden.
      if (FeatureFlags.isLiveItemImageEnabled()) {
        liveItemImage.show()
        liveItemImage.loadClippedImage(
          url = liveStillUrl,
          fallbackUrl = coverUrl,
          imageOptions = topRoundCornerOptions
        )
      } else {
        (brandLogo.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin = resources
          .getDimensionPixelSize(R.dimen.brand_logo_top_margin)
        setVibrantColor(vibrantColor)
        brandLogoSmall.hide()
      }

      title.text = currentEpgEntry.title
      timeRange.text = formatTimeRange(currentEpgEntry)
      setWatchNextText(buttonText)
      setButtonBackgroundColor(vibrantColor)

      // The entry is read again from the cover when the button is clicked
      setWatchNextListener {
        // If the entry or its brand is gone at click time, nothing happens.
        cover.currentEpgEntry?.brand?.let { brand ->
          viewModel.navigateToChannel(
            channelId = brand.channelId,
            channelAd = false,
            currentStreamItem = null,
            screenName = screenName
          )
        }
      }
    }
  }

  fun setScreenName(name: String) {
    screenName = name
  }

  fun setVibrantColor(color: Int?) {
    // A null color, a missing background view or a missing drawable leaves the background
    // unchanged.
    color?.let { vibrantColor ->
      binding.background?.let { backgroundView ->
        backgroundView.background?.let { backgroundDrawable ->
          backgroundDrawable.tint(vibrantColor)
        }
      }
    }
  }

  companion object {
    /**
     * The 24-hour pattern has no leading zero on the hour, for example 9:05 or 21:30.
     */
    private const val TIME_FORMAT = "H:mm"
  }
}
