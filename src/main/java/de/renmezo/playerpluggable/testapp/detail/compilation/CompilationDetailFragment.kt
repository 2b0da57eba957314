/*
 * Shows one compilation's detail screen and pages through its items in a grid. The cover passed in
 * navigation arguments is drawn at once, and then a view model reloads it. Two LiveData streams
 * drive the screen: the compilation state renders the header, and the items state fills the
 * adapter. Scrolling the outer scroll view reports the bottom position, asks for more items near
 * the end, and sends viewed-item tracking when scrolling goes idle. Tapping an item or the
 * watch-next button builds a MediaPlayerKey and hands it to the base class's playback helpers.
 */
package de.renmezo.playerpluggable.testapp.detail.compilation

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import content.licenseTypesString
import covertracking.trackingAssetType
import databinding.DetailBaseBinding
import databinding.FragmentCompilationDetailBinding
import de.ixviren.ui.common.ChromecastRegWallProvider
import de.ixviren.ui.mobile.ScrollAwareNestedScrollView
import de.ixviren.ui.utils.TrackingAwareGridLayoutManager
import de.renmezo.playerpluggable.testapp.utils.DotTextBuilder
import de.renmezo.playerpluggable.testapp.utils.ItemCountFormatter
import de.renmezo.playerpluggable.testapp.utils.screenTopOffset
import de.renmezo.playerpluggable.testapp.widget.MoreButtonTextView
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.ageRatingLabel
import de.renmezo.pluggable.core.cover.artLogoUrl
import de.renmezo.pluggable.core.cover.brandTitles
import de.renmezo.pluggable.core.cover.descriptionText
import de.renmezo.pluggable.core.cover.heroImageUrl
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.subtitleText
import de.renmezo.pluggable.core.cover.thumbnailUrl
import de.renmezo.pluggable.core.cover.titleText
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.model.Quality
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ItemsViewedTrackingEvent
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import detail.BaseDetailFragment
import di.Injector
import di.TypeKey
import errors.ErrorModel
import inject.GraphContextWrapper
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import logging.ErrorReporter
import logging.ReportTarget
import mapping.TrackingValueMapper
import orientation.OrientationHandler
import perf.startTrace
import playback.AssetContentType
import playback.PlaybackRequest
import playback.PlaybackSource
import playback.WatchNextPlayable
import rxview.scrollChanges
import schedulers.MainThreadScheduler
import timber.log.Timber
import traces.TraceEvent
import ui.applyBottomInsetPadding
import ui.applyInsetsPadding
import ui.applyTopInsetPadding
import ui.blurredSnapshot
import ui.hideView
import ui.loadHeroImage
import ui.loadImage
import ui.loadLogo
import ui.showView
import ui.showViewIf
import uikit.CardSizeCalculator
import uikit.ColorAdjuster
import util.FeatureFlags
import util.emptyText
import util.hasItems
import util.tint
import util.tintBackground
import util.toRange
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import viewtracking.CollectorEvent
import viewtracking.TrackingSection
import viewtracking.createItemsViewedEvent
import viewtracking.flushViewedItems
import java.util.concurrent.TimeUnit

/**
 * The view binding is held by BindingHolder. It is only valid between bind() in onCreateView and
 * unbind() in onDestroyView, so any access to binding outside that window has no view to use.
 */
