/*
 * Binds any trackable cover into a search row, picking the image, brand logo, premium tag, title
 * and metadata by the cover's concrete type. Sports matches and CoverItem entries get a keyword
 * strip and an age-rating icon; other covers get a subtitle built from genres, season count or
 * item count. Each bind sets the visibility of every optional view it touches, so a recycled row
 * keeps nothing from an earlier cover.
 */
package de.renmezo.playerpluggable.testapp.search

import androidx.core.content.ContextCompat
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.GenresHelper
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import ff0.empty
import ff0.isNotEmpty
import gg0.TextBinder
import gg0.bindImage
import gg0.bindImageWithFallback
import gg0.gone
import gg0.invisible
import gg0.setPremiumVisible
import gg0.setVisibleIf
import gg0.visible
import nj0.AgeRatingResources
import t80.BaseViewHolder
import tb0.SearchItemBinding

class SearchItemViewHolder(override val binding: SearchItemBinding, private val onItemClicked: (TrackableCover, Int) -> Unit) : BaseViewHolder<TrackableCover, SearchItemBinding>(binding) {

    /**
     * Only sports matches and CoverItem carry an age rating; any other cover gives null, which
     * leaves the tag hidden.
     */
    private fun getAgeRating(cover: TrackableCover) =
            when (cover) {
                is SportsMatchCover -> cover.ageRating
                is CoverItem -> cover.ageRating
                else ->  null
            }

    /**
     * Sports matches supply their whole keyword list. CoverItem contributes at most two and drops
     * null ones, so (null, "Drama") gives ["Drama"].
     */
    private fun getKeywords(cover: TrackableCover) =
            when (cover) {
                is SportsMatchCover -> cover.keywords
                is CoverItem -> listOfNotNull(cover.firstKeyword(), cover.secondKeyword())
                else ->  emptyList()
            }

    private fun getNumberOfItems(cover: CompilationCover) = if (cover.numberOfItems > 0) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. A count of zero or below returns empty() instead.
        itemView.resources.getQuantityString(R.plurals.compilation_items_number_format, cover.numberOfItems, cover.numberOfItems)
    } else {
        empty()
    }

    private fun getNumberOfSeasons(cover: SeriesCover) = if (cover.numberOfSeasons > 0) {
        itemView.resources.getQuantityString(R.plurals.seasons_number_format, cover.numberOfSeasons,
                cover.numberOfSeasons)
    } else {
        empty()
    }

    /**
     * Reached only for covers that are neither sports matches nor CoverItem.
     */
    private fun getSubtitle(cover: Cover): CharSequence {
        return when (cover) {
            is MovieCover -> GenresHelper.combineToString(cover.genres)
            is SeriesCover -> getNumberOfSeasons(cover)
            is CompilationCover -> getNumberOfItems(cover)
            else -> empty()
        }
    }

    private fun setAgeRating(cover: TrackableCover) {
        with(binding.ageRatingTag) {
            // Hidden first, so every early return below leaves it gone: no rating, no minAge, or
            // an age with no icon resource.
            gone()

            val ageRating = getAgeRating(cover)
            val minAgeValue = ageRating?.minAge ?: return
            val ageRatingIcon = AgeRatingResources.getIconResource(minAgeValue) ?: return

            setImageResource(ageRatingIcon)
            visible()
            contentDescription = minAgeValue.toString()
        }
    }

    private fun setMetadata(cover: TrackableCover) {
        if (cover is SportsMatchCover || cover is CoverItem) {
            with(binding) {
                searchItemSubtitle.invisible()
                sportsMatchKeywords.visible()
                sportsMatchKeywords.setKeywords(getKeywords(cover) , 2)
                setAgeRating(cover)
            }
        } else {
            with(binding) {
                // These are reset here because this recycled row may earlier have shown a sports
                // match's tag and keywords.
                ageRatingTag.gone()
                sportsMatchKeywords.gone()
                searchItemSubtitle.visible()
                TextBinder.bind(searchItemSubtitle, getSubtitle(cover))
            }
        }
    }

    override fun bind(cover: TrackableCover) {
        // Sports matches and CoverItem use their first image of any type, and other covers use the
        // STANDARD_LANE image. The STANDARD_LANE url is always the fallback, so for other covers
        // the primary and fallback urls are the same.
        val cl1ImageUrl = if (cover is SportsMatchCover || cover is CoverItem) {
            cover.images?.let { CoverImageUtils.getFirstImageUrl(it) }
        } else {
            cover.images?.let { CoverImageUtils.getImageUrlForType(it, CoverImageType.STANDARD_LANE) }
        }
        binding.searchItemImage.bindImageWithFallback(cl1ImageUrl, cover.images?.let { CoverImageUtils.getImageUrlForType(it, CoverImageType.STANDARD_LANE) })

        with(binding.searchItemImage) {
            background = ContextCompat.getDrawable(itemView.context, R.drawable.search_item_bg_shape)
            clipToOutline = true
        }

        // Only the first brand is shown. The gradient appears only for a non-empty logo url, yet
        // the icon is made visible whenever a brand exists.
        val brand = cover.brands?.firstOrNull()
        if (brand != null) {
            val logoImageUrl = brand.images?.let { CoverImageUtils.getImageUrl(it) }
            binding.topRightRadialGradientView.setVisibleIf(logoImageUrl.isNotEmpty())
            binding.searchItemBrandIcon.visible()
            binding.searchItemBrandIcon.bindImage(logoImageUrl)
        } else {
            binding.topRightRadialGradientView.gone()
            binding.searchItemBrandIcon.gone()
        }

        // Each known type is matched for its own isPremium; any other type counts as not premium.
        val isPremium = when (cover) {
            is EpisodeCover -> cover.isPremium
            is MovieCover -> cover.isPremium
            is SeriesCover -> cover.isPremium
            is SportsMatchCover -> cover.isPremium
            is CoverItem -> cover.isPremium
            else -> false
        }
        binding.premiumTag.setPremiumVisible(isPremium)

        with(binding.searchItemTitle) {
            TextBinder.bind(this, cover.texts?.let { CoverTextUtils.joinTexts(it) })
        }

        setMetadata(cover)

        with(itemView) {
            // adapterPosition is read at click time, not when the row is bound.
            setOnClickListener { onItemClicked.invoke(cover, adapterPosition) }
            contentDescription = cover.texts?.let { CoverTextUtils.joinTexts(it) }
        }
    }
}
