/*
 * Fills a movie tile from one MovieCover: the image, either an art logo or a title, genres, the
 * first brand's logo, ads or premium tags, and colors. The raw vibrant color goes to the root
 * card, while a blended version goes to the item container and the gradient, so the two layers get
 * different shades. The logo and the title trade places as visible or invisible, which keeps the
 * tile's layout stable.
 */
package app.cover.holder

import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.ui.binding.MovieItemBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setGone
import app.ui.util.setVisibleOrInvisible
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.ui.style.ColorBlendUtils
import app.cover.base.BaseCoverViewHolder

open class MovieCoverViewHolder2(
    override val binding: MovieItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit,
) : BaseCoverViewHolder<MovieCover, MovieItemBinding>(binding) {

    override fun bind(cover: MovieCover) {
        binding.coverImage.loadImageWithPlaceholders(
            url = cover.images?.getPrimaryImageUrl(),
            placeHolder = R.drawable.fallback_bg_gradient
        )

        val artLogoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE)
        // A null or blank URL means no logo. Exactly one of the logo and the title is visible, and
        // the hidden one keeps its space.
        val hasArtLogo = !artLogoUrl.isNullOrBlank()
        binding.artLogo.setVisibleOrInvisible(hasArtLogo)
        binding.movieTitle.setVisibleOrInvisible(!hasArtLogo)

        if (hasArtLogo) {
            binding.artLogo.loadImageWithFallbackText(
                url = artLogoUrl,
                fallbackTextView = binding.movieTitle,
                fallbackText = cover.texts?.getTitleText()
            )
            binding.artLogo.contentDescription = cover.texts?.getTitleText()
        } else {
            binding.movieTitle.text = cover.texts?.getTitleText()
        }

        binding.movieGenres.setKeywords(cover.genres, 1)

        // Only the first brand is used; a null or empty brand list makes the channel logo gone.
        cover.brands?.firstOrNull()?.also { brand ->
            val logoUrl = brand.images?.getBrandLogoImageUrl()
            binding.movieChannelLogo.isVisible = logoUrl.isNotNullOrEmpty()
            binding.movieChannelLogo.loadImage(url = logoUrl)
        } ?: binding.movieChannelLogo.setGone()

        val color = cover.vibrantColorInt
        updateAdsAndPremiumTags(cover)
        // The unblended color is set here, whereas applyVibrantColor below paints the blended
        // overlay on itemContainer.
        binding.rootCard.setCardBackgroundColor(color)
        itemView.setOnClickListener {
            onItemClicked(cover, adapterPosition)
        }
        itemView.contentDescription = cover.texts?.getTitleText()
        applyVibrantColor(color)
    }

    private fun updateAdsAndPremiumTags(cover: MovieCover) {
        // The supplier is checked on each bind; either the with-ads tag or the premium tag can
        // show, never both.
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = cover.isWithAds
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = cover.isPremium
            binding.withAdsTag.isVisible = false
        }
    }

    private fun applyVibrantColor(vibrantColor: Int) {
        val overlay = ColorBlendUtils.blend(vibrantColor)
        binding.itemContainer.setBackgroundColor(overlay)
        binding.vibrantGradient.background.tintDrawable(overlay)
    }
}
