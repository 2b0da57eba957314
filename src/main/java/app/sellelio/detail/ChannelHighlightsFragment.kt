/*
 * Shows a channel's highlight covers as a paged list inside the pager of a parent
 * PelvetecDetailsFragment, and reports taps and visible items to tracking. onViewCreated starts
 * the view model load, builds a layout manager (horizontal on tablets), hooks into the parent's
 * ViewPager2 and header views, and prepares a one-shot visibility event. Loaded paging data goes
 * to the adapter, and a tap goes through trackAndOpenCover, which sends two events and then
 * navigates by cover type. Scrolling moves the parent's header views, and on phones the net
 * movement is kept in scrollOffset so it can be undone or replayed. onDestroyView drops listeners,
 * callbacks and the error-button subscription.
 */
package app.sellelio.detail

import uihelpers.AdsMarkingGate
import app.tracking.screen.TrackingKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.pelvetec.ui.FeaturedCoverAdapter
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.foundation.ui.whenViewReady
import de.ixviren.legacy.navigation.EditorialPageArgs
import app.ui.binding.ChannelHighlightsFragmentBinding as FragmentChannelHighlightsBinding
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.LeanCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import pelvetec.epg.SpanOffsetDecoration
import device2.DevicePlatform
import sellelio.navigation.MediaNavDirections
import app.analytics.events2.AssetSelectedEvent
import features.FeatureFlag
import app.sellelio.details.translateViewsY
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.legacy.navigation.NavigationController
import navigation3.AnimatedNavOptions
import app.core2.toIntRange
import app.error2.ScreenName
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2 as ListTrackingEvent
import app.tracking.list.TrackingEventFactory
import app.ui.util.isViewCreated
import app.events3.ListViewedEvent

@ExperimentalCoroutinesApi
class ChannelHighlightsFragment : BaseMobileFragment() {

  @Inject
  lateinit var navigator: NavigationController

  @Inject
  lateinit var sharedDependency: UserManager

  @Inject
  internal lateinit var tagsVisibilityChecker: AdsMarkingGate

  private val binding:
    FragmentChannelHighlightsBinding by viewBinding(FragmentChannelHighlightsBinding::bind)

  /**
   * Created in onViewCreated and cleared in onDestroyView; visibleItemsEvent yields null while it
   * is null.
   */
  private var layoutManager: TrackingAwareLinearLayoutManager? = null
  private var scrollListener: RecyclerView.OnScrollListener? = null
  /**
   * Runs trackVisibleItems; it is invoked from onResume and one second after each Loaded state.
   */
  private var pendingRunnable: Runnable? = null
  /**
   * Kept so onDestroyView can unregister it from the parent's pager.
   */
  private var pageChangeCallback: OnPageChangeCallback? = null
  /**
   * Checked with isInitialized in setupRecyclerView so the old decoration is removed before a new
   * one is added, keeping exactly one header offset.
   */
  private lateinit var headerItemDecoration: RecyclerView.ItemDecoration
  /**
   * Net header movement from phone scrolling: onScrolled subtracts each dy, so scrolling down 120
   * px leaves -120, and passing that back to translateHeaderViews applies the opposite amount.
   */
  private var scrollOffset: Int = 0
  /**
   * Limits the list-viewed event from trackVisibleItems to one per view; set true in onViewCreated
   * and false once sent.
   */
  private var shouldTrackVisibility: Boolean = true
  /**
   * Starts disposed so onDestroyView can call dispose even when setupParentPager never subscribed.
   */
  private var disposable: Disposable = Disposables.disposed()

  private val viewModel: SellelioPagingViewModel by viewModels()

  /**
   * Lazy, so the adapter and its card size are created once per fragment instance and reattached
   * to each new view; taps are forwarded to trackAndOpenCover.
   */
  private val adapter: FeaturedCoverAdapter<TrackableCover> by lazy {
    val coverSizingStrategy =
      LaneCardSizer(requireContext()).measureLaneCardSize(DevicePlatform.fromFragment(this).isPhone)
    FeaturedCoverAdapter(coverSizingStrategy, shouldShowWithAdsTag = { tagsVisibilityChecker.isAdsMarkingEnabled }) { cover, position ->
      trackAndOpenCover(cover, position)
    }
  }

