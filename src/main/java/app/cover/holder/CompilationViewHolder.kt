/*
 * Binds a compilation cover with metadata: the cover image with a fallback, either an art logo or
 * a title text, the first brand's logo, a pluralised item count, and backgrounds derived from the
 * cover's vibrant colour. bind does the view work itself and calls private helpers for the tags
 * and the colours. Every optional view is explicitly shown or hidden, so a reused holder keeps
 * nothing from an earlier cover.
 */
package app.cover.holder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.ui.binding.ItemCompilationMetaBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.style.ColorBlendUtils
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.cover.base.BaseCoverViewHolder

class CompilationViewHolder(
    override val binding: ItemCompilationMetaBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) :
    BaseCoverViewHolder<CompilationCover, ItemCompilationMetaBinding>(binding) {

    override fun bind(cover: CompilationCover) {
        val numberOfItems = cover.numberOfItems
        val coverUrl = cover.images?.getPrimaryImageUrl(CoverPlacement.STANDARD_LANE)
        // The placement-free primary image is tried first, with the STANDARD_LANE URL as the
        // fallback and a gradient drawable on error.
        binding.coverImage.loadImageWithPlaceholders(
            url = cover.images?.getPrimaryImageUrl(),
            fallbackUrl = coverUrl,
            errorHolder = R.drawable.fallback_bg_gradient
        )

        bindAdsAndPremiumTags(cover)

        val artLogoImageUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE)
        // A blank URL, such as one with only spaces, also counts as missing here.
        val artLogoMissing: Boolean = artLogoImageUrl.isNullOrBlank()
        binding.apply {
            artLogo.isVisible = !artLogoMissing
            compilationTitle.isVisible = artLogoMissing
        }
        if (!artLogoMissing) {
            binding.artLogo.apply {
                // The title view and the title text are passed as the fallback for this load.
                loadImageWithFallbackText(
                    url = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE),
                    fallbackTextView = binding.compilationTitle,
                    fallbackText = cover.texts?.getTitleText(),
                    useTransition = true
                )
                // The title is the accessibility description, because the logo image replaces the
                // visible title text.
                contentDescription = cover.texts?.getTitleText()
            }
        } else {
            binding.compilationTitle.text = cover.texts?.getTitleText()
        }

        cover.brands?.firstOrNull()?.let {
            val logoUrl = it.images?.getBrandLogoImageUrl()
            binding.channelLogo.isVisible = logoUrl.isNotNullOrEmpty()
            binding.channelLogo.loadImage(logoUrl)
        } ?: run { binding.channelLogo.isGone = true }

        // A zero or negative count hides the label. A count of 3 is passed as both the plural
        // quantity and the format argument.
        if (numberOfItems > 0) {
            binding.numberOfItems.isVisible = true
            binding.numberOfItems.text = itemView.resources.getQuantityString(
                R.plurals.compilation_items_number_format,
                numberOfItems,
                numberOfItems
            )
        } else {
            binding.numberOfItems.isGone = true
        }

        val vibrantColor = cover.vibrantColorInt

        binding.cardView.setCardBackgroundColor(vibrantColor)
        itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it is the position at the moment of
            // the tap.
            onItemClicked.invoke(cover, bindingAdapterPosition)
        }
        itemView.contentDescription = cover.texts?.getTitleText()
        // The card uses the raw vibrant colour, while the container and the gradient use the
        // blended colour.
        bindVibrantColor(vibrantColor)
    }

    private fun bindVibrantColor(vibrantColor: Int) = with(binding) {
        // The same blended value goes to both views, so the container background and the gradient
        // tint match.
        val baseGradientColor = ColorBlendUtils.blend(vibrantColor)
        itemContainer.setBackgroundColor(baseGradientColor)
        vibrantGradient.background.tintDrawable(baseGradientColor)
    }

    private fun bindAdsAndPremiumTags(cover: CompilationCover) = with(binding) {
        if (shouldShowWithAdsTag()) {
            withAdsTag.isVisible = cover.isWithAds
            premiumTag.isGone = true
        } else {
            withAdsTag.isGone = true
            premiumTag.isVisible = cover.isPremium
        }
    }
}
