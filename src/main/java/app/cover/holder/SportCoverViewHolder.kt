/*
 * Binds a trailer cover as a sport card: a tall card with a square image, a title, ads or premium
 * tags, a fixed stage label, an age rating icon, the first brand's logo and colours taken from the
 * cover. bind hands each part to a private helper, and setSize replaces the base sizing so the
 * card and image proportions come from the given width alone. The height part of the size pair is
 * ignored.
 */
package app.cover.holder

import uihelpers.getAgeRatingIcon
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.ui.binding.TrailerItemBinding
import app.ui.util.getStringResource
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import app.ui.style.ColorBlendUtils
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import kotlin.math.roundToInt
import app.cover.base.BaseCoverViewHolder

class SportCoverViewHolder(
    override val binding: TrailerItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) :
    BaseCoverViewHolder<TrailerCover, TrailerItemBinding>(binding) {

    companion object {
        const val DEFAULT_SPAN = 8
    }

    // The card is 1.5 times as high as it is wide; the cover image stays square.
    override fun setSize(size: Pair<Int, Int>) {
        val width = size.first
        itemView.layoutParams.apply {
            this.width = width
            // For a width of 200, the card is 300 high and the image is 200 by 200, which leaves
            // 100 below the image.
            height = (width * 1.5f).roundToInt()
        }
        binding.coverImage.layoutParams.apply {
            this.width = width
            height = width
        }
    }

    override fun bind(cover: TrailerCover) {
        // The same URL is used as both primary and fallback, with a dark gray card colour on
        // error.
        loadCoverImage(cover.images?.getPrimaryImageUrl())
        bindTitle(cover.texts?.getTitleText())
        bindAdsAndPremiumTags(cover)
        // The label is always the same fallback string, whatever the cover contains.
        bindStageInfo()
        bindAgeRating(cover.ageRating)

        bindChannelLogo(cover.brands?.firstOrNull())

        bindVibrantColor(cover.vibrantColorInt)

        itemView.setOnClickListener {
            // The position is read when the click happens, not when the item is bound.
            onItemClicked.invoke(cover, adapterPosition)
        }
        itemView.contentDescription = cover.texts?.getTitleText()
    }

    private fun bindVibrantColor(vibrantColor: Int) = with(binding) {
        // The card gets the raw colour, and the gradient is tinted with the blended one.
        card.setCardBackgroundColor(vibrantColor)
        val baseGradientColor = ColorBlendUtils.blend(vibrantColor)
        vibrantGradient.background.tintDrawable(baseGradientColor)
    }

    private fun bindTitle(title: String?) = with(binding) {
        trailerTitle.text = title
    }

    private fun bindAdsAndPremiumTags(cover: TrailerCover) = with(binding) {
        // In ads mode the premium tag is removed and the ads tag follows isWithAds; otherwise the
        // reverse.
        if (shouldShowWithAdsTag()) {
            withAdsTag.isVisible = cover.isWithAds
            premiumTag.isGone = true
        } else {
            premiumTag.isVisible = cover.isPremium
            withAdsTag.isGone = true
        }
    }

    private fun bindAgeRating(ageRating: AgeRating?) = with(binding.ageRatingTag) {
        // The tag is hidden first, so a reused holder does not keep an earlier icon. It is shown
        // only when minAge is set and an icon resource is found.
        isGone = true
        ageRating?.takeIf { it.minAge != null }?.getAgeRatingIcon()?.let {
            setImageResource(it)
            isVisible = true
        }
    }

    private fun loadCoverImage(imageUrl: String?) {
        binding.coverImage.loadImageWithPlaceholders(
            url = imageUrl,
            fallbackUrl = imageUrl,
            errorHolder = R.color.gray_dark_card
        )
    }

    private fun bindStageInfo() {
        binding.playLabel.text = itemView.getStringResource(R.string.sport_card_stage_info_fallback_label)
    }

    private fun bindChannelLogo(brand: CoverBrand?) = with(binding.channelLogo) {
        // A null brand removes the logo, and a brand without a logo URL hides it.
        if (brand != null) {
            val imageUrl = brand.images?.getBrandLogoImageUrl()
            isVisible = imageUrl.isNotNullOrEmpty()
            loadImage(imageUrl)
        } else {
            isGone = true
        }
    }
}
