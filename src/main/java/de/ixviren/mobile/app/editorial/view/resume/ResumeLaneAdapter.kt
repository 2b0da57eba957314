package de.ixviren.mobile.app.editorial.view.resume

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core2.replaceAll
import app.cover.base.BaseCoverViewHolder
import app.cover.holder.MovieCoverViewHolder3
import app.ui.binding.ResumeMovieItemBinding
import app.ui.format.EpisodeFormatter
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.TrackableCover

/**
 * The cards of [ResumeLaneView]: each cover the user can go on watching, with its progress and
 * the time left (formatted by [timeFormatter]), sized to [cardSizeRange]. A tap hands the cover
 * and its position to [onItemClick].
 */
class ResumeLaneAdapter(
    private val cardSizeRange: Pair<Int, Int>,
    private val timeFormatter: EpisodeFormatter,
    private val tagsVisibleWithAds: () -> Boolean,
    private val onItemClick: (TrackableCover, Int) -> Unit,
) : RecyclerView.Adapter<BaseCoverViewHolder<*, *>>() {

    private val covers = mutableListOf<Cover>()

    /** The shown covers, in lane order (the lane's tracking reads them by position). */
    val items: List<Cover> get() = covers

    /** Shows [newItems] instead of the current covers; only covers that have a card here are kept. */
    @SuppressLint("NotifyDataSetChanged")
    fun <T : Cover> replaceItems(newItems: List<T>) {
        covers.replaceAll(newItems.filter { viewTypeOf(it) != NO_CARD })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = covers.size

    override fun getItemViewType(position: Int): Int = viewTypeOf(covers[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCoverViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MOVIE -> MovieCoverViewHolder3(
                ResumeMovieItemBinding.inflate(inflater, parent, false), timeFormatter, tagsVisibleWithAds, onItemClick
            )
            else -> error("Unexpected viewType: $viewType")
        }.also { it.setSize(cardSizeRange) }
    }

    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, *>, position: Int) {
        when (holder) {
            is MovieCoverViewHolder3 -> holder.bind(covers[position] as MovieCover)
        }
    }

    private fun viewTypeOf(cover: Cover): Int = when (cover) {
        is MovieCover -> MOVIE
        else -> NO_CARD
    }

    private companion object {
        const val NO_CARD = -1
        const val MOVIE = 0
    }
}
