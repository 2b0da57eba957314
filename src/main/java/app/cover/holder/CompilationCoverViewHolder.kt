/*
 * Binds a CompilationCover into a ranked lane item. bind picks number drawables by adapter
 * position and tints several views with the cover's vibrant color. It loads the hero image with a
 * fallback URL and shows either the art logo or a plain title. Badges, channel logo and item count
 * are set visible or hidden on every bind, so recycled items keep no stale state. Clicks report
 * the cover with the position captured when bind ran.
 */
package app.cover.holder

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.ui.style.ColorBlendUtils
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.core2.tintView
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.ItemCompilationTop10Binding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setVisibleOrInvisible
import de.ixviren.mobile.ui.widget.LaneDrawables
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R

class CompilationCoverViewHolder(
    override val binding: ItemCompilationTop10Binding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<CompilationCover, ItemCompilationTop10Binding>(binding) {

    /**
     * At most one badge shows. When shouldShowWithAdsTag() is true, only the with-ads tag can be
     * visible; otherwise only the premium tag can. A null flag counts as false because of the ==
     * true comparison.
     */
    private fun CompilationCover.updateBadges() {
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = isWithAds == true
            binding.premiumTag.isVisible = false
        } else {
            binding.withAdsTag.isVisible = false
            binding.premiumTag.isVisible = isPremium == true
        }
    }

    /**
     * The container background and the gradient drawable both get the same blended shade, so they
     * match each other.
     */
    private fun applyVibrantColor(vibrantColor: Int) {
        val blendColor = ColorBlendUtils.blend(vibrantColor)
        binding.itemContainer.setBackgroundColor(blendColor)
        val gradientDrawable = binding.vibrantGradient.background
        gradientDrawable.tintDrawable(blendColor)
    }

    override fun bind(cover: CompilationCover) = with(binding) {
        val context = root.context
        val position = bindingAdapterPosition
        val vibrantColor = cover.vibrantColorInt
        val laneDrawables = LaneDrawables
        // Fill and border drawables are chosen from the position read at bind time, so the rank
        // image follows the item's place in the adapter.
        val fillDrawable = laneDrawables.getFillDrawable(context, position)
        val borderDrawable = laneDrawables.getBorderDrawable(context, position)
        imgNumberFill.setImageDrawable(fillDrawable)
        imgNumberBorder.setImageDrawable(borderDrawable)

        radialBackground.tintView(vibrantColor)
        ImageViewCompat.setImageTintList(
            imgNumberBorder,
            ColorStateList.valueOf(vibrantColor)
        )

        coverImage.loadImageWithPlaceholders(
            url = cover.images?.getNewHeroThumbnailUrl(),
            fallbackUrl = cover.images?.getHeroImageUrl(),
            errorHolder = R.drawable.fallback_bg_gradient
        )

        cover.updateBadges()

        // True when images is null or the STANDARD_LANE art logo URL is null or blank. The
        // null-safe call yields null, which isNullOrBlank treats as missing.
        val isArtLogoMissing =
            cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE).isNullOrBlank()
        artLogo.setVisibleOrInvisible(!isArtLogoMissing)
        compilationTitle.setVisibleOrInvisible(isArtLogoMissing)

        if (isArtLogoMissing) {
            compilationTitle.text = cover.texts?.getTitleText()
        } else {
            // If the logo fails to load, compilationTitle (hidden above) shows the title.
            artLogo.loadImageWithFallbackText(
                cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE),
                fallbackTextView = compilationTitle,
                fallbackText = cover.texts?.getTitleText()
            )
            artLogo.contentDescription = cover.texts?.getTitleText()
        }
        val brand = cover.brands?.firstOrNull()
        if (brand != null) {
            val url = brand.images?.getBrandLogoImageUrl()
            // If a brand exists but its logo URL is null or empty, the view is hidden, though
            // loadImage still receives that URL.
            channelLogo.isVisible = url.isNotNullOrEmpty()
            channelLogo.loadImage(url)
        } else {
            channelLogo.isVisible = false
        }

        // Zero or negative counts hide the label. For 12 items, 12 is passed both as the plural
        // quantity and as the format argument.
        if (cover.numberOfItems > 0) {
            numberOfItems.text =
                itemView.resources.getQuantityString(
                    R.plurals.compilation_items_number_format,
                    cover.numberOfItems,
                    cover.numberOfItems
                )
            numberOfItems.isVisible = true
        } else {
            numberOfItems.isVisible = false
        }
        compilationItemContainerNewMetadata.setCardBackgroundColor(vibrantColor)
        itemView.setOnClickListener {
            onItemClicked(cover, position)
        }
        itemView.contentDescription = cover.texts?.getTitleText()

        applyVibrantColor(vibrantColor)
    }
}
