/*
 * Search screen that turns typed text, the delete button, voice recognition and retry clicks into
 * SearchIntent values for a state view model, and redraws itself from each SearchViewState that
 * comes back. Result clicks go through the `subject` stream to a click handler, which builds a
 * segment click event and picks a destination by cover type. Channels, series, movies and
 * compilations open detail screens, cover items open the player, and watch covers open either the
 * player or the alsalor screen. Visible row ranges reported by the layout manager become
 * list-viewed impressions in the shared collector. Subscriptions are created in onViewCreated and
 * disposed in onDestroyView, and the last rendered state is kept so click and impression tracking
 * can read the current query.
 */
package de.renmezo.playerpluggable.testapp.search

import agof.TrackingConstants
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import arch.LiveDataObserver
import arch.StateViewModel
import bindingdelegate.BindingHolder
import bindingdelegate.BindingOwner
import chromecast.EventSource
import chromecast.EventSourceUtils
import colors.CoverRepository
import databinding.FragmentSearchBinding
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.WatchCover
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.playerpluggable.testapp.navigation.NavigationUtils
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.PlaybackRequest
import de.renmezo.tracking.segment.event.SearchResultsEvent
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.SegmentEventFactory
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import errors.ErrorMessageMapper
import errors.ErrorReporterEvent
import impressions.EventContext
import impressions.EventFactory
import impressions.ImpressionEvents
import injection.GraphContextWrapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import lanes.LaneMetadata
import license.LicenseUtils
import livedata.observeWith
import navigation.DirectionsProvider
import navigation.Navigator
import reporting.ErrorReporter
import repository.ResumeRepository
import resume.ResumeOffset
import session.AnalyticsTracker
import ui.FragmentUtils
import ui.ViewUtils
import utils.FontDefaults
import utils.TextUtils
import widget.PlaybackEventFactory
import widget.SearchAdapter
import java.util.concurrent.TimeUnit

class SearchFragment : BaseFragment(), BindingOwner<FragmentSearchBinding> by BindingHolder() {

    /**
     * The two list positions differ by one: impression events use the human-readable position 1,
     * while SEARCH_LANE_TRACKING_DATA, used for playback events, carries the index-based position
     * 0.
     */
    companion object {
        private const val SEARCH_RESULT_LIST_NAME = "searchresult"
        private const val SEARCH_RESULT_HUMAN_READABLE_LIST_POSITION: Int = 1
        private const val SEARCH_RESULT_INDEXED_BASED_LIST_POSITION: Int = 0
        private val SEARCH_LANE_TRACKING_DATA = LaneMetadata(
            SEARCH_RESULT_LIST_NAME,
            SEARCH_RESULT_LIST_NAME,
            SEARCH_RESULT_INDEXED_BASED_LIST_POSITION
        )
    }

    private val args: SearchFragmentArgs by navArgs()

    private val navigator: Navigator by instance()
    private val playerNavigationHelper: PlayerNavigationHelper by instance()
    /**
     * Typed only as the generic StateViewModel, so the alsalor features are reached only through
     * `as? SearchViewModel` casts, which silently do nothing for any other implementation.
     */
    private val viewModel by lazyInstance<StateViewModel<SearchIntent, SearchViewState>>()
    private val vodPlaybackUtility: PlaybackEventFactory by instance()
    private val vibrantColorProvider: CoverRepository by instance()
    private val chromecastInteractor: EventSource by instance()
    private val resumeRepository: ResumeRepository by instance()
    private val userSessionManager: AnalyticsTracker by instance()

    /**
     * Nullable and assigned in onViewCreated; the resume lookups started in
     * onSportsMatchCoverClicked are passed to it, and it is disposed in onDestroyView.
     */
    private var resumeDisposable: fl0.h_2? = null

    /**
     * Last state passed to render; null before the first render, in which case searchResultsCount
     * is 0 and the tracked search term and keyword are null.
     */
    private var viewState: SearchViewState? = null

