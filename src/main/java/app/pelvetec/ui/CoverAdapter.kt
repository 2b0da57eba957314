/*
 * Feeds a paged list of covers into a RecyclerView, choosing a layout and a holder for each cover
 * class. getItemViewType turns each item's class into an integer. onCreateViewHolder turns that
 * integer into an inflated binding and a matching holder. onBindViewHolder sizes the holder and
 * hands it the item, cast to the type the holder expects. The three when blocks and the companion
 * constants must stay in step: a type added to one but not the others either fails at creation or
 * is never bound. The click, ad-tag and free-trial inputs come from the constructor and are shared
 * by every holder this adapter creates.
 */
package app.pelvetec.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.BrandedCover
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.AlsalorCover

import app.cover.holder.ChannelCoverViewHolder
import app.cover.holder.ClipCoverViewHolder
import app.cover.holder.CompilationItemViewHolder
import app.cover.holder.CompilationViewHolder
import app.cover.holder.CoverViewHolder
import app.cover.holder.CoverViewHolder2
import app.cover.holder.EpisodeCoverViewHolder
import app.cover.holder.MovieCoverViewHolder2
import app.cover.holder.PlaylistCoverViewHolder
import app.cover.holder.SeriesCoverViewHolder3
import app.cover.holder.SportCardViewHolder
import app.cover.holder.AlsalorCardViewHolder

import app.cover.base.BaseCoverViewHolder

import app.ui.binding.BrandItemBinding
import app.ui.binding.ClipItemBinding
import app.ui.binding.EpisodeItemBinding
import app.ui.binding.HighlightsExtraBinding
import app.ui.binding.ItemCompilationBinding
import app.ui.binding.ItemCompilationMetaBinding
import app.ui.binding.MovieItemBinding
import app.ui.binding.PlaylistItemBinding
import app.ui.binding.SeriesItemBinding
import app.ui.binding.SportTypeItemBinding
import app.ui.binding.SportsMatchItemBinding
import app.ui.binding.AlsalorItemBinding

import androidx.paging.PagingDataAdapter

/**
 * Maps each supported cover type to its own layout and holder. Alsalor cards may use their own
 * size, and all other cells use standardItemSize.
 */
