/*
 * Shows a paged grid of watch assistant results for the category passed in the navigation
 * arguments, with a header cover placed in front of the first page. The view model's view states
 * pick what is shown: a loading indicator, the results list or an error view. Scrolling near the
 * end requests the next page, and the header's visibility switches the toolbar title on and off.
 * Cover taps check connectivity before asking the view model to open details. Position clicks and
 * watch buttons go straight to detail screens, the media player or the registration wall. Resume
 * updates or view-model events change the adapter's current item, and impressions are sent at most
 * once per fragment instance, plus on each visible-items report.
 */
package de.ixviren.mobile.app.watchassistant.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import assistant.WatchAssistantAdapter
import assistant.WatchAssistantResult
import cast.ChromecastInteractor
import cast.isCasting
import connectivity.ConnectivityState
import covertracking.CoverEvents
import databinding.FragmentWatchAssistantResultsBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.RegWallArgs
import de.ixviren.legacy.navigation.RegWallEntryPoint
import de.ixviren.legacy.navigation.RegWallFlow
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.legacyui.ItemSizeCalculator
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.ui.widget.ToolbarAction
import de.ixviren.mobile.ui.widget.ToolbarState
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.WatchAssistantHeaderCover
import de.renmezo.pluggable.core.cover.toProgramMarkers
import app.teaser2.PlaybackMetadata as WatchNext
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import decoration.GridSpacingItemDecoration
import errors.englishDescription
import extensions.colorize
import extensions.defaultText
import extensions.toItemsRange
import features.FeatureToggles
import impressions.ImpressionEvent
import impressions.LaneComponent
import impressions.asVisibleEvent
import insets.applyInsetPadding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import lanes.MovieFeature
import lanes.setupScrollCallbacks
import launchers.launchInLifecycle
import launchers.launchRepeatingOn
import listtracking.ListEvent
import model.toColor
import network.NoConnectivityException
import pending.PendingPlaybackStore
import playback.VodPlaybackUtility
import playertracking.PlayerEvent
import resume.ResumeManager
import routing.Navigator
import rx.checkRegistrationOrError
import screens.Screen
import app.session2.UserSessionManager
import tracking.ErrorEvent
import tracking.TrackingEvent

class WatchAssistantResultsFragment : BaseWatchAssistantFragment() {

    /**
     * Field-injected lateinit properties. Reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userSessionManager: UserSessionManager
    @Inject lateinit var chromecastInteractor: ChromecastInteractor
    @Inject lateinit var resumeManager: ResumeManager
    @Inject lateinit var connectivityState: ConnectivityState
    @Inject lateinit var tagsVisibilityChecker: MovieFeature
    /**
     * Only its shouldShowPlusTag function is used, passed to the adapter as a function reference.
     */
    @Inject lateinit var vodPlaybackUtility: VodPlaybackUtility

    private val binding by viewBinding(FragmentWatchAssistantResultsBinding::bind)
    private val args: WatchAssistantResult by navArgs()
    private val viewModel: WatchAssistantViewModel by viewModels()

    /**
     * Holds subscriptions tied to the view. onDestroyView calls clear rather than dispose, so the
     * same container can accept new subscriptions when the view is created again.
     */
    private val viewDisposables: CompositeDisposable = CompositeDisposable()
    private val fragmentDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Created on first access and kept for the fragment's lifetime, so it outlives any single
     * view. Its item sizes are read once at that moment and are not recomputed. Its items survive
     * view recreation, which is why onViewCreated only loads results when it is empty.
     */
    private val adapter: WatchAssistantAdapter by lazy {
        WatchAssistantAdapter(
            itemSize,
            itemSizeWithSpacing,
            userSessionManager,
            tagsVisibilityChecker::shouldShowPlusTag,
            ::onCoverPositionClicked,
            ::onWatchButtonClicked,
            ::onCoverTapped
        )
    }

