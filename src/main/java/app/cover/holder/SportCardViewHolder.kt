/*
 * Binds a HighlightsExtraCover into a sports card. bind fills in the square image, title,
 * competition and sport tags, an optional age rating icon, and the first brand's logo. It also
 * sets an availability label for endsAt, the stage title with a fallback, and the ad or premium
 * badge. The cover's vibrant color fills the card, and a blended version of it tints the gradient
 * over the image. The availability tag's color is set against that same card color. setSize makes
 * the item 2:3 and the image square at the given width.
 */
package app.cover.holder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import app.core2.isNotNullOrBlank
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.ui.binding.HighlightsExtraBinding
import app.ui.util.getStringResource
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import app.cover.base.BaseCoverViewHolder
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import uihelpers.getAgeRatingIcon
import datetime.AvailabilityDateFormatter
import availability.AvailabilityInfoUtils
import app.ui.style.ColorBlendUtils
import kotlin.math.roundToInt

class SportCardViewHolder(
    override val binding: HighlightsExtraBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit,
) : BaseCoverViewHolder<HighlightsExtraCover, HighlightsExtraBinding>(binding) {

    /**
     * Competition comes before sport and null titles are skipped, so the list holds zero to two
     * entries.
     */
    private fun collectTags(cover: HighlightsExtraCover): List<String> = buildList {
        cover.competitionTitle?.let { add(it) }
        cover.sportsTitle?.let { add(it) }
    }

    /**
     * Only one badge type can show, chosen by shouldShowWithAdsTag at each bind; the other badge
     * is always forced hidden.
     */
    private fun updateBadges(cover: HighlightsExtraCover) {
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = cover.isWithAds
            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = cover.isPremium
            binding.withAdsTag.isVisible = false
        }
    }

    private fun applyVibrantColor(vibrantColor: Int) {
        val blendedColor = ColorBlendUtils.blend(vibrantColor)

        // image gradient
        val drawable = binding.vibrantGradient.background
        drawable.tintDrawable(blendedColor)
    }

    /**
     * Only the pair's first value is used and its height is ignored. Width 300 gives an item of
     * 300 × 450 and an image of 300 × 300.
     */
    override fun setSize(size: Pair<Int, Int>) {
        val (width) = size

        itemView.layoutParams.apply {
            this.width = width
            height = (1.5f * width).roundToInt() // view ratio W:H = 2:3
        }
        with(binding.coverImage) {
            layoutParams.apply {
                this.width = width
                height = width // image ratio W:H = 1:1
            }
        }
    }

    override fun bind(cover: HighlightsExtraCover) {
        binding.coverImage.loadImageWithPlaceholders(
            url = cover.images?.let { getPrimaryImageUrl(it) },
            fallbackUrl = cover.images?.let { getPrimaryImageUrl(it) },
            placeHolder = R.color.gray_dark_card,
        )

        binding.extraTitle.text = cover.texts?.getTitleText()
        binding.extraParentTitle.setKeywords(collectTags(cover), 2)
        // The tag is hidden first, so a cover without a minimum age leaves it hidden even if an
        // earlier bind showed it. It is shown only when ageRating exists with a non-null minAge.
        binding.ageRatingTag.visibility = GONE
        cover.ageRating?.takeIf { it.minAge != null }?.let {
            it.getAgeRatingIcon().let { tagAgeRating ->
                binding.ageRatingTag.setImageResource(tagAgeRating.toInt())
                binding.ageRatingTag.visibility = VISIBLE
            }
        }

        // Channel logo
        cover.brands?.firstOrNull()?.let { brand ->
            brand.images?.let { getBrandLogoImageUrl(it) }.let { url ->
                binding.channelLogo.isVisible = url.isNotNullOrEmpty()
                // A null or empty URL hides the logo, but loadImage is still called with it. A
                // cover without brands hides the logo in the run branch.
                binding.channelLogo.loadImage(url)
            }
        } ?: run {
            binding.channelLogo.visibility = GONE
        }

        val cardBackground = cover.vibrantColorInt

        // Availability
        val endsAt = cover.endsAt
        val availabilityLabel = binding.availabilityInfo
        // extraTitle has no valid width until it is laid out, so the availability label's width
        // cap is applied in a posted runnable that runs after layout.
        binding.extraTitle.post {
            // late layout after bindings update
            val extraTitleWidth = binding.extraTitle.width
            binding.availabilityInfo.maxWidth = extraTitleWidth
        }

        val availabilityInfoText: CharSequence? = AvailabilityDateFormatter.format(itemView.resources, endsAt)
        AvailabilityInfoUtils.setTagColor(availabilityLabel, cardBackground)
        // display if there is info
        val shouldDisplayAvailability = availabilityInfoText.isNullOrEmpty().not()
        binding.availabilityInfo.setText(availabilityInfoText)
        binding.availabilityInfo.isVisible = shouldDisplayAvailability

        // A null or blank stage title falls back to the sport_card_stage_info_fallback_label
        // string.
        val stageInfoFallbackText = itemView.getStringResource(R.string.sport_card_stage_info_fallback_label)
        val stageInfoText = cover.sportsStage?.title
            .takeIf { it.isNotNullOrBlank() }
            ?: stageInfoFallbackText
        binding.sportsStage.setText(stageInfoText)

        updateBadges(cover)
        itemView.setOnClickListener {
            // adapterPosition is read at click time, not at bind time.
            onItemClicked(cover, adapterPosition)
        }
        itemView.contentDescription = cover.texts?.getTitleText()

        // The raw vibrant color fills the card, while applyVibrantColor tints the gradient with
        // the blended version.
        binding.card.setCardBackgroundColor(cardBackground)
        applyVibrantColor(cardBackground)
    }
}
