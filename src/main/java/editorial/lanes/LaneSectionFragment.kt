/*
 * Base fragment for editorial lane screens: subclasses supply the view, layout manager, presenter
 * and event flow, and this class wires event handling, state saving and visibility tracking.
 * onCreate builds the adapter, and onCreateView creates the layout manager and the visibility
 * callbacks. onViewCreated collects editorial events and restores adapter state, holding layout
 * state until a subclass calls restoreLayoutState. onResume stores the current path, and
 * onDestroyView drops view-bound fields, clears that path and flushes tracking.
 */
package editorial.lanes

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.eventsink.EventSource
import app.eventsink.collectInFragment
import app.events3.ListViewedEvent
import app.layout.BookmarkLayoutItem
import app.lanes.LaneAdapter
import app.lanes3.EditorialEvent
import app.lanes3.EditorialLanesPresenter
import app.legacy.navigation.NavigationController
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import chromecast2.ChromecastView
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import view.delegate.VisibleItemsProvider

abstract class LaneSectionFragment : BaseMobileFragment() {

    /**
     * Takes visible lane positions and whether to flush pending tracking first; it lives only
     * between onCreateView and onDestroyView.
     */
    protected var visibleLanesListener: ((List<Int>, Boolean) -> Unit)? = null
        private set

    /**
     * Same as the listener, but it never flushes before submitting.
     */
    protected var visibleLanesCallback: ((List<Int>) -> Unit)? = null
        private set

    /**
     * Saved layout manager state, held from onViewCreated until restoreLayoutState applies it.
     */
    private var savedLayoutState: Parcelable? = null

    @Inject
    lateinit var tracker2: NavigationController

    @Inject
    lateinit var editorialEventHandler: EditorialEventHandler

    @Inject
    lateinit var laneStore: ChromecastView

    @Inject
    lateinit var editorialPathStorage: EditorialPathStorage

    protected lateinit var adapter: LaneAdapter

    protected var layoutManager: TrackingAwareLinearLayoutManager? = null
        private set

    abstract val viewModel: EditorialLanesPresenter

    protected var disposable: Disposable = Disposables.empty()

    abstract fun createLaneView(context: Context): View

    open val trackingScreenName: String
        get() = screenName

    abstract val eventsFlow: StateFlow<EventSource<EditorialEvent>>

    abstract fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made once per fragment instance, so it outlives view recreation and can take restored
        // state in onViewCreated.
        adapter = LaneAdapter(screenName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        visibleLanesListener = { indices, flush -> sendVisibleLaneEvents(indices, flush) }
        visibleLanesCallback = { indices -> sendVisibleLaneEvents(indices, false) }

        val context = requireContext()
        layoutManager = createLayoutManager(context)
        return createLaneView(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
        layoutManager = null
        visibleLanesListener = null
        visibleLanesCallback = null
        // Cleared so a later consumeCurrentPage does not return this page once its view is gone.
        editorialPathStorage.clearCurrentPage()
        TrackingEventFactory.flushUnlessRotating(activity, collector)
    }

    override fun onResume() {
        super.onResume()
        // Only a non-null path overwrites the storage; a null path leaves the earlier value in
        // place.
        viewModel.currentPath?.let { editorialPathStorage.setCurrentPage(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STATE_PRESENTER, adapter.saveInstanceState())
        outState.putParcelable(STATE_LAYOUT_MANAGER, layoutManager?.onSaveInstanceState())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventsFlow.collectInFragment(this, editorialEventHandler::handle)
        savedInstanceState?.let {
            it.getParcelable<Bundle>(STATE_PRESENTER)?.also { parcelable ->
                adapter.restoreInstanceState(parcelable)
            }
            // kept until restoreLayoutState() applies it
            savedLayoutState = it.getParcelable(STATE_LAYOUT_MANAGER)
        }
    }

    /** Restores the saved layout manager state, if any, and forgets it afterwards. */
    protected fun restoreLayoutState() {
        savedLayoutState?.let { parcelable ->
            layoutManager?.onRestoreInstanceState(parcelable)
            // Dropped after one use so a later call cannot reapply stale layout state.
            savedLayoutState = null
        }
    }

    protected fun sendVisibleLaneEvents(visibleLanePositions: List<Int>, sendFlushIfEvents: Boolean) {
        val childEvents: MutableList<ListViewedEvent> = ArrayList()
        // Pending events are flushed only when asked and while a layout manager exists.
        if (sendFlushIfEvents && layoutManager != null) {
            collector.flush()
        }
        for (lanePosition in visibleLanePositions) {
            // Positions that are not laid out give null and are skipped.
            val childView = layoutManager?.findViewByPosition(lanePosition)
            if (childView is VisibleItemsProvider<*, *>) {
                val items = (childView as VisibleItemsProvider<*, *>).getVisibleItems()
                // Lanes showing no items add no event; for positions [0, 2] where only lane 2
                // shows items, one event results.
                if (items.isNotEmpty()) {
                    // The adapter item at the same position is cast to BookmarkLayoutItem for its
                    // lane, so adapter and layout positions must match.
                    childEvents.add(
                        TrackingEventFactory.buildEventFromList(
                            (adapter.getLanes()[lanePosition] as BookmarkLayoutItem).lane,
                            items,
                            lanePosition,
                            childView.getItemCount(),
                            trackingScreenName,
                        ),
                    )
                }
            }
        }
        // Everything goes out as one submission, even when the list is empty.
        collector.submit(TrackingEvent2.ofEvents(childEvents))
    }

    companion object {
        /**
         * Bundle keys written in onSaveInstanceState and read back in onViewCreated.
         */
        private const val STATE_PRESENTER = "cms_state_component_adapter"
        private const val STATE_LAYOUT_MANAGER = "cms_state_layout_manager"
    }
}
