/*
 * Runs the search screen, turning typed text, delete-icon clicks and recognised voice queries into
 * SearchIntents for SearchViewModel, and drawing each SearchViewState the model sends back. render
 * stores the latest state in viewState, then fills the adapter, switches the loading, delete and
 * voice controls, shows errors and tracks results; the click and tracking helpers read query text
 * and counts from that stored state. Taps on result covers go through a PublishSubject debounced
 * by 300 ms and then to onListItemClicked, which tracks the tap and opens a detail screen, the
 * player or alsalor depending on the cover type. A geo-blocked match opened without a subscription
 * leaves a pending alsalor subscription in the view model, and alsalorObserver resumes that match
 * on success. Streams are started in onViewCreated and disposed or cancelled in onDestroyView.
 */
package de.ixviren.mobile.app.search

import agof.AgofTracking
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import appnavigation.Navigator
import assettracking.AssetSelectedEvents
import chromecast.ChromecastInteractor
import chromecast.ChromecastUtils
import clicktracking.CoverClickedEvent
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.databinding.FragmentSearchBinding
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.NavDirections
import de.ixviren.mobile.app.navigation.PlayerNavigationHelper
import de.ixviren.mobile.app.search.voicesearch.VoiceSearchViewModel
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverUtils
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.tracking.event.AssetSelectedEvent
import errors.ErrorEvent
import eventbus.EventPublisher
import extensions.emptyString
import extensions.toRange
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lanetracking.LaneInfo
import license.isGeoBlocked
import listtracking.TrackedListInfo
import listtracking.TrackingEvent
import listtracking.TrackingEvents
import livedata.observeNotNull
import logging.Logger
import observers.LambdaObserver
import resume.ResumeManager
import searchconfig.SearchConfigProvider
import searchtracking.SearchPerformedEvent
import session.UserSessionManager
import tags.TagsVisibilityChecker
import trackingevents.ListViewedEvent
import trackingevents.SearchResultsEvent
import viewutils.hideKeyboard
import viewutils.onCoverSelected
import viewutils.showKeyboard
import vod.SearchAdapter
import vod.VodPlaybackUtility

@AndroidEntryPoint
@Deprecated("We moved to a compose based UI, Please remove this once the feature PAN-11223 is fully rolled out")
class SearchFragment : BaseFragment() {

    @Inject
    lateinit var playerNavigationHelper: PlayerNavigationHelper

    @Inject
    lateinit var vodPlaybackUtility: VodPlaybackUtility

    @Inject
    lateinit var tagsVisibilityChecker: TagsVisibilityChecker

    @Inject
    lateinit var chromecastInteractor: ChromecastInteractor

    @Inject
    lateinit var userSessionManager: UserSessionManager

    @Inject
    lateinit var resumeManager: ResumeManager

    /**
     * Read only through the lazy searchConfig below, which first runs in onViewCreated after
     * injection has filled this field.
     */
    @Inject
    lateinit var searchConfigProvider: SearchConfigProvider

    @Inject
    lateinit var navigator: Navigator

    /**
     * Used only for the channel detail route; the other detail routes come from the generated
     * SearchFragmentDirections.
     */
    @Inject
    lateinit var directions: NavDirections

    private val viewModel: SearchViewModel by viewModels()

    private val voiceSearchViewModel: VoiceSearchViewModel by viewModels()

    private val binding: FragmentSearchBinding by viewBinding { FragmentSearchBinding.bind(it) }

    private val args: SearchFragmentArgs by navArgs()

    /**
     * The three disposables start empty so onDestroyView can dispose them even if onViewCreated
     * never replaced them; each view creation assigns fresh ones.
     */
    private var searchDisposable: Disposable = Disposables.empty()
    private var retryDisposable: Disposable = Disposables.empty()
    private var disposable: Disposable = Disposables.empty()
    /**
     * Carries (cover, adapter index) pairs from adapter taps into the debounced click pipeline
     * built in onViewCreated.
     */
    private val subject: PublishSubject<Pair<TrackableCover, Int>> = PublishSubject.create()
    /**
     * Null until the first render; after that it holds the last rendered state for the tracking
     * and click helpers.
     */
    private var viewState: SearchViewState? = null
    /**
     * At most one resume-position lookup runs at a time; a new sports tap and onDestroyView both
     * cancel the old one.
     */
    private var resumePositionJob: Job? = null

