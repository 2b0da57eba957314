/*
 * Shows one editorial lane as a header title above a horizontal, scrollable list of items, and
 * turns item taps into dispatched events. bindState stores the block, sets the title, attaches a
 * shared observer to the activity-scoped LaneViewModel, marks the block as Loading and starts
 * fetching its items. The observer picks this block's entry from the view model's results and
 * fills the adapter when that entry is Loaded. Scroll position is saved with the view's state and
 * held until the next Loaded result, so a restore that happens before the items arrive is not
 * lost.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import b.b.a.g
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.LaneViewModel
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.LaneViewModelFactory
import de.renmezo.playerpluggable.testapp.epg.EpgAction
import de.renmezo.playerpluggable.testapp.widget.ChannelState
import de.renmezo.playerpluggable.testapp.widget.ItemLayoutConfig
import de.renmezo.playerpluggable.testapp.widget.LaneAdapter
import de.renmezo.playerpluggable.testapp.widget.OpenItemAction
import de.renmezo.playerpluggable.testapp.widget.SpacingDecoration
import de.renmezo.pluggable.core.event.EventDispatcher
import de.renmezo.pluggable.core.data.block.Block
import de.renmezo.pluggable.core.data.block.BlockState
import de.renmezo.pluggable.core.util.ViewUtils
import de.renmezo.shared.ui.binding.Bindable

class LaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), Bindable<BlockState.Wrapper> {

    companion object {
        const val STATE_LAYOUT_MANAGER = "state_layout_manager"
        const val STATE_PARENT_VIEW = "state_parent_view"
    }

    private val viewModelFactory: LaneViewModelFactory  = b.b.a.a.a_2.a(this).b(g(LaneViewModelFactory::class.java, null)).a(Unit) as LaneViewModelFactory
    /**
     * Used only by the adapter's click callback, to send selection events.
     */
    private val layoutService: EventDispatcher          = b.b.a.a.a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher

    private lateinit var block: Block
    /**
     * Scroll state taken from a restored Bundle. It is held until the first Loaded result, then
     * cleared, so later updates don't jump back to it.
     */
    private var savedLayoutState: Parcelable? = null
    private lateinit var viewModel: LaneViewModel
    private val adapter: LaneAdapter
    private val layoutManager: LinearLayoutManager
    private val stateObserver: Observer<LaneViewModel.LaneResult>

    init {
        // A tapped ChannelState becomes a ChannelSelectedAction for its channel. Any other item
        // becomes an OpenItemAction.
        adapter = LaneAdapter { item ->
            val event = if (item is ChannelState) EpgAction.ChannelSelectedAction(item.channel()) else OpenItemAction(item)

            layoutService.dispatch(event)
        }

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // One observer instance serves every bind. LiveData ignores a second observe call with the
        // same observer and owner, so repeated binds don't stack callbacks.
        stateObserver = Observer { result ->
            if (this::block.isInitialized) {
                // Results are keyed by block, so a null result or a missing key gives null and
                // changes nothing.
                val state = result?.results?.get(block)

                if (state is LaneViewModel.LaneState.Loaded) {
                    adapter.items = state.content
                    adapter.notifyDataSetChanged()

                    // Restores the scroll position saved before the items arrived
                    savedLayoutState?.let {
                        layoutManager.onRestoreInstanceState(it)
                        savedLayoutState = null
                    }
                }
                else if (state is LaneViewModel.LaneState.Error) {
                    d.a.a_2.b(state.error, "Unable to fetch Lane block items for the $block")
                }
            }
        }
    }

    override fun bindState(state: BlockState.Wrapper) {
        block = state.block

        findViewById<TextView>(R.id.lane_header_title).text = block.title

        ViewUtils.findActivity(this)?.let {
            // The view model is scoped to the host activity, so lanes in the same activity share
            // one instance and its results.
            viewModel = ViewModelProviders.of(ViewUtils.findActivity(this) as FragmentActivity, viewModelFactory).get(LaneViewModel::class.java)

            viewModel.stateLiveData.observe(it, stateObserver)

            // Loading is written before the fetch starts. The observer ignores it, so the old
            // items stay visible until new ones load.
            viewModel.results[block] = LaneViewModel.LaneState.Loading
            // Both handlers receive the block, so the outcome is stored under that block's key for
            // the observer to read.
            viewModel.disposable = viewModel.layoutServiceInteractor.getBlockItems(block)
                    .a(b.d.a.b.a_2.a())
                    .a(LaneViewModel.LaneLoadHandler(viewModel, block), LaneViewModel.LaneErrorHandler(viewModel, block))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val spacing = resources.getDimensionPixelSize(R.dimen.single_padding)

        findViewById<RecyclerView>(R.id.lane_recycler_view).addItemDecoration(SpacingDecoration(spacing))
        findViewById<RecyclerView>(R.id.lane_recycler_view).setLayoutManager(layoutManager)

        val width = resources.getDimensionPixelSize(R.dimen.sushibar_item_width)
        val height = resources.getDimensionPixelSize(R.dimen.sushibar_item_height)

        // Every item gets the fixed item width and height before the adapter is attached.
        adapter.itemLayoutConfig = ItemLayoutConfig.Size(width, height)

        findViewById<RecyclerView>(R.id.lane_recycler_view).setAdapter(adapter)
    }

    /**
     * Expects the Bundle written by onSaveInstanceState. Any other Parcelable is ignored without
     * calling super.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(STATE_PARENT_VIEW))

            // Not applied here, because the adapter may still be empty. The observer applies it
            // after the next Loaded result.
            savedLayoutState = state.getParcelable(STATE_LAYOUT_MANAGER)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // The parent state is nested under its own key, so both parts fit in one Bundle.
            putParcelable(STATE_PARENT_VIEW, super.onSaveInstanceState())
            putParcelable(STATE_LAYOUT_MANAGER, layoutManager.onSaveInstanceState())
        }
    }

}
