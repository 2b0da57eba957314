/*
 * Shows a vertical list of Module lanes, keeping them in a CoverList that is wrapped by an
 * ItemBridgeAdapter together with a LaneController. setItems filters the modules, stores them and
 * then posts a header refresh and a lane activation. replaceLayoutItems adds modules after a
 * placeholder has been shown. When the selection changes, LaneSelectionListener sets the window
 * alignment, activates the selected lane and refreshes the headers. Saved state bundles the view
 * state with the adapter's lane state, and release() detaches the adapter, the controller and the
 * callbacks.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.os.bundleOf
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import d80.Activatable
import de.ixviren.ui.R
import de.ixviren.ui.tv.LaneFocusDispatcher
import de.ixviren.ui.tv.activatable
import de.ixviren.ui.tv.hasLaneHeader
import de.ixviren.ui.tv.headerViews
import de.ixviren.ui.tv.isFeaturedLane
import de.ixviren.ui.tv.isHeroLane
import fk0.Tracker
import ff0.AppConfig
import gg0.gone
import gg0.visible
import io.reactivex.disposables.CompositeDisposable
import j80.LaneController
import javax.inject.Inject
import kh0.TvNavigator
import kj0.BannerItem
import kj0.ContentItem
import kj0.Module
import kj0.PromoItem
import kj0.StartPersonalizationSelectionModule
import a80.HeroLane
import of0.LaneType
import v70.CoverList
import v70.ItemBridgeAdapter

class ModularGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVerticalGridView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var tvNavigator: TvNavigator

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var laneFocusDispatcher: LaneFocusDispatcher

    @Inject
    lateinit var appConfig: AppConfig

    var scrollToTopCallback: (() -> Unit)? = null
    var alignmentSetter: ((ItemBridgeAdapter.ViewHolder, VerticalGridView) -> Unit)? = null
    var firstItemSelectionCallback: (() -> Unit)? = null
    private var activeLane: Activatable? = null
    private var heroLanePosition = 0
    private var promoLanePosition = 0
    var handleNextIdleState = false
    private val itemsAdapter: CoverList = StableIdAdapter()
    private var hasHeroLane = true
    var saveStateAllowed = true
    private val laneSelectionListener = LaneSelectionListener()
    val itemBridgeAdapter: ItemBridgeAdapter
    private var laneController: LaneController? = null
    /**
     * Null once release() has cleared laneController.
     */
    val disposableList: CompositeDisposable?
        get() = laneController?.disposables()

    /**
     * Returns null if any adapter entry is not a Module. An empty adapter gives an empty list.
     */
    val items: List<Module>?
        get() {
            val list = itemsAdapter.unmodifiableList()
            return list.takeUnless { it.any { valueAtIndex -> valueAtIndex !is Module } }
                ?.let { @Suppress("UNCHECKED_CAST") it as? List<Module> }
        }

    /**
     * Removes the first placeholder ContentItem and appends layoutItems at the end, not at the
     * placeholder's index. For example, [A, P, B] with [C, D] becomes [A, B, C, D]. An empty
     * layoutItems only removes the placeholder. With no placeholder, the items are simply
     * appended.
     */
    fun replaceLayoutItems(layoutItems: List<Module>) {
        val completeRowIndex = itemsAdapter.unmodifiableList()
            .indexOfFirst { it is ContentItem && it.isPlaceholder() }

        if (completeRowIndex != -1) {
            if (layoutItems.isNotEmpty()) {
                itemsAdapter.removeItems(completeRowIndex, 1)
                itemsAdapter.addAll(itemsAdapter.size(), layoutItems)
            } else {
                itemsAdapter.removeItems(completeRowIndex, 1)
            }
        } else {
            itemsAdapter.addAll(itemsAdapter.size(), layoutItems)
        }
    }

    /**
     * Returns null after release().
     */
    fun getLaneIndex(laneId: String): Int? = laneController?.indexOfLane(laneId)

    /**
     * Runs only when isFocusableHolder accepts the selected holder. Among holders with a lane
     * header and a non-null title, the first one shows its title and logo and every later one
     * hides both.
     */
    fun updateHeaderVisibility() {
        if (isFocusableHolder(m0(selectedPosition))) {
            val lastFocusableItem = itemsAdapter.size()
            if (lastFocusableItem >= 0) {
                var idx = 0
                var firstLaneFound = false
                while (true) {
                    val vh = m0(idx)
                    if (vh.hasLaneHeader()) {
                        val header = vh!!.headerViews().titleView()
                        if (header != null) {
                            if (!firstLaneFound) {
                                header.visible()
                                vh.headerViews().logoView()?.visible()
                                firstLaneFound = true
                            } else {
                                val secondLaneHeader = vh.headerViews().logoView()
                                secondLaneHeader?.gone()
                                header.gone()
                            }
                        }
                    }
                    if (idx == lastFocusableItem) break
                    idx++
                }
            }
        }
    }

    /**
     * The flag makes this one-shot: only the first idle state after handleNextIdleState is set
     * re-activates the lane and fires scrollToTopCallback.
     */
    override fun f1(state: Int) {
        super.f1(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE && handleNextIdleState) {
            setLaneActivationState()
            handleNextIdleState = false
            scrollToTopCallback?.invoke()
        }
    }

    /**
     * Clears the grid's adapter before emptying and detaching the bridge adapter. Afterwards
     * getLaneIndex and disposableList return null.
     */
    fun release() {
        setAdapter(null)
        itemBridgeAdapter.getAdapter()?.clear()
        itemBridgeAdapter.setAdapter(null)
        laneController?.setCallback(null)
        laneController = null
        activeLane = null
        scrollToTopCallback = null
        setOnChildViewHolderSelectedListener(null)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (!saveStateAllowed) {
            super.onRestoreInstanceState(state)
            return
        }
        // Expects the Bundle built by onSaveInstanceState. A missing lane bundle restores from an
        // empty Bundle.
        val bundleState = state as Bundle
        super.onRestoreInstanceState(bundleState.getParcelable(VIEW_STATE_KEY))
        itemBridgeAdapter.restoreState(bundleState.getBundle(LANE_STATE_KEY) ?: Bundle())
    }

    override fun onSaveInstanceState(): Parcelable? {
        if (!saveStateAllowed) {
            // Never returns null, even when state saving is off.
            return super.onSaveInstanceState() ?: Bundle()
        }

        val state = super.onSaveInstanceState()
        val laneState = itemBridgeAdapter.saveState()
        return bundleOf(VIEW_STATE_KEY to state, LANE_STATE_KEY to laneState)
    }

    /**
     * heroLanePosition is -1 when setItems found no HeroLane, so an unset selection of -1 also
     * takes the first branch. Both branches are posted and read selectedPosition again when they
     * run.
     */
    fun setLaneActivationState() {
        if (selectedPosition == heroLanePosition) {
            post {
                // Checked again because the selection may have moved before the posted block runs.
                if (selectedPosition == heroLanePosition) {
                    firstItemSelectionCallback?.invoke()
                }
            }
        } else {
            post { setupActiveLane(selectedPosition) }
        }

        if (selectedPosition == -1) {
            selectedPosition = 0
        }

        // The module is looked up only when the index is in range, so an empty list selects
        // nothing in laneController.
        if (itemsAdapter.unmodifiableList().isNotEmpty() &&
            itemsAdapter.unmodifiableList().size > selectedPosition
        ) {
            val itemAtPosition = itemsAdapter.get(selectedPosition) as? Module
            itemAtPosition?.let { laneController?.selectLane(it.id) }
        }
    }

    fun setItems(layoutItems: List<Module>) {
        // Both positions are computed over the unfiltered input list.
        heroLanePosition = layoutItems.indexOfFirst { it is HeroLane }
        promoLanePosition = layoutItems.indexOfFirst {
            it is PromoItem ||
            it is BannerItem ||
            it is StartPersonalizationSelectionModule
        }

        // Drops ContentItems whose data is null or empty, unless they are placeholders or the
        // start-personalisation lane. All non-ContentItems are kept.
        val containerReadyToBeDisplayed = layoutItems
            .filter { it !is ContentItem || it.isPlaceholder() || it.data.isNullOrEmpty().not() || it.laneType() == LaneType.START_PERSONALISATION_SELECTION_LANE }

        itemsAdapter.setItems(containerReadyToBeDisplayed.toMutableList())
        itemsAdapter.notifyChanged()
        hasHeroLane = layoutItems.any { it is ContentItem && it.laneType() == LaneType.HERO_LANE }

        // Posted so that it runs after this call returns and the adapter change has been queued.
        post {
            updateHeaderVisibility()
            setLaneActivationState()
        }
    }

    /**
     * Unfocuses the previous lane before the new one is focused, so at most one lane tracked here
     * is focused. ActivatableLaneView instances are tagged with their position.
     */
    fun setupActiveLane(position: Int) {
        activeLane?.unfocus()
        val viewHolder = m0(position)
        activeLane = viewHolder.activatable()
        (activeLane as? ActivatableLaneView)?.tag = position
        activeLane?.focus()
    }

    private fun isFocusableHolder(holder: RecyclerView.ViewHolder?): Boolean {
        // Always false when setItems found no ContentItem of type HERO_LANE.
        return hasHeroLane && (holder.isHeroLane() || holder.isFeaturedLane())
    }

    private inner class LaneSelectionListener : OnChildViewHolderSelectedListener() {
        /**
         * Order matters: alignment is set first, then the lane is activated and the headers are
         * refreshed. The first-item callback fires only for position 0.
         */
        override fun a(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            if (child == null) return

            val holder = child as ItemBridgeAdapter.ViewHolder
            laneFocusDispatcher.onLaneSelected(holder)
            val verticalGridView = parent as VerticalGridView
            verticalGridView.windowAlignment = 1

            verticalGridView.windowAlignmentOffset = verticalGridView.context.resources
                .getDimensionPixelOffset(R.dimen.vertical_lane_window_alignment_offset)

            alignmentSetter?.invoke(holder, verticalGridView)

            setLaneActivationState()
            updateHeaderVisibility()

            if (position == FIRST_CHILD_POSITION) {
                firstItemSelectionCallback?.invoke()
            }
        }
    }

    private class StableIdAdapter : CoverList() {

        override fun getItemId(position: Int): Long {
            // The id is the hash of stableKey, so the same key keeps its id across setItems calls.
            // Every entry must be a Module or this cast throws.
            return (get(position) as Module).stableKey().hashCode().toLong()
        }
    }

    companion object {}

    /**
     * Placed after the itemsAdapter and laneSelectionListener declarations, so both are
     * initialized when this block runs.
     */
    init {
        setHasFixedSize(true)
        // Returns -1 if no module has laneId. Otherwise it returns the index, plus one unless the
        // first entry is a HeroLane. For example, in [X, Y] without a leading HeroLane, Y gives 2.
        val laneIndexLookup = { laneId: String ->
            var result = -1
            val itemCount = itemsAdapter.unmodifiableList().size

            for (index in 0 until itemCount) {
                if ((itemsAdapter.unmodifiableList().getOrNull(index) as? Module)?.id == laneId) {
                    result = if (itemsAdapter.unmodifiableList().getOrNull(0) is HeroLane) index else index + 1
                    break
                }
            }
            result
        }

        val advanceSelection = { P1(selectedPosition + 1) }

        // Built before itemBridgeAdapter because the adapter takes it. The laneController field is
        // assigned last.
        val laneController = LaneController(
            context,
            tvNavigator,
            tracker,
            appConfig,
            laneIndexLookup,
            advanceSelection
        )
        itemBridgeAdapter = ItemBridgeAdapter(itemsAdapter, laneController)
        // Needed so that the hashed ids from StableIdAdapter.getItemId are used.
        itemBridgeAdapter.setHasStableIds(true)
        adapter = itemBridgeAdapter
        attachLaneListener()
        this.laneController = laneController
    }

    private fun attachLaneListener() {
        b2(laneSelectionListener)
        Y1(laneSelectionListener)
    }
}

/**
 * Key under which the grid's own state is stored in the saved Bundle.
 */
private const val VIEW_STATE_KEY = "view_state"
/**
 * Key under which the adapter's lane state is stored in the saved Bundle.
 */
private const val LANE_STATE_KEY = "lanes_state"
private const val FIRST_CHILD_POSITION = 0
