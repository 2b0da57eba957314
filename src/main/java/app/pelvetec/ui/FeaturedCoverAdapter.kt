/*
 * Shows series, movie, compilation and branded covers from a paged list in one featured layout,
 * all at the same fixed size. Each of the four cover classes gets its own view type number, but
 * onCreateViewHolder builds the same FeaturedCoverViewHolder for each. RecyclerView therefore
 * pools these holders separately even though they are interchangeable.
 */
package app.pelvetec.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.BrandedCover

import app.cover.holder.FeaturedCoverViewHolder

import app.cover.base.BaseCoverViewHolder

import app.ui.binding.FeaturedLaneItemBinding

import androidx.paging.PagingDataAdapter

class FeaturedCoverAdapter<C : Cover>(
    private val featuredItemSize: Pair<Int, Int>,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (cover: Cover, index: Int) -> Unit,
) : PagingDataAdapter<C, BaseCoverViewHolder<*, *>>(CoverDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A null placeholder, or any class not listed below, returns -1, which onCreateViewHolder
        // rejects by throwing. SeriesCover is tested first if an item matches several classes.
        val item = snapshot()[position] ?: return -1

        val type = when (item) {
            is SeriesCover -> 0
            is MovieCover -> 1
            is CompilationCover -> 2
            is BrandedCover -> 3
            else -> -1
        }

        return type
    }

    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, *>, position: Int) {
        val item = getItem(position) ?: return
        // Every holder is set to featuredItemSize before binding, and every item is cast to
        // TrackableCover.
        holder.setSize(featuredItemSize)
        when (holder) {
            is FeaturedCoverViewHolder -> holder.bind(item as TrackableCover)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCoverViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0, 1, 2, 3 -> {
                val binding = FeaturedLaneItemBinding.inflate(inflater, parent, false)
                FeaturedCoverViewHolder(
                    binding = binding,
                    shouldShowWithAdsTag = shouldShowWithAdsTag,
                    onItemClicked = onItemClicked,
                )
            }

            else -> error("Unexpected viewType: $viewType")
        }
    }

    companion object {
        const val ITEM_SPACING = 8
    }
}
