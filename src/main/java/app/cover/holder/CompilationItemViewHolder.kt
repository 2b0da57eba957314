/*
 * Binds a compilation item cover into its card: the primary image, either an art logo or two text
 * titles, the first brand's logo with a radial gradient, the duration, the card colour and a click
 * handler. The ads or premium tag choice comes from a lambda that is called on every bind, so the
 * result can differ between binds. Each optional view is explicitly shown or hidden on every bind.
 */
package app.cover.holder

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.ui.binding.ItemCompilationBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithPlaceholders
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getParentAssetTitleText
import de.renmezo.pluggable.core.cover.getTitleText
import app.cover.base.BaseCoverViewHolder

/**
 * A *RecyclerView.ViewHolder* for compilation items.
 */
class CompilationItemViewHolder(
    override val binding: ItemCompilationBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) :
    BaseCoverViewHolder<CompilationItemCover, ItemCompilationBinding>(binding) {

    override fun bind(cover: CompilationItemCover) = with(binding) {
        coverImage.loadImageWithPlaceholders(cover.images?.getPrimaryImageUrl(CoverPlacement.STANDARD_LANE))

        bindAdsAndPremiumTags(cover)

        val artLogoImageUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE)
        val hasArtLogo = !artLogoImageUrl.isNullOrEmpty()

        artLogo.isVisible = hasArtLogo
        // With an art logo, both titles become invisible rather than gone, so they still take up
        // layout space.
        videoTitle.isInvisible = hasArtLogo
        compilationTitle.isInvisible = hasArtLogo

        // Without an art logo, the parent asset title and the item's own title are shown as text
        // instead.
        if (hasArtLogo) {
            artLogo.loadImage(cover.images?.getArtLogoImageUrl(CoverPlacement.STANDARD_LANE))
        } else {
            compilationTitle.isVisible = true
            compilationTitle.text = cover.texts?.getParentAssetTitleText()
            artLogo.isInvisible = true
            videoTitle.isVisible = true
            videoTitle.text = cover.texts?.getTitleText()
        }

        // Only the first brand is used; a null or empty brand list removes both the gradient and
        // the logo.
        cover.brands?.firstOrNull()?.let {
            val imageUrl = it.images?.getBrandLogoImageUrl()
            // The gradient is shown only when there is a logo URL, so its visibility always
            // matches the channel logo's.
            radialGradient.isVisible = imageUrl.isNotNullOrEmpty()
            channelLogo.apply {
                isVisible = imageUrl.isNotNullOrEmpty()
                loadImage(imageUrl)
            }
        } ?: run {
            radialGradient.isGone = true
            channelLogo.isGone = true
        }

        playDurationGroup.isVisible = true
        compilationVideoDuration.text = cover.duration.toString()
        cardView.setCardBackgroundColor(cover.vibrantColorInt)
        itemView.setOnClickListener {
            // The position is read when the click happens, not when the item is bound.
            onItemClicked.invoke(cover, adapterPosition)
        }
        itemView.contentDescription = cover.texts?.getTitleText()
    }

    private fun bindAdsAndPremiumTags(cover: CompilationItemCover) = with(binding) {
        // In ads mode the premium tag is removed and the ads tag follows isWithAds; otherwise the
        // ads tag is removed and the premium tag follows isPremium.
        if (shouldShowWithAdsTag()) {
            withAdsTag.isVisible = cover.isWithAds
            premiumTag.isGone = true
        } else {
            withAdsTag.isGone = true
            premiumTag.isVisible = cover.isPremium
        }
    }
}