    private val searchConfig by lazy { searchConfigProvider.get() }

    /**
     * The adapter is a fragment field, so it lives as long as the fragment, not the view;
     * onDestroyView detaches it from the list.
     */
    private val adapter: SearchAdapter by lazy {
        SearchAdapter(tagsVisibilityChecker::shouldShowWithAdsTag, ::onAdapterItemClicked)
    }

    /**
     * Taps are pushed into the subject rather than handled here, so a burst of quick taps
     * collapses into a single navigation.
     */
    private fun onAdapterItemClicked(value: TrackableCover, index: Int) {
        subject.onNext(value to index)
    }

    /**
     * Builds a list-viewed event for the visible adapter positions, or returns null when toRange
     * yields no range. Only items that are Cover instances are passed as list content.
     */
    private fun buildListViewedEvent(visibleItemPositions: List<Int>): ListViewedEvent? {
        val visibleRange = visibleItemPositions.toRange()

        if (visibleRange != null) {

            val rawAdapterContent =
                adapter
                    .items
                    .mapNotNull { item -> item as? Cover }

            return TrackingEvents.createListViewedEvent(
                visibleRange,
                rawAdapterContent,
                TrackedListInfo(
                    SEARCH_RESULT_LIST_NAME,
                    SEARCH_RESULT_LIST_NAME,
                    SEARCH_RESULT_HUMAN_READABLE_LIST_POSITION,
                    "-1",
                ),
                SEARCH_RESULT_ITEM_NAME,
                viewState?.query?.text,
            )
        } else {
            return null
        }
    }

    override fun trackingName(): String {
        return "Search"
    }

    override fun trackingAgofCode(): AgofTracking.AgofCode {
        return AgofTracking.AgofCode.SEARCH
    }

    override fun trackingScreenName(): String {
        return "Search"
    }

    /**
     * Falls back to 0 when no state or no result has arrived yet.
     */
    private fun getSearchResultsCount(): Int {
        return viewState
            ?.result
            ?.rawSearchResultCount()
            ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the base class already has the navigation argument
        // when its onCreate runs.
        uri = args.uri
        super.onCreate(savedInstanceState)
    }

