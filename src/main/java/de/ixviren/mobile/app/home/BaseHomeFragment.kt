package de.ixviren.mobile.app.home

import analytics.TrackingCategory
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import app.catalog.LaneRepository
import app.lanes.LaneAdapter
import editorial.lane.LaneHandlerRouter
import app.di2.AppComponent
import app.di2.editorialEventHandler
import app.eventsink.collectInFragment
import app.locator.ServiceLocator
import app.tracking10.LegacyTracker
import chromecast2.ChromecastView
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import homescreen.HomeViewModel
import kotlinx.coroutines.flow.StateFlow
import loading.LoadingAdapter
import logging.Logger
import state.LoadState
import viewstate.EditorialLayout

/**
 * Base of the home tab's screen inside [HomeActivity], whose bottom navigation it reads: it
 * injects the screen from the app's services, creates its view model, owns the lanes' adapter (LaneAdapter) and
 * layout manager, holds the placeholder adapter shown while lanes load, and sends the screen's
 * tracking event once the screen is resumed.
 */
abstract class BaseHomeFragment : Fragment() {

    abstract val viewModel: HomeViewModel

    protected abstract val uiState: StateFlow<LoadState<EditorialLayout>>

    abstract fun trackingName(): String

    abstract fun trackingScreenName(): String

    abstract fun trackingAgofCode(): TrackingCategory

    /** The screen's view; created each time the fragment creates its view. */
    abstract fun createView(context: Context): View

    abstract fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager

    abstract fun getTrackingKey(): String

    private val homeActivity: HomeActivity
        get() = requireActivity() as HomeActivity

    val bottomNavController: BottomNavController
        get() = homeActivity.bottomNavController

    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    val tracker: LegacyTracker
        get() = services[LegacyTracker::class.java]

    val chromecastInteractor: ChromecastView
        get() = services[ChromecastView::class.java]

    val navigator = Navigation()

    /** The screen the user came from, and the path of this one, for the screen event. */
    var referrer: String? = null
    var path: String? = "/"

    /** The lanes, each shown by its lane view; made on first use, for the screen's tracking key. */
    private val editorialAdapter by lazy { LaneAdapter(getTrackingKey()) }
    private var placeholderAdapter: LoadingAdapter? = null
    private var layoutManager: TrackingAwareLinearLayoutManager? = null
    private var pendingEvent: BaseTrackingEvent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is HomeFragment) {
            HomeFragmentInjector.inject(this, services)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegate = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass == HomeViewModel::class.java) {
                        HomeViewModel(services[LaneRepository::class.java], services[LaneHandlerRouter::class.java], tracker) as T
                    } else {
                        delegate.create(modelClass, extras)
                    }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(requireContext())

    /** The lanes' editorial events (a big teaser's landing page) open what they ask for, as on the lane pages. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.collectInFragment(this, services.editorialEventHandler(this, requireActivity(), bottomNavController)::handle)
    }

    override fun onDestroyView() {
        layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        sendPendingEvent()
    }

    /** The adapter shown while the lanes load; [onContentShown] swaps it for the lanes. */
    fun setPlaceholderAdapter(adapter: LoadingAdapter) {
        placeholderAdapter = adapter
    }

    fun editorialAdapter(): LaneAdapter = editorialAdapter

    /** The layout manager of the shown view, made by [createLayoutManager] on first use. */
    fun trackingLayoutManager(): TrackingAwareLinearLayoutManager? {
        if (view == null) return null
        return layoutManager ?: createLayoutManager(requireContext()).also { layoutManager = it }
    }

    /** Puts the lanes in place of the placeholder adapter once content is shown. */
    fun onContentShown() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.sushi_bar_recycler_view) ?: return
        if (recyclerView.adapter !== editorialAdapter) {
            recyclerView.adapter = editorialAdapter
        }
        placeholderAdapter = null
    }

    /** Called with the lanes that are visible when scrolling settles. */
    fun visibleItemsCallback(): (List<Int>, Boolean) -> Unit = { positions, breaksSession ->
        Logger.tag(getTrackingKey()).debug("Visible lanes $positions, new session: $breaksSession")
    }

    /** Called with the lanes that are visible once a layout pass completes. */
    fun impressionsCallback(): (List<Int>) -> Unit = { positions ->
        Logger.tag(getTrackingKey()).debug("Lane impressions $positions")
    }

    /**
     * Sets the screen's tracking event: sent at once while the screen is resumed, otherwise on the
     * next resume. Null clears a pending one.
     */
    fun setLifeCycleAwareEvent(event: BaseTrackingEvent?) {
        pendingEvent = event
        if (isResumed) {
            sendPendingEvent()
        }
    }

    private fun sendPendingEvent() {
        pendingEvent?.let { tracker.track(it) }
        pendingEvent = null
    }

    /** Navigates the screen's NavController, with the given options and navigator extras. */
    class Navigation {
        fun navigate(
            navController: NavController,
            directions: NavDirections,
            navOptions: NavOptions? = null,
            extras: Navigator.Extras? = null,
        ) {
            navController.navigate(directions.actionId, directions.arguments, navOptions, extras)
        }
    }
}
