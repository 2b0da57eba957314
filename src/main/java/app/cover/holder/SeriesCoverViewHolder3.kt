/*
 * Binds a series cover to a lane card. It loads the key art, shows either the art logo or the
 * plain title, and shows the first brand's channel logo. It also shows a season count and at most
 * one of two tags, and tints the card from the cover's vibrant color. Clicks report the holder's
 * position at click time.
 */
package app.cover.holder

import android.view.View
import app.core2.tintDrawable
import app.cover.base.BaseCoverViewHolder
import app.ui.binding.SeriesItemBinding
import app.ui.style.ColorBlendUtils
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setVisibleOrInvisible
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R

class SeriesCoverViewHolder3(
    override val binding: SeriesItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (cover: TrackableCover, position: Int) -> Unit
) : BaseCoverViewHolder<SeriesCover, SeriesItemBinding>(binding) {

    private fun onCoverClicked(cover: SeriesCover, view: View?) {
        onItemClicked.invoke(cover, adapterPosition)
    }

    /**
     * At most one tag shows. When the predicate holds, only the with-ads tag can show, following
     * isWithAds. Otherwise only the premium tag can show, following isPremium.
     */
    private fun updateTags(cover: SeriesCover) {
        if (shouldShowWithAdsTag.invoke()) {
            with(binding) {
                withAdsTag.visibility = if (cover.isWithAds) View.VISIBLE else View.GONE
                premiumTag.visibility = View.GONE
            }
        } else {
            with(binding) {
                premiumTag.visibility = if (cover.isPremium) View.VISIBLE else View.GONE
                withAdsTag.visibility = View.GONE
            }
        }
    }

    /**
     * The blended color is used for both the container background and the gradient tint, so both
     * share one shade.
     */
    private fun applyVibrantColor(vibrantColor: Int) {
        val blendedColor = ColorBlendUtils.blend(vibrantColor)
        binding.itemContainer.setBackgroundColor(blendedColor)
        binding.vibrantGradient.background.tintDrawable(blendedColor)
    }

    override fun bind(cover: SeriesCover) {
        with(binding) {
            val coverImageUrl = cover.images?.getPrimaryImageUrl(CoverPlacement.STANDARD_LANE)
            coverImage.loadImageWithPlaceholders(
                url = coverImageUrl,
                fallbackUrl = cover.images?.getPrimaryImageUrl(),
                placeHolder = R.drawable.fallback_bg_gradient
            )
            val artLogoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE)
            // Art logo and title are mutually exclusive: a non-blank art logo URL shows the logo
            // and hides the title, otherwise the reverse.
            val showArtLogo = artLogoUrl.isNullOrBlank().not()
            artLogo.setVisibleOrInvisible(showArtLogo)
            tvShowTitle.setVisibleOrInvisible(!showArtLogo)
            if (showArtLogo) {
                val logoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE)
                // tvShowTitle and the title text are passed as the fallback for the logo load, and
                // the title also becomes the logo's content description.
                artLogo.loadImageWithFallbackText(
                    url = logoUrl,
                    fallbackTextView = tvShowTitle,
                    fallbackText = cover.texts?.getTitleText(),
                )
                this.artLogo.contentDescription = cover.texts?.getTitleText()
            } else {
                tvShowTitle.text = cover.texts?.getTitleText()
            }
            // Only the first brand is used; the channel logo is hidden when there is no brand or
            // its logo URL is null or empty.
            cover.brands?.firstOrNull()?.let {
                val channelLogoUrl = it.images?.getBrandLogoImageUrl()
                with(seriesItemChannelLogo) {
                    visibility = if (channelLogoUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }
                seriesItemChannelLogo.loadImage(url = channelLogoUrl)
            } ?: run {
                seriesItemChannelLogo.visibility = View.GONE
            }
            // Counts of zero or less hide the label. Otherwise the count both selects the plural
            // form and fills it, so 3 gives the plural text with 3.
            if (cover.numberOfSeasons > 0) {
                numberOfSeasons.text = itemView.resources.getQuantityString(
                    R.plurals.seasons_number_format,
                    cover.numberOfSeasons,
                    cover.numberOfSeasons
                )
                numberOfSeasons.visibility = View.VISIBLE
            } else {
                numberOfSeasons.visibility = View.GONE
            }
            updateTags(cover)
            // The raw vibrant color sets the card background and the preview tag, while
            // applyVibrantColor uses a blended version for the container and gradient.
            val vibrantColor = cover.vibrantColorInt
            card.setCardBackgroundColor(vibrantColor)
            itemView.setOnClickListener {
                onCoverClicked(cover, it)
            }
            itemView.contentDescription = cover.texts?.getTitleText()
            applyVibrantColor(vibrantColor)
            this.previewTag.bindCover(cover, vibrantColor)
        }
    }
}
