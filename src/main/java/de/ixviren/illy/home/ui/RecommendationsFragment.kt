package de.ixviren.illy.home.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import common.OneTimeEvent
import common.viewBinding
import coroutines.launchOnView
import dagger.hilt.android.AndroidEntryPoint
import databinding.IllyFragmentHomeRecommendationsBinding
import de.ixviren.illy.R
import host.TabHost
import javax.inject.Inject
import navigation.HomeDirections
import playback.PlaybackItemSelector
import rails.RecommendationsAdapter
import snackbar.ErrorSnackbar
import tabs.HomeTab
import tabs.PurchaseState
import timber.log.Timber
import visibility.ImpressionTracker
import visibility.VisibilityTracker

/**
 * Fragment showing the recommendations rails available in the app.
 */
@AndroidEntryPoint
class RecommendationsFragment :
    Fragment(R.layout.illy_fragment_home_recommendations),
    HomeTab {


    /**
     * Current snackbar if any
     */
    private var snackbar: Snackbar? = null

    /**
     * Listener
     */
    private var listener: HomeTab.Listener? = null

    /**
     * Adapter
     */
    private val adapter = RecommendationsAdapter(this)

    /**
     * Binding
     */
    private val binding by viewBinding(IllyFragmentHomeRecommendationsBinding::bind)

    /**
     * View model
     */
    private val viewModel: RecommendationsViewModel by viewModels()

    /**
     * Visibility tracker
     */
    private val visibilityTracker = VisibilityTracker {

        // Every item the tracker reports as visible is passed to the view model.
        viewModel.onItemVisible(it)
    }

    /**
     * Default scroll listener
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        /**
         * Always unknown at the start
         */
        private var lastCanScrollUp : Boolean? = null

        /**
         * Forward flag changes
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // canScrollVertically(-1) is true while the list is not at its top. Because
            // lastCanScrollUp starts as null, the first scroll callback always forwards a value.
            val currentCanScrollUp = recyclerView.canScrollVertically(-1)

            // Check if we need to update
            if (lastCanScrollUp != currentCanScrollUp) {

                // Remember new state and forward it to the listener
                lastCanScrollUp = currentCanScrollUp
                // If no listener has been set yet, this change is dropped, but lastCanScrollUp is
                // still updated. A listener set later only hears about the next change.
                listener?.onCanScrollUpChanged(currentCanScrollUp, PurchaseState.Recommendations)
            }
        }
    }

    /**
     * Playback selector for the home screen.
     */
    @Inject
    lateinit var playbackItemSelector: PlaybackItemSelector

    /**
     * Observes one-time events of the view model.
     */
    private fun observeEvents() {

        val events = viewModel.events

        // Launches event collection of the view in view scope...
        launchOnView {

            // ...and dispatches all events
            events.collect { dispatchEvents(it) }
        }
    }

    /**
     * Dispatches event of different types
     */
    private fun dispatchEvents(source: OneTimeEvent<RecommendationsEvent>) {

        source.consume { event ->

            when (event) {

                is RecommendationsEvent.OpenVideo ->
                    findNavController().W(HomeDirections.openVideo(event.id))

                is RecommendationsEvent.OpenChannel ->
                    findNavController().W(HomeDirections.openChannel(event.id))

                is RecommendationsEvent.OpenRail ->
                    findNavController().W(HomeDirections.openRail(event.id, event.title))

                is RecommendationsEvent.OpenCategory ->
                    findNavController().W(HomeDirections.openCategory(event.id, event.title))

                // Switch the tab of the parent if there is one, else navigate
                is RecommendationsEvent.ShowCategories -> {
                    val parentCallback = getParentCallback()
                    if (parentCallback != null) {
                        parentCallback.selectTab(PurchaseState.Categories)
                    } else {
                        findNavController().W(HomeDirections.openCategories())
                    }
                }

                is RecommendationsEvent.ShowCreators -> {
                    // Same rule as for categories: switch the parent's tab when there is a parent
                    // host.
                    val parentCallback = getParentCallback()
                    if (parentCallback != null) {
                        parentCallback.selectTab(PurchaseState.Creator)
                    } else {
                        findNavController().W(HomeDirections.openCreators())
                    }
                }

                is RecommendationsEvent.ShowSnackbar -> {
                    // The reference is kept so hideSnackbar can dismiss this snackbar when a
                    // refresh starts.
                    snackbar = ErrorSnackbar.show(binding.root, event.message)
                }

                is RecommendationsEvent.OpenCreator ->
                    findNavController().W(HomeDirections.openCreator(event.id, event.title))

                is RecommendationsEvent.OpenAuthentication ->
                    findNavController().Q(R.id.openAuthenticationBottomSheet)
            }
        }
    }

    /**
     * Dismisses the current snackbar if any
     */
    private fun hideSnackbar() {

        snackbar?.A()
        snackbar = null
    }

    /**
     * Returns the parent fragment that switches between the home tabs, if any.
     */
    private fun getParentCallback() : TabHost<PurchaseState>? {

        // Generic type arguments are erased, so this cast only checks for TabHost, not for
        // PurchaseState.
        return parentFragment as? TabHost<PurchaseState>
    }

    /**
     * Observes state and updates the views
     */
    private fun observeState() {

        val states = viewModel.state

        launchOnView {

            // Dispatch states
            states.collect { state ->

                Timber.j("Recommendations state: $state")

                when (state) {

                    /**
                     * Hide any error indicator and empty the list
                     */
                    is RecommendationsViewModel.State.Loading ->
                        with (binding) {

                            // Hide error and empty the list
                            skeleton.hideError()
                            // Loading and Error both empty the list, so stale rows never show
                            // beside the skeleton or the error.
                            recommendations.submitItems(emptyList())

                            // We don't want to refresh recommendations while everything is loading
                            refreshContainer.setOnRefreshListener(null)
                            // Loading shows the refresh spinner while the user cannot pull. The
                            // listener is removed so a pull cannot start a second load.
                            refreshContainer.setEnabled(false)
                            refreshContainer.setRefreshing(true)
                        }

                    /**
                     * Display error indicator
                     */
                    is RecommendationsViewModel.State.Error ->
                        with (binding) {

                            // Empty the list and show error
                            skeleton.showError(state.error)
                            recommendations.submitItems(emptyList())

                            // No refresh while the error is shown
                            refreshContainer.setOnRefreshListener(null)
                            // In the error state, both the spinner and pulling are off, so nothing
                            // retries from here.
                            refreshContainer.setEnabled(false)
                            refreshContainer.setRefreshing(false)
                        }

                    /** Updates list if necessary */
                    is RecommendationsViewModel.State.Content -> with(state) {

                        // Update playback selector
                        playbackItemSelector.update(playbackConfig)

                        with (binding) {

                            // Submit items
                            skeleton.hideError()
                            recommendations.submitItems(rows, rowStates, playbackConfig)

                            // Start refetch of recommendations
                            refreshContainer.setOnRefreshListener {

                                // Refresh recommendations themselves
                                adapter.refresh()

                                // Refresh hero containers if any
                                refresher?.refresh()
                            }
                            // The spinner follows the state's isRefreshing rather than the swipe
                            // gesture, so it stops only when the view model says so.
                            refreshContainer.setRefreshing(isRefreshing)
                            refreshContainer.setEnabled(true)

                            // Hide any pending errors
                            if (isRefreshing) {

                                // An error snackbar from an earlier attempt is dismissed once a
                                // new refresh is underway.
                                hideSnackbar()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Initializes the recycler view
     */
    private fun setupRecyclerView() = with(binding) {

        // Bind adapter and start tracking
        recommendations.bind(adapter, playbackItemSelector)
        visibilityTracker.attach(recommendations)
        recommendations.m(scrollListener)
    }

    /**
     * Configures the swipe refresh
     */
    private fun setupSwipeRefresh() = with(binding.refreshContainer) {

        // Move the refresh indicator below the top spacing without scaling it
        setProgressViewEndTarget(false, resources.getDimensionPixelOffset(R.dimen.illy_refresh_top_spacing))

        // Add a loading color
        setColorSchemeResources(R.color.black)
    }

    /**
     * Loading starts in onCreate, not onViewCreated, so it runs once per fragment instance.
     * Recreating the view, as on return from the back stack, does not reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load the recommendations
        viewModel.loadInitial()

        // Let the view model observe the fragment lifecycle
        lifecycle.a(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Link the view to the playback item selector and startup other UI components
        playbackItemSelector.attach(viewLifecycleOwner)
        // The adapter is bound before the state is collected, so the first submitted rows have a
        // bound adapter. The selector is attached before the list is bound to it.
        setupSwipeRefresh()
        setupRecyclerView()
        observeEvents()
        observeState()
    }

    /**
     * scrollListener and visibilityTracker are fields of the fragment and outlive the view, so
     * they are unhooked from the old list here. lastCanScrollUp keeps its value into the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Detach the scroll listener and clear the rows
        binding.recommendations.s1(scrollListener)
        binding.recommendations.clearRows()

        // Stop visibility tracking
        visibilityTracker.release()
    }

    /**
     * Impressions are recorded both when the tab is shown and when it is hidden.
     */
    override fun onScreenShown() {

        trackImpressions()
    }

    override fun onScreenHidden() {

        trackImpressions()
    }

    /**
     * Call visibility tracker of the view
     */
    override fun trackImpressions() {

        ImpressionTracker.track(binding.recommendations)
    }

    override fun setListener(listener: HomeTab.Listener) {

        this.listener = listener
    }
}
