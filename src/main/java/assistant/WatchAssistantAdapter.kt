package assistant

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session2.UserSessionManager
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.WatchAssistantHeaderCover
import de.renmezo.prirodor.R

/**
 * The watch assistant's results: the category's header first, then its results. The first result is the current
 * one, shown across the row ([itemSizeWithSpacing]) with a watch button: a tap on it goes to [onCoverTapped], its
 * button to [onWatchButtonClicked]. The others are covers of [itemSize]; a tap goes to [onCoverPositionClicked]
 * with the cover's adapter position. Premium covers show the plus tag where [shouldShowPlusTag] says so.
 */
class WatchAssistantAdapter(
    private val itemSize: Pair<Int, Int>,
    private val itemSizeWithSpacing: Pair<Int, Int>,
    private val userSessionManager: UserSessionManager,
    private val shouldShowPlusTag: (Cover) -> Boolean,
    private val onCoverPositionClicked: (TrackableCover, Int) -> Unit,
    private val onWatchButtonClicked: (TrackableCover, Int) -> Unit,
    private val onCoverTapped: (TrackableCover) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val covers = mutableListOf<Cover>()

    /** The items by adapter position: the header, then the results. */
    val items: List<Any> get() = covers

    /** The covers by adapter position, for tracking. */
    val coverData: List<Cover> get() = covers

    val isEmpty: Boolean get() = covers.isEmpty()

    /** The position of the current result: the first after the header. */
    val currentPosition: Int = 1

    /** Appends [newItems] (the header comes with the first page). */
    fun setupItems(newItems: List<Cover>) {
        val start = covers.size
        covers.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun updateItem(cover: Cover, index: Int) {
        covers[index] = cover
        notifyItemChanged(index)
    }

    /** Drops the current result; the next one takes its place. */
    fun removeCurrentItem() {
        if (covers.size <= currentPosition) return
        covers.removeAt(currentPosition)
        notifyItemRemoved(currentPosition)
        if (covers.size > currentPosition) notifyItemChanged(currentPosition)
    }

    override fun getItemCount(): Int = covers.size

    override fun getItemViewType(position: Int): Int = when {
        covers[position] is WatchAssistantHeaderCover -> HEADER
        position == currentPosition -> CURRENT
        else -> RESULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val title = TextView(context).apply { id = R.id.title }
        val view: View = when (viewType) {
            HEADER -> title.apply { gravity = Gravity.CENTER }
            CURRENT -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(itemSizeWithSpacing.first, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(title)
                addView(Button(context).apply { id = R.id.first_button; setText(R.string.watch) })
            }
            else -> title.apply { layoutParams = ViewGroup.LayoutParams(itemSize.first, itemSize.second) }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cover = covers[position]
        val title = cover.texts?.firstOrNull { it.type == CoverTextType.TITLE }?.text.orEmpty()
        val plus = if (cover.isPremium && shouldShowPlusTag(cover) && !userSessionManager.hasPlus()) " +" else ""
        holder.itemView.findViewById<TextView>(R.id.title).text = title + plus
        if (cover !is TrackableCover) return
        when (getItemViewType(position)) {
            CURRENT -> {
                holder.itemView.setOnClickListener { onCoverTapped(cover) }
                holder.itemView.findViewById<View>(R.id.first_button)
                    .setOnClickListener { onWatchButtonClicked(cover, holder.bindingAdapterPosition) }
            }
            else -> holder.itemView.setOnClickListener { onCoverPositionClicked(cover, holder.bindingAdapterPosition) }
        }
    }

    private companion object {
        const val HEADER = 0
        const val CURRENT = 1
        const val RESULT = 2
    }
}