  /**
   * The cast throws ClassCastException for covers that are not TrackableCover. Position is
   * zero-based: the third card has position 2 in AssetSelectedEvent but teaserPosition 3 in
   * TeaserClickEvent.
   */
  private fun trackAndOpenCover(cover: Cover, position: Int) {
    val trackableCover = cover as TrackableCover
    val assetsNumber = adapter.itemCount
    val tabTitle = getString(R.string.mt_highlights_tab_title)

    val assetSelectedEvent = AssetSelectedEvent.create(
      trackableCover,
      position,
      assetsNumber,
      "grid",
      "-1",
      1,
      channelTitle,
      listName = tabTitle,
    )

    // Only series, movie and compilation covers carry a playable id; any other type sends a null
    // mediaId.
    val videoId: String? = when (trackableCover) {
      is SeriesCover -> trackableCover.playableContent?.playableId
      is MovieCover -> trackableCover.playableId
      is CompilationCover -> trackableCover.playableContent?.playableId
      else -> null
    }

    // lanePosition is the tab index from the arguments, or null when there are no arguments.
    tracker.track(
      TeaserClickEvent(
        laneLabel = tabTitle,
        lanePosition = arguments?.getInt(EXTRA_KEY_TAB_INDEX),
        laneType = "grid",
        teaserPosition = position + 1,
        teasersCount = adapter.itemCount,
        assetId = cover.id,
        mediaId = videoId,
      ),
    )
    tracker.track(assetSelectedEvent)

    // Navigation happens only after both events have been sent.
    navigateToCover(trackableCover)
  }

  /**
   * These lazy values throw when read if the argument is missing; newInstance sets all four keys.
   */
  private val channelPath by lazy {
    arguments?.getString(EXTRA_KEY_PATH) ?: throw IllegalStateException("Channel path shouldn't be null!")
  }
  private val channelTitle by lazy {
    arguments?.getString(EXTRA_KEY_CHANNEL_TITLE)
      ?: throw IllegalStateException("Channel title shouldn't be null!")
  }
  private val parentScreenName by lazy {
    arguments?.getString(EXTRA_KEY_PARENT_SCREEN_NAME)
      ?: throw IllegalStateException("Fragment's host screen name shouldn't be null!")
  }