    /**
     * Built in setupRecyclerView and posted after each results update. onDestroyView removes it so
     * it cannot run after the view is gone.
     */
    private var pendingVisibilityCheck: Runnable? = null

    /**
     * Kept as a field so the same observer instance is registered against viewLifecycleOwner on
     * each view creation. Each state maps to exactly one display method.
     */
    private val uiStateObserver: Observer<WatchAssistantViewModel.ViewState> = Observer {
        when (it) {
            is WatchAssistantViewModel.ViewState.IdleState -> showIdleState()
            is WatchAssistantViewModel.ViewState.ResultsState -> showResults(it.results)
            is WatchAssistantViewModel.ViewState.LoadingState -> showLoading(it.initialLoading)
            is WatchAssistantViewModel.ViewState.ErrorState -> showError(it.error)
        }
    }

    override val screenType: Screen
        get() = Screen.CategoryDetail

    override val screenName: String get() = "watch assistant category detail"
    /**
     * With the title "Comedy" this returns the base name, then the separator string resource, then
     * "Comedy". A null title yields just the base name.
     */
    override fun getTrackingName(): String =
        args.category.title?.buildCategoryScreenName() ?: "watch assistant category detail"

    /**
     * Null results still reveal the list and clear the loaders, but they leave the items untouched
     * and post no visibility check. The header is added only when the adapter is empty: a first
     * page [A, B] becomes [header, A, B], and later pages are passed as they are. This keeps the
     * header at position 0, which getSpanSize, the untracked positions and
     * onCoverPositionClicked's position - 1 all rely on.
     */
    private fun showResults(results: List<Cover>?) {
        binding.errorView.hideError()
        clearLoadingStates()
        binding.resultsRecyclerView.visibility = View.VISIBLE
        results?.let {
            if (adapter.isEmpty)
                adapter.setupItems(listOf(createHeaderCover()) + it)
            else
                adapter.setupItems(it)
            // The check is posted rather than called so it runs after the list has laid out the
            // new items, when the visible positions include them.
            binding.resultsRecyclerView.post(pendingVisibilityCheck)
        }
    }

    /**
     * The first load uses the full loadingState view, and later page loads use the smaller
     * spinner. clearLoadingStates cancels both.
     */
    private fun showLoading(initialLoading: Boolean) {
        binding.errorView.hideError()
        if (initialLoading) {
            binding.loadingState.showLoading()
        } else {
            binding.loadingSpinner.apply {
                visibility = View.VISIBLE
                showLoading()
            }
        }
    }

    private fun showIdleState() {
        clearLoadingStates()
    }

    private fun clearLoadingStates() {
        binding.loadingState.cancelLoading()
        binding.loadingSpinner.cancelLoading()
    }

    /**
     * The list is hidden while the error is shown. The tracked description comes from the error's
     * englishDescription, not from a localized message.
     */
    private fun showError(error: Throwable) {
        binding.errorView.showError(error)
        binding.resultsRecyclerView.visibility = View.GONE
        clearLoadingStates()
        trackingSender.send(
            ErrorEvent(
                "Error",
                error.englishDescription
            )
        )
    }

    /**
     * Starts from the current connectivity flag. onErrorReturn turns a NoConnectivityException
     * into false, and any other error is rethrown to the error callback, which shows a generic
     * toast. When offline, the user sees the video-detail error toast. When online, only covers
     * that are also DetailsCover are opened through the view model; other TrackableCovers do
     * nothing. The subscription joins viewDisposables, so it ends with the view.
     */
    private fun openDetailsIfOnline(cover: TrackableCover) {
        Observable.just(connectivityState.isConnectivityAvailable())
            .checkRegistrationOrError { Observable.just(true) }
            .onErrorReturn { error ->
                when (error) {
                    is NoConnectivityException -> false
                    else -> throw error
                }
            }
            .subscribe(
                { isOnline ->
                    if (!isOnline) {
                        context?.let {
                            Toast.makeText(
                                it,
                                it.resources.getString(R.string.video_detail_error_view_description),
                                Toast.LENGTH_SHORT
                            ).show()
                            Ts.a_2.a.u("TOAST_MESSAGE")
                                .a(getString(R.string.video_detail_error_view_description))
                        }
                    } else if (cover is DetailsCover) {
                        viewModel.openDetails(cover = cover, screenName = getTrackingName())
                    }
                },
                { error ->
                    Ts.a_2.a.d(error)
                    context?.let {
                        Toast.makeText(
                            it,
                            it.resources.getString(R.string.error),
                            Toast.LENGTH_SHORT
                        ).show()
                        Ts.a_2.a.u("TOAST_MESSAGE").a(getString(R.string.error))
                    }
                })
            .addTo(viewDisposables)
    }

