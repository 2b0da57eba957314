/*
 * Shows the watch assistant results for one category. The grid holds a header cover built from the
 * category's title and colour, then the covers the view model delivers; the header and the hero
 * lane take a whole row. The view model's state drives which of the results list, error view or
 * loading indicators is shown. Scrolling near the end and the error view's retry button both ask
 * for more results at offset itemCount - 1. Cover clicks open series, movie or compilation detail,
 * while play clicks open the player or the registration wall, whose pending playback comes back
 * through the view model. View-bound subscriptions live in viewDisposables until onDestroyView;
 * those started in onCreate live in lifecycleDisposables until onDestroy.
 */
package de.renmezo.playerpluggable.testapp.watchassistant.results

import agof.AgofCode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import assistant.WatchAssistantResultsAdapter
import assistant.WatchAssistantResultsFragmentArgs
import auth.AuthManager
import bookmark.BookmarkManager
import chromecast.ChromecastInteractor
import chromecast.isCasting
import colors.VibrantColorProvider
import common.Features
import common.defaultTitle
import common.setTintColor
import common.toRange
import connectivity.ifConnected
import databinding.FragmentWatchAssistantResultsBinding
import de.ixviren.ui.ToolbarTitle
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.utils.TrackingAwareGridLayoutManager
import de.renmezo.playerpluggable.testapp.widget.HeroLaneView
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.WatchAssistantHeaderCover
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.CoverClickEvent
import de.renmezo.tracking.segment.event.ErrorEvent
import de.renmezo.tracking.segment.event.LaneImpressionEvent
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.errorDescription
import decoration.LaneItemDecoration
import errors.ErrorState
import errors.NoConnectionException
import impressions.ImpressionCollectorMapper
import impressions.LaneInfo
import impressions.createLaneImpressionEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import lanes.LaneMetadata
import model.ResumeUpdate
import navigation.Navigator
import network.ConnectivityState
import playback.VodPlaybackUtility
import regwall.PendingPlayback
import regwall.PendingPlaybackStore
import resume.ResumeManager
import scrolling.observeScroll
import sizing.CardSizeCalculator
import sk0.g_2
import sk0.w_2
import timber.log.Timber
import toolbar.NavigationIcon
import viewbinding.ViewBindingHolder
import viewbinding.ViewBindingHolderImpl
import views.applyInsets
import views.gone
import views.visible

/**
 * Fragment whose binding, held through ViewBindingHolderImpl, is usable only between initBinding
 * in onCreateView and unbind in onDestroyView. The adapter and the onCreate observers outlive the
 * view, so each member that touches binding must run inside that window.
 */