    /**
     * Lazy because findNavController needs the fragment to be hosted; it is first built on the
     * first navigation that needs it.
     */
    private val directions by lazy { DirectionsProvider(findNavController()) }

    /**
     * Starts as an empty disposable so onDestroyView can dispose it even if onViewCreated never
     * replaced it; the same holds for the two disposables below.
     */
    @SuppressLint("CheckResult")
    private var searchDisposable: Disposable = Disposables.empty()

    @SuppressLint("CheckResult")
    private var retryDisposable: Disposable = Disposables.empty()

    /**
     * Holds the subscription to the click stream built from `subject`.
     */
    private var disposable: Disposable = Disposables.empty()


    /** Emits the clicked cover item of the list together with its position */
    val subject: am0.b_2<Pair<TrackableCover, Int>> = am0.b_2.e()

    /**
     * The adapter callback only pushes the cover and its position into `subject`; the click is
     * handled by the subscription set up in onViewCreated, after its observeOn.
     */
    private val adapter by lazy {
        SearchAdapter { cover: TrackableCover, position: Int -> subject.onNext(Pair(cover, position)) }
    }


    /**
     * Only a successful alsalor result acts: it replays the sports-match click with the cover and
     * position carried in the result. Every other result is ignored.
     */
    private val alsalorObserver = Observer<SearchViewModel.AlsalorResult> {
        if (it is SearchViewModel.AlsalorResult.AlsalorSuccessful) {
            onSportsMatchCoverClicked(it.watchCover, it.elementPosition)
        }
    }

    protected override fun defineCustomWindowInsetsHandling() {
        // no-op
    }