class CoverAdapter<C : Cover>(
    private val standardItemSize: Pair<Int, Int>,
    private val alsalorItemSize: Pair<Int, Int>? = null,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val hasUserFreeTrial: Boolean,
    private val onItemClicked: (cover: TrackableCover, index: Int) -> Unit,
) : PagingDataAdapter<C, BaseCoverViewHolder<*, *>>(CoverDiffCallback()) {

    /**
     * Alsalor positions fall back to standardItemSize when alsalorItemSize is null. The view
     * type is computed again here, so sizing follows the same branch order as getItemViewType.
     */
    private fun getItemSize(position: Int): Pair<Int, Int> {
        // Example: with alsalorItemSize left null, an AlsalorCover position resolves to
        // ALSALOR_VIEW_TYPE and still gets standardItemSize. Every other view type, including -1
        // for an unmapped item, also gets standardItemSize.
        return when (getItemViewType(position)) {
            ALSALOR_VIEW_TYPE -> alsalorItemSize ?: standardItemSize
            else -> standardItemSize
        }
    }

    /**
     * Branches are tested top to bottom, so a cover matching more than one listed class takes the
     * first, with SportsMatchCover tested ahead of all others. snapshot() reads the loaded items
     * without asking paging to load more, unlike getItem. An unlisted class, or a null
     * placeholder, falls to -1, which onCreateViewHolder rejects by throwing an
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (snapshot()[position]) {
            is SportsMatchCover -> SPORTS_MATCH_VIEW_TYPE
            is ClipCover -> CLIP_VIEW_TYPE
            is SeriesCover -> SERIES_VIEW_TYPE
            is MovieCover -> MOVIE_VIEW_TYPE
            is ChannelCover -> CHANNEL_VIEW_TYPE
            is EpisodeCover -> EPISODE_VIEW_TYPE
            is CompilationCover -> COMPILATION_VIEW_TYPE
            is CompilationItemCover -> COMPILATION_ITEM_VIEW_TYPE
            is AlsalorCover -> ALSALOR_VIEW_TYPE
            is BrandedCover -> BRANDED_COVER_TYPE
            is PlaylistCover -> PLAYLIST_COVER_TYPE
            is HighlightsExtraCover -> HIGHLIGHTS_EXTRA_TYPE
            else -> -1
        }
    }

    /**
     * The when below has no else branch, so a holder class missing from it is resized but never
     * given data.
     */
    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, *>, position: Int) {
        // getItem, unlike snapshot(), tells paging that this position was reached and can trigger
        // loading further pages. A null placeholder returns early and leaves the holder's size and
        // content as they were.
        val item = getItem(position) ?: return
        // Size is set before the data on every bind, so a recycled holder never keeps the size of
        // an alsalor card or a standard card it showed earlier.
        holder.setSize(getItemSize(position))

        // Each cast relies on the holder having been created for that cover's view type. A
        // mismatched item throws ClassCastException. CoverViewHolder2 pairs with SportsMatchCover
        // and CoverViewHolder with SportTypeCover, matching the creation code below.
        when (holder) {
            is ClipCoverViewHolder -> holder.bind(item as ClipCover)
            is SeriesCoverViewHolder3 -> holder.bind(item as SeriesCover)
            is MovieCoverViewHolder2 -> holder.bind(item as MovieCover)
            is ChannelCoverViewHolder -> holder.bind(item as ChannelCover)
            is EpisodeCoverViewHolder -> holder.bind(item as EpisodeCover)
            is CompilationViewHolder -> holder.bind(item as CompilationCover)
            is CompilationItemViewHolder -> holder.bind(item as CompilationItemCover)
            is AlsalorCardViewHolder -> holder.bind(item as AlsalorCover)
            is CoverViewHolder2 -> holder.bind(item as SportsMatchCover)
            is CoverViewHolder -> holder.bind(item as SportTypeCover)
            is PlaylistCoverViewHolder -> holder.bind(item as PlaylistCover)
            is SportCardViewHolder -> holder.bind(item as HighlightsExtraCover)
        }
    }

    /**
     * Each branch inflates without attaching to the parent, because RecyclerView attaches the view
     * itself, while the parent still supplies the layout parameters. shouldShowWithAdsTag is
     * passed as a function rather than its current result, so a holder can ask again each time it
     * calls it. Channel, branded-cover and playlist holders take no ad-tag input at all.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCoverViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)

        // Any viewType other than the twelve constants, including -1 from getItemViewType, reaches
        // the else branch and throws.
        return when (viewType) {
            // Clip, series, movie, episode and compilation holders all take the same three
            // arguments and differ only in layout and holder class.
            CLIP_VIEW_TYPE -> {
                val binding = ClipItemBinding.inflate(inflater, parent, false)
                ClipCoverViewHolder(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            SERIES_VIEW_TYPE -> {
                val binding = SeriesItemBinding.inflate(inflater, parent, false)
                SeriesCoverViewHolder3(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            MOVIE_VIEW_TYPE -> {
                val binding = MovieItemBinding.inflate(inflater, parent, false)
                MovieCoverViewHolder2(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            // Channel covers use the brand layout and, like playlists, receive only the click
            // callback.
            CHANNEL_VIEW_TYPE -> {
                val binding = BrandItemBinding.inflate(inflater, parent, false)
                ChannelCoverViewHolder(
                    binding = binding,
                    onItemClicked = onItemClicked,
                )
            }

            EPISODE_VIEW_TYPE -> {
                val binding = EpisodeItemBinding.inflate(inflater, parent, false)
                EpisodeCoverViewHolder(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            COMPILATION_VIEW_TYPE -> {
                val binding = ItemCompilationMetaBinding.inflate(inflater, parent, false)
                CompilationViewHolder(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            COMPILATION_ITEM_VIEW_TYPE -> {
                val binding = ItemCompilationBinding.inflate(inflater, parent, false)
                CompilationItemViewHolder(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            SPORTS_MATCH_VIEW_TYPE -> {
                val binding = SportsMatchItemBinding.inflate(inflater, parent, false)
                CoverViewHolder2(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            // Only alsalor cards receive hasUserFreeTrial, and the value stays fixed for this
            // adapter's lifetime.
            ALSALOR_VIEW_TYPE -> {
                val binding = AlsalorItemBinding.inflate(inflater, parent, false)
                AlsalorCardViewHolder(
                    binding = binding,
                    hasUserFreeTrial = hasUserFreeTrial,
                    onItemClicked = onItemClicked,
                )
            }

            BRANDED_COVER_TYPE -> {
                val binding = SportTypeItemBinding.inflate(inflater, parent, false)
                CoverViewHolder(
                    binding = binding,
                    onItemClicked = onItemClicked,
                )
            }

            PLAYLIST_COVER_TYPE -> {
                val binding = PlaylistItemBinding.inflate(inflater, parent, false)
                PlaylistCoverViewHolder(
                    binding = binding,
                    onItemClicked = onItemClicked,
                )
            }

            // Highlights extras are built as SportCardViewHolder, which onBindViewHolder feeds a
            // HighlightsExtraCover.
            HIGHLIGHTS_EXTRA_TYPE -> {
                val binding = HighlightsExtraBinding.inflate(inflater, parent, false)
                SportCardViewHolder(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            else -> error("Unexpected viewType: $viewType")
        }
    }

    /**
     * The values only need to be distinct and identical across getItemViewType and
     * onCreateViewHolder. -1 lies outside this range, so an unmapped item never collides with a
     * real type.
     */
    companion object {
        private const val CLIP_VIEW_TYPE = 0
        private const val SERIES_VIEW_TYPE = 1
        private const val MOVIE_VIEW_TYPE = 2
        private const val CHANNEL_VIEW_TYPE = 3
        private const val EPISODE_VIEW_TYPE = 4
        private const val COMPILATION_VIEW_TYPE = 5
        private const val COMPILATION_ITEM_VIEW_TYPE = 6
        private const val SPORTS_MATCH_VIEW_TYPE = 7
        /**
         * This is also the value getItemSize tests when choosing the alternative size.
         */
        private const val ALSALOR_VIEW_TYPE = 8
        private const val BRANDED_COVER_TYPE = 9
        private const val PLAYLIST_COVER_TYPE = 10
        private const val HIGHLIGHTS_EXTRA_TYPE = 11

        /**
         * Public, unlike the view type constants, so code outside the adapter can read it.
         */
        const val ITEM_SPACING = 8
    }
}