    /**
     * Fed by publishVisibility from the scroll callbacks. It is a fragment field, so it survives
     * view recreation, while its subscription is added again in each onViewCreated.
     */
    private val visibilitySubject: Es.a_2<Boolean> = Es.a_2.e()

    override fun applyWindowInsets() {
        binding.resultsRecyclerView.applyInsetPadding(
            topPaddingRes = arrayOf(2131165303),
            bottomPaddingRes = arrayOf(2131167009)
        )
    }

    /**
     * Observers are registered with the fragment itself as owner, so emptyState and playbackKey
     * are observed once per fragment instance and across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentWatchAssistantResultsBinding.inflate(inflater, container, false).root

    override fun onDestroy() {
        super.onDestroy()
        fragmentDisposables.dispose()
    }

    /**
     * Order matters here. The pending runnable is removed while the binding is still usable. The
     * adapter is detached because it outlives this view. View subscriptions are cleared before
     * super runs, so all view access happens while the view still exists.
     */
    override fun onDestroyView() {
        pendingVisibilityCheck?.let { binding.resultsRecyclerView.removeCallbacks(it) }
        pendingVisibilityCheck = null
        binding.resultsRecyclerView.adapter = null
        viewModel.clear()
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the list is set up. LiveData only delivers once the view lifecycle is
        // started, and by then setupRecyclerView has run.
        viewModel.viewStates.observe(
            viewLifecycleOwner,
            uiStateObserver
        )

        // Exactly one of two update paths is active. With event flow on, view-model events are
        // collected here. With it off, resume updates are collected further down instead.
        if (FeatureToggles.of(this).isEventFlowEnabled()) {
            launchRepeatingOn(Lifecycle.State.STARTED) {
                viewModel.events.collect { onEvent(it) }
            }
        }

        with(binding.toolbar.toolbarView) {
            setAction(ToolbarAction.BACK)
            initialize()
        }

        setupRecyclerView()

        args.category.colorHex?.let { applyBackgroundColor(it) }

        // A recreated view keeps the adapter's items, so returning to this screen does not reload
        // the first page.
        if (adapter.isEmpty) {
            viewModel.loadResults(args.category.id)
        }

        // distinctUntilChanged lets the toolbar react only when the header's visibility actually
        // flips, not on every scroll report.
        visibilitySubject
            .distinctUntilChanged()
            .subscribe(::onHeaderVisibilityChanged, ::logHeaderVisibilityError)
            .addTo(viewDisposables)

        // The error view's first button retries: it reloads the first page when nothing is shown
        // yet, and otherwise requests the next page.
        binding.errorView.firstButtonObservable
            .subscribe(this::onFirstButtonClicked, this::logRetryFailure)
            .addTo(viewDisposables)

        if (!FeatureToggles.of(this).isEventFlowEnabled()) {
            val resumeUpdates = resumeManager.observeResumes(false)
            launchInLifecycle {
                resumeUpdates.collect { resumeUpdate ->
                    onPlayableIdEmitted(resumeUpdate.videoId)
                }
            }
        }
    }