  /**
   * Series, movie and compilation covers open their detail screens. A sport type cover navigates
   * only when it has a target URL and otherwise does nothing. Any other TrackableCover type
   * throws.
   */
  private fun navigateToCover(cover: TrackableCover) {
    val navController = findNavController()
    when (cover) {
      is SeriesCover -> {
        val action = MediaNavDirections.seriesDetailAction(cover)
        navigator.navigate(navController, action)
      }

      is MovieCover -> {
        val action = MediaNavDirections.movieDetailAction(cover)
        navigator.navigate(navController, action)
      }

      is CompilationCover -> {
        val action = MediaNavDirections.compilationAction(cover)
        navigator.navigate(navController, action)
      }

      is SportTypeCover -> {
        cover.targetLink?.url?.let {
          // The feature flag chooses between the editorial page and the sport type detail screen
          // for the same URL.
          val action = if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
            MediaNavDirections.editorialPageAction(EditorialPageArgs(it, "Sport Detail", ScreenName.detail.value))
          } else {
            MediaNavDirections.sportTypeDetailAction(it, cover.id)
          }
          navigator.navigate(navController, action, AnimatedNavOptions.defaultOptions)
        }
      }

      else -> throw IllegalStateException(
        "Unsupported cover type: $cover! Only Trackable cover types are supported on this page.",
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = FragmentChannelHighlightsBinding.inflate(inflater).root

  /**
   * The adapter outlives the view through lazy, so it is detached first; runCatching covers the
   * case where the binding is no longer reachable.
   */
  override fun onDestroyView() {
    runCatching { binding.recyclerView.adapter = null }
    super.onDestroyView()
    layoutManager = null
    scrollListener = null
    pendingRunnable = null
    (parentFragment as? PelvetecDetailsFragment)?.let {
      // The parent's binding may already be gone, so unregistering the pager callback is wrapped
      // as well.
      runCatching {
        val binding = it.binding
        pageChangeCallback?.let {
          binding.viewPager.unregisterOnPageChangeCallback(it)
          pageChangeCallback = null
        }
      }
    }
    disposable.dispose()
  }

  override fun onResume() {
    super.onResume()
    // trackVisibleItems itself checks isResumed and shouldTrackVisibility, so repeated resumes
    // send at most one event per view.
    pendingRunnable?.run()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing starts before load, so the Loading state it sets is rendered.
    viewModel.state.observe(viewLifecycleOwner) { renderViewState(it) }
    viewModel.load(channelPath)

    layoutManager = TrackingAwareLinearLayoutManager(
      requireContext(),
      bottomNavController,
      onScrollFinished = { positions, _ ->
        onVisibleItemsChanged(positions)
      },
      layoutOrientation = if (DevicePlatform.fromFragment(this).isTablet) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
    )

    // The RecyclerView gets its adapter and layout manager only inside setupParentPager's delayed
    // block, and only when a PelvetecDetailsFragment parent exists.
    setupParentPager()
    setupNestedScrollListener()
    shouldTrackVisibility = true

    pendingRunnable = Runnable {
      trackVisibleItems()
    }
  }

  private fun renderViewState(viewState: PagingState) {
    when (viewState) {
      is PagingState.Loading -> binding.progressBar.fadeIn()

      is PagingState.Loaded -> {
        binding.progressBar.fadeOut()
        adapter.submitData(lifecycle, viewState.data)
        // The visibility event is attempted a second after the data is submitted; runPendingAction
        // skips it if the view is gone by then.
        binding.recyclerView.postDelayed({
          runPendingAction()
        }, 1000)
      }

      is PagingState.Failed -> binding.progressBar.fadeOut()
    }
  }

  private fun runPendingAction() {
    if (isViewCreated()) {
      pendingRunnable?.run()
    }
  }

  private fun onVisibleItemsChanged(visibleItemPositions: List<Int>) {
    buildVisibleItemsEvent(visibleItemPositions)?.let {
      collector.submit(ListTrackingEvent.ofEvent(it))
    }
  }

  /**
   * Called on every pager scroll state change. It returns early when the binding cannot be read.
   * On phones it undoes the header shift and clears the offset so later scrolling starts from
   * zero.
   */
  private fun resetScrollState() {
    val localBinding = runCatching { binding }.getOrNull() ?: return
    localBinding.recyclerView.scrollToPosition(0)
    if (DevicePlatform.fromFragment(this).isPhone) {
      // Move the header back by the offset collected while scrolling
      translateHeaderViews(scrollOffset)
      scrollOffset = 0
    }
    localBinding.highlightScrollView?.scrollY = 0
  }

  /**
   * The whole setup is wrapped in runCatching and does nothing without a PelvetecDetailsFragment
   * parent.
   */
  private fun setupParentPager() {
    val detailsFragment = parentFragment as? PelvetecDetailsFragment ?: return
    runCatching {
      with(detailsFragment.binding) {
        registerPageChangeCallback(viewPager)
        if (DevicePlatform.fromFragment(this@ChannelHighlightsFragment).isPhone) {
          setupScrollListener()
        }
        // After 500 ms the list is attached with a header decoration based on the live header's
        // measured height.
        liveHeader.postDelayed({
          val recyclerView = try {
            this@ChannelHighlightsFragment.binding.recyclerView
          } catch (e: Exception) {
            return@postDelayed
          }
          setupRecyclerView(liveHeader, recyclerView)
          // When data is loaded but the list sits at the top, the earlier scroll is replayed. With
          // scrollOffset -300, the offset is cleared and scrollBy(0, 300) runs; onScrolled then
          // moves the header again and sets scrollOffset back to -300.
          if (viewModel.state.value is PagingState.Loaded && scrollOffset != 0 && recyclerView.computeVerticalScrollOffset() == 0) {
            val offset = -scrollOffset
            scrollOffset = 0
            recyclerView.scrollBy(0, offset)
          }
        }, 500)
        // The error view's button refreshes the adapter and reloads the channel.
        disposable = errorView.firstButtonObservable.subscribe {
          adapter.refresh()
          viewModel.load(channelPath)
        }
      }
    }
  }

  private fun setupScrollListener() {
    // Each scroll moves the header by dy and keeps a running negated total in scrollOffset.
    val scrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        translateHeaderViews(dy)
        scrollOffset -= dy
      }
    }
    whenViewReady {
      // Clearing first leaves this listener as the only one, even after repeated setup.
      binding.recyclerView.clearOnScrollListeners()
      binding.recyclerView.addOnScrollListener(scrollListener)
    }
    this.scrollListener = scrollListener
  }

