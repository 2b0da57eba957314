/*
 * Binds a series cover into a top-ten lane item. The item shows a rank number built from fill and
 * border drawables chosen by position, a hero image, either an art logo or a text title, the first
 * brand's logo, a season count, an ads or premium tag, and several surfaces coloured from the
 * cover's vibrant colour. The position read at the start of bind drives both the number drawables
 * and the value sent to onItemClicked. The choice of tag is delegated to updateAdsAndPremiumTags,
 * which asks shouldShowWithAdsTag on every call.
 */
package app.cover.holder

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.core2.tintDrawable
import app.core2.tintView
import app.ui.binding.SeriesTop10ItemBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setVisibleOrInvisible
import app.cover.base.BaseCoverViewHolder
import app.ui.style.ColorBlendUtils
import de.ixviren.mobile.ui.widget.LaneDrawables
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R

class SeriesCoverViewHolder(
    override val binding: SeriesTop10ItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (cover: TrackableCover, position: Int) -> Unit
) : BaseCoverViewHolder<SeriesCover, SeriesTop10ItemBinding>(binding) {

    override fun bind(cover: SeriesCover) {
        val ranking = bindingAdapterPosition
        val fill = LaneDrawables.getFillDrawable(binding.root.context, ranking)
        val border = LaneDrawables.getBorderDrawable(binding.root.context, ranking)
        binding.imgNumberFill.setImageDrawable(fill)
        binding.imgNumberBorder.setImageDrawable(border)
        val accentColor = cover.vibrantColorInt
        // Only the border gets the accent tint here; the fill drawable is set without one.
        ImageViewCompat.setImageTintList(binding.imgNumberBorder, ColorStateList.valueOf(accentColor))

        binding.radialBackground.tintView(accentColor)
        // Both the thumbnail URL and the full hero URL are passed, with a gradient drawable used
        // on error.
        binding.coverImage.loadImageWithPlaceholders(cover.images?.getNewHeroThumbnailUrl(), cover.images?.getNewHeroImageUrl(), errorHolder = R.drawable.fallback_bg_gradient)
        // Null images make the URL null, which counts as blank. The flag is then false and the
        // plain title is shown instead.
        val isArtLogoAvailable = cover.images?.getHeroImageUrl(CoverPlacement.STANDARD_LANE).isNullOrBlank().not()
        binding.artLogo.setVisibleOrInvisible(isArtLogoAvailable)
        binding.tvShowTitle.setVisibleOrInvisible(isArtLogoAvailable.not())
        if (isArtLogoAvailable) {
            // The title view and the title text are passed along as the fallback for when the logo
            // image cannot be shown.
            binding.artLogo.loadImageWithFallbackText(
                url = cover.images?.getHeroImageUrl(CoverPlacement.STANDARD_LANE),
                fallbackTextView = binding.tvShowTitle,
                fallbackText = cover.texts?.getTitleText()
            )
            binding.artLogo.contentDescription = cover.texts?.getTitleText()
        } else {
            binding.tvShowTitle.text = cover.texts?.getTitleText()
        }

        cover.brands?.firstOrNull()?.let { brand ->
            val brandLogo = brand.images?.getBrandLogoImageUrl()

            binding.seriesItemChannelLogo.run {
                isVisible = !brandLogo.isNullOrEmpty()
                loadImage(brandLogo)
            }

        } ?: run {
            binding.seriesItemChannelLogo.visibility = View.GONE
        }

        // getQuantityString picks the plural form from the count, so 1 and 3 can use different
        // wording; a count of zero or less hides the line.
        if (cover.numberOfSeasons > 0) {
            binding.numberOfSeasons.visibility = View.VISIBLE
            binding.numberOfSeasons.text = itemView.resources.getQuantityString(
                R.plurals.seasons_number_format,
                cover.numberOfSeasons,
                cover.numberOfSeasons
            )
        } else {
            binding.numberOfSeasons.visibility = View.GONE
        }

        updateAdsAndPremiumTags(cover)

        binding.seriesItemContainerNewMetadata2.setCardBackgroundColor(accentColor)
        // The card takes the raw accent colour, while the inner container and the gradient take
        // the blended one.
        binding.itemContainer.setBackgroundColor(ColorBlendUtils.blend(accentColor))
        binding.vibrantGradient.background.tintDrawable(ColorBlendUtils.blend(accentColor))
        binding.previewTag.bindCover(cover, accentColor)
        // the position is taken at bind time, not when the item is clicked
        itemView.setOnClickListener {
            onItemClicked(cover, ranking)
        }
        itemView.contentDescription = cover.texts?.getTitleText()
    }

    /**
     * Exactly one mode applies per bind. In ads mode the premium tag is hidden, otherwise the ads
     * tag is hidden, and whether the remaining tag shows still depends on the cover's own flag.
     */
    private fun updateAdsAndPremiumTags(cover: SeriesCover) {
        if (shouldShowWithAdsTag()) {
            binding.run {
                withAdsTag.isVisible = cover.isWithAds
                premiumTag.visibility = View.GONE
            }
        } else {
            binding.run {
                premiumTag.isVisible = cover.isPremium
                withAdsTag.visibility = View.GONE
            }
        }
    }
}