class WatchAssistantResultsFragment : BaseFragment(),
    ViewBindingHolder<FragmentWatchAssistantResultsBinding> by ViewBindingHolderImpl() {

    /**
     * Navigation arguments; the fragment reads the category's id, title and colorHex from them,
     * and the delegate throws IllegalStateException if the fragment was created without arguments.
     */
    private val args: WatchAssistantResultsFragmentArgs by r5.h_2(WatchAssistantResultsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val viewModel: WatchAssistantResultsViewModel by injector.b(w_2.e_2(g_2(WatchAssistantResultsViewModel::class.java, null), Unit))
    private val vibrantColorProvider: VibrantColorProvider by injector.b(w_2.e_2(g_2(VibrantColorProvider::class.java, null), Unit))
    private val navigator: Navigator by injector.b(w_2.e_2(g_2(Navigator::class.java, null), Unit))
    private val vodPlaybackUtility: VodPlaybackUtility by injector.b(w_2.e_2(g_2(VodPlaybackUtility::class.java, null), Unit))
    private val chromecastInteractor: ChromecastInteractor by injector.b(w_2.e_2(g_2(ChromecastInteractor::class.java, null), Unit))
    private val bookmarkManager: BookmarkManager by injector.b(w_2.e_2(g_2(BookmarkManager::class.java, null), Unit))
    private val authManager: AuthManager by injector.b(w_2.e_2(g_2(AuthManager::class.java, null), Unit))
    private val connectivityState: ConnectivityState by injector.b(w_2.e_2(g_2(ConnectivityState::class.java, null), Unit))
    private val resumeManager: ResumeManager by injector.b(w_2.e_2(g_2(ResumeManager::class.java, null), Unit))

    /**
     * Holds the header-visibility, retry-button and bookmark-toggle subscriptions, all of which
     * touch the view or its callbacks.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds the bookmark or resume observer added in onCreate; once disposed in onDestroy,
     * RxJava's CompositeDisposable disposes anything added later straight away.
     */
    private val lifecycleDisposables = CompositeDisposable()
    /**
     * Created on first use and kept when the view is recreated, so adapter.isEmpty() in
     * onViewCreated shows whether results were already loaded in an earlier view.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val adapter get() = adapterLazy.value
    /**
     * Maps each view model state to one render call; Idle only hides the loading indicators and
     * leaves the list and error view as they are.
     */
    private val coverStateObserver = Observer<WatchAssistantResultsViewModel.State> {
        when (it) {
            is WatchAssistantResultsViewModel.State.Results -> renderResults(it.results)
            is WatchAssistantResultsViewModel.State.Error -> showError(it.error)
            is WatchAssistantResultsViewModel.State.Loading -> renderLoading(it.isInitialLoading)
            is WatchAssistantResultsViewModel.State.Idle -> resetViews()
        }
    }
    /**
     * Fed by the observeScroll visibility callback with whether the header is visible;
     * onViewCreated subscribes with distinctUntilChanged.
     */
    private val visibilitySubject = am0.a_2.e<Boolean>()
    /**
     * Starts true and is cleared once the first lane impression is sent, so the initial impression
     * is tracked at most once per fragment instance.
     */
    private var shouldTrackImpression = true
    /**
     * Created in setupRecyclerView, posted after every results render and removed in onDestroyView
     * so it cannot run against an unbound view.
     */
    private var pendingScrollRunnable: Runnable? = null

    /**
     * Receives clicks from inside the hero lane; positions there are counted from the lane's
     * adapter position, so subtracting heroLanePosition gives the index within the lane, e.g. hero
     * lane at 1 and position 3 give index 2.
     */
    private val laneListener = object : HeroLaneView.Listener {
        override fun onCoverClick(cover: TrackableCover, position: Int) {
            navigateToCover(cover, position - adapter.heroLanePosition())
        }

        override fun onPlayClick(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int) {
            // Hero lane play clicks always report position 1 to the playback tracking.
            startVodPlayback(cover, 1)
        }
    }

    /**
     * Grid click callbacks subtract 1 for the header at position 0, so a cover at adapter position
     * 4 is reported as index 3; sizes come from CardSizeCalculator and fall back to 0 without a
     * context.
     */
    private fun createAdapter(): WatchAssistantResultsAdapter {
        return WatchAssistantResultsAdapter(getMinItemSize(), getMaxItemSize(), getItemWidth(), authManager, vibrantColorProvider, Features.isBookmarkUpdatesEnabled(), { trackableCover, position ->
            navigateToCover(trackableCover, position - 1)
        }, { trackableCover, position ->
            startVodPlayback(trackableCover, position)
        }, { trackableCover, bookmarked ->
            toggleBookmark(trackableCover, bookmarked)
        }, laneListener)
    }

    override fun defineCustomWindowInsetsHandling() {
        // Bottom padding keeps the last row clear of the bottom navigation bar, and the extra
        // bottom margin comes from a separate dimension.
        binding.resultsRecyclerView.applyInsets(
            paddingBottomDimens = arrayOf(R.dimen.bottom_navigation_view_height),
            marginBottomDimens = arrayOf(R.dimen.watch_assistant_recycler_view_bottom_margin)
        )
    }

    /**
     * The state observer is tied to viewLifecycleOwner, so renders only reach a live binding; the
     * initial load runs only for an empty adapter, because a retained adapter already holds
     * results from a previous view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state().observe(viewLifecycleOwner, coverStateObserver)
        binding.toolbarLayout.toolbar.apply {
            setNavigation(NavigationIcon.BACK)
            setUp()
        }
        setupRecyclerView()

        // Without a colorHex the header background keeps its default tint.
        args.category.colorHex?.let {
            applyHeaderColor(it)
        }

        if (adapter.isEmpty()) {
            viewModel.loadInitialResults(args.category.id)
        }

        // distinctUntilChanged means the toolbar is updated only when header visibility flips, not
        // on every scroll event.
        yl0.a_2.a(visibilitySubject.distinctUntilChanged().subscribe({ visible ->
            updateToolbar(visible)
        }, {
            Timber.a.e(it, "Exception thrown while getting header item visibility changes")
        }), viewDisposables)

        // Retry reloads from scratch when nothing is shown yet; otherwise it asks for the next
        // page starting after the last cover, e.g. header plus 20 covers gives itemCount 21 and
        // offset 20.
        yl0.a_2.a(binding.errorView.firstButtonObservable.subscribe({
            if (adapter.isEmpty()) {
                viewModel.loadInitialResults(args.category.id)
            } else {
                openCoverFromIndex(adapter.itemCount - 1)
            }
        }, {
            Timber.a.c("Retry attempt failed: " + it.localizedMessage)
        }), viewDisposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initBinding(FragmentWatchAssistantResultsBinding.inflate(inflater, container, false)).root
        return binding.root
    }

    /**
     * These observers use the fragment itself as lifecycle owner, so they keep running while the
     * view is destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDisposables.dispose()
    }

    /**
     * Callbacks and the adapter are detached before unbind, since both need the binding; the
     * adapter is cleared from the recycler view because the adapter outlives the view.
     */
    override fun onDestroyView() {
        binding.resultsRecyclerView.removeCallbacks(pendingScrollRunnable)
        pendingScrollRunnable = null
        binding.resultsRecyclerView.adapter = null
        viewModel.onViewDestroyed()
        // The fragment may create its view again, so the container stays usable
        viewDisposables.clear()
        unbind()
        super.onDestroyView()
    }

    override fun trackingAgofCode(): AgofCode = AgofCode.Default
    override fun trackingName() = "watch assistant category detail"
    /**
     * With a title the name becomes the tracking name, the divider string and the title; without
     * one it is just the tracking name.
     */
    override fun trackingScreenName(): String =
        args.category.title?.let { trackingScreenName(it) } ?: trackingName()

    private fun trackingScreenName(categoryTitle: String) =
        "${trackingName()}${getString(R.string.vertical_divider_with_space)}$categoryTitle"

    private fun observeViewModel() {
        // Exactly one source drives cover updates: bookmark updates when the feature is on, resume
        // progress otherwise.
        if (Features.isBookmarkUpdatesEnabled()) {
            yl0.a_2.a(bookmarkManager.observeUpdates { handlePlaybackResult(it) }, lifecycleDisposables)
        } else {
            yl0.a_2.a(resumeManager.observeProgress { handleCurrentVideoChange(it) }, lifecycleDisposables)
        }

        // A user who becomes logged in with Plus is sent back to the home destination, which stays
        // on the back stack.
        viewModel.isLoggedInWithPlus().observe(this) { isLoggedInWithPlus ->
            if (isLoggedInWithPlus) {
                navigator.popBackStack(findNavController(), R.id.homeFragment, false)
            }
        }

        // Replays a playback saved before the registration wall; with the new layout the results
        // are cleared and reloaded first, so watch-next data matches the new login.
        viewModel.pendingPlayback().observe(this) { pendingPlayback ->
            if (Features.isNewLayoutEnabled()) {
                adapter.reset()
                viewModel.pushReload()
            }
            openPlayerOrRegWall(pendingPlayback.mediaPlayerKey, pendingPlayback.trackingEvent)
        }
    }

    private fun handlePlaybackResult(update: BookmarkManager.Update) {
        // Only WatchNextChanged updates affect this screen; other bookmark updates are ignored.
        if (update is BookmarkManager.Update.WatchNextChanged) {
            applyUpdatedCover(update)
        }
    }

    private fun handleCurrentVideoChange(update: ResumeUpdate) {
        reloadIfCurrentVideoMatches(update.videoId)
    }

    // Reloads the results when the progress update belongs to the hero lane's video
    private fun reloadIfCurrentVideoMatches(videoId: String?) {
        // Only the cover at the hero lane position is compared; other types at that position
        // throw.
        if (!adapter.isEmpty()) {
            val offset = adapter.heroLanePosition()
            val isCurrentVideo = when (val item = adapter.items()[offset]) {
                is SeriesCover -> item.playableContent?.playableId == videoId
                is CompilationCover -> item.playableContent?.playableId == videoId
                is MovieCover -> item.playableContent?.playableId == videoId
                else -> throw IllegalStateException("$item type is not supported!")
            }
            // A reload is requested only when the progress belongs to that cover's playable
            // content, and the adapter is reset so the reload starts with a fresh header.
            if (isCurrentVideo) {
                adapter.reset()
                viewModel.pushReload()
            }
        }
    }

    private fun resetViews() {
        resetLoadingState()
    }

    /**
     * Hides the list and both loading indicators behind the error view and tracks an ErrorEvent
     * with the error's description.
     */
    private fun showError(error: Throwable) {
        binding.errorView.show(ErrorState.from(error))
        binding.resultsRecyclerView.gone()
        resetViews()
        tracker.track(ErrorEvent("Error", errorDescription(error)))
    }

    private fun resetLoadingState() {
        binding.initialLoadingView.hide()
        binding.loadingSpinner.hide()
    }

    /**
     * A null result list leaves the current items in place but still hides error and loading
     * views.
     */
    private fun renderResults(results: List<Cover>?) {
        binding.errorView.hide()
        resetLoadingState()
        binding.resultsRecyclerView.visible()
        results?.let {
            // The header is prepended only when the adapter is empty, so later pages are passed
            // through unchanged, e.g. 20 covers on first load give 21 items.
            if (adapter.isEmpty()) {
                val headerCover = createHeaderCover()
                val finalResults = ArrayList<Cover>()
                finalResults.add(headerCover)
                finalResults.addAll(it)
                adapter.setItems(finalResults)
            } else {
                adapter.setItems(it)
            }
            // Posting runs the initial-impression check after the new items are laid out, so the
            // visible positions it reads are current.
            binding.resultsRecyclerView.post(pendingScrollRunnable)
        }
    }

    private fun renderLoading(loading: Boolean) {
        binding.errorView.hide()
        // Initial loads show the full loading view; paging loads show the smaller spinner instead.
        if (loading) {
            binding.initialLoadingView.show()
        } else {
            binding.loadingSpinner.apply {
                visible()
                show()
            }
        }
    }

    private fun setupRecyclerView() {
        // Runnable posted after each render; the impression it triggers is sent only once.
        pendingScrollRunnable = Runnable {
            trackInitialImpression()
        }
        val context = requireContext()
        val spanCount = getGridSpanCount()
        // The layout manager reports visible positions to trackVisibleItems, which feeds the
        // impression collector.
        val gridLayoutManager = TrackingAwareGridLayoutManager(context, spanCount, { positions: List<Int> ->
            trackVisibleItems(positions)
        }, bottomNavProvider = bottomNavProvider, fixedPositions = listOf(0))
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val spanSize = getSpanSizeForPosition(position)
                // Caps each span at the layout manager's span count, so a full-row item never asks
                // for more columns than the grid has.
                return if (spanSize > gridLayoutManager.spanCount) gridLayoutManager.spanCount else spanSize
            }
        }
        binding.resultsRecyclerView.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(LaneItemDecoration(getHorizontalLaneMargin(), getLaneCardMarginPx()))
            adapter = this@WatchAssistantResultsFragment.adapter
            // The first callback passes header visibility into visibilitySubject; the last one
            // requests the next page at offset itemCount - 1.
            observeScroll(gridLayoutManager, 7, visibilitySubject::onNext) {
                openCoverFromIndex(this@WatchAssistantResultsFragment.adapter.itemCount - 1)
            }
        }
    }

    // The header and the hero lane span the whole row
    fun getSpanSizeForPosition(position: Int): Int {
        // With 3 columns the header at 0 and the hero lane each get span 3, and every other cover
        // gets span 1.
        return if (position == 0 || position == adapter.heroLanePosition()) {
            getGridSpanCount()
        } else {
            1
        }
    }

    private fun getGridSpanCount(): Int {
        // Column count is recomputed from the current context on each call.
        return CardSizeCalculator(requireContext()).columnCount()
    }

    /**
     * Horizontal lane margin applies only with the new layout; otherwise lanes sit at the edge.
     */
    private fun getHorizontalLaneMargin() = if (Features.isNewLayoutEnabled()) {
        resources.getDimensionPixelSize(R.dimen.lane_card_margin)
    } else {
        0
    }

    private fun getLaneCardMarginPx() = resources.getDimensionPixelSize(R.dimen.lane_card_margin)

    private fun openCoverFromIndex(offset: Int) {
        viewModel.loadResults(args.category.id, offset)
    }

    /**
     * Click tracking counts covers without the header (itemCount - 1); types other than series,
     * movie and compilation throw.
     */
    private fun navigateToCover(currentItem: TrackableCover, indexOfCoverInLane: Int) {
        val navController = findNavController()
        val trackingEvent = CoverClickEvent.create(currentItem, indexOfCoverInLane, adapter.itemCount - 1, "watch assistant lane", args.category.title, 1, trackingScreenName())
        when (currentItem) {
            is SeriesCover -> navigator.navigate(navController, WatchAssistantResultsFragmentDirections.toSeries(currentItem), trackingEvent = trackingEvent)
            is MovieCover -> navigator.navigate(navController, WatchAssistantResultsFragmentDirections.toMovie(currentItem), trackingEvent = trackingEvent)
            is CompilationCover -> navigator.navigate(navController, WatchAssistantResultsFragmentDirections.toCompilation(currentItem), trackingEvent = trackingEvent)
            else -> throw IllegalStateException("${currentItem.contentType} is not supported!")
        }
    }

    private fun createHeaderCover(): WatchAssistantHeaderCover {
        // Falls back to defaultTitle when the category has no title.
        return WatchAssistantHeaderCover(texts = listOf(CoverText(text = args.category.title ?: defaultTitle(), type = CoverTextType.TITLE)), colorHex = args.category.colorHex)
    }

    /**
     * Replaces the hero lane cover with a copy that carries the new watchNext, only when the
     * update's id matches that cover's id.
     */
    private fun applyUpdatedCover(videoIdAndWatchNext: BookmarkManager.Update.WatchNextChanged) {
        if (!adapter.isEmpty()) {
            val offset = adapter.heroLanePosition()
            val item = adapter.items()[offset]
            if (videoIdAndWatchNext.id == item.id) {
                val updatedItem: Cover = when (item) {
                    is SeriesCover -> {
                        item.copy(watchNext = videoIdAndWatchNext.watchNext)
                    }
                    is CompilationCover -> {
                        item.copy(watchNext = videoIdAndWatchNext.watchNext)
                    }
                    is MovieCover -> {
                        item.copy(watchNext = videoIdAndWatchNext.watchNext)
                    }
                    else -> throw IllegalStateException("$item type is not supported!")
                }
                adapter.updateItem(updatedItem, offset)
            }
        }
    }

    private fun applyHeaderColor(colorString: String) {
        val resolvedColor = vibrantColorProvider.getColor(colorString)
        // mutate keeps the tint from spreading to other views that share the same drawable state,
        // a standard Android drawable rule.
        binding.headerBackground.background?.mutate()?.let {
            it.setTintColor(resolvedColor)
        }
    }

    private fun updateToolbar(headerVisible: Boolean) {
        val toolbar = binding.toolbarLayout.toolbar
        // The title moves into the toolbar, with a darkening gradient, only once the header has
        // scrolled out of view.
        if (headerVisible) {
            toolbar.hideTitle()
            binding.topGradientDark.gone()
        } else {
            toolbar.showTitle(ToolbarTitle.Text(args.category.title ?: defaultTitle()))
            binding.topGradientDark.visible()
        }
    }

    private fun getItemWidth(): Int {
        return context?.let {
            CardSizeCalculator(it).cardWidth()
        } ?: 0
    }

    /**
     * Both sides equal two card widths plus two card margins, e.g. width 100 and margin 8 give
     * (216, 216); without a context it is (0, 0).
     */
    private fun getMaxItemSize(): Pair<Int, Int> {
        return context?.let {
            val columns = CardSizeCalculator(it).columnCount()
            val margins = it.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
            val maxItemDp = CardSizeCalculator(it, columns = columns).cardSize().first * 2 + margins
            maxItemDp to maxItemDp
        } ?: 0 to 0
    }

    private fun getMinItemSize(): Pair<Int, Int> {
        return context?.let {
            val columns = CardSizeCalculator(it).columnCount()
            // Single card size for the current column count, or (0, 0) without a context.
            CardSizeCalculator(it, columns = columns).cardSize()
        } ?: 0 to 0
    }

    /**
     * Uses the given positions or asks the layout manager; returns null when no positions exist or
     * they give no range.
     */
    private fun createImpressionEvent(visibleItemsPositions: List<Int>? = null): LaneImpressionEvent? {
        val positions = visibleItemsPositions
            ?: (binding.resultsRecyclerView.layoutManager as? TrackingAwareGridLayoutManager)?.visibleItemPositions()
        return positions?.toRange()?.let { range ->
            createLaneImpressionEvent(range, adapter.trackableItems(), LaneInfo(args.category.title ?: "", "watch assistant lane", 1, "-1"), trackingScreenName())
        }
    }

    private fun trackVisibleItems(visibleItemsPositions: List<Int>) {
        createImpressionEvent(visibleItemsPositions)?.let { event ->
            ImpressionCollectorMapper.map(event)?.let {
                collector.collect(it)
            }
        }
    }

    // Sends the lane impression only once, after the first results are laid out
    private fun trackInitialImpression() {
        // Returning early leaves shouldTrackImpression true, so a later render can still send the
        // impression.
        if (!isResumed) {
            return
        }
        if (shouldTrackImpression) {
            // No event also keeps the flag set for the next attempt.
            val event = createImpressionEvent() ?: return
            tracker.track(event)
            shouldTrackImpression = false
        }
    }

    private fun toggleBookmark(trackableCover: TrackableCover, bookmarked: Boolean) {
        // Emits true when connected; a NoConnectionException becomes false and shows the offline
        // toast, while any other error is rethrown and reaches the generic error toast.
        Observable.just(connectivityState.current)
            .ifConnected { Observable.just(true) }
            .onErrorReturn { exception ->
                if (exception !is NoConnectionException) {
                    throw exception
                }
                false
            }
            .subscribe({ isConnected ->
                if (!isConnected) {
                    context?.let {
                        Toast.makeText(
                            it,
                            it.resources.getString(R.string.bookmark_internet_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                        Timber.a.v("TOAST_MESSAGE").a(getString(R.string.bookmark_internet_error_message))
                    }
                    return@subscribe
                }
                // The new bookmarked state decides whether to add or remove; both calls pass the
                // screen name for tracking.
                if (bookmarked) {
                    bookmarkManager.addBookmark(trackableCover.id, trackingScreenName())
                } else {
                    bookmarkManager.removeBookmark(trackableCover.id, trackingScreenName())
                }
            }, {
                Timber.a.d(it)
                context?.let {
                    Toast.makeText(
                        it,
                        it.resources.getString(R.string.bookmark_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    Timber.a.v("TOAST_MESSAGE").a(getString(R.string.bookmark_error_message))
                }
            }).let { yl0.a_2.a(it, viewDisposables) }
    }

    private fun startVodPlayback(item: TrackableCover, position: Int) {
        // The item's vibrant colour is resolved to an int, and its hex form is the fallback image
        // colour, e.g. 0xFF112233 becomes "ff112233".
        val color = vibrantColorProvider.getColor(item.vibrantColor)
        val fallbackPlayableImageColorString = Integer.toHexString(color)
        // Movies are playable themselves, series and compilations expose their playable content;
        // any other type returns without playback.
        val playableContent: PlayableCover? = when (item) {
            is SeriesCover -> item.playableContent
            is MovieCover -> item
            is CompilationCover -> item.playableContent
            else -> return
        }
        // Null when the cover has no watchNext, which later counts as no registration needed.
        val registrationRequired = when (item) {
            is SeriesCover -> item.watchNext?.isRegistrationRequired
            is MovieCover -> item.watchNext?.isRegistrationRequired
            is CompilationCover -> item.watchNext?.isRegistrationRequired
            else -> return
        }
        val laneMetadata = LaneMetadata(args.category.title ?: "", "watch assistant lane", 0, "-1")
        playableContent?.let {
            val track = vodPlaybackUtility.createPlaybackRequestedEvent(playableContent, item, position, laneMetadata, adapter.itemCount - 1, trackingScreenName(), "highlight lane")
            val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(playableContent, item, color, fallbackPlayableImageColorString, position, laneMetadata, track)
            // Playback counts as resumable only when a resume position above 0 ms exists.
            openPlayerOrRegWall(mediaPlayerKey, track, registrationRequired, (playableContent.resumePosition?.positionMs
                    ?: 0L) > 0L)
        }
    }

    private fun openPlayerOrRegWall(mediaPlayerKey: MediaPlayerKey, trackingEvent: SegmentEvent, registrationRequired: Boolean? = false, resumable: Boolean = false) {
        // Comparing with true sends both null and false to the player.
        if (registrationRequired == true) {
            // Kept until the registration wall returns, then replayed through the view model
            PendingPlaybackStore.save(PendingPlayback(mediaPlayerKey, trackingEvent))
            navigator.navigate(findNavController(), WatchAssistantResultsFragmentDirections.toRegWall(RegWallArgs(isResumeCaseHandled = resumable, flow = RegWallFlow.MOBILE_VOD, entryPoint = EntryPoint.WATCH_ASSISTANT_RESULTS_PAGE)), replaceCurrent = false)
        } else {
            // The player is opened with the current casting state from the Chromecast interactor.
            navigator.navigate(findNavController(), WatchAssistantResultsFragmentDirections.toPlayer(mediaPlayerKey), trackingEvent = trackingEvent, isCasting = chromecastInteractor.isCasting())
        }
    }
}