class CompilationDetailFragment : BaseDetailFragment<CompilationCover>(),
    ChromecastRegWallProvider,
    BindingOwner<FragmentCompilationDetailBinding> by BindingHolder() {

    /**
     * Holds the compilation cover and uri passed by navigation. The cover is rendered before the
     * view model has loaded anything, and its id serves as the tracking and compilation id.
     */
    private val args by navArgs<CompilationDetailFragmentArgs>()

    /**
     * Created in setupWidgets and cleared in onDestroyView. Code that runs after the view is gone
     * sees null and does nothing.
     */
    private var adapter: CompilationItemsAdapter? = null
    /**
     * A scroll offset restored from saved state. It is used once by the next updateItems layout
     * pass and then set back to null.
     */
    private var savedScrollPosition: Int? = null
    /**
     * Posted to the scroll view after each items update so screen tracking runs after layout. It
     * is removed again in onDestroyView.
     */
    private var scrollRunnable: Runnable? = null

    private val compilationDetailViewModel: CompilationDetailViewModel by injector.lazyInstance(
        Injector.Request(TypeKey(CompilationDetailViewModel::class.java, null), Unit)
    )
    private val textBuilder: DotTextBuilder by injector.lazyInstance(
        Injector.Request(TypeKey(DotTextBuilder::class.java, null), Unit)
    )

    /**
     * Reset to true in onDestroyView, so a recreated view tracks its screen view once more.
     */
    private var shouldTrackScreen = true

    /**
     * Lazy because requireContext() only works once the fragment is attached. The value is worked
     * out on first access in setupAdapter.
     */
    private val columnCountLazy = lazy { CardSizeCalculator(requireContext()).columnCount() }
    /**
     * Depends on columnCount, so reading padding also forces the column count to be computed
     * first.
     */
    private val paddingLazy = lazy {
        CardSizeCalculator(requireContext(), cardsInRow = columnCount).itemSize()
    }

    private val columnCount: Int by columnCountLazy
    private val padding: Pair<Int, Int> by paddingLazy

    /**
     * Reads the current compilation state without observing it. It is false while no state has
     * been posted yet.
     */
    private val hasError: Boolean
        get() = compilationDetailViewModel.compilationState.value?.error != null

    override val scrollView: ScrollAwareNestedScrollView
        get() = binding.detailScrollView

    /**
     * Prefers the view model's last reported bottom position, then a restore that is still
     * pending, then 0. A rotation therefore keeps the freshest known offset.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val lastScrollViewPosition = compilationDetailViewModel.lastScrollPosition
            ?: savedScrollPosition ?: 0

        outState.putInt(LAST_SCROLLED_POSITION_KEY, lastScrollViewPosition)
        super.onSaveInstanceState(outState)
    }

    /**
     * The toolbar takes the top inset, the error view takes the insets plus room for the bottom
     * navigation height, and the dummy view takes the bottom inset.
     */
    override fun defineCustomWindowInsetsHandling() {
        binding.toolbarContainer.applyTopInsetPadding()
        binding.errorView.applyInsetsPadding(bottomOffset = arrayOf(R.dimen.bottom_navigation_view_height))
        binding.detailDummyView.applyBottomInsetPadding()
    }

    /**
     * The navigation cover is rendered at once so the header is not blank, and then a fresh load
     * is started. Observers are attached before loadCompilation so no state emitted by the load is
     * missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWidgets()
        observeViewModel()

        renderCompilation(args.compilation)

        loadCompilation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        uri = args.uri
        super.onCreate(savedInstanceState)

        // Initialises the view model once per fragment instance, not once per view.
        compilationDetailViewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A restored offset is only needed when the fragment comes back from saved state.
        if (savedInstanceState != null) {
            restoreScrollPosition(savedInstanceState)
        }

        // Without foldable support, landscape is handed to the orientation handler and no view is
        // created. The view-lifecycle callbacks that need binding then have nothing to work on.
        if (!FeatureFlags.isFoldableSupportEnabled && resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            OrientationHandler.Landscape.handle(requireActivity())
            return null
        }

        // Inflates through a wrapper that carries the dependency graph, so views in the layout can
        // resolve their dependencies from it.
        val graphContext = GraphContextWrapper(requireContext(), graph)
        bind(FragmentCompilationDetailBinding.inflate(LayoutInflater.from(graphContext)))
        setupToolbar(binding.toolbarLayout.toolbar)
        // The shared detail header lives in detailBaseLayout. Binding it here lets
        // requireBaseFragmentBindings() reach its views.
        setBaseFragmentBindings(DetailBaseBinding.bind(binding.detailBaseLayout))
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is only touched when a view exists. In the landscape case onCreateView
        // returned null, so there is no view.
        if (view != null) {
            binding.detailScrollView.removeCallbacks(scrollRunnable)
        }
        scrollRunnable = null
        shouldTrackScreen = true
        adapter = null

        // Pending viewed-item events are flushed while the activity is still reachable, before the
        // base class tears down the view.
        flushViewedItems(activity, collector)
        super.onDestroyView()
        unbind()
    }

    override fun trackingScreenName(): String = "compilations"

    override fun trackingAssetId(): String = args.compilation.id

    /**
     * Forces a reload when the user retries or when the last compilation state ended in an error.
     * Otherwise the view model may keep what it already has.
     */
    private fun loadCompilation(isRetry: Boolean = false) {
        compilationDetailViewModel.loadCompilation(assetId, isRetry || hasError)
    }

    private fun observeViewModel() {
        compilationDetailViewModel.compilationState.observe(viewLifecycleOwner) {
            renderState(it)
        }
        compilationDetailViewModel.itemsState.observe(viewLifecycleOwner) {
            renderItemsState(it)
        }
    }

    /**
     * Loading hides the content and the error, and shows the spinner. After loading, an error
     * hides the content and shows the error view, and success re-renders the header from the
     * fetched cover.
     */
    private fun renderState(state: CompilationState) {
        if (state.isLoading) {
            binding.run {
                detailScrollView.hideView()
                detailProgressBar.showView()
                errorView.hideError()
            }
            return
        } else {
            binding.detailProgressBar.hideView()
        }

        with(state) {
            val throwable = error
            when {
                throwable != null -> {
                    binding.detailScrollView.hideView()
                    binding.errorView.showError(ErrorModel.fromThrowable(throwable))
                }
                else -> {
                    binding.detailScrollView.showView()
                    binding.errorView.hideError()
                    renderCompilation(compilation)
                }
            }
        }
    }

    private fun renderItemsState(state: CompilationItemsState) {
        // While the compilation itself has failed, item states are ignored, so an item error or
        // success cannot replace the compilation's error view.
        if (hasError) return
        with(binding) {
            itemsProgressIndicator.showViewIf(state.isLoading)
            // The list is GONE rather than invisible while loading, so the progress indicator sits
            // where the grid would be.
            rvCompilationItems.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        }
        with(state) {
            val throwable = error
            when {
                throwable != null -> {
                    with(binding) {
                        itemsProgressIndicator.hideView()
                        rvCompilationItems.hideView()
                        errorView.showError(ErrorModel.fromThrowable(throwable))
                    }
                }
                else -> {
                    binding.itemsProgressIndicator.hideView()
                    binding.errorView.hideError()
                    // The compilation's vibrant color is passed along so every item is tinted to
                    // match the header.
                    updateItems(vibrantColor, items)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateItems(compilationVibrantColor: String?, compilationItems: List<CompilationItemCover>) {
        // Skips rebinding when the incoming list equals the adapter's current one.
        if (compilationItems == adapter?.items) return

        // Each item is copied with the compilation's color. The item click handler later reads
        // this field back for the player colors.
        val items = compilationItems.map { it.copy(compilationVibrantColor = compilationVibrantColor) }
        adapter?.let {
            it.items = items
            it.notifyDataSetChanged()
        }

        // A pending restore is applied on the next layout of the scroll view, once the new rows
        // have height. The top screen offset is subtracted, because the saved value is the bottom
        // coordinate reported in loadMoreIfNeeded.
        savedScrollPosition?.let { position ->
            // Restores the saved scroll position once the new items have been laid out
            binding.detailScrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the restore happens only once even
                    // though layout changes keep coming.
                    view.removeOnLayoutChangeListener(this)
                    view.scrollTo(0, position - screenTopOffset(activity?.window?.windowManager))
                    savedScrollPosition = null
                }
            })
        }
        // Tracking is posted, not called directly, so it runs after the grid has laid out and the
        // visible range exists.
        binding.detailScrollView.post(scrollRunnable)
    }

    /**
     * Called both with the navigation cover and with each successful fetch. Helpers such as the
     * hero image and logo skip work that an earlier render already did.
     */
    private fun renderCompilation(compilation: CompilationCover) {
        setupHeroImage(compilation)
        setupTitleLogo(compilation)
        coverBinder.render(this, compilation)
        setupGenres(compilation)
        setupBrands(compilation.brands)

        val decription = compilation.texts?.descriptionText()
        // The description view is hidden for a null or empty text, so setupDescription only runs
        // when there is something to show.
        if (decription.isNullOrEmpty()) {
            requireBaseFragmentBindings().detailDescription.hideView()
        } else {
            setupDescription(compilation)
            requireBaseFragmentBindings().detailDescription.showView()
        }

        setupDetailText(compilation)

        val vibrantColorHexString = compilation.vibrantColor
        // colorOf takes a possibly null hex string. The watch-next call below falls back to the
        // provider's default hex when the compilation has none.
        val vibrantColor = vibrantColorProvider.colorOf(vibrantColorHexString)
        applyVibrantColor(vibrantColor)
        setupWatchNextButton(
            compilation,
            vibrantColor,
            vibrantColorHexString ?: vibrantColorProvider.defaultColorHex()
        )

        setupBookmarkButton(compilation.isBookmarked ?: false, compilation.id)
        setupTrailerButton(compilation)
    }

    /**
     * The trailer button is shown only when the cover has a trailer, and its click plays that
     * trailer with this cover. Otherwise it is hidden.
     */
    protected fun setupTrailerButton(cover: CompilationCover) {
        with(requireBaseFragmentBindings().detailTrailerButton) {
            cover.trailer?.let { trailer ->
                setOnClickListener {
                    playTrailer(trailer, cover)
                }
                showView()
            } ?: hideView()
        }
    }

    private fun setupNestedScroll() {
        // Each scroll change reports the new bottom position and may trigger paging. The
        // subscription is tied to the view's disposables.
        binding.detailScrollView.scrollChanges()
            .subscribe { loadMoreIfNeeded(binding.detailScrollView) }
            .addTo(compositeDisposableView)

        // Idle scroll events carry a flag that tells whether the collector should flush first.
        // Errors are reported to Crashlytics and do not crash the stream.
        disposables += binding.detailScrollView.scrollIdledObservable
            .observeOn(MainThreadScheduler.get())
            .subscribe(this::sendCollectorEvent) {
                ErrorReporter.report(it, targets = arrayOf(ReportTarget.CRASHLYTICS))
            }
    }

    protected fun setupWatchNextButton(cover: CompilationCover, vibrantColor: Int, vibrantColorHexString: String) {
        with(requireBaseFragmentBindings().detailWatchNextButton) {
            // Uses the cover's watch-next label when present, and otherwise a generic play label.
            val label = cover.watchNext?.label ?: resources.getString(
                R.string.details_play_compilation_now_button
            )
            setWatchNextButtonText(label)
            // The trace starts before playback so it measures from the click.
            setClickListener {
                startTrace(TraceEvent.WatchNextClick.key)
                startPlayback(cover, vibrantColorHexString)
            }
            showView()
        }
    }

    private fun setupWidgets() {
        // Created before anything can post it, since updateItems posts scrollRunnable.
        scrollRunnable = Runnable { trackScreenView() }
        // The adapter must exist before the span lookup and the recycler view refer to it.
        setupAdapter()
        val layoutManager = TrackingAwareGridLayoutManager(
            requireContext(),
            columnCount,
            null,
            bottomNavProvider = bottomNavProvider,
            forcedToEndIndexes = listOf(0)
        )
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Span sizes come from the adapter per position. If the adapter is gone, 0 is
            // returned.
            override fun getSpanSize(position: Int): Int = adapter?.spanSize(position) ?: 0
        })
        with(binding.rvCompilationItems) {
            this.layoutManager = layoutManager
            // The grid sits inside detailScrollView, whose own scroll changes drive paging and
            // tracking in setupNestedScroll.
            isNestedScrollingEnabled = false
            adapter = this@CompilationDetailFragment.adapter
        }

        setupNestedScroll()

        setupRetryListener()
    }

    private fun setupRetryListener() {
        // The error view's first button retries with a forced reload. Errors on the stream are
        // only logged.
        val disposable = binding.errorView
            .firstButtonObservable
            .subscribe({
                loadCompilation(isRetry = true)
            }, {
                Timber.e("Retry attempt failed: " + it.localizedMessage)
            })
        disposable.addTo(compositeDisposableView)
    }

    private fun setupAdapter() {
        // The click callback receives the item and its 0-based index. Index 0 becomes itemPosition
        // 1 in tracking, within section position 2.
        adapter = CompilationItemsAdapter(padding, columnCount, itemsAdapterParams) { item, index ->
            val trackingItem = VodPlaybackRequestedEvent.create(
                item = item,
                itemPosition = index + 1,
                assetName = requireBaseFragmentBindings().detailTitle.text?.toString(),
                section = "compilations",
                itemsCount = adapter?.itemCount ?: 0,
                sectionPosition = 2,
                screenName = trackingScreenName()
            )

            val itemVibrantColorHexString = item.compilationVibrantColor
            // The first brand's title is used as the brand, and missing genres become an empty
            // list.
            val playbackRequest = PlaybackRequest(
                vasId = VasId.from(item.playableId),
                assetName = item.texts?.titleText(),
                playbackSource = PlaybackSource(assetId = assetId),
                brand = item.brands?.firstOrNull()?.title,
                coverImage = item.images?.thumbnailUrl(),
                ageRating = item.ageRating,
                durationInMs = item.duration,
                genres = item.genres ?: emptyList()
            )
            // The main color is resolved from the item's compilation hex. The detail color keeps
            // the hex itself, or the provider's default when it is null.
            val mediaKey = MediaPlayerKey(
                playbackRequest = playbackRequest,
                assetId = item.id,
                assetContentType = AssetContentType.COMPILATION_ITEM,
                playheadInMs = item.resumePosition?.positionMs ?: 0L,
                mainVibrantColor = vibrantColorProvider
                    .colorOf(itemVibrantColorHexString),
                detailVibrantColor = itemVibrantColorHexString
                    ?: vibrantColorProvider.defaultColorHex(),
                texts = item.texts?.subtitleText(),
                coverImage = item.images?.artLogoUrl(CoverImageType.DETAILS_PAGE),
                heroImage = item.images?.imageUrl(CoverImageType.HERO_LANE),
                videoRequestedTrackingEvent = trackingItem,
                parentAssetId = item.parentAssetId,
                licenseTypes = item.licenseTypes
            )

            // A positive resume position marks this as a resume. For example 30000 ms gives true,
            // and null or 0 gives false.
            val watchPosition = item.resumePosition?.positionMs ?: 0L

            playCover(item, mediaKey, trackingItem, watchPosition > 0L)
        }
    }

    /**
     * Also reports the bottom of the visible area to the view model, which is what
     * onSaveInstanceState and the scroll restore use.
     */
    private fun loadMoreIfNeeded(scrollView: NestedScrollView) {
        val scrollViewHeight = scrollView.measuredHeight
        val scrollViewBottomYCoordinate = scrollView.scrollY + scrollViewHeight
        compilationDetailViewModel.updateScrollPosition(scrollViewBottomYCoordinate)

        adapter?.let {
            val currentItemsCount = it.itemCount
            // Paging only starts once at least 20 items are loaded, so shorter lists never ask for
            // more.
            if (currentItemsCount < 20) return

            val scrollViewChild = scrollView.getChildAt(0).measuredHeight
            val remainingPixelsToChildBottom = scrollViewChild -
                scrollViewBottomYCoordinate

            /**
             * If the remaining pixels to the body element bottom is less then 40% of the total height fetch more items
             */
            if (remainingPixelsToChildBottom < scrollViewChild * 40 / 100f) {
                compilationDetailViewModel.loadMoreItems(assetId, currentItemsCount)
            }
        }
    }

    private fun trackScreenView() {
        // Only a resumed fragment tracks. Posts that run after pause are ignored.
        if (!isResumed) return
        if (shouldTrackScreen) {
            // When no event can be built yet, the flag stays true so a later post can still track.
            val event = buildItemsViewedEvent() ?: return
            tracker.track(event)
            // if we have items which are inflated and getting a valid tracking event we should not track twice
            shouldTrackScreen = false
        }
    }

    /**
     * Sends the currently viewed items to the collector, flushing its pending events first if requested
     */
    private fun sendCollectorEvent(shouldFlush: Boolean) {
        val event = buildItemsViewedEvent() ?: return

        // Nothing is sent when the tracking event cannot be turned into a collector event. A
        // flush, when asked for, happens before the new event is collected.
        CollectorEvent.from(event)?.let {
            if (shouldFlush) collector.flush()
            collector.collect(it)
        }
    }

    /**
     * Plays the first loaded item from the start. The method returns without doing anything when
     * no items have loaded yet.
     */
    private fun startPlayback(cover: CompilationCover, vibrantColorHexString: String) {
        val firstItem = adapter?.items?.firstOrNull() ?: return
        val assetType = trackingAssetType(firstItem)
        val brandTitles = firstItem.brands.brandTitles()
        val playableId = firstItem.playableId
        // Missing genres are tracked as "-1" rather than left out.
        val genresText = firstItem.genres?.joinToString(", ") ?: "-1"
        val itemId = firstItem.id
        // Milliseconds are truncated to whole seconds, so 125999 ms gives 125. A null duration
        // gives 0.
        val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(firstItem.duration ?: 0L)
        val titleText = firstItem.texts?.titleText()
        val screenName = trackingScreenName()
        val licenseTypesText = firstItem.licenseTypes?.licenseTypesString()
        val trackingItem = VodPlaybackRequestedEvent(
            assetType = assetType,
            assetId = itemId,
            brand = brandTitles,
            assetTitle = titleText,
            section = "detailhero",
            sectionPosition = 1,
            component = "detailhero",
            playableId = playableId,
            durationInSeconds = durationInSeconds,
            itemPosition = 1,
            playheadInSeconds = 0,
            genres = genresText,
            licenseTypes = licenseTypesText,
            screenName = screenName
        )

        val vasId = VasId.from(firstItem.playableId)
        val genres = firstItem.genres ?: emptyList()
        val assetName = firstItem.texts?.titleText()
        val playbackSource = PlaybackSource(assetId = assetId)
        val durationInMs = firstItem.duration
        val brand = firstItem.brands?.firstOrNull()?.title
        val coverImage = firstItem.images?.thumbnailUrl()
        val ageRating = firstItem.ageRating
        val playbackRequest = PlaybackRequest(
            vasId = vasId,
            assetName = assetName,
            playbackSource = playbackSource,
            brand = brand,
            coverImage = coverImage,
            ageRating = ageRating,
            durationInMs = durationInMs,
            genres = genres
        )
        val mediaKey = MediaPlayerKey(
            playbackRequest = playbackRequest,
            assetId = firstItem.id,
            assetContentType = AssetContentType.COMPILATION_ITEM,
            playheadInMs = 0L,
            mainVibrantColor = vibrantColorProvider.colorOf(vibrantColorHexString),
            detailVibrantColor = firstItem.compilationVibrantColor
                ?: vibrantColorProvider.defaultColorHex(),
            texts = firstItem.texts?.subtitleText(),
            coverImage = firstItem.images?.artLogoUrl(CoverImageType.DETAILS_PAGE),
            heroImage = firstItem.images?.imageUrl(CoverImageType.HERO_LANE),
            videoRequestedTrackingEvent = trackingItem,
            parentAssetId = firstItem.parentAssetId,
            licenseTypes = cover.licenseTypes
        )

        // Only a WatchNextPlayable supplies a resume position and a registration requirement. Any
        // other watch-next value gives 0 and null.
        val watchNext = cover.watchNext as? WatchNextPlayable
        val watchPosition = watchNext?.asset?.resumePositionMs ?: 0L
        val isRegistrationRequired = watchNext?.isRegistrationRequired

        playMediaKey(mediaKey, trackingItem, isRegistrationRequired, watchPosition > 0L)
    }

    override fun getCompilationId(): String = args.compilation.id

    /**
     * Opens the registration wall for the bookmarks flow, entered from compilation details.
     */
    override fun openBookmarksRegWall() {
        navigator.navigate(
            findNavController(),
            CompilationDetailFragmentDirections.actionToRegWall(
                RegWallArgs(
                    flow = RegWallFlow.BOOKMARKS,
                    entryPoint = EntryPoint.COMPILATION_DETAILS
                )
            )
        )
    }

    override fun chromecastRegWallDirection(): NavDirections =
        CompilationDetailFragmentDirections.actionToRegWall(
            RegWallArgs(
                flow = RegWallFlow.CHROMECAST,
                entryPoint = EntryPoint.COMPILATION_DETAILS
            )
        )

    /**
     * The arguments are positional: first the resuming flag, then the mobile VOD flow and the
     * compilation-details entry point.
     */
    override fun vodRegWallDirection(isResuming: Boolean): NavDirections =
        CompilationDetailFragmentDirections.actionToRegWall(
            RegWallArgs(
                isResuming,
                RegWallFlow.MOBILE_VOD,
                EntryPoint.COMPILATION_DETAILS
            )
        )

    /**
     * Always forces a reload, unlike loadCompilation, which forces only on retry or after an
     * error.
     */
    override fun refreshCompilation() {
        compilationDetailViewModel.loadCompilation(assetId, true)
    }

    override fun playerDirection(mediaPlayerKey: MediaPlayerKey): NavDirections {
        return CompilationDetailFragmentDirections.actionToPlayer(
            JoynPlayerData(
                assetId = mediaPlayerKey.vasId.asString(),
                vodType = TrackingValueMapper.map(
                    contentType = mediaPlayerKey.assetContentType,
                    assetType = mediaPlayerKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey
        )
    }

    override fun secondaryPlayerDirection(mediaPlayerKey: MediaPlayerKey): NavDirections =
        CompilationDetailFragmentDirections.actionToSecondaryPlayer(mediaPlayerKey)

    protected fun applyVibrantColor(color: Int) {
        // The adjusted color tints the gradient, the mask and the scroll background. The
        // description link and the watch-next button keep the unadjusted color.
        val vibrantColor = ColorAdjuster.adjust(color, 0.6f)
        with(requireBaseFragmentBindings()) {
            // With foldable support the existing gradient background is tinted, if it has one, and
            // the mask is shown. Otherwise the mask is hidden and the gradient background is
            // replaced with gradientDrawable before tinting.
            if (FeatureFlags.isFoldableSupportEnabled) {
                imageGradient.background?.tint(vibrantColor)
                imageMask.showView()
                imageMask.tintBackground(vibrantColor)
            } else {
                imageMask.hideView()
                imageGradient.background = gradientDrawable
                imageGradient.background.tint(vibrantColor)
            }
            detailDescription.setClickableTextColor(color)
            detailWatchNextButton.setBackgroundColor(color)
            // Invalidated so the new background color is drawn at once.
            detailWatchNextButton.invalidate()

            binding.detailScrollView.setBackgroundColor(vibrantColor)
        }
    }

    private fun setupGenres(compilation: CompilationCover) {
        val genres = compilation.genres
        requireBaseFragmentBindings().detailGenreTextView.run {
            // Null and empty genre lists both hide the genre view.
            if (!genres.isNullOrEmpty()) {
                setKeywords(genres)
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun setupHeroImage(compilation: CompilationCover) {
        // Loads only while the image view has no drawable, so re-rendering after the fetch does
        // not reload the hero image.
        if (requireBaseFragmentBindings().detailHeroImage.drawable == null) {
            val heroImageUrl = compilation.images?.heroImageUrl()
            requireBaseFragmentBindings().detailHeroImage.run {
                // The foldable path uses the plain image loader, and the other path uses the
                // hero-specific loader.
                if (FeatureFlags.isFoldableSupportEnabled) {
                    loadImage(heroImageUrl, null)
                } else {
                    loadHeroImage(heroImageUrl, null)
                }
            }
        }
    }

    private fun setupTitleLogo(compilation: CompilationCover) {
        // The logo is reapplied only when it has no drawable or is not visible, so a visible logo
        // survives later renders.
        val shouldApplyLogo = with(requireBaseFragmentBindings().detailArtLogo) {
            drawable == null || visibility != View.VISIBLE
        }

        if (shouldApplyLogo) {
            val logoUrl = compilation.images?.artLogoUrl(CoverImageType.DETAILS_PAGE)
            val title = compilation.texts?.titleText()

            // A logo URL replaces the text title. The title view is still passed to loadLogo,
            // along with the title as alt text, and the title is set as the logo's content
            // description.
            if (!logoUrl.isNullOrEmpty()) {
                requireBaseFragmentBindings().detailTitle.run {
                    hideView()
                }
                requireBaseFragmentBindings().detailArtLogo.run {
                    loadLogo(logoUrl,
                        _visibility = requireBaseFragmentBindings().detailTitle,
                        alt = title
                    )

                    contentDescription = title
                    showView()
                }
            } else {
                // Without a logo URL, the logo is hidden and the title text is shown instead, even
                // when that text is null.
                requireBaseFragmentBindings().detailArtLogo.run {
                    hideView()
                }
                requireBaseFragmentBindings().detailTitle.run {
                    text = title
                    showView()
                }
            }
        }
    }

    private fun setupDetailText(compilation: CompilationCover) {
        requireBaseFragmentBindings().detailTextOne.run {
            val hasBrands = compilation.brands.hasItems()
            // Item-count text is only built for a positive count. It is given a flag saying
            // whether brands exist.
            val episodesText: CharSequence = if (compilation.numberOfItems > 0) {
                textBuilder.build(hasBrands, ItemCountFormatter.format(resources, compilation.numberOfItems))
            } else {
                emptyText()
            }

            // The age label part is given a flag that is true when either the item count text or
            // brands come before it. With no label the part is empty.
            val ageRatingText = compilation.ageRatingLabel(context, R.string.age_rating_label)?.let { ageRatingText ->
                textBuilder.build(episodesText.isNotBlank() || hasBrands, ageRatingText)
            } ?: emptyText()

            val detail = "$episodesText$ageRatingText"
            // The line is hidden when both parts are blank, for example no items and no age label.
            if (detail.isNotBlank()) {
                text = detail
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun setupDescription(compilation: CompilationCover) {
        requireBaseFragmentBindings().detailDescription.run {
            text = compilation.texts?.descriptionText()
            setClickableTextClickListener(object : MoreButtonTextView.ClickableTextClickListener {
                override fun onClick() {
                    // The snapshot is taken from the fragment view's grandparent, cast to
                    // ViewGroup.
                    view?.parent?.parent?.run {
                        // Only one blur may run at a time
                        if (blurDisposable.isDisposed) {
                            blurDisposable = (this as ViewGroup)
                                .blurredSnapshot(25, 3)
                                .subscribe({
                                    applyBlurredBackground(it, compilation)
                                }, {
                                    Timber.e(it, "Unable to save a bitmap into a cache.")
                                })
                        }
                    }
                }
            })
        }
    }

    private fun applyBlurredBackground(blurredImage: Bitmap, compilation: CompilationCover) {
        // The blurred bitmap is cached before navigation, so it is already stored when the
        // more-info screen opens.
        blurCache.save(blurredImage)
        val imageUrl = compilation.images?.artLogoUrl(CoverImageType.DETAILS_PAGE)
        val titleText = compilation.texts?.titleText()
        val genres = compilation.genres
        // The compilation's item count is passed as numberOfItems.
        val episodesText = compilation.numberOfItems
        val description = compilation.texts?.descriptionText()
        val quality = Quality(
            hd = compilation.isHD
        )
        val ageRating = compilation.ageRating
        val brands = compilation.brands
        val copyrights = compilation.copyrights

        val decorator = MoreInfoDecorator(
            imageUrl = imageUrl,
            title = titleText,
            genres = genres,
            numberOfItems = episodesText,
            description = description,
            quality = quality,
            brands = brands,
            copyrights = copyrights,
            ageRating = ageRating
        )

        val moreInfoNavDirection = CompilationDetailFragmentDirections.actionToMoreInfo(decorator)
        navigator.navigate(findNavController(), moreInfoNavDirection)
    }

    private fun buildItemsViewedEvent(): ItemsViewedTrackingEvent? {
        // Returns null when the adapter is gone, when the grid's layout manager is not the
        // tracking-aware one, or when no visible range can be derived.
        val itemsAdapter = adapter ?: return null
        val layoutManager = binding.rvCompilationItems.layoutManager as? TrackingAwareGridLayoutManager
            ?: return null
        val visibleRange = layoutManager.visibleItemRange().toRange() ?: return null

        // A missing title is tracked as "-1". The section is fixed as "compilations" at position
        // 2, the same values the item clicks use.
        val sectionTitle = requireBaseFragmentBindings().detailTitle.text?.toString() ?: "-1"
        return createItemsViewedEvent(
            visibleRange,
            itemsAdapter.items,
            TrackingSection(sectionTitle, "compilations", 2, "-1"),
            trackingScreenName()
        )
    }

    private fun restoreScrollPosition(state: Bundle) {
        // The view model's position wins over the bundle. getInt returns 0 when the key is
        // missing.
        savedScrollPosition = compilationDetailViewModel.lastScrollPosition
            ?: state.getInt(LAST_SCROLLED_POSITION_KEY)
    }

    companion object {
        private const val LAST_SCROLLED_POSITION_KEY = "last_scrolled_positions"
    }
}
