/*
 * Binds Dimension entries to DefaultDimensionResult rows, each wrapped in a FrameLayout. The list,
 * the percentage switch and the badge URL are adapter state, and each setter rebinds every row.
 * onBindViewHolder reads all three to choose image or initial, progress, designation and
 * highlight.
 */
package dimension

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.step.box.result.DefaultDimensionResult
import voting.ui.resolveTheme

/**
 * Result rows of the result and leaderboard screens: name, image (or the name's initial on the
 * leaderboard), the result label and, when percentages are shown, the progress. The user's own
 * entry is highlighted; with a badge, the first row shows it as its trophy.
 */
internal class DimensionAdapter(
    private val dimensions: ArrayList<Dimension>,
    private val user: Boolean = false,
    private val clickListener: (Dimension) -> Unit,
) : RecyclerView.Adapter<DimensionAdapter.ResultViewHolder>() {

    private var showPercentage = true
    private var badgeUrl: String? = null

    fun setShowPercentage(showPercentage: Boolean) {
        this.showPercentage = showPercentage
        notifyDataSetChanged()
    }

    fun setBadgeUrl(badgeUrl: String?) {
        this.badgeUrl = badgeUrl
        notifyDataSetChanged()
    }

    /**
     * Clears and refills, in place, the list given to the constructor, so whoever holds that list
     * sees the new entries.
     */
    fun setDimensions(list: ArrayList<Dimension>) {
        dimensions.clear()
        dimensions.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dimensions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        // The row sits in a FrameLayout, as DefaultDimensionResult.setHighlighted needs FrameLayout params.
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val row = DefaultDimensionResult(parent.context)
        container.addView(
            row,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        row.setTheme(parent.resolveTheme())
        return ResultViewHolder(container, row)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val dimension = dimensions[position]
        val result = dimension.result
        holder.row.apply {
            setName(dimension.label ?: "")
            val imageUrl = dimension.image?.url
            // The initial stands in only when user is true and the entry has no image URL;
            // otherwise setImage gets the URL, null included.
            if (imageUrl == null && user) {
                showFallbackInitial(dimension.label ?: "")
            } else {
                setImage(imageUrl)
            }
            setIndicator(result?.label ?: "")
            setLabelOnly(!showPercentage)
            // Progress is set only while percentages are shown; a missing result or percentage
            // gives 0.
            if (showPercentage) {
                setProgress(result?.percentage?.toInt() ?: 0)
            }
            // The designated label shows only for a designated result; otherwise the text is
            // empty.
            setDesignated(result?.takeIf { it.designated }?.designatedLabel ?: "")
            // The user's own entry is highlighted at any position, and row 0 also is once a badge
            // URL is set. Only row 0 gets the badge, so with a badge set, a user's entry at row 3
            // is highlighted without it.
            setHighlighted(dimension.isUser || (position == 0 && badgeUrl != null), badgeUrl.takeIf { position == 0 })
        }
        holder.itemView.setOnClickListener { clickListener(dimension) }
    }

    internal class ResultViewHolder(itemView: FrameLayout, val row: DefaultDimensionResult) : RecyclerView.ViewHolder(itemView)
}
