/*
 * Binds a sports match cover into a tall card and sizes it from the width it is given. setSize
 * fixes the card at a 2:3 width-to-height ratio with a square image on top. bind fills the title,
 * keywords, age rating, brand logo, stage, tags and watch progress, and resets each optional
 * view's visibility on every call. One vibrant colour from the cover tints the availability tag,
 * the card background and the gradient overlay. Clicks report the cover and the holder's current
 * adapter position to the supplied callback.
 */
package app.cover.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.core2.isNotNullOrBlank
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.ui.binding.SportsMatchItemBinding
import app.ui.util.getStringResource
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import app.cover.base.BaseCoverViewHolder
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.prirodor.R
import uihelpers.getAgeRatingIcon
import datetime.AvailabilityDateFormatter
import availability.AvailabilityInfoUtils
import app.ui.style.ColorBlendUtils
import kotlin.math.roundToInt

class CoverViewHolder2(
    override val binding: SportsMatchItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<SportsMatchCover, SportsMatchItemBinding>(binding) {

    companion object {}

    /**
     * Only the width is used: the card is 1.5 times as tall as it is wide, and the image is a
     * square of the full width. For example, w = 200 gives a 200×300 card with a 200×200 image.
     */
    override fun setSize(size: Pair<Int, Int>) {
        val (w: Int, _) = size
        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        layoutParams.width = w
        layoutParams.height = (w * 1.5f).roundToInt()


        val coverImageLayoutParam: ViewGroup.LayoutParams = binding.coverImage.layoutParams
        coverImageLayoutParam.width = w
        coverImageLayoutParam.height = w
    }

    override fun bind(data: SportsMatchCover) {
        binding.apply {
            
            coverImage.loadImageWithPlaceholders(
                url = data.images?.getPrimaryImageUrl(),
                placeHolder = R.color.gray_dark_card
            )
            sportsMatchTitle.text = data.texts?.getTitleText()
            // At most two keywords are passed for display.
            sportsMatchKeyword.setKeywords(data.keywords, 2)
            
            // Age rating
            ageRatingTag.isVisible = false
            data.ageRating?.takeIf { it.minAge != null }?.let { ageRating ->
                ageRating.getAgeRatingIcon().let { ageRatingIconRes ->
                    ageRatingTag.setImageResource(ageRatingIconRes)
                    ageRatingTag.contentDescription = data.ageRating?.minAge.toString()
                    ageRatingTag.isVisible = true
                }
            }

            // Only the first brand is used. The logo is hidden when there are no brands or when
            // the logo URL is null or empty.
            data.brands?.firstOrNull()?.let { brand ->
                val brandLogoUrl: String? = brand.images?.getBrandLogoImageUrl()
                channelLogo.isVisible = brandLogoUrl.isNotNullOrEmpty()
                channelLogo.loadImage(brandLogoUrl)
            } ?: run { channelLogo.isVisible = false }
            val tintColorInt: Int = data.vibrantColorInt
            bindAvailability(data = data, tintColorInt = tintColorInt)
            val stageTitle: String? = data.sportsStage?.title
            // A blank or missing stage title falls back to the localized label.
            sportsStage.text = if (stageTitle.isNotNullOrBlank()) stageTitle else itemView.getStringResource(R.string.sport_card_stage_info_fallback_label)

            bindTags(data)

            val resumePosition: VideoProgress? = data.resumePosition
            // The bar appears only for a positive percentage, so a progress of 0 hides it just
            // like a missing progress.
            if (resumePosition != null) {
                if (resumePosition.percentage > 0) {
                    progressBar.progress = resumePosition.percentage
                    progressBar.contentDescription = resumePosition.percentage.toString()
                    progressBar.isVisible = true
                } else {
                    progressBar.isVisible = false
                }
            } else {
                progressBar.isVisible = false
            }

            // adapterPosition is read inside the lambda, so the position is taken when the click
            // happens, not when the item is bound.
            itemView.setOnClickListener { onItemClicked(data, adapterPosition) }
            itemView.contentDescription = data.texts?.getTitleText()
            sportsContainer.setCardBackgroundColor(tintColorInt)
            applyBackgroundTint(tintColorInt)
        }
    }

    private fun bindAvailability(data: SportsMatchCover, tintColorInt: Int) {
        binding.resumeAvailabilityInfo.apply {
            // A null or empty formatted end date hides the tag. Otherwise the tag is recoloured
            // with the card tint before its text is set.
            val availabilityText: String? = AvailabilityDateFormatter.format(itemView.resources, data.availabilityEndsAt)
            if (availabilityText.isNotNullOrEmpty()) {
                AvailabilityInfoUtils.setTagColor(this, tintColorInt)
                text = availabilityText
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    private fun bindTags(data: SportsMatchCover) {
        // At most one of the two tags can show. With the ads mode on, the premium tag is always
        // hidden, and otherwise the with-ads tag is.
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = data.isWithAds
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = data.isPremium
            binding.withAdsTag.isVisible = false
        }
    }

    private fun applyBackgroundTint(tintColorValue: Int) {
        // The tint is blended first, and the result tints the gradient's existing background
        // drawable.
        binding.vibrantGradient.background.tintDrawable(ColorBlendUtils.blend(tintColorValue))
    }
}
