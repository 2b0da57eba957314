/*
 * Renders one search-result cover into a reused list row: the card image, brand badge, access tag,
 * title, a metadata line, and the row click. bind is the single entry point. It calls renderTags
 * and setMetadata, which branch on the concrete cover type. Sports matches and highlights extras
 * take a keyword-and-age-rating path, while other covers get a text subtitle. Each branch sets the
 * visibility of the views it owns, so a row reused for a new cover keeps nothing from its previous
 * binding.
 */
package de.ixviren.mobile.app.search

import strings.emptyText
import strings.hasText
import views.bindText
import views.hide
import views.loadBrandImage
import views.loadImage
import views.makeInvisible
import views.setShown
import views.show
import adapter.CoverViewHolder
import bindings.SearchItemBinding
import agerating.AgeRatingIcons
import drawables.DrawableLoader
import android.view.View
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageLanes
import de.renmezo.pluggable.core.cover.format
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.GenresHelper
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover

@Deprecated("We moved to a compose based UI, Please remove this once the feature PAN-11223 is fully rolled out")
class SearchItemViewHolder(
    override val binding: SearchItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit,
) : CoverViewHolder<TrackableCover, SearchItemBinding>(binding) {

    override fun bind(cover: TrackableCover) {
        // Sports matches and highlights extras use their sports card image. Every other cover uses
        // the standard-lane primary image, which is also passed as the second argument below.
        val imageUrl = when (cover) {
            is SportsMatchCover -> cover.images?.getSportsAssetCardImageUrl()
            is HighlightsExtraCover -> cover.images?.getSportsAssetCardImageUrl()
            else -> cover.images?.getPrimaryImageUrl(CoverImageLanes.STANDARD_LANE)
        }

        binding.coverImage.also {
            it.loadImage(imageUrl, cover.images?.getPrimaryImageUrl(CoverImageLanes.STANDARD_LANE))
            it.background = DrawableLoader.getDrawable(itemView.context, R.drawable.cover_default)
            it.clipToOutline = true
        }

        // Only the first brand is used. With no brand, both the gradient and the icon are hidden,
        // so a reused row shows no old badge.
        val brand = cover.brands?.firstOrNull()
        if (brand != null) {
            val brandImageUrl = brand.images?.resolveUrl()
            // The gradient is shown only when the brand image URL has text, but the icon is shown
            // for any brand.
            binding.topRightRadialGradientView.setShown(hasText(brandImageUrl))
            binding.searchItemBrandIcon.show()
            binding.searchItemBrandIcon.loadBrandImage(brandImageUrl)
        } else {
            binding.topRightRadialGradientView.hide()
            binding.searchItemBrandIcon.hide()
        }

        renderTags(cover)
        binding.searchItemTitle.bindText(cover.texts?.format())
        setMetadata(cover)

        // adapterPosition is read when the click happens, not at bind time, so the callback gets
        // the row's position at that moment.
        itemView.setOnClickListener { onItemClicked(cover, adapterPosition) }
        itemView.contentDescription = cover.texts?.format()
    }

    private fun setMetadata(cover: TrackableCover) {
        // Sports covers swap the subtitle for keywords and an age rating. Other covers hide both
        // of those views and show the subtitle, so a reused row never mixes the two layouts.
        when (cover) {
            is SportsMatchCover, is HighlightsExtraCover -> {
                binding.searchItemSubtitle.makeInvisible()
                binding.sportsMatchKeywords.show()
                binding.sportsMatchKeywords.setKeywords(getKeywords(cover), 2)
                setAgeRating(cover)
            }
            else -> {
                binding.ageRatingTag.hide()
                binding.sportsMatchKeywords.hide()
                binding.searchItemSubtitle.show()
                binding.searchItemSubtitle.bindText(getSubtitle(cover))
            }
        }
    }

    private fun renderTags(cover: TrackableCover) {
        // The flag decides which tag may appear: with it set, only the with-ads tag can be
        // visible, otherwise only the premium tag, and the other is always GONE. Cover types
        // outside the six listed get GONE for both.
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.visibility = when (cover) {
                is MovieCover -> cover.isWithAds
                is SeriesCover -> cover.isWithAds
                is EpisodeCover -> cover.isWithAds
                is CompilationCover -> cover.isWithAds
                is SportsMatchCover -> cover.isWithAds
                is HighlightsExtraCover -> cover.isWithAds
                else -> false
            }.let { if (it) View.VISIBLE else View.GONE }
            binding.premiumTag.visibility = View.GONE
        } else {
            binding.premiumTag.visibility = when (cover) {
                is MovieCover -> cover.isPremium
                is SeriesCover -> cover.isPremium
                is EpisodeCover -> cover.isPremium
                is CompilationCover -> cover.isPremium
                is SportsMatchCover -> cover.isPremium
                is HighlightsExtraCover -> cover.isPremium
                else -> false
            }.let { if (it) View.VISIBLE else View.GONE }
            binding.withAdsTag.visibility = View.GONE
        }
    }

    /**
     * Series show a season count, movies their combined genres, and compilations an item count.
     * Any other cover gets empty text.
     */
    private fun getSubtitle(cover: Cover): CharSequence {
        return when (cover) {
            is SeriesCover -> getNumberOfSeasons(cover)
            is MovieCover -> {
                val genres = cover.genres
                GenresHelper.combineToString(genres)
            }
            is CompilationCover -> getNumberOfItems(cover)
            else -> emptyText()
        }
    }

    private fun getNumberOfItems(cover: CompilationCover): String {
        val quantity = cover.numberOfItems
        // A zero or negative count yields empty text instead of a count string. For example,
        // numberOfItems 3 passes 3 as both the quantity and the format argument.
        return if (quantity > 0) {
            itemView.resources.getQuantityString(
                2131951620,
                quantity,
                quantity
            )
        } else {
            emptyText()
        }
    }

    private fun getNumberOfSeasons(cover: SeriesCover): String {
        val quantity = cover.numberOfSeasons
        // The same rule applies as for items: 0 seasons yields empty text.
        return if (quantity > 0) {
            itemView.resources.getQuantityString(
                R.plurals.cover_seems_number_of_seasons,
                quantity,
                quantity
            )
        } else {
            emptyText()
        }
    }

    private fun getAgeRating(cover: TrackableCover): AgeRating? {
        return when (cover) {
            is SportsMatchCover -> cover.ageRating
            is HighlightsExtraCover -> cover.ageRating
            else -> null
        }
    }

    /**
     * Highlights extras build at most two keywords, dropping whichever of the first and second
     * keyword is null.
     */
    private fun getKeywords(cover: TrackableCover): List<String> {
        return when (cover) {
            is SportsMatchCover -> cover.keywords
            is HighlightsExtraCover -> listOfNotNull(cover.firstKeyword(), cover.secondKeyword())
            else -> emptyList()
        }
    }

    private fun setAgeRating(cover: TrackableCover) {
        binding.ageRatingTag.apply {
            // The tag is hidden first, so it reappears only when the cover has a minimum age and
            // AgeRatingIcons has an icon for it. Its content description is the bare age number.
            hide()
            getAgeRating(cover)?.minAge?.let { age ->
                AgeRatingIcons.iconFor(age)?.let { ageRatingIcon ->
                    setImageResource(ageRatingIcon)
                    show()
                    contentDescription = age.toString()
                }
            }
        }
    }
}