  private fun setupRecyclerView(headerView: View, recyclerView: RecyclerView) {
    if (DevicePlatform.fromFragment(this).isPhone) {
      // PREVENT stops the adapter from restoring the list's saved scroll state, which leaves
      // restoring the position to the scrollOffset replay in setupParentPager.
      adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
    }
    whenViewReady {
      recyclerView.adapter = adapter
      recyclerView.layoutManager = layoutManager
      val bottomPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.detail_header_bottom_padding)
      val itemSpaceByMarginVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.pelvetec_detail_featured_item_top_padding)
      // Extra top padding is the header height plus the bottom padding; for example, a 400 px
      // header with 24 px padding gives 424.
      val headerHeight = headerView.height + bottomPadding
      if (this::headerItemDecoration.isInitialized) {
        recyclerView.removeItemDecoration(headerItemDecoration)
      }
      headerItemDecoration = SpanOffsetDecoration(
        topPaddingExtra = headerHeight,
        topPaddingStandard = itemSpaceByMarginVertical,
        spanSize = 1,
        canScrollVertically = recyclerView.layoutManager?.canScrollVertically() ?: false,
      )
      recyclerView.addItemDecoration(headerItemDecoration)
    }
  }

  private fun setupNestedScrollListener() {
    // On tablets the nested scroll view moves the header by each scroll delta; going from scrollY
    // 100 to 150 moves it by 50.
    if (!DevicePlatform.fromFragment(this).isPhone) {
      binding.highlightScrollView?.scrollY = 0
      binding.highlightScrollView?.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
        translateHeaderViews(scrollY - oldScrollY)
      }
    }
  }

  /**
   * Sends the event only while resumed and only once per view; it stays pending if no range can be
   * built yet.
   */
  private fun trackVisibleItems() {
    if (isResumed && shouldTrackVisibility) {
      visibleItemsEvent?.let {
        tracker.track(it)
        shouldTrackVisibility = false
      }
    }
  }

  /**
   * Moves all six parent header views by the same amount; it does nothing without the parent, and
   * failures are swallowed.
   */
  private fun translateHeaderViews(amount: Int) {
    val detailsFragment = parentFragment as? PelvetecDetailsFragment ?: return
    runCatching {
      with(detailsFragment.binding) {
        listOf(
          tabLayout,
          liveHeader,
          stillImage,
          gradientMask,
          bottomGradientSolid,
          bottomGradientWhite,
        ).translateViewsY(amount.toFloat())
      }
    }
  }

  private fun registerPageChangeCallback(viewPager2: ViewPager2) {
    val pageChangeCallback = object : OnPageChangeCallback() {
      // Any state change (dragging, settling or idle) resets the scroll and header.
      override fun onPageScrollStateChanged(state: Int) {
        resetScrollState()
      }
    }
    viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    this.pageChangeCallback = pageChangeCallback
  }

  private val visibleItemsEvent: ListViewedEvent?
    get() {
      // Null until onViewCreated creates the layout manager and again after onDestroyView clears
      // it.
      val manager = layoutManager ?: return null
      return buildVisibleItemsEvent(manager.getVisibleItemPositions())
    }

  private fun buildVisibleItemsEvent(visibleItemPositions: List<Int>): ListViewedEvent? {
    // No event when the positions give no range. Every item in the adapter snapshot is cast to
    // LeanCover.
    val range = visibleItemPositions.toIntRange() ?: return null
    return TrackingEventFactory.buildEvent(
      visibleItemRange = range,
      items = adapter.snapshot().items.map { it as LeanCover },
      trackingData = ListTrackingData(channelTitle, "grid", 1, "-1"),
      screenName = parentScreenName,
    )
  }

  override val pageName: String = "No Value"

  override val screenName: String = "No Value"

  override fun createAnalyticsPage(): TrackingKey = TrackingKey.Blank

  companion object {
    private const val EXTRA_KEY_PATH = "path"
    private const val EXTRA_KEY_CHANNEL_TITLE = "channel_title"
    private const val EXTRA_KEY_TAB_INDEX = "tab_index"
    private const val EXTRA_KEY_PARENT_SCREEN_NAME = "parent_screen_name"

    /**
     * Packs the four arguments the lazy properties read, so fragments built this way always have
     * them.
     */
    fun newInstance(
      path: String,
      title: String,
      tabIndex: Int,
      parentScreenName: String,
    ): ChannelHighlightsFragment = ChannelHighlightsFragment().apply {
      arguments = bundleOf(
        EXTRA_KEY_PATH to path,
        EXTRA_KEY_CHANNEL_TITLE to title,
        EXTRA_KEY_TAB_INDEX to tabIndex,
        EXTRA_KEY_PARENT_SCREEN_NAME to parentScreenName,
      )
    }
  }
}
