/*
 * Shows the editorial lanes for one navigation path and turns each LanesState from the view model
 * into a loading indicator, an error view or a lane list. onCreate passes the path from the
 * navigation args to the view model. onViewCreated starts observing stateLiveData and then
 * requests lanes. Swipe-to-refresh and the error view's retry button both fetch again, and
 * scrolling reports visible lane positions back to the view model. The adapter field is replaced
 * on a content reset, so the RecyclerView setup depends on onCreate having already created the
 * first adapter.
 */
package de.ixviren.mobile.app.pelvetec.channels

import app.analytics.events.TopicOverviewViewed
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.lanes.LaneAdapter
import app.ui.binding.PelvetecLandingBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.prirodor.R
import decoration.SpacingItemDecoration
import app.eventsink.EventSource
import kotlinx.coroutines.flow.StateFlow
import epg.model.LaneType
import app.lanes3.EditorialEvent
import app.lanes3.LanesState
import logging.untaggedLogger
import pelvetec.PelvetecLandingArgs
import app.pelvetec.PelvetecLanesViewModel
import app.views.g1_2
import app.tracking.screen.TrackingKey

class PelvetecLandingFragment : InjectablePelvetecFragment() {

  override val viewModel: PelvetecLanesViewModel by viewModels()
  private val args by navArgs<PelvetecLandingArgs>()

  private val binding by viewBinding(PelvetecLandingBinding::bind)

  private val logger by untaggedLogger()

  val viewModelInternal: PelvetecLanesViewModel
    get() = viewModel

  override fun createAnalyticsPage(): TrackingKey {
    return TrackingKey.Secondary
  }

  override val pageName: String
    get() = "Topic Overview"

  override val screenName: String
    get() = "Topic Overview"

  override val eventsFlow: StateFlow<EventSource<EditorialEvent>>
    get() = viewModel.viewState

  override fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager {
    return TrackingAwareLinearLayoutManager(
      context,
      bottomNavController,
      visibleLanesListener,
      visibleLanesCallback,
      1
    )
  }

  override fun createLaneView(context: Context): View {
    return PelvetecLandingBinding.inflate(layoutInflater).root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter = LaneAdapter(screenName)
    // The path is set before the first fetch in onViewCreated, so the view model knows which topic
    // to load.
    viewModel.setPath(args.path)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    return PelvetecLandingBinding.inflate(inflater, container, false)
      .apply {
        root.applyInsetsMargins(intArrayOf(g1_2.n_2.i()), false)
      }
      .root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    setupSwipeRefresh()
    setupRecyclerView()
    subscribeRetryButton()
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
    // showResult only runs while the binding belongs to a live view.
    viewModel.stateLiveData
      .observe(viewLifecycleOwner) { result -> showResult(result) }
    viewModel.fetchLanes(false)

    // savedInstanceState is non-null when the fragment is recreated, so the page view is sent only
    // on the first creation and not again after a configuration change.
    if (savedInstanceState == null) {
      trackPageView()
    }
  }

  /**
   * Any lane other than hero, header, sports-type and dummy counts as playable, and only a
   * playable first lane asks the spacing decoration for a top offset.
   */
  private fun LaneType.isPlayableLane(): Boolean {
    return this != LaneType.HERO_LANE && this != LaneType.HEADER_LANE &&
      this != LaneType.SPORTS_TYPE_LANE && this != LaneType.DUMMY_LANE
  }

  private fun reportFirstVisibleItem() {
    // Reports the first visible position, while the scroll listener reports the last visible one.
    layoutManager?.findFirstVisibleItemPosition()?.let(viewModel::onLaneSelected)
  }

  /**
   * Updates loading indicator, error view and lane list for the given state.
   */
  private fun showResult(result: LanesState) {
    // Every state clears the refresh spinner and re-enables scrolling, which undoes what the
    // refresh listener set.
    binding.swipeToRefreshLayout.isRefreshing = false
    layoutManager?.setScrollEnabled(true)
    when (result) {
      is LanesState.InitialLoadingState -> {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.blocksRecyclerView.visibility = View.GONE
        binding.swipeToRefreshLayout.isEnabled = true
      }
      is LanesState.ResetContentState -> {
        // Attaches a fresh, empty adapter and drops the old lanes; the visibility of the views is
        // left unchanged.
        initAdapter()
        binding.swipeToRefreshLayout.isEnabled = true
      }
      is LanesState.ShowingLanesState -> {
        binding.loadingIndicator.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.swipeToRefreshLayout.isEnabled = true

        binding.blocksRecyclerView.visibility = View.VISIBLE
        // The count check adds the decoration only once, so later states do not stack extra
        // offsets. Its lambda reads the content of the state that was current when it was added.
        if (binding.blocksRecyclerView.itemDecorationCount == 0) {
          binding.blocksRecyclerView.addItemDecoration(
            SpacingItemDecoration(
              topOffset = resources.getDimensionPixelSize(R.dimen.editorial_content_top_spacing),
              onSpacingRequired = { result.content.firstOrNull()?.type?.isPlayableLane() ?: false }
            )
          )
        }
        adapter.setLanes(result.content, result.withNextBlockLoading)

        // Layout state is restored only after the lanes are set, so a saved scroll position
        // applies to a filled list.
        restoreLayoutState()
        reportFirstVisibleItem()
      }
      is LanesState.LayoutErrorState -> {
        binding.loadingIndicator.visibility = View.GONE
        binding.blocksRecyclerView.visibility = View.GONE
        binding.errorView.showError(result.error)
        logger.activeSink()?.logInfo(result.error) { "Exception while loading blocks on Pelvetec Landing Page" }
      }
    }
  }

  private fun initAdapter() {
    // The new adapter is stored in the field and set on the RecyclerView in one step, so both
    // refer to the same instance.
    adapter = LaneAdapter(screenName).also(binding.blocksRecyclerView::setAdapter)
  }

  private fun setupRecyclerView() {
    binding.blocksRecyclerView.layoutManager = layoutManager
    binding.blocksRecyclerView.adapter = adapter

    binding.blocksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Runs on every scroll callback and sends the last visible position, so the selected lane
        // follows the bottom of the viewport.
        layoutManager?.findLastVisibleItemPosition()?.let(viewModel::onLaneSelected)
      }
    })
  }

  private fun subscribeRetryButton() {
    // Each emission starts a new fetch with the default argument. The subscription is kept in
    // disposable.
    binding.errorView.firstButtonObservable
      .subscribe({ errorActionResource ->
        viewModel.fetchLanes()
      }, { error ->
        logger.activeSink()?.logInfo(error) { "Error while re-trying to fetch lanes." }
      }).also { disposable = it }
  }

  private fun setupSwipeRefresh() {
    binding.swipeToRefreshLayout.apply {
      setProgressViewOffset(
        false,
        resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
        resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
      )
      setOnRefreshListener {
        // Gestures made before the STARTED state do not start a fetch. When a fetch does start,
        // scrolling stays locked until the next state reaches showResult.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
          binding.swipeToRefreshLayout.isRefreshing = true
          viewModel.fetchLanes(startFromInitialState = false)
          layoutManager?.setScrollEnabled(false)
        }
      }
    }
  }

  private fun setupToolbar() {
    binding.toolbarLayout.toolbar.apply {
      setNavigation(NavAction.BACK)
      applyTitleOrIcon(ButtonLabel.TextLabel(args.pageTitle))
    }
  }

  private fun trackPageView() {
    // The event carries the same path that the view model loads.
    tracker.track(TopicOverviewViewed(args.path))
  }
}
