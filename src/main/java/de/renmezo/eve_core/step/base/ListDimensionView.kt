/*
 * Shows the dimensions in a vertical RecyclerView. Its adapter callback records the choice in a
 * DimensionSelectionModel, reports analytics and forwards the item to clickListener. bind stores
 * the data before attach. The first onAttachedToWindow builds the layout manager, adapter items,
 * selection model and divider. updateItems then restyles each row from the votes and from each
 * dimension's designated result. updateDimensions only replaces the list that the restyle reads;
 * the adapter keeps its items.
 */
package de.renmezo.eve_core.step.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dimension.BaseDimensionView
import dimension.DividerDecoration
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.DimensionHeaderModel
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import analytics.VotingAnalytics
import util.DimensionUtils
import selection.DimensionSelectionModel
import ui.DimensionAdapter
import ui.ThemeResolver
import unnamed.AllowedVotesJson
import unnamed.Dimension
import unnamed.ScreenConfig

/**
 * A compound View that shows the dimensions as a selectable list.
 *
 * Implements [BaseDimensionView]
 */
class ListDimensionView : ConstraintLayout, BaseDimensionView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * After the first setup, this holds the same mutable copy that the adapter and the selection
     * model were given.
     */
    var dimensions: List<Dimension>? = null
    private lateinit var clickListener: (Dimension) -> Unit

    /**
     * Get the RecyclerView
     */
    private val list: RecyclerView? by lazy {
        // Null when the inflated layout has no dimensions_list; setup and restyling then skip the
        // list.
        findViewById<RecyclerView>(R.id.dimensions_list)
    }

    /**
     * Null until the first setupList reaches the list; votes?.items then falls back to an empty
     * list.
     */
    private var votes: DimensionSelectionModel? = null
    private val designSystem = DesignSystem.getInstance()!!
    var theme: ScreenConfig = ScreenConfig.defaultConfig()

    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = ThemeResolver.resolve(this)
    }

    private fun updateItems() {
        dimensions?.let { dims ->
            val count = dims.size
            val rv = list ?: return@let
            // A row counts as selected when some voted dimension's id equals that holder's
            // itemView tag.
            val selected: List<Dimension> = votes?.items ?: listOf()

            // Loop thru the dimensions and find the corresponding dimension item
            for (i in 0 until count) {
                val designated = dimensions?.get(i)?.result?.designated ?: false
                // An index whose result is null is skipped. Each non-null result is cast to
                // DimensionAdapter.DimensionHolder, and its item receives the selected and
                // designated flags.
                rv.o0(i)?.let { holder ->
                    (holder as DimensionAdapter.DimensionHolder).dimensionItem().updateState(
                        selected.firstOrNull { dim -> dim.id == holder.itemView.tag } != null,
                        designated
                    )
                }
            }
        }
    }

    /**
     * Runs on every attach; the list and its selection model are built on the first attach only, so
     * earlier votes are kept after a reattach.
     */
    private fun setupList() {
        val positiveColor = designSystem.getDesign(theme).components.teaser.backgroundColor.default.default
        val primary = designSystem.getDesign(theme).colors.selected.base.default
        val secondary = designSystem.getDesign(theme).colors.validated.base.v900

        // The header model is rebuilt and set on every attach, even when the early return below
        // leaves the list untouched.
        val headerModel = DimensionHeaderModel(positiveColor, primary, secondary, designSystem.getDesign(theme).components.headline.small?.level6, designSystem.getDesign(theme).components.headline.small?.level6, DimensionUtils.dpToPx(context, 56))
        adapter.setHeader(headerModel)
        list?.let { recyclerView ->
            if (recyclerView.adapter === adapter) return@let
            recyclerView.context.also { context ->
                recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {}
            }
            // Throws if dimensions is null. DimensionWrapper calls bind before adding this view,
            // so dimensions is set by the first attach.
            val items = dimensions!!.toMutableList()
            adapter.setItems(items)
            this.votes = DimensionSelectionModel(
                items,
                AllowedVotesJson(0, 1)
            )
            this.dimensions = items
            recyclerView.adapter = adapter
            // Skipped when any decoration is already present, so this code adds at most one
            // divider.
            if (recyclerView.itemDecorationCount == 0) {
                val dimOverScore = (recyclerView.resources.getDimension(R.dimen.voting_screen_divider_height)).toInt()
                recyclerView.addItemDecoration(DividerDecoration(dimOverScore, null))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupList()
    }

    override fun updateDimensions(dimensions: List<Dimension>) {
        this.dimensions = dimensions
        updateItems()
    }

    fun bind(dimensions: List<Dimension>, clickListener: (Dimension) -> Unit) {
        this.dimensions = dimensions
        this.clickListener = clickListener
    }

    private val adapter = DimensionAdapter(mutableListOf()) { item ->
        votes?.select(item)
        VotingAnalytics.trackVotes(votes?.items ?: listOf())
        updateItems()
        clickListener(item)
    }
}
