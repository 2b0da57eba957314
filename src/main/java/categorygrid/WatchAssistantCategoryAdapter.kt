/*
 * Shows a fixed list of watch-assistant categories as tiles that each hold the category's title. A
 * tap passes that tile's category to onClick.
 */
package categorygrid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory
import de.renmezo.prirodor.R

/** The watch assistant's category grid: one tile with its title for each category; a tap hands the category on. */
class WatchAssistantCategoryAdapter(
    private val categories: List<WatchAssistantCategory>,
    private val onClick: (WatchAssistantCategory) -> Unit,
) : RecyclerView.Adapter<WatchAssistantCategoryAdapter.Holder>() {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * The layout's root must be a TextView, or the cast throws. Passing false for attachToRoot
     * leaves the attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_watch_assistant_category, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.title.text = category.title
        /**
         * The listener is set again on each bind, so a recycled tile reports its current category.
         */
        holder.title.setOnClickListener { onClick(category) }
    }

    /**
     * An empty list shows no tiles.
     */
    override fun getItemCount(): Int = categories.size
}