    /**
     * uri is set before super.onCreate, so it is already present while the base class's onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        uri = args.uri

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        // The supplied inflater is not used; inflation goes through a GraphContextWrapper around
        // the context and graph. The binding stored by bind stays readable until unbind at the end
        // of onDestroyView.
        bind(FragmentSearchBinding.inflate(LayoutInflater.from(GraphContextWrapper(context, graph)), container, false))

        binding.searchBoxContainer.searchBarVoiceInput.setLifecycleOwner(this)

        return binding.root
    }

    /**
     * super runs first, but views are still bound until unbind at the end, so hiding the keyboard,
     * detaching the adapter and flushing impressions can still reach the binding.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        searchDisposable.dispose()
        retryDisposable.dispose()
        resumeDisposable?.dispose()
        disposable.dispose()

        binding.searchBoxContainer.searchBarEditText.let(ViewUtils::hideKeyboard)

        // The lazy adapter lives as long as the fragment, so it is detached from the recycler view
        // being destroyed.
        binding.searchResultRecyclerView.adapter = null

        // Pending impressions are flushed only while a context is still attached; otherwise the
        // flush is skipped.
        context?.let { EventFactory.flushCollector(it, collector) }

        unbind()
    }

    /**
     * Leaving the screen drops focus and closes the keyboard.
     */
    override fun onStop() {
        super.onStop()
        binding.searchBoxContainer.searchBarEditText.apply {
            clearFocus()
            ViewUtils.hideKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Three inputs share one subscription. Text changes are debounced by 300 ms, so typing
        // "abc" quickly sends a single TextSearch("abc"). A delete click sends TextSearch(""), and
        // a recognised voice query sends VoiceSearch.
        searchDisposable = Observable.merge(
            h00.c_2.a(binding.searchBoxContainer.searchBarEditText)
                .d()
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { SearchIntent.TextSearch(it.toString()) },
            g00.a_2.a(binding.searchBoxContainer.searchBarDelete).map { SearchIntent.TextSearch("") },
            binding.searchBoxContainer.searchBarVoiceInput.recognisedSearchQuerySource.map { SearchIntent.VoiceSearch(it) }
        ).subscribe({
            viewModel.onIntent(it)
        }, {})

        // A new holder for resume lookups is created for each view.
        resumeDisposable = fl0.h_2()

        // Retry resends whatever text is currently in the search field, not the last query stored
        // in the state.
        retryDisposable = binding.searchErrorView.firstButtonObservable.subscribe({
            viewModel.onIntent(SearchIntent.Retry(binding.searchBoxContainer.searchBarEditText.text.toString()))
        }, {})

        // Clicks pushed by the adapter reach onListItemClickedListener only after observeOn.
        disposable = subject.publish { it }
            .observeOn(bl0.a_2.a()).subscribe {
                onListItemClickedListener(it.first, it.second)
            }

        // Bound to viewLifecycleOwner, so render stops being called once the view is destroyed.
        val viewState = viewModel.viewStateData
        viewState.observe(
            viewLifecycleOwner, LiveDataObserver(this::render)
        )

        (viewModel as? SearchViewModel)?.alsalorLiveData?.observeWith(this, alsalorObserver)

        val ctx = binding.searchResultRecyclerView.context

        binding.searchResultRecyclerView.apply {
            // Visible-index callbacks become list-viewed impressions. In the first callback,
            // keepSearching clears the collector before collecting, so the new impression replaces
            // earlier ones. The second callback only adds.
            layoutManager = TrackingAwareLinearLayoutManager(
                ctx,
                bottomNavProvider,
                { indices, keepSearching ->
                    buildListViewedEvent(indices)?.let { vodImpression ->
                        if (keepSearching) {
                            collector.clear()
                        }

                        collector.collect(ImpressionEvents.fromListViewed(vodImpression))
                    }
                },
                { indices ->
                    buildListViewedEvent(indices)?.let { vodImpression ->
                        collector.collect(ImpressionEvents.fromListViewed(vodImpression))
                    }
                },
                1
            )

            // The qualified name is needed because inside apply a bare `adapter` would mean the
            // RecyclerView's own property.
            adapter = this@SearchFragment.adapter

            // Only the start of a drag reacts; settling and idle states are ignored.
            r(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> onScrollListener()
                    }
                }
            })
        }
    }

    /**
     * Hides the keyboard and clears focus on the search field when a drag begins.
     */
    private val onScrollListener: () -> Unit = { binding.searchBoxContainer.searchBarEditText.let { c -> ViewUtils.hideKeyboard(c); c.clearFocus() } }

    override fun trackingName(): String? {
        return "Search"
    }

    /**
     * This name is also the screen for click events and the location for playback events.
     */
    override fun trackingScreenName(): String? {
        return "Search"
    }

    override fun trackingAgofCode(): TrackingConstants.AgofCode {
        return TrackingConstants.AgofCode.SEARCH
    }

    /**
     * Order matters: the state is stored first, a pending retry short-circuits everything else,
     * and error display and result tracking wait until loading has finished.
     */
    private fun render(viewState: SearchViewState) {
        this.viewState = viewState

        val result = viewState.result
        val text = viewState.query.text

        // A state asking for a retry is not drawn. A Retry intent with the same text is sent, and
        // the next emitted state is rendered instead.
        if (viewState.query.shouldRetryQuery && text != null) {
            viewModel.onIntent(SearchIntent.Retry(text))
            return
        }

        // Each render hides the error view; it is shown again further down only when not loading
        // and the state carries an error.
        showSearchResults(result)
        hideErrorView()

        if (viewState.query.shouldUpdateQueryUi && text != null) {
            binding.searchBoxContainer.searchBarEditText.run {
                setText(text, TextView.BufferType.EDITABLE)
                // Puts the cursor at the end of the restored text, e.g. at index 3 for "abc".
                setSelection(text.length)
            }
        }

        // While loading, the indicator takes the place of the delete and voice buttons.
        if (viewState.isLoading) {
            binding.searchBoxContainer.run {
                ViewUtils.show(searchBarLoadingIndicator)
                ViewUtils.hide(searchBarDelete)
                searchBarVoiceInput.hide()
            }
        } else {
            ViewUtils.hide(binding.searchBoxContainer.searchBarLoadingIndicator)
            viewState.error?.run(::showErrorView)
            // Runs on every render that is not loading, so each such render may send a results
            // event.
            trackSearchResults(viewState)

            // A null or empty query resets the bar: the field is cleared and focused, the keyboard
            // opens and voice input returns to its default. Otherwise the delete button replaces
            // voice input.
            if (text.isNullOrEmpty()) {
                binding.searchBoxContainer.run {
                    ViewUtils.hide(searchBarDelete)
                    searchBarVoiceInput.restoreDefaultState()
                    searchBarEditText.run {
                        this.text?.clear()
                        requestFocus()
                        ViewUtils.showKeyboard(this)
                    }
                }
            } else {
                binding.searchBoxContainer.run {
                    ViewUtils.show(searchBarDelete)
                    searchBarVoiceInput.hide()
                }
            }
        }
    }

    private fun hideErrorView() {
        binding.searchErrorView.hide()
    }

    private fun setupToolbar() {
        with(binding.searchBoxContainer.searchBarEditText) {
            // Returning false lets the default editor action handling continue after the keyboard
            // is hidden.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideKeyboard(this@with)
                }
                false
            }

            setupSearchBarIcon()
        }
    }

    private fun setupSearchBarIcon() {
        // Only when reached through action_discover does the close icon become a white back arrow
        // that navigates up; otherwise it is left as it is.
        if (NavigationUtils.wasNavigatedVia(this@SearchFragment, R.id.action_discover)) {
            binding.searchBoxContainer.searchClose.run {
                setImageResource(R.drawable.ic_arrow_left)

                tint(R.color.white)

                setOnClickListener {
                    ViewUtils.hideKeyboard(this)
                    navigator.navigateUp(findNavController())
                }
            }
        }
    }

    /**
     * Resolves the colour resource against the view's own context and applies it as a
     * single-colour tint.
     */
    private fun ImageView.tint(@ColorRes color: Int) {
        ImageViewCompat.setImageTintList(
            this,
            ColorStateList.valueOf(ContextCompat.getColor(context, color))
        )
    }

    /**
     * The error is shown in its mapped, display form and also reported with its message.
     */
    private fun showErrorView(error: Throwable) {
        with(binding.searchErrorView) {
            val mappedError = ErrorMessageMapper.fromThrowable(error)
            show(mappedError)
        }

        ErrorReporter.report(
            ErrorReporterEvent(error.message, error)
        )
    }

    /**
     * A null covers list counts as existing results: the empty recycler stays visible and "no
     * result" stays hidden. Only a non-null empty list shows searchNoResult.
     */
    private fun showSearchResults(result: SearchViewState.Result?) {
        val covers = result?.covers
        adapter.updateItems(covers ?: emptyList())

        val resultsExists = covers?.isEmpty() != true
        ViewUtils.setVisible(binding.searchResultRecyclerView, resultsExists)
        ViewUtils.setVisible(binding.searchNoResult, !resultsExists)
    }

    private fun trackSearchResults(viewState: SearchViewState) {
        val result = viewState.result
        val query = viewState.query

        // Nothing is tracked unless both the query text and a result are present.
        if (query.text != null && result != null) {
            val event =
                SearchResultsEvent(numResults = viewState.result.rawSearchResultCount(), searchTerm = viewState.query.text)
            tracker.track(event)
        }
    }


    /**
     * The visible positions are turned into a range by TextUtils.toRange; when that gives null, no
     * event is built. Only items that are Cover instances are passed on.
     */
    private fun buildListViewedEvent(visibleItemPositions: List<Int>): PlaybackRequest? {
        val transformedVisibleItemPositions: Range<Int>? = TextUtils.toRange(visibleItemPositions)
        return transformedVisibleItemPositions?.let {
            EventFactory.createListViewedEvent(
                visibleItemPositions = it,
                covers = adapter.currentItems().filterIsInstance<Cover>(),
                eventContext = EventContext(
                    SEARCH_RESULT_LIST_NAME,
                    SEARCH_RESULT_LIST_NAME,
                    SEARCH_RESULT_HUMAN_READABLE_LIST_POSITION,
                    "-1"
                ),
                location = "Search",
                keyword = viewState?.query?.text
            )
        }
    }

    /**
     * The click event counts totals with searchResultsCount, the raw result count, not the
     * adapter's item count. The keyboard is closed before navigating.
     */
    private val onListItemClickedListener = { selectedCover: TrackableCover, clickedElementPosition: Int ->
        val eventBuilder = SegmentEventFactory.createClickEvent(
            cover = selectedCover,
            clickedElementPosition = clickedElementPosition,
            totalLanes = searchResultsCount,
            listName = SEARCH_RESULT_LIST_NAME,
            screen = trackingScreenName(),
            searchTerm = viewState?.query?.text
        )

        FragmentUtils.closeKeyboard(this)
        navigateViaJetpackComponent(selectedCover, eventBuilder, clickedElementPosition)
    }

    /**
     * Zero when no state or result has been rendered yet.
     */
    private val searchResultsCount: Int
        get() = viewState?.result?.rawSearchResultCount() ?: 0

    /**
     * Branches are checked top to bottom, so a cover matching several types takes the first one.
     * Any other cover type throws IllegalArgumentException, naming its content type.
     */
    private fun navigateViaJetpackComponent(cover: TrackableCover, trackingEvent: SegmentEvent, clickedElementPosition: Int) {
        with(navigator) {
            val navController = findNavController()
            when (cover) {
                is ChannelCover -> navigate(navController, directions.toChannelDetail(cover), trackingEvent = trackingEvent)
                is SeriesCover -> navigate(
                    navController,
                    SearchFragmentDirections.actionSeriesDetailFragment(cover),
                    trackingEvent = trackingEvent
                )
                is MovieCover -> navigate(
                    navController,
                    SearchFragmentDirections.actionMovieDetailFragment(cover),
                    trackingEvent = trackingEvent
                )
                is CompilationCover -> navigate(
                    navController,
                    SearchFragmentDirections.actionCompilationDetailFragment(cover),
                    trackingEvent = trackingEvent
                )
                is WatchCover ->
                    onSportsMatchCoverClicked(cover, clickedElementPosition)
                is CoverItem -> onHighlightsExtraCoverClicked(cover, clickedElementPosition)
                else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
            }
        }
    }

    private fun onHighlightsExtraCoverClicked(cover: CoverItem, clickedElementPosition: Int) {
        val extraHighlightsTrackingData = SEARCH_LANE_TRACKING_DATA
        // Cover numbers are one-based: position 0 becomes cover 1. The total is the adapter's item
        // count.
        val coverNumber = clickedElementPosition +1
        val totalLanes = adapter.itemCount
        val vibrantColor = vibrantColorProvider.resolveColor(cover.vibrantColor)
        // Integer.toHexString gives the unsigned hex digits without padding, e.g. 0xFF112233
        // becomes "ff112233".
        val vibrantColorHexString = Integer.toHexString(vibrantColor)
        val trackingEvent = vodPlaybackUtility.createPlaybackRequestedEvent(
            coverItem = cover,
            cover = cover,
            coverNumber = coverNumber,
            laneTrackingData = extraHighlightsTrackingData,
            totalLanes = totalLanes,
            location = trackingScreenName(),
            font = FontDefaults.defaultFont()
        )

        // The player key carries the same tracking event that is sent when navigating.
        val retrievePlaybackEvent =
            vodPlaybackUtility.createMediaPlayerKey(
                coverItem = cover,
                cover = cover,
                vibrantColor = vibrantColor,
                vibrantColorHexString = vibrantColorHexString,
                clickedElementPosition = clickedElementPosition,
                laneTrackingData = extraHighlightsTrackingData,
                trackingEvent = trackingEvent
            )

        // Cover items go straight to the player, with no license check and no resume lookup.
        navigateToPlayer(retrievePlaybackEvent, trackingEvent)
    }

    private fun navigateToPlayer(mediaPlayerKey: MediaPlayerKey, trackingEvent: SegmentEvent) {
        // The player is never opened single-top, and the chromecast bridge state is read at the
        // moment of navigation.
        navigator.navigate(findNavController(), playerNavigationHelper.toPlayer(mediaPlayerKey, directions), trackingEvent = trackingEvent, chromecastBridgeActive = EventSourceUtils.isBridgeActive(chromecastInteractor), singleTop = false)
    }

    /**
     * Builds the same tracking data as for cover items, but with an empty font.
     */
    private fun onSportsMatchCoverClicked(watchCover: WatchCover, clickedElementPosition: Int) {
        val extraHighlightsTrackingData = SEARCH_LANE_TRACKING_DATA
        val coverNumber = clickedElementPosition +1
        val totalLanes = adapter.itemCount
        val vibrantColor = vibrantColorProvider.resolveColor(watchCover.vibrantColor)
        val vibrantColorHexString = Integer.toHexString(vibrantColor)
        val trackingEvent: VodPlaybackRequestedEvent = vodPlaybackUtility.createPlaybackRequestedEvent(
            coverItem = watchCover,
            cover = watchCover,
            coverNumber = coverNumber,
            laneTrackingData = extraHighlightsTrackingData,
            totalLanes = totalLanes,
            location = trackingScreenName(),
            font = ""
        )

        val licenseTypes = watchCover.licenseTypes
        // Gate for paid content: only when license types are present, at least one needs a
        // subscription, and the user has none, does the click go to alsalor instead of the
        // player.
        if (licenseTypes != null && LicenseUtils.requiresSubscription(licenseTypes) && !userSessionManager.hasSubscription()) {
            (viewModel as? SearchViewModel)?.run {
                // The old alsalor subscription is cleared first, so only the latest clicked
                // cover and position are waiting for an alsalor result.
                clearAlsalorSubscription()
                subscribeForAlsalorResult(watchCover, clickedElementPosition)
            }

            // The paid-content path opens alsalor with the SEARCH entry point, sending the
            // playback-requested event as its tracking event.
            navigator.navigate(
                findNavController(),
                SearchFragmentDirections.actionAlsalorFragment(AlsalorEntryPoint.SEARCH),
                trackingEvent = trackingEvent,
                chromecastBridgeActive = EventSourceUtils.isBridgeActive(chromecastInteractor)
            )
        } else {
            // Without the gate, the player key is built first and then completed with the stored
            // resume position.
            val retrievePlaybackEvent =
                vodPlaybackUtility.createMediaPlayerKey(
                    coverItem = watchCover,
                    cover = watchCover,
                    vibrantColor = vibrantColor,
                    vibrantColorHexString = vibrantColorHexString,
                    clickedElementPosition = clickedElementPosition,
                    laneTrackingData = extraHighlightsTrackingData,
                    trackingEvent = trackingEvent
                )

            // Only the first stored value is used. For example, a stored offset of 42000 gives
            // startFromPosition 42000.
            resumeDisposable?.b(
                resumeRepository.observeResume(watchCover.id)
                    .firstOrError()
                    // without a stored resume position playback starts at 0
                    .onErrorReturn {
                        ResumeOffset(watchCover.id, 0L)
                    }
                    .map<MediaPlayerKey> { offset ->
                        retrievePlaybackEvent.copy(
                            startFromPosition = offset.offset
                        ).apply {
                            // The original key's video is assigned to the copy, so the copy
                            // carries the same video.
                            video = retrievePlaybackEvent.video
                        }
                    }
                    .subscribe { mediaPlayerKey ->
                        (viewModel as? SearchViewModel)?.clearAlsalorSubscription()
                        // Any pending alsalor result is cleared just before opening the player, so
                        // it cannot replay this click later.
                        navigateToPlayer(mediaPlayerKey, trackingEvent)
                    }
            )
        }
    }

}
