/*
 * Feeds a RecyclerView grid with covers of several kinds, followed by one trailing footer row that
 * shows a spinner while loading. The adapter keeps its own items list and overrides getItemCount,
 * so every method indexes into items and treats the position just past its end as the footer.
 * getItemViewType maps each cover subclass to a constant. onCreateViewHolder builds the matching
 * holder for that constant, and onBindViewHolder casts the cover back to the type that holder
 * expects. setItems and setLoading change state and then rebind every row.
 */
package app.cover.lane

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.core2.replaceAll
import app.cover.base.BaseCoverViewHolder
import uihelpers.applyCardSize
import app.cover.holder.ClipCoverViewHolder
import app.cover.holder.CompilationViewHolder
import app.cover.holder.CoverViewHolder
import app.cover.holder.CoverViewHolder2
import app.cover.holder.MovieCoverViewHolder2
import app.cover.holder.SeriesCoverViewHolder3
import app.cover.holder.SportCardViewHolder
import app.cover.holder.SportCoverViewHolder
import app.ui.binding.ClipItemBinding
import app.ui.binding.GridLoadingBinding
import app.ui.binding.HighlightsExtraBinding
import app.ui.binding.ItemCompilationMetaBinding
import app.ui.binding.MovieItemBinding
import app.ui.binding.SeriesItemBinding
import app.ui.binding.SportTypeItemBinding
import app.ui.binding.SportsMatchItemBinding
import app.ui.binding.TrailerItemBinding
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover

/**
 * itemSize goes to every holder through applyCardSize, and also through setSize to the sports
 * match, sport type, highlights and trailer holders. visibleItems is the footer's span. Every
 * cover holder gets onItemClicked, and all of them except CoverViewHolder also get
 * shouldShowWithAdsTag.
 */