    /**
     * Only inflates and returns the root; the binding property binds lazily to this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentSearchBinding.inflate(inflater, container, false).root

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the input, retry and click streams here stops any intent or navigation from
        // firing once the view is gone.
        searchDisposable.dispose()
        retryDisposable.dispose()
        disposable.dispose()
        // Cancelling the resume job keeps a pending lookup from navigating to the player after the
        // view is destroyed.
        resumePositionJob?.cancel()
        resumePositionJob = null

        // Hide soft keyboard again
        binding.searchBar.searchBarEditText.hideKeyboard()

        // Remove adapter from list
        binding.searchResultRecyclerView.adapter = null
        // context can be null at this point, in which case the collector stays registered.
        context?.let { TrackingEvents.unregister(it, collector) }
    }

    override fun onStop() {
        super.onStop()

        // Focus is cleared as well as the keyboard hidden, so the keyboard does not come back by
        // itself when the screen returns.
        binding.searchBar.searchBarEditText.let { editTextView ->
            editTextView.clearFocus()
            editTextView.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // skipInitialValue stops a search from firing for the text already present at
        // subscription. debounce forwards text only after searchDebounceMillis without further
        // typing; with 300 ms, typing "a", "ab", "abc" quickly yields a single TextSearch("abc").
        val textChangesObservable =
            binding.searchBar.searchBarEditText.textChanges()
                .skipInitialValue()
                .debounce(searchConfig.searchDebounceMillis, TimeUnit.MILLISECONDS)
                .map { text -> SearchIntent.TextSearch(text.toString()) }

        // A null text marks the query as cleared rather than searching for an empty string.
        val deleteIconClickedEvents =
            binding.searchBar.searchBarDelete.clicks()
                .map { SearchIntent.TextSearch(null) }

        // All three sources feed one subscription; errors are only logged, and an error ends the
        // merged stream.
        searchDisposable = Observable.merge(
            textChangesObservable,
            deleteIconClickedEvents,
            binding.searchBar.searchBarVoiceButton.recognisedSearchQuerySource
                .map { speechQuery -> SearchIntent.VoiceSearch(speechQuery) },
        )
            .subscribe(
                { intent ->
                    viewModel.onIntent(intent)
                },
                Logger::d,
            )

        // Reads the edit text when the button is tapped, so a retry repeats whatever is currently
        // typed.
        retryDisposable = binding.errorView.firstButtonObservable
            .subscribe(
                { viewModel.onIntent(SearchIntent.Retry(binding.searchBar.searchBarEditText.text.toString())) },
                Logger::d,
            )

        // publish with a selector shares one subscription to the subject, and debounce keeps only
        // the last tap in a 300 ms quiet window; taps at 0 ms and 100 ms forward only the second,
        // at 400 ms. debounce emits on a background scheduler, so observeOn moves navigation back
        // to the main thread.
        disposable = subject
            .publish { s -> s.debounce(300, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onListItemClickedListener(it.first, it.second) }

        // Bound to the view lifecycle, so states stop arriving between onDestroyView and the next
        // onViewCreated.
        viewModel.viewStateData.observe(viewLifecycleOwner, LambdaObserver { viewState -> render(viewState) })

        // Observed only when the view model exposes this LiveData, and against the fragment's own
        // lifecycle rather than the view's.
        viewModel.alsalorLiveData?.observeNotNull(this, alsalorObserver)

        binding.searchResultRecyclerView.apply {
            // The first callback gets a clearCollected flag and resets the collector before
            // collecting; the second only adds an event. Both skip collecting when
            // buildListViewedEvent returns null.
            layoutManager = TrackingAwareLinearLayoutManager(
                context,
                bottomNavController,
                { visibleItemPositions, clearCollected ->
                    buildListViewedEvent(visibleItemPositions)?.let { event ->
                        if (clearCollected) {
                            collector.reset()
                        }
                        collector.collect(TrackingEvent.from(event))
                    }
                },
                { visibleItemPositions ->
                    buildListViewedEvent(visibleItemPositions)?.let { event ->
                        collector.collect(TrackingEvent.from(event))
                    }
                },
                RecyclerView.VERTICAL,
            )
            // The label is needed because inside apply a bare adapter refers to the RecyclerView's
            // own adapter property.
            adapter = this@SearchFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a user drag hides the keyboard; settling or programmatic
                    // scrolls do not.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onScrollListener()
                }
            })
        }

        setupVoiceSearchButton()
    }

    /**
     * A successful upsell resumes the match that was clicked before alsalor. No asset selection
     * event is passed, so none is tracked here.
     */
    private val alsalorObserver = Observer<SearchViewModel.AlsalorResult> {
        // Only AlsalorSuccessful is acted on; any other result is ignored.
        when (it) {
            is SearchViewModel.AlsalorResult.AlsalorSuccessful -> {
                onSportsMatchCoverClicked(
                    it.watchCover,
                    it.elementPosition,
                    assetSelectedEvent = null,
                )
            }
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this lambda exists before
     * onViewCreated subscribes to the subject.
     */
    private val onListItemClickedListener: (TrackableCover, Int) -> Unit = { cover, idx ->
        onListItemClicked(cover, idx)
    }

    private val onScrollListener: () -> Unit = {
        binding.searchBar.searchBarEditText.let { editTextView ->
            editTextView.hideKeyboard()
            editTextView.clearFocus()
        }
    }

    private fun onListItemClicked(item: TrackableCover, index: Int) {
        // Built here but tracked later, per cover type, in navigateViaJetpackComponent or the
        // playback handlers.
        val assetSelectedEvent = AssetSelectedEvents.build(
            trackableCover = item,
            rowIndex = index,
            resultsCount = getSearchResultsCount(),
            laneName = SEARCH_RESULT_LIST_NAME,
            sourceScreenName = trackingScreenName(),
            searchQuery = viewState?.query?.text,
        )

        // itemPosition is 1-based: index 0 becomes 1. For query "news" itemName is "Search -
        // news"; with a null query the template renders "Search - null".
        val trackingEvent = CoverClickedEvent(
            itemName = "$SEARCH_RESULT_ITEM_NAME$SEARCH_RESULT_LANE_NAME_DELIMITER${viewState?.query?.text}",
            listPosition = SEARCH_RESULT_HUMAN_READABLE_LIST_POSITION,
            listName = SEARCH_RESULT_LIST_NAME,
            itemPosition = index + 1,
            listLength = getSearchResultsCount(),
        ).apply {
            setImageUrl(CoverUtils.imageUrl(item))
        }

        // The cover click is tracked for every cover type before any navigation or branch-specific
        // tracking.
        tracker.trackEvent(trackingEvent)
        onCoverSelected()

        navigateViaJetpackComponent(item, assetSelectedEvent, index)
    }

    private fun navigateViaJetpackComponent(cover: TrackableCover, assetSelectedEvent: AssetSelectedEvent, clickedElementPosition: Int) {
        val navigator = this.navigator
        val navController = findNavController()

        // Channel, series, movie and compilation covers track the asset event and open a detail
        // screen; sports and highlights covers go to playback handlers; any other type throws
        // IllegalArgumentException.
        when (cover) {
            is ChannelCover -> {
                tracker.track(assetSelectedEvent)
                navigator.navigate(
                    navController = navController,
                    navDirections = directions.channelDetail(cover),
                )
            }

            is SeriesCover -> {
                tracker.track(assetSelectedEvent)
                navigator.navigate(
                    navController = navController,
                    navDirections =
                        SearchFragmentDirections.actionFormatSeriesDetailFragment(cover),
                )
            }

            is MovieCover -> {
                tracker.track(assetSelectedEvent)
                navigator.navigate(
                    navController = navController,
                    navDirections =
                        SearchFragmentDirections.actionMovieDetailFragment(cover),
                )
            }

            is CompilationCover -> {
                tracker.track(assetSelectedEvent)
                navigator.navigate(
                    navController = navController,
                    navDirections =
                        SearchFragmentDirections.actionCompilationDetailFragment(cover),
                )
            }

            is SportsMatchCover -> onSportsMatchCoverClicked(
                watchCover = cover,
                clickedElementPosition = clickedElementPosition,
                assetSelectedEvent = assetSelectedEvent,
            )

            is HighlightsExtraCover -> onHighlightsExtraCoverClicked(
                cover = cover,
                clickedElementPosition = clickedElementPosition,
                assetSelectedEvent = assetSelectedEvent,
            )

            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * Goes straight to the player; the playback event gets the 1-based position while the player
     * key gets the 0-based one, e.g. index 2 gives 3 and 2.
     */
    private fun onHighlightsExtraCoverClicked(
        cover: HighlightsExtraCover,
        clickedElementPosition: Int,
        assetSelectedEvent: AssetSelectedEvent,
    ) {
        val color = cover.vibrantColorInt

        val trackingEvent =
            vodPlaybackUtility.buildPlaybackRequestedEvent(
                cover,
                cover,
                clickedElementPosition + 1,
                SEARCH_LANE_TRACKING_DATA,
                adapter.itemCount,
                trackingScreenName(),
                emptyString(),
            )

        val mediaPlayerKey =
            vodPlaybackUtility.buildMediaPlayerKey(
                cover,
                cover,
                color,
                clickedElementPosition,
                SEARCH_LANE_TRACKING_DATA,
                trackingEvent,
            )
        // Asset selection is tracked before the playback event, then the player opens.
        tracker.track(assetSelectedEvent)
        tracker.track(trackingEvent)
        navigateToPlayer(mediaPlayerKey)
    }

    /**
     * assetSelectedEvent is null when called from alsalorObserver, so a resumed match does not
     * track selection a second time.
     */
    private fun onSportsMatchCoverClicked(watchCover: SportsMatchCover, clickedElementPosition: Int, assetSelectedEvent: AssetSelectedEvent?) {
        val color = watchCover.vibrantColorInt

        val trackingEvent =
            vodPlaybackUtility.buildPlaybackRequestedEvent(
                watchCover,
                watchCover,
                clickedElementPosition + 1,
                SEARCH_LANE_TRACKING_DATA,
                adapter.itemCount,
                trackingScreenName(),
                "",
            )

        // A null licenseTypes counts as not geo-blocked. A geo-blocked match without an active
        // subscription goes to alsalor instead of the player.
        if (watchCover.licenseTypes?.isGeoBlocked() == true) {
            // Only the geo-blocked case without an active subscription takes this branch; all
            // other matches fall through to the player.
            if (!userSessionManager.hasActiveSubscription()) {
                viewModel.apply {
                    // Any earlier pending alsalor subscription is dropped first, so only this
                    // match is resumed when alsalor succeeds.
                    clearAlsalorSubscription()
                    // Stores the match and position in the view model so alsalorObserver can
                    // restart playback after a successful upsell.
                    subscribeForAlsalorResult(
                        watchCover = watchCover,
                        elementPosition = clickedElementPosition,
                    )
                }
                // The playback request is tracked even though alsalor opens instead of the player.
                tracker.track(trackingEvent)
                navigator.navigate(
                    navController = findNavController(),
                    navDirections = SearchFragmentDirections.actionAlsalorFragment(AlsalorEntryPoint.SEARCH),
                    sendAsChromecastReceiver = ChromecastUtils.forNavigation(chromecastInteractor),
                )
                // Returning here leaves the media key unbuilt and no resume lookup started.
                return
            }
        }

        val mediaPlayerKey =
            vodPlaybackUtility.buildMediaPlayerKey(
                watchCover,
                watchCover,
                color,
                clickedElementPosition,
                SEARCH_LANE_TRACKING_DATA,
                trackingEvent,
            )

        // Playback starts at the stored resume position of the match
        resumePositionJob?.cancel()
        // Launched in the view lifecycle scope, so leaving the view cancels it; the earlier job is
        // cancelled first so two quick taps do not open the player twice.
        resumePositionJob = viewLifecycleOwner.lifecycleScope.launch {
            // A failed lookup or a missing position gives 0L, so playback starts from the
            // beginning.
            val resumePositionRawMillis = resumeManager.getResumePosition(watchCover.id)
                .getOrNull()
                ?.positionMillis ?: 0L

            // The copy gets the looked-up position, and video is set on it by hand so the new key
            // carries the same video as the original.
            mediaPlayerKey.copy(position = resumePositionRawMillis).also { newPlayerKey ->
                newPlayerKey.video = mediaPlayerKey.video
                // Clears any pending alsalor subscription now that the match is playing, including
                // the one that led back here.
                viewModel.clearAlsalorSubscription()
                if (assetSelectedEvent != null) {
                    tracker.track(assetSelectedEvent)
                }
                tracker.track(trackingEvent)
                navigateToPlayer(newPlayerKey)
            }
        }
    }

    /**
     * Every player launch from this screen goes through this call with showAlsalorDialog set to
     * false.
     */
    private fun navigateToPlayer(key: MediaPlayerKey) {
        navigator.navigate(
            navController = findNavController(),
            navDirections = playerNavigationHelper.createPlayerDirections(key),
            sendAsChromecastReceiver = ChromecastUtils.forNavigation(chromecastInteractor),
            showAlsalorDialog = false,
        )
    }

    /**
     * The state is stored first so the tracking and click helpers see it. A retry request with
     * text returns early: state with shouldRetryQuery and text "abc" sends Retry("abc") and leaves
     * the UI untouched for this pass.
     */
    private fun render(viewState: SearchViewState) {
        this.viewState = viewState
        val result = viewState.result
        val textToSearch = viewState.query.text

        if (viewState.query.shouldRetryQuery && textToSearch != null) {
            viewModel.onIntent(SearchIntent.Retry(textToSearch))
            return
        }
        // Each non-retry render replaces the list and hides the error; the error is shown again
        // below only when loading has finished.
        showSearchResults(result)
        hideErrorView()

        // setText also passes through textChanges, so after the debounce the same text reaches the
        // view model as a TextSearch; setSelection puts the cursor at the end.
        if (viewState.query.shouldUpdateQueryUi && textToSearch != null) {
            binding.searchBar.searchBarEditText.apply {
                setText(textToSearch, TextView.BufferType.EDITABLE)
                setSelection(textToSearch.length)
            }
        }

        with(binding.searchBar) {
            // While loading, the spinner replaces the delete icon and the voice button is hidden.
            if (viewState.isLoading) {
                searchBarLoadingIndicator.isVisible = true
                searchBarDelete.isVisible = false
                voiceSearchViewModel.hide()
            } else {
                searchBarLoadingIndicator.isVisible = false
                viewState.error?.let { showErrorView(it) }
                // Called on every finished render; it tracks only when both query text and result
                // are present.
                trackSearchResults(viewState)

                // A non-empty query shows the delete icon; an empty or null query restores the
                // voice button, clears the field and opens the keyboard for new input.
                if (!textToSearch.isNullOrEmpty()) {
                    searchBarDelete.isVisible = true
                    voiceSearchViewModel.hide()
                } else {
                    searchBarDelete.isVisible = false
                    voiceSearchViewModel.restoreDefaultState()

                    searchBarEditText.apply {
                        text?.clear()
                        requestFocus()
                        showKeyboard()
                    }
                }
            }
        }
    }

    private fun hideErrorView() {
        binding.errorView.hideError()
    }

    /**
     * Besides showing the error in place, it publishes an ErrorEvent for listeners elsewhere.
     */
    private fun showErrorView(error: Throwable) {
        binding.errorView.showError(error)
        EventPublisher.publish(ErrorEvent(throwable = error))
    }

    private fun showSearchResults(results: SearchViewState.Result?) {
        val covers = results?.covers

        // A null result clears the adapter, the same as an empty one.
        adapter.onDataChanged(covers.orEmpty())

        // Without a result yet the list stays shown and the empty state hidden
        val hasResult = covers == null || covers.isNotEmpty()
        // covers null gives hasResult true, an empty list gives false and the no-result view, and
        // three covers give true.
        binding.searchResultRecyclerView.visibility = if (hasResult) View.VISIBLE else View.GONE
        binding.searchNoResult.visibility = if (hasResult) View.GONE else View.VISIBLE
    }

    private fun setupToolbar() {
        binding.searchBar.searchBarEditText.apply {
            // Returning false lets the default editor action handling run after the keyboard is
            // hidden.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                }

                false
            }
        }

        setupSearchBarIcon()
    }

    private fun setupSearchBarIcon() {
        // The icon is replaced and made clickable only when the bottom navigation has a DISCOVER
        // item; otherwise the layout's icon is left as is.
        if (bottomNavController.hasMenuItem(BottomNavMenu.DISCOVER)) {
            binding.searchBar.searchBarIcon.apply {
                setImageResource(R.drawable.ic_discovery)
                tint(R.color.joyn_75_White)
                setOnClickListener {
                    hideKeyboard()
                    navigator.navigateBack(this@SearchFragment.findNavController())
                }
            }
        }
    }

    /**
     * Tints through ImageViewCompat with a single-color ColorStateList resolved from the resource
     * id.
     */
    private fun ImageView.tint(@ColorRes color: Int) {
        ImageViewCompat.setImageTintList(
            this,
            ColorStateList.valueOf(ContextCompat.getColor(context, color)),
        )
    }

    private fun setupVoiceSearchButton() {
        val voiceSearchButton = binding.searchBar.searchBarVoiceButton

        // The button's look follows the voice search state for as long as the view lives;
        // recognised queries reach the view model through the merged stream in onViewCreated.
        voiceSearchViewModel.voiceSearchState.observe(viewLifecycleOwner) { state ->
            voiceSearchButton.setup(state)
        }

        voiceSearchButton.setOnClickListener {
            voiceSearchViewModel.onVoiceSearchRequested()
        }
    }

    /**
     * Sends two events per finished search: SearchResultsEvent uses rawSearchResultCount, while
     * SearchPerformedEvent uses totalCount.
     */
    private fun trackSearchResults(viewState: SearchViewState) {
        val result = viewState.result
        val query = viewState.query.text

        if (query != null && result != null) {
            tracker.track(
                SearchResultsEvent(
                    searchResultsCount = viewState.result.rawSearchResultCount(),
                    searchTerm = viewState.query.text,
                ),
            )

            tracker.trackEvent(
                SearchPerformedEvent(
                    query = viewState.query.text,
                    resultsCount = viewState.result.totalCount,
                ),
            )
        }
    }

    companion object {
        private const val SEARCH_RESULT_ITEM_NAME = "Search"

        private const val SEARCH_RESULT_LANE_NAME_DELIMITER = " - "

        private const val SEARCH_RESULT_LIST_NAME = "searchresult"

        /**
         * The list position is 1 in the human-readable click and list-viewed events and 0 in the
         * lane tracking data passed to playback helpers.
         */
        private const val SEARCH_RESULT_HUMAN_READABLE_LIST_POSITION = 1

        private const val SEARCH_RESULT_INDEXED_BASED_LIST_POSITION = 0

        private val SEARCH_LANE_TRACKING_DATA = LaneInfo(SEARCH_RESULT_LIST_NAME, SEARCH_RESULT_LIST_NAME, SEARCH_RESULT_INDEXED_BASED_LIST_POSITION)
    }
}
