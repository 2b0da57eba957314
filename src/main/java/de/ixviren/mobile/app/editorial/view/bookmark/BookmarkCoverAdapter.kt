/*
 * Shows a list of covers in a RecyclerView and picks one of three holder layouts from the subtype
 * of each cover. The adapter keeps its own mutable cover list. Item count, view type and binding
 * all read that list, and replaceItems refills it and redraws every row. getItemViewType and
 * onCreateViewHolder must agree on the codes 0, 1 and 2. Each new holder gets the fixed itemSize
 * and the shared ads-tag and click callbacks.
 */
package de.ixviren.mobile.app.editorial.view.bookmark

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemCompilationMetaBinding
import app.ui.binding.MovieItemBinding
import app.ui.binding.SeriesItemBinding
import app.core2.replaceAll
import app.cover.base.BaseCoverViewHolder
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import app.cover.holder.CompilationViewHolder
import app.cover.holder.MovieCoverViewHolder2
import app.cover.holder.SeriesCoverViewHolder3

class BookmarkCoverAdapter(
    private val itemSize: Pair<Int, Int>,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit,
) : ListAdapter<Cover, BaseCoverViewHolder<*, *>>(CoverDiffCallback()) {

    /**
     * The one source for getItemCount, getItemViewType and onBindViewHolder; in this class only
     * replaceItems changes it.
     */
    private val covers = mutableListOf<Cover>()

    private fun createCompilationViewHolder(parent: ViewGroup): CompilationViewHolder =
        CompilationViewHolder(
            binding = ItemCompilationMetaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            shouldShowWithAdsTag = shouldShowWithAdsTag,
            onItemClicked = onItemClicked
        )

    private fun createMovieViewHolder(parent: ViewGroup): MovieCoverViewHolder2 =
        MovieCoverViewHolder2(
            binding = MovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            shouldShowWithAdsTag = shouldShowWithAdsTag,
            onItemClicked = onItemClicked
        )

    private fun createSeriesViewHolder(parent: ViewGroup): SeriesCoverViewHolder3 =
        SeriesCoverViewHolder3(
            binding = SeriesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            shouldShowWithAdsTag = shouldShowWithAdsTag,
            onItemClicked = onItemClicked
        )

    /**
     * Returns the same list instance the adapter reads, so later replaceItems calls show through
     * it.
     */
    fun getCovers(): List<Cover> = covers

    override fun getItemCount(): Int = covers.size

    /**
     * Any cover that is not a series, movie or compilation gets -1, which onCreateViewHolder
     * rejects with an error. For example, a MovieCover at position 3 yields 1, so a
     * MovieCoverViewHolder2 is built for it.
     */
    override fun getItemViewType(position: Int): Int =
        covers[position].let { cover ->
            when (cover) {
                is SeriesCover -> 0
                is MovieCover -> 1
                is CompilationCover -> 2
                else -> -1
            }
        }

    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, *>, position: Int) {
        // A position past the end of the list binds nothing and leaves the holder's earlier
        // content.
        val cover = covers.getOrNull(position) ?: return
        // Each cast holds only because the holder was created for the view type of the cover at
        // this same position.
        when (holder) {
            is SeriesCoverViewHolder3 -> holder.bind(cover as SeriesCover)
            is MovieCoverViewHolder2 -> holder.bind(cover as MovieCover)
            is CompilationViewHolder -> holder.bind(cover as CompilationCover)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCoverViewHolder<*, *> =
        when (viewType) {
            0 -> createSeriesViewHolder(parent)
            1 -> createMovieViewHolder(parent)
            2 -> createCompilationViewHolder(parent)
            else -> error("Unexpected viewType: $viewType")
        }.also { holder ->
            holder.setSize(itemSize)
        }

    /**
     * No per-item change is computed, so all visible rows rebind; the lint suppression covers that
     * notifyDataSetChanged call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<Cover>) {
        covers.replaceAll(newItems)
        notifyDataSetChanged()
    }

    companion object
}
