/*
 * Binds one featured-lane cover into a FeaturedLaneItemBinding: the cover image, either an art
 * logo or a plain title, the first brand's logo, the description, the tags, and colors blended
 * from the cover's vibrant color. setSize fixes the item and image dimensions, and bind fills the
 * content. Every branch in bind sets the visibility of the views it touches, so nothing carries
 * over from an earlier bind. shouldShowWithAdsTag is asked again on each bind, and clicks report
 * the cover with the holder's position through onItemClicked.
 */
package app.cover.holder

import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.FeaturedLaneItemBinding
import app.ui.style.ColorBlendUtils
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.loadImage
import app.ui.util.setInvisible
import de.renmezo.pluggable.core.cover.CoverPlacement.FEATURED_LANE
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import kotlin.math.roundToInt

class FeaturedCoverViewHolder(
    override val binding: FeaturedLaneItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, adapterPosition: Int) -> Unit
) : BaseCoverViewHolder<TrackableCover, FeaturedLaneItemBinding>(binding) {

    companion object {
        const val ITEM_SPAN = 8
    }

    /**
     * At most one of the two tags is visible. When shouldShowWithAdsTag returns true, the premium
     * tag is hidden whatever isPremium says; otherwise the with-ads tag is hidden.
     */
    private fun updateTags(cover: TrackableCover) {
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = cover.isWithAds
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = cover.isPremium
            binding.withAdsTag.isVisible = false
        }
    }

    /**
     * The blended color, not the raw vibrant color, paints both the content background and the
     * gradient tint, so the two always match.
     */
    private fun applyColorAndGenres(vibrantColor: Int, genres: List<String>) {
        val blendColor = ColorBlendUtils.blend(vibrantColor)
        with(binding) {
            featuredContent.setBackgroundColor(blendColor)
            featuredGradient.background.tintDrawable(blendColor)
            featuredGenres.setKeywords(genres)
        }
    }

    /**
     * The item takes both dimensions from size, while the cover image takes only the width and
     * derives its own height.
     */
    override fun setSize(size: Pair<Int, Int>) {
        itemView.layoutParams.apply {
            width = size.first
            height = size.second
        }

        // The cover image keeps a 4:3 ratio of the item width
        binding.featuredCoverImage.layoutParams.apply {
            width = size.first
            // For a width of 401, 0.75 × 401 = 300.75, which rounds to 301.
            height = (0.75f * width).roundToInt()
        }
    }

    override fun bind(cover: TrackableCover) {
        binding.featuredCoverImage.loadImageWithPlaceholders(url = cover.images?.getPrimaryImageUrl(FEATURED_LANE))

        val artLogoUrl: String? = cover.images?.getArtLogoImageUrl(FEATURED_LANE)
        // A null or blank art logo URL falls back to the plain title text. Otherwise the logo view
        // is shown, and the title view and title text are handed to the loader as its fallback.
        if (!artLogoUrl.isNullOrBlank()) {
            binding.featuredArtLogoImage.loadImageWithFallbackText(
                url = cover.images?.getArtLogoImageUrl(FEATURED_LANE),
                fallbackTextView = binding.featuredTitle,
                fallbackText = cover.texts?.getTitleText()
            )
            binding.featuredArtLogoImage.isVisible = true
            binding.featuredTitle.setInvisible()
        } else {
            binding.featuredTitle.text = cover.texts?.getTitleText()
            binding.featuredTitle.isVisible = true
            binding.featuredArtLogoImage.isVisible = false
        }

        // Only the first brand counts. With a brand, the channel logo view is shown even if its
        // URL is empty, but the radial gradient only when the URL is non-empty. With a null or
        // empty brand list, both are hidden.
        cover.brands?.firstOrNull()?.let { brand ->
            val brandLogoUrl = brand.images?.getBrandLogoImageUrl()
            binding.featuredRadialGradient.isVisible = brandLogoUrl.isNotNullOrEmpty()
            binding.featuredChannelLogo.isVisible = true
            binding.featuredChannelLogo.loadImage(brandLogoUrl)
        } ?: run {
            binding.featuredRadialGradient.isVisible = false
            binding.featuredChannelLogo.isVisible = false
        }

        val vibrantColor = cover.vibrantColorInt
        // Null genres are passed on as an empty list.
        applyColorAndGenres(vibrantColor, cover.genres.orEmpty())
        updateTags(cover)
        // Only a SeriesCover gets the preview tag, colored with the same vibrant color; any other
        // cover hides it.
        if (cover is SeriesCover) {
            binding.previewTag.bindCover(cover, vibrantColor)
        } else {
            binding.previewTag.isVisible = false
        }
        binding.featuredDescription.text = cover.texts?.getDescriptionText()

        // adapterPosition is read when the click happens, not at bind time.
        itemView.setOnClickListener { onItemClicked(cover, adapterPosition) }
        // The accessibility label is built from a string resource with the title inserted, and
        // that title may be null.
        itemView.contentDescription = itemView.context.getString(R.string.featured_item_content_description, cover.texts?.getTitleText())

        // Clips featuredResult's drawing to its outline.
        this.binding.featuredResult.clipToOutline = true
    }
}