    /**
     * Only bookmark changes and toasts are handled; every other event is ignored.
     */
    private fun onEvent(event: WatchAssistantViewModel.Event) {
        when (event) {
            is WatchAssistantViewModel.Event.BookmarkChanged -> updateCoverBookmark(
                coverId = event.coverId,
                isBookmarked = event.isBookmarked
            )
            is WatchAssistantViewModel.Event.ShowToast -> showToast(event.stringRes)
            else -> Unit
        }
    }

    private fun applyBackgroundColor(colorString: String) {
        val color = colorString.toColor()
        // mutate() gives this header its own drawable state, so colorizing it does not change
        // other views that share the same drawable. A null background is skipped.
        binding.header.background?.mutate()?.let {
            it.colorize(color)
        }
    }

    private fun createHeaderCover() = WatchAssistantHeaderCover(
        texts = listOf(CoverText(args.category.title ?: defaultText(), CoverTextType.TITLE)),
        colorHex = args.category.colorHex
    )

    /**
     * The layout manager excludes position 0, the header, from tracking. The span lookup clamps
     * the requested span to the manager's span count. For example, with 3 spans, full-row
     * positions get 3 and all others get 1, giving three covers per row. If the freshly computed
     * spanCount ever reported 4 while the manager has 3, the lookup returns 3.
     */
    private fun setupRecyclerView() {
        pendingVisibilityCheck = Runnable { trySendVisibleEvent() }
        val layoutManager = TrackingAwareGridLayoutManager(
            context = requireContext(),
            spanCount = spanCount,
            onVisibleItemsChanged = this::onVisibleItemsReported,
            navigationState = navigationState,
            untrackedPositions = listOf(0)
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanSize = this@WatchAssistantResultsFragment.getSpanSize(position)
                    return if (spanSize <= this@apply.spanCount) {
                        spanSize
                    } else {
                        this@apply.spanCount
                    }
                }
            }
        }
        binding.resultsRecyclerView.apply {
            this@apply.layoutManager = layoutManager
            addItemDecoration(
                GridSpacingItemDecoration(
                    leadingPadding = leadingPadding,
                    spacing = spacing
                )
            )
            adapter = this@WatchAssistantResultsFragment.adapter
            // The visibility callback feeds visibilitySubject, and the load-more callback requests
            // the next page.
            setupScrollCallbacks(
                layoutManager,
                7,
                visibilityCheckCallback = {
                    publishVisibility(it)
                },
                loadMoreCallback = {
                    onLoadMore()
                }
            )
        }
    }

    /**
     * Recomputed on every read, using a new ItemSizeCalculator each time.
     */
    private val spanCount: Int
        get() = ItemSizeCalculator(requireContext()).itemsPerRow()

    // The first position and the adapter's current item take the whole row.
    fun getSpanSize(position: Int): Int = when (position) {
        0, adapter.currentPosition -> spanCount
        else -> 1
    }

    /**
     * itemCount includes the header. A header plus 20 covers gives an itemCount of 21, so the last
     * item position passed on is 20.
     */
    private fun onLoadMore() {
        loadNextPage(adapter.itemCount - 1)
    }

    private fun loadNextPage(lastItemPosition: Int) {
        viewModel.loadMore(
            id = args.category.id,
            lastItemPosition = lastItemPosition
        )
    }

    private fun onHeaderVisibilityChanged(visible: Boolean) {
        setToolbarVisible(visible)
    }

    private fun logHeaderVisibilityError(error: Throwable) {
        Ts.a_2.a.e(error, "Exception thrown while getting header item visibility changes")
    }

    /**
     * While the header is visible, its own title serves, so the toolbar title and dark gradient
     * are hidden. Once the header scrolls away, the category title appears in the toolbar over the
     * gradient.
     */
    private fun setToolbarVisible(visible: Boolean) {
        val toolbar = binding.toolbar.toolbarView
        if (visible) {
            toolbar.clearTitle()
            binding.topGradientDark.visibility = View.GONE
        } else {
            toolbar.setState(ToolbarState.Title(args.category.title ?: defaultText()))
            binding.topGradientDark.visibility = View.VISIBLE
        }
    }

    /**
     * Nothing is tracked when no event can be built or when ImpressionEvent.from returns null.
     */
    private fun onVisibleItemsReported(visibleItemsPositions: List<Int>) {
        createVisibleItemsEvent(visibleItemsPositions)?.let {
            ImpressionEvent.from(it)?.let { event -> impressionTracker.track(event) }
        }
    }

    private fun publishVisibility(visible: Boolean) {
        visibilitySubject.onNext(visible)
    }

    /**
     * Without explicit positions, the layout manager is asked for them. The result is null when
     * that manager is not a TrackingAwareGridLayoutManager or when toItemsRange yields null. A
     * null category title becomes an empty lane title.
     */
    private fun createVisibleItemsEvent(
        visibleItemsPositions: List<Int>? = null
    ): TrackingEvent? {
        val items = visibleItemsPositions
            ?: (binding.resultsRecyclerView.layoutManager as? TrackingAwareGridLayoutManager)?.visibleItemPositions()
        items
            ?.toItemsRange()
            ?.let { itemsRange ->
                return itemsRange.asVisibleEvent(
                    coverData = adapter.coverData,
                    component = LaneComponent(args.category.title ?: "", "watch assistant lane", 1, "-1"),
                    screenName = getTrackingName()
                )
            }
        return null
    }

    /**
     * Sends only while the fragment is resumed and the impression is still pending. The flag is
     * cleared only after an event was actually sent, so a null event leaves it pending for the
     * next posted check.
     */
    private fun trySendVisibleEvent() {
        if (isResumed && impressionPending) {
            createVisibleItemsEvent()?.let { event ->
                trackingSender.send(event)
                impressionPending = false
            }
        }
    }

    private var impressionPending: Boolean = true

    /**
     * Only the adapter's current item is compared. A bookmark change for any other cover is
     * ignored, and an unsupported cover type at that position throws.
     */
    private fun updateCoverBookmark(coverId: String, isBookmarked: Boolean) {
        if (!adapter.isEmpty) {
            val index = adapter.currentPosition
            val cover = adapter.items[index] as Cover
            if (coverId == cover.id) {
                val updatedCover: Cover = when (cover) {
                    is SeriesCover -> cover.copy(isBookmarked = isBookmarked)
                    is CompilationCover -> cover.copy(isBookmarked = isBookmarked)
                    is MovieCover -> cover.copy(isBookmarked = isBookmarked)
                    else -> throw IllegalStateException("$cover type is not supported!")
                }
                adapter.updateItem(updatedCover, index)
            }
        }
    }

    /**
     * When a resume update names the current item's playable, that item is removed from the list
     * and the view model's playback is reset. Other ids change nothing.
     */
    private fun onPlayableIdEmitted(videoId: String) {
        if (!adapter.isEmpty) {
            val cover = adapter.items[adapter.currentPosition] as Cover
            val isCurrentPlayable = when (cover) {
                is SeriesCover -> cover.playableContent?.playableId == videoId
                is CompilationCover -> cover.playableContent?.playableId == videoId
                is MovieCover -> cover.playableContent?.playableId == videoId
                else -> throw IllegalStateException("$cover type is not supported!")
            }
            if (isCurrentPlayable) {
                adapter.removeCurrentItem()
                viewModel.resetPlayback()
            }
        }
    }

    private fun onCoverTapped(cover: TrackableCover) {
        openDetailsIfOnline(cover)
    }

    /**
     * Movies are their own playable, while series and compilations use their playableContent.
     * Every other cover type returns before anything is sent. The cast below requires each handled
     * cover to also be a DetailsCover, and throws ClassCastException otherwise.
     */
    private fun onWatchButtonClicked(cover: TrackableCover, position: Int) {
        val imageColor = cover.vibrantColorInt
        var playable: PlayableCover? = null
        var watchNext: WatchNext? = null
        when (cover) {
            is SeriesCover -> {
                playable = cover.playableContent
                watchNext = cover.watchNext
            }
            is MovieCover -> {
                playable = cover
                watchNext = cover.watchNext
            }
            is CompilationCover -> {
                playable = cover.playableContent
                watchNext = cover.watchNext
            }
            else -> return
        }
        cover as DetailsCover
        // This value is nullable. launchPlayer goes to the registration wall only when it is
        // exactly true.
        val requiresRegistration = watchNext?.isRegistrationRequired
        val playerEvent = PlayerEvent(args.category.title ?: "", "watch assistant lane", 0, "-1")
        playable?.let { coverPlayableContent ->
            val playbackEvent = vodPlaybackUtility.createPlaybackRequestedEvent(
                playableContent = coverPlayableContent,
                content = cover,
                positionInList = position,
                playerEvent = playerEvent,
                lastItemPosition = adapter.itemCount.dec(),
                sourceScreen = getTrackingName(),
                mediaPlayerFrom = "highlight lane"
            )
            val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
                playableContent = coverPlayableContent,
                content = cover,
                imageColor = imageColor,
                positionInList = position,
                playerEvent = playerEvent,
                vodPlaybackRequestedEvent = playbackEvent
            )
            // A missing resume position counts as 0, so it does not resume. A position of 90000 ms
            // does.
            val shouldResume = (coverPlayableContent.resumePosition?.positionMs
                ?: 0L) > 0L
            // The playback event is sent before navigating, and the same event is embedded in the
            // media player key.
            trackingSender.send(playbackEvent)
            launchPlayer(mediaPlayerKey, requiresRegistration, shouldResume)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // When the view model reports an empty state, the back stack pops to the given
            // destination, keeping that destination itself.
            emptyState.observe(this@WatchAssistantResultsFragment, Observer { emptyState ->
                if (emptyState) {
                    navigator.popBackStackTo(
                        navController = findNavController(),
                        destinationId = 2131428392,
                        inclusive = false
                    )
                }
            })
            playbackKey.observe(this@WatchAssistantResultsFragment, Observer { mediaPlayerKey ->
                // A reset playback (null) opens nothing.
                if (mediaPlayerKey == null) return@Observer
                // Under the new layout, the current item is removed and playback reset before the
                // player opens. Either way, the player opens without registration and without
                // resuming.
                if (FeatureToggles.of(this@WatchAssistantResultsFragment).isNewLayoutEnabled()) {
                    adapter.removeCurrentItem()
                    viewModel.resetPlayback()
                }
                launchPlayer(mediaPlayerKey, false, false)
            })
        }
    }

    private fun launchPlayer(
        mediaPlayerKey: MediaPlayerKey,
        registrationRequired: Boolean?,
        shouldResume: Boolean
    ) {
        // When registration is required, the key is saved in PendingPlaybackStore before going to
        // the registration wall, and isResuming carries the resume decision. A null or false value
        // opens the media player directly, passing the current casting state.
        if (registrationRequired == true) {
            PendingPlaybackStore.save(mediaPlayerKey)
            navigator.navigate(
                navController = findNavController(),
                directions = WatchAssistantNavigation.toRegWall(
                    RegWallArgs(
                        isResuming = shouldResume,
                        regWallFlow = RegWallFlow.MOBILE_VOD,
                        entryPoint = RegWallEntryPoint.WATCH_ASSISTANT_RESULTS_PAGE
                    )
                ),
                replace = false
            )
        } else {
            navigator.navigate(
                navController = findNavController(),
                directions = WatchAssistantNavigation.toMediaPlayer(mediaPlayerKey),
                isCasting = chromecastInteractor.isCasting()
            )
        }
    }

    private fun onCoverPositionClicked(cover: TrackableCover, position: Int) {
        // Adapter position 0 is the header, so the first cover, at adapter position 1, is reported
        // as list position 0.
        openCoverDetail(cover, position - 1)
    }

    /**
     * Tracking is sent before navigating: the list event first, then the cover event.
     * listPushPosition goes back to a 1-based position, and listSize excludes the header. The
     * detail screen is chosen by cover type, and any other type throws.
     */
    private fun openCoverDetail(cover: TrackableCover, position: Int) {
        val navigator = this.navigator
        val coverTrackingEvent = CoverEvents.create(
            cover = cover,
            listPosition = position,
            lastItemPosition = adapter.itemCount.dec(),
            listId = "watch assistant lane",
            headlineTitle = args.category.title,
            pageNumber = 1,
            screenName = getTrackingName()
        )
        val listTrackingEvent = ListEvent(
            headlineTitle = args.category.title,
            pageNumber = 1,
            listId = "watch assistant lane",
            listPushPosition = position + 1,
            listSize = adapter.itemCount.dec()
        ).apply {
            setProgramMarkers(cover.toProgramMarkers())
        }
        trackingSender.sendListEvent(listTrackingEvent)
        trackingSender.send(coverTrackingEvent)

        when (cover) {
            is SeriesCover -> navigator.navigate(
                navController = findNavController(),
                directions = WatchAssistantNavigation.toSeriesDetails(cover)
            )
            is MovieCover -> navigator.navigate(
                navController = findNavController(),
                directions = WatchAssistantNavigation.toMovieDetails(cover)
            )
            is CompilationCover -> navigator.navigate(
                navController = findNavController(),
                directions = WatchAssistantNavigation.toCompilationDetails(cover)
            )
            else -> throw IllegalStateException("Unsupported contentType: ${cover.contentType}")
        }
    }

    private fun onFirstButtonClicked(o: Any) {
        if (adapter.isEmpty) {
            viewModel.loadResults(args.category.id)
        } else {
            loadNextPage(adapter.itemCount - 1)
        }
    }

    private fun logRetryFailure(t: Throwable) {
        Ts.a_2.a.c("Retry attempt failed: " + t.localizedMessage)
    }

    private fun showToast(stringRes: Int) {
        context?.let {
            Toast.makeText(it, it.resources.getString(stringRes), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called on the category title and adds it after the base screen name and the separator.
     */
    private fun String.buildCategoryScreenName(): String =
        "watch assistant category detail" + getString(
            R.string.tracking_category_separator
        ) + this

    /**
     * The per-row count is computed first and then used as the visible count for the item size.
     * With no attached context, both dimensions are 0.
     */
    private val itemSize: Pair<Int, Int>
        get() = context?.let {
            val coversPerLane = ItemSizeCalculator(it).itemsPerRow()
            ItemSizeCalculator(
                context = it,
                visibleItemsCount = coversPerLane
            ).itemSize()
        } ?: Pair(0, 0)

    /**
     * This is twice the item width plus twice root_padding, used for both dimensions. For example,
     * a width of 300 with a padding of 16 gives 300 × 2 + 32 = 632, so Pair(632, 632).
     */
    private val itemSizeWithSpacing: Pair<Int, Int>
        get() = context?.let {
            val coversPerLane = ItemSizeCalculator(it).itemsPerRow()
            val spacing = it.resources.getDimensionPixelSize(R.dimen.root_padding) * 2
            val width = ItemSizeCalculator(it, visibleItemsCount = coversPerLane)
                .itemSize().first * 2 + spacing
            Pair(width, width)
        } ?: Pair(0, 0)

    private val spacing
        get() = resources.getDimensionPixelSize(R.dimen.root_padding)

    /**
     * Only the new layout adds a leading padding of root_padding; otherwise it is 0.
     */
    private val leadingPadding
        get() = if (FeatureToggles.of(this).isNewLayoutEnabled()) {
            resources.getDimensionPixelSize(R.dimen.root_padding)
        } else {
            0
        }
}