class CoverAdapter(
    private val itemSize: Pair<Int, Int>,
    private val visibleItems: Int,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : ListAdapter<Cover, BaseCoverViewHolder<*, *>>(CoverDiffCallback()) {

    /**
     * Every position below items.size reads from this list, and position items.size itself is the
     * footer.
     */
    val items = mutableListOf<Cover>()
    /**
     * Only the footer reads this flag when it is bound, so a change needs a rebind, which
     * setLoading performs.
     */
    private var loading: Boolean = false

    /**
     * The footer fills a whole row of visibleItems columns while each cover takes one. For
     * example, with 5 items and visibleItems 3, position 5 spans 3.
     */
    fun getSpanSize(position: Int): Int {
        return if (position == itemCount - 1) visibleItems else 1
    }

    /**
     * The extra row is the footer, so an empty list still yields one row: the spinner at position
     * 0.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * The footer check must come first, because items[itemCount - 1] is out of range. Type 0 must
     * stay distinct from the cover constants 1 to 8. A cover of any other subclass gets -1, and
     * onCreateViewHolder throws for that type.
     */
    override fun getItemViewType(position: Int) = when {
        position == itemCount - 1 -> 0
        items[position] is ClipCover -> CLIP_COVER_TYPE
        items[position] is SeriesCover -> SERIES_COVER_TYPE
        items[position] is MovieCover -> MOVIE_COVER_TYPE
        items[position] is CompilationCover -> Compilation_TYPE
        items[position] is SportsMatchCover -> SPORTMATCH_TYPE
        items[position] is SportTypeCover -> SPORTTYPE_TYPE
        items[position] is HighlightsExtraCover -> HIGHLIGHTS_TYPE
        items[position] is TrailerCover -> TRAILERTYPE_TYPE
        else -> -1
    }

    fun isEmpty(): Boolean = items.isEmpty()

    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, *>, position: Int) {
        if (holder is ProgressViewHolder) {
            holder.binding.progressSpinner.isVisible = loading
        } else {
            // Reads the holder's current adapterPosition rather than the position argument.
            // getOrNull skips the bind when that position is -1 or past the end of items.
            val cover = items.getOrNull(holder.adapterPosition) ?: return
            // Each holder class pairs with one cover type through getItemViewType and
            // onCreateViewHolder, so these casts hold only while those two mappings stay in step.
            // A holder of any other class is left unbound.
            when (holder) {
                is ClipCoverViewHolder -> holder.bind(cover as ClipCover)
                is SeriesCoverViewHolder3 -> holder.bind(cover as SeriesCover)
                is MovieCoverViewHolder2 -> holder.bind(cover as MovieCover)
                is CompilationViewHolder -> holder.bind(cover as CompilationCover)
                is CoverViewHolder2 -> holder.bind(cover as SportsMatchCover)
                is CoverViewHolder -> holder.bind(cover as SportTypeCover)
                is SportCardViewHolder -> holder.bind(cover as HighlightsExtraCover)
                is SportCoverViewHolder -> holder.bind(cover as TrailerCover)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCoverViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            0 -> GridLoadingBinding.inflate(inflater, parent, false)
                .apply {
                    root.tag = viewType
                }.let(::ProgressViewHolder)
            CLIP_COVER_TYPE -> ClipItemBinding.inflate(inflater, parent, false)
                .let { ClipCoverViewHolder(it, shouldShowWithAdsTag, onItemClicked) }

            SERIES_COVER_TYPE -> SeriesItemBinding.inflate(inflater, parent, false)
                .let { SeriesCoverViewHolder3(it, shouldShowWithAdsTag, onItemClicked) }

            MOVIE_COVER_TYPE -> MovieItemBinding.inflate(inflater, parent, false)
                .let { MovieCoverViewHolder2(it, shouldShowWithAdsTag, onItemClicked) }

            Compilation_TYPE -> ItemCompilationMetaBinding.inflate(inflater, parent, false)
                .let { CompilationViewHolder(it, shouldShowWithAdsTag, onItemClicked) }

            SPORTMATCH_TYPE -> SportsMatchItemBinding.inflate(inflater, parent, false)
                .let {
                    CoverViewHolder2(it, shouldShowWithAdsTag, onItemClicked)
                        .apply { setSize(itemSize) }
                }

            SPORTTYPE_TYPE -> SportTypeItemBinding.inflate(inflater, parent, false)
                .let {
                    CoverViewHolder(it, onItemClicked)
                        .apply { setSize(itemSize) }
                }

            HIGHLIGHTS_TYPE -> HighlightsExtraBinding.inflate(inflater, parent, false)
                .let {
                    SportCardViewHolder(it, shouldShowWithAdsTag, onItemClicked).also {
                        it.setSize(itemSize)
                    }
                }

            TRAILERTYPE_TYPE -> TrailerItemBinding.inflate(inflater, parent, false)
                .let {
                    SportCoverViewHolder(it, shouldShowWithAdsTag, onItemClicked)
                        .apply { setSize(itemSize) }
                }

            else -> error("Not supported type: $viewType")
        }
        // Runs on every holder, the footer included, after any holder-specific setSize.
        holder.applyCardSize(itemSize)
        return holder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLoading(loading: Boolean) {
        this.loading = loading
        // Rebinds every row, not just the footer, whenever the flag changes.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Cover>) {
        // items is a val, so it stays the same list object and only its contents are swapped.
        // Every row is then rebound without diffing.
        items.replaceAll(newItems)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Cover view types start at 1 because 0 is the footer type.
         */
        private const val CLIP_COVER_TYPE = 1
        private const val SERIES_COVER_TYPE = 2
        private const val MOVIE_COVER_TYPE = 3
        private const val Compilation_TYPE = 4
        private const val SPORTMATCH_TYPE = 5
        private const val SPORTTYPE_TYPE = 6
        private const val HIGHLIGHTS_TYPE = 7
        private const val TRAILERTYPE_TYPE = 8
        const val maxPlaceholders: Int = 8
    }
}
