/*
 * Shows a vertical list of dimension rows in which the user toggles selections. The host must call
 * bind before the view is attached, because setupList copies the bound list and reads it with a
 * non-null assertion. On the first attach, setupList fills the adapter and builds the
 * VoteSelector. Later attaches only reapply the design token. Each row click flows through the
 * selector, analytics, a repaint of the visible rows and then the bound callback.
 * onDimensionsChanged swaps the list and repaints, leaving the adapter and selector untouched.
 */
package de.ixviren.interactivity.eve.step.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.interactivity.InteractivityAnalytics
import app.media.contextDpToPx
import app.screen2.DimensionListener
import app.screen2.DividerItemDecoration
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.AllowedVotesJson
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.DimensionButtonDesignToken
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme
import voting.ui.DimensionAdapter
import voting.ui.resolveTheme
import voting2.VoteSelector
import kotlin.jvm.JvmOverloads

class ListDimensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DimensionListener {

    /**
     * Set by bind and onDimensionsChanged, then replaced with setupList's own copy; while it is
     * null, updateSelection does nothing.
     */
    var dimensions : List<Dimension>? = null
    /**
     * Stays null until the first setupList. Clicks before then toggle nothing, and analytics
     * receives an empty list.
     */
    private var selection : VoteSelector? =  null

    private val listLazy = lazy { findViewById<RecyclerView>(R.id.dimensions_list) }
    private val listView: RecyclerView? by listLazy

    private val dsLazy = DesignSystem.get()
    private val ds : DesignSystem by dsLazy
    var theme : Theme = Theme.defaultTheme()

    /**
     * bind must run before any row click, or invoking this throws an uninitialized-property error.
     */
    private lateinit var clickListener: (Dimension) -> Unit

    private val adapter = DimensionAdapter(ArrayList()) {
        onDimensionClicked(it)
    }

    private fun onDimensionClicked(clickedDimension: Dimension) {
        // The toggle happens first so that analytics and the repaint see the state after the
        // click; the caller is notified last.
        selection?.toggleDimension(clickedDimension)
        InteractivityAnalytics.trackOptionClick(selection?.selectedDimensions ?: emptyList())
        updateSelection()
        clickListener.invoke(clickedDimension)
    }

    // Syncs the selected and designated state of the visible rows
    private fun updateSelection(){
        val dimensions = this.dimensions ?: return
        val size = dimensions.size
        val list = listView ?: return
        val selected = selection?.selectedDimensions ?: emptyList()
        for (index in 0 until size) {
            val dimension = dimensions[index]
            val isDesignated = dimension.result?.designated ?: false
            // This returns null for rows that are not currently laid out, so off-screen rows are
            // skipped here.
            val viewHolder = list.findViewHolderForAdapterPosition(index)
            if (viewHolder != null) {
                // A row counts as selected when a selected dimension's id equals the row's view
                // tag; its position plays no part in the match.
                val isSelected = selected.find { it.id == viewHolder.itemView.tag } != null
                (viewHolder as DimensionAdapter.DimensionViewHolder).button.applyState(isSelected, isDesignated)
            }
        }
    }

    private fun setupList() {
        // The tokens come from the theme resolved in onFinishInflate, which has already run by the
        // time the view is attached.
        val background = ds.getTheme(theme).styles.teaser.backgroundColor.default.default
        val dimensionButtonEmptyDesignToken = DimensionButtonDesignToken(
            defaultBackground = background,
            selectedBackground = ds.getTheme(theme).colors.selected.base.default,
            correctAnswerBackground = ds.getTheme(theme).colors.validated.base.v900,
            defaultTypography = ds.getTheme(theme).styles.headline.small?.level6,
            selectedTypography = ds.getTheme(theme).styles.headline.small?.level6,
            height = context.contextDpToPx(56)
        )
        // This runs on every attach, even when the rest of the setup below is skipped.
        adapter.setCustomDesign(dimensionButtonEmptyDesignToken)
        listView?.let { list ->
            // Already set up on an earlier attach; the rows, the selector and their state are kept.
            if (list.adapter === adapter) return@let
            list.layoutManager = object : LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false) {}
            // The bound list is copied here; a later change to the caller's list does not reach
            // the adapter or the selector.
            val listItems = ArrayList<Dimension>(dimensions!!)
            adapter.replaceDimensions(listItems)
            // Built on the first attach only, so a later attach keeps the selection.
            selection = VoteSelector(listItems, AllowedVotesJson(0, 1))
            dimensions = listItems
            list.adapter = adapter
            // The guard keeps repeated setups from stacking a second divider.
            if (list.itemDecorationCount == 0) {
                val dividerHeight =
                    list.resources.getDimension(R.dimen.voting_screen_divider_height).toInt()
                list.addItemDecoration(DividerItemDecoration(dividerHeight, null))
            }
        }
    }

    fun bind(dimensions: List<Dimension>, clickListener: (Dimension) -> Unit) {
        this.dimensions = dimensions
        this.clickListener = clickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupList()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = resolveTheme()
    }

    /**
     * Only the stored list and the painted state change; the adapter rows and the selector keep
     * the list from the first setup.
     */
    override fun onDimensionsChanged(dimensions: List<Dimension>) {
        this.dimensions = dimensions
        updateSelection()
    }
}
