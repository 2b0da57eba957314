/*
 * Shows a compilation's detail screen: a header filled from the navigation argument's cover and
 * rebound from the view model's loaded cover, and a grid of the compilation's items that loads
 * more pages as the user scrolls. onCreateView inflates the layout and hands the header views to
 * the detail base, and onViewCreated then sets up the grid, the observers, the first header bind
 * and the load, in that order. Header and item states arrive as separate LiveData streams, while
 * playback and registration prompts arrive as one-time events. Item taps and the watch button
 * build a MediaPlayerKey plus a playback tracking event and go through the base's
 * navigateToTargetScreen. A list-viewed event is sent once after items arrive and again whenever
 * scrolling goes idle, and the scroll offset is kept across recreation.
 */
package de.ixviren.mobile.app.detail.compilation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.tracking.trackableCoverName as trackingAssetType
import app.catalog2.VibrantColor.Companion.parseOrDefault
import app.ui.style.ColorBlendUtils
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.logger.untaggedLogger
import app.ui.binding.AssetDetailViewBinding
import app.ui.binding.FragmentCompilationDetailBinding
import app.compilation.CompilationDetailFragmentArgs
import app.compilation.CompilationDetailHeaderUiState
import app.compilation.CompilationDetailItemsUiState
import app.compilation.CompilationItemAdapter as CompilationAdapter
import app.compilation.CompilationViewModel
import app.detail.DetailsEvent
import de.ixviren.mobile.app.detail.movie.InjectableMovieDetailFragment
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.LaneContentSource
import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.widget.MoreButtonTextView
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getAgeRatingText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.mobile.model.Quality
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import device2.DevicePlatform
import app.download.DownloadButtonConfig
import app.download.DownloadButtonController
import app.core2.empty
import app.core2.filterNullValues
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable as tint
import app.core2.tintView
import app.core2.toIntRange
import app.ui.util.blurredBitmapSingle
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.model2.formatLicenseTypes
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import livedata.NonNullObserver
import orientation.RequestedOrientation
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.teaser2.WatchNextCompilation
import app.metadata.PlayerContentTypeMapper
import app.teaser.tracking.TeaserClickEvent
import app.events3.ListViewedEvent
import uihelpers.AdsMarkingGate
import uihelpers.DateTextFormatter
import uihelpers.PluralFormatter
import app.foreground.launchInViewLifecycle

class CompilationDetailFragment : InjectableMovieDetailFragment<CompilationCover>(), LaneContentSource {

    private val binding by viewBinding(FragmentCompilationDetailBinding::bind)
    private val logger by untaggedLogger()
    private val args by navArgs<CompilationDetailFragmentArgs>()

    /** The asset detail views of the header, which the detail base holds. */
    private val headerBinding: AssetDetailViewBinding
        get() = requireBindings()

    /**
     * Created in setupRecyclerView and set to null in onDestroyView, so each view gets a fresh
     * adapter; callers use it null-safely.
     */
    private var adapter: CompilationAdapter? = null
    private val viewModel by viewModels<CompilationViewModel>()

    /**
     * Bottom scroll offset restored from saved state or the view model; ScrollRestoreListener
     * consumes it once and resets it to null.
     */
    private var scrollPosition: Int? = null

    /**
     * Posted after each item update to send the pending list-viewed event; it is removed in
     * onDestroyView.
     */
    private var scrollRunnable: Runnable? = null

    @Inject
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate

    @Inject
    internal lateinit var textBuilder: DateTextFormatter

    @Inject
    lateinit var downloadButtonController: DownloadButtonController

    /**
     * True until the first list-viewed event of the current view is submitted, and reset in
     * onDestroyView, so sendPendingTracking sends at most once per view.
     */
    private var trackingPending = true

    override val screenName: String = SCREEN_NAME

    /**
     * Tracking uses the cover id as the screen name, while screenName stays the fixed constant.
     */
    override fun getTrackingScreenName(): String = args.cover.id

    override fun injectDetail() =
        (generatedComponent() as CompilationDetailFragmentInjector).injectCompilationDetailFragment(this)

    override val fallbackAssetId: String
        get() = args.cover.id

    override fun getScrollContainer(): ScrollAwareNestedScrollView = binding.detailScrollView

    override fun createComposeView(): ComposeView = binding.overlayContent

    override val content: NavDirections
        get() = CompilationFragmentDirections.actionAuthenticationFragment(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.DETAILS)
        )

    override fun createNavigationRoute(isResuming: Boolean): NavDirections =
        CompilationFragmentDirections.actionAuthenticationFragment(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.DETAILS)
        )

    override fun createPlayerRoute(mediaPlayerKey: MediaPlayerKey): NavDirections =
        CompilationFragmentDirections.actionJoynPlayer(
            JoynPlayerData(
                mediaPlayerKey.assetId,
                PlayerContentTypeMapper.toPlayerContentType(
                    mediaPlayerKey.assetContentType,
                    mediaPlayerKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey
        )

    override fun createPlayerFallbackRoute(mediaPlayerKey: MediaPlayerKey): NavDirections =
        CompilationFragmentDirections.actionMediaPlayerFragment(mediaPlayerKey)

    /**
     * Delegates to the view model's toggleBookmark with the cast cover; the cast throws if the
     * asset is not a CompilationCover.
     */
    override fun navigateToPlayer(asset: DetailsCover, trackingScreenName: String) {
        viewModel.toggleBookmark(asset as CompilationCover, trackingScreenName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // filterNullValues drops the entry when the cover has no title text, so extras may be
        // empty.
        extras = mapOf(
            "topic" to args.cover.texts?.getTitleText()
        ).filterNullValues()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while that call runs.
        deeplink = args.uri
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restored before the orientation check, so the offset is kept even when this pass returns
        // no view.
        if (savedInstanceState != null) {
            restoreScrollState(savedInstanceState)
        }
        // Phones are locked to portrait on this screen
        if (!DevicePlatform.fromFragment(this).isTablet &&
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            // The activity is asked to switch to portrait and no view is created; the recreated
            // fragment then inflates normally. With a null view, onViewCreated is not called for
            // this pass.
            RequestedOrientation.PortraitOrientation.applyOrientation(requireActivity())
            return null
        }
        val fragmentBinding = FragmentCompilationDetailBinding.inflate(inflater, container, false)
        // Adds the status bar inset as margin to the root so the toolbar is not drawn under the
        // status bar.
        fragmentBinding.root.applyInsetsMargins(
            intArrayOf(WindowInsetsCompat.Type.statusBars()),
            false
        )
        setToolbarView(fragmentBinding.toolbarLayout.toolbar)
        setBindings(AssetDetailViewBinding.bind(fragmentBinding.contentContainer))
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        // The view is null when onCreateView returned early for a phone in landscape, so the
        // binding is only touched when a view exists.
        if (view != null) {
            binding.detailScrollView.removeCallbacks(scrollRunnable)
        }
        scrollRunnable = null
        // Reset so the next view sends its first list-viewed event again.
        trackingPending = true
        adapter?.clearDownloadButtons()
        adapter = null
        TrackingEventFactory.flushUnlessRotating(activity, collector)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Prefers the view model's latest offset, which survives recreation, then the restored
        // one, then 0.
        val scrollPositionInstance = viewModel.pendingOffset ?: scrollPosition ?: 0
        outState.putInt("last_scrolled_positions", scrollPositionInstance)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid must exist before observers run, because item states are rendered straight into
        // the adapter.
        setupRecyclerView()
        observeViewModel()
        // Binds the argument's cover first so the header shows something before the view model's
        // load finishes.
        bindCompilation(args.cover)
        loadCompilation()
    }

    private fun setupRecyclerView() {
        // Created before the adapter so updateItems always has a runnable to post.
        scrollRunnable = Runnable {
            sendPendingTracking()
        }
        initAdapter()
        val layoutManager: GridLayoutManager = TrackingAwareGridLayoutManager(
            requireContext(),
            columnCount,
            null,
            bottomNavController = bottomNavController,
            skippableViewTags = listOf(0)
        )
        // Each position takes the span count the adapter reports; with no adapter it returns 0.
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = adapter?.spanSizeAt(position) ?: 0
            }
        with(binding.rvCompilationItems) {
            this.layoutManager = layoutManager
            // The grid sits inside the NestedScrollView, so the outer view does the scrolling and
            // paging is driven by handleScroll.
            isNestedScrollingEnabled = false
            adapter = this@CompilationDetailFragment.adapter
        }
        setupScrollObservers()
        // The error view's first button retries the header load with retry forced to true; the
        // subscription lives in lifecycleDisposables.
        binding.errorView.firstButtonObservable
            .subscribe({
                loadCompilation(true)
            }, {
                logger.error(it) { "Retry attempt failed" }
            }).addTo(lifecycleDisposables)
    }

    private fun observeViewModel() {
        viewModel.coverState.observe(viewLifecycleOwner, NonNullObserver { renderState(it) })
        viewModel.itemsState.observe(viewLifecycleOwner, NonNullObserver(::renderCompilationItemsState))
        val events = viewModel.uiState
        launchInViewLifecycle {
            // One-time events are consumed with observe so each is handled once; StartPlayback
            // passes the cover through a safe cast, and a non-compilation cover becomes null and
            // is ignored in onPlayClicked.
            events.collect { oneTimeEvent ->
                oneTimeEvent.observe { event ->
                    when (event) {
                        is DetailsEvent.OpenAuthenticationScreen -> showRegwall()
                        is DetailsEvent.StartPlayback -> onPlayClicked(event.cover as? CompilationCover)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Card width and visible column count come from the lazy LaneCardSizer values, so both are
        // fixed for the fragment's lifetime.
        adapter = CompilationAdapter(
            itemSize = scrollSize,
            visibleItems = columnCount,
            timeFormatter = timeFormatter,
            shouldShowWithAdsTag = { tagsVisibilityChecker.isAdsMarkingEnabled },
            onItemClicked = { cover, position -> playCompilationItem(cover, position) },
            createDownloadButton = { assetId ->
                downloadButtonController.createLayout(
                    DownloadButtonConfig(assetId, args.cover.ageRating?.minAge),
                    { showLayout(it) },
                    { showDialog(it) }
                )
            }
        )
    }

    private fun playCompilationItem(cover: CompilationItemCover, position: Int) {
        // The adapter position is zero-based but tracking counts from one, so the first tile is
        // reported as position 1.
        val currentPosition = position + 1
        val compilationTitle = headerBinding.detailTitle.text?.toString()
        // Counts the items loaded so far, not the compilation's total, so the rail size grows as
        // pages load.
        val compilationItemCount = adapter?.itemCount ?: 0
        val requestedTrackingEvent = VodPlaybackRequestedEvent(
            assetType = cover.trackingAssetType(),
            assetId = cover.id,
            brand = cover.brands?.firstOrNull()?.title,
            assetTitle = cover.texts?.getTitleText(),
            railName = SCREEN_NAME,
            railPosition = RAIL_LAYOUT_ID,
            railLayout = SCREEN_NAME,
            playableId = cover.playableId,
            durationSeconds = TimeUnit.MILLISECONDS.toSeconds(cover.duration ?: 0L),
            railSize = compilationItemCount,
            tilePosition = currentPosition,
            genres = cover.genres?.joinToString(", "),
            licenseTypes = cover.licenseTypes.formatLicenseTypes(),
            screenName = screenName
        )
        tracker.track(
            TeaserClickEvent(
                compilationTitle,
                RAIL_LAYOUT_ID,
                SCREEN_NAME,
                currentPosition,
                compilationItemCount,
                assetId = cover.id,
                mediaId = cover.playableId
            )
        )
        val mediaPlayerKey = MediaPlayerKey(
            video = Video(
                id = VasId.ofVod(cover.playableId),
                title = cover.texts?.getTitleText(),
                description = cover.texts?.getDescriptionText(),
                brand = cover.brands?.firstOrNull()?.title,
                brandLogoUrl = cover.brands?.firstOrNull()?.images?.getBrandLogoImageUrl(),
                ageRating = cover.ageRating,
                duration = cover.duration,
                genres = cover.genres.orEmpty()
            ),
            assetId = cover.id,
            assetContentType = VideoKind.COMPILATION_ITEM,
            position = cover.resumePosition?.positionMs ?: 0L,
            vibrantColor = parseOrDefault(cover.compilationVibrantColor).value,
            artLogoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE),
            chromecastBackgroundImage = cover.images?.getHeroImageUrl(CoverPlacement.HERO_LANE),
            videoRequestedTrackingEvent = requestedTrackingEvent,
            parentAssetId = cover.parentAssetId,
            licenseTypes = cover.licenseTypes
        )
        // Resume is requested only when the item has a stored position above zero; a missing
        // resume position counts as 0 and starts from the beginning.
        navigateToTargetScreen(
            mediaPlayerKey,
            requestedTrackingEvent,
            cover.isRegistrationRequired,
            (cover.resumePosition?.positionMs ?: 0L) > 0L
        )
    }

    private fun setupDescription(compilation: CompilationCover) {
        headerBinding.detailDescription.apply {
            text = compilation.texts?.getDescriptionText()
            setClickableTextClickListener(object : MoreButtonTextView.OnClickableTextListener {
                override fun onClick() {
                    val parent = this@CompilationDetailFragment.view?.parent?.parent
                    // A blur is only started when the previous one has finished or never ran, so
                    // repeated taps during a blur are ignored.
                    if (parent != null && viewDisposable.isDisposed) {
                        // Blurs the grandparent of the fragment's view and opens the more-info
                        // screen with the bitmap; a failure is only logged.
                        viewDisposable = (parent as ViewGroup).blurredBitmapSingle(25, 3)
                            .subscribe(
                                { bitmap -> openMoreInfo(bitmap, compilation) },
                                { e -> logger.error(e) { "Unable to save a bitmap into a cache." } }
                            )
                    }
                }
            })
        }
    }

    private fun setupScrollObservers() {
        binding.detailScrollView.setOnScrollChangeListener { _: NestedScrollView, _, _, _, _ ->
            handleScroll(binding.detailScrollView)
        }

        // Scroll idle events are handled on the main thread because flushTracking reads the layout
        // manager and the views.
        pendingDisposables += binding.detailScrollView.getScrollIdledObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                flushTracking(it)
            }, {
                logger.error(it) { "" }
            })
    }

    /**
     * Stores the bottom edge of the visible area as the pending offset and requests the next page
     * near the end of the content.
     */
    private fun handleScroll(scrollView: NestedScrollView) {
        val measuredHeight = scrollView.measuredHeight
        val scrollBottom = scrollView.scrollY + measuredHeight
        // Saved in the view model so the latest offset survives fragment recreation.
        viewModel.pendingOffset = scrollBottom
        adapter?.let {
            val itemCount = it.itemCount
            // Paging only starts once at least one full page of 20 items is loaded, so a shorter
            // compilation never asks for more.
            if (itemCount >= PAGE_SIZE) {
                val contentHeight = scrollView.getChildAt(0).measuredHeight
                // Load the next page once the remaining content is less than 40% of the whole
                if (contentHeight - scrollBottom < contentHeight * 40 / 100f) {
                    viewModel.loadItems(args.cover.id, itemCount)
                }
            }
        }
    }

    /**
     * Called with the argument's cover and again for each loaded header state; each binder below
     * only changes its own views.
     */
    private fun bindCompilation(compilation: CompilationCover) {
        bindHeroImage(compilation)
        bindArtLogo(compilation)
        bindTags(compilation)
        assetDetailViewHelper.bindAssetDetails(this, compilation)
        bindGenres(compilation)
        updateBrandIcons(compilation.brands)
        bindDescriptionLegacy(compilation)
        bindCompilationDetails(compilation)
        val vibrantColor = compilation.vibrantColorInt
        // The resulting tint is applied before the watch button is bound.
        applyVibrantColor(vibrantColor)
        bindWatchNextButton(compilation, vibrantColor)
        bindBookmark(compilation)
        bindTrailer(compilation)
    }

    private fun bindHeroImage(compilation: CompilationCover) {
        // Only loads while the view has no image, so rebinding on later states does not reload the
        // hero image.
        if (headerBinding.detailHeroImage.drawable == null) {
            val heroImageUrl = compilation.images?.getHeroImageUrl()
            headerBinding.detailHeroImage.loadImage(heroImageUrl, null)
        }
    }

    private fun bindArtLogo(compilation: CompilationCover) {
        // Runs when the logo has no image or is hidden; without a logo URL the title text is
        // shown, otherwise the logo loads with the title as fallback text and content description.
        if (headerBinding.detailArtLogo.drawable == null || !headerBinding.detailArtLogo.isVisible) {
            val detailsPageLogoUrl = compilation.images
                ?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE)
            val titleText = compilation.texts?.getTitleText()
            if (detailsPageLogoUrl.isNullOrEmpty()) {
                headerBinding.detailArtLogo.isGone = true
                headerBinding.detailTitle.apply {
                    text = titleText
                    isVisible = true
                }
            } else {
                headerBinding.detailTitle.isGone = true
                headerBinding.detailArtLogo.apply {
                    loadImageWithFallbackText(
                        detailsPageLogoUrl,
                        fallbackTextView = headerBinding.detailTitle,
                        fallbackText = titleText
                    )
                    contentDescription = titleText
                    isVisible = true
                }
            }
        }
    }

    private fun bindTags(compilation: CompilationCover) {
        with(headerBinding) {
            // Exactly one of the two tags can show: the ads tag while ads marking is enabled, the
            // premium tag otherwise.
            if (tagsVisibilityChecker.isAdsMarkingEnabled) {
                withAdsTag.isVisible = compilation.isWithAds
                premiumTag.isGone = true
            } else {
                withAdsTag.isGone = true
                premiumTag.isVisible = compilation.isPremium
            }
        }
    }

    private fun bindGenres(compilation: CompilationCover) {
        if (compilation.genres.isNullOrEmpty()) {
            headerBinding.detailGenreTextView.isGone = true
        } else {
            headerBinding.detailGenreTextView.setKeywords(compilation.genres)
            headerBinding.detailGenreTextView.isVisible = true
        }
    }

    private fun bindDescriptionLegacy(compilation: CompilationCover) {
        val desc = compilation.texts?.getDescriptionText()
        // The click handler for the full description is only attached when there is text to show.
        if (desc.isNullOrEmpty()) {
            headerBinding.detailDescription.isGone = true
        } else {
            setupDescription(compilation)
            headerBinding.detailDescription.isVisible = true
        }
    }

    private fun bindCompilationDetails(compilation: CompilationCover) {
        val detailsView = headerBinding.assetDetailTextOne
        val brandsNotEmpty = compilation.brands.isNotNullOrEmpty()

        // The item count is added only when positive, and the flag passed along is whether brands
        // are present.
        val episodeCountText: CharSequence = if (compilation.numberOfItems > 0) {
            textBuilder.appendText(
                brandsNotEmpty,
                PluralFormatter.formatItemCount(detailsView.resources, compilation.numberOfItems)
            )
        } else {
            empty()
        }

        // The age rating text gets a flag that is true when the item count text or brands exist;
        // without a rating it becomes empty.
        val ageRatingText = compilation.getAgeRatingText(
            detailsView.context,
            R.string.age_rating_label
        )?.let {
            textBuilder.appendText(
                episodeCountText.isNotBlank() || brandsNotEmpty,
                it
            )
        } ?: empty()

        // The view is hidden when both parts are blank, so an empty details line takes no space.
        val spannedDetails = "$episodeCountText$ageRatingText"
        if (spannedDetails.isNotBlank()) {
            detailsView.text = spannedDetails
            detailsView.isVisible = true
        } else {
            detailsView.isGone = true
        }
    }

    override fun bindWatchNextButton(cover: CompilationCover, vibrantColor: Int) {
        with(headerBinding.detailWatchButton) {
            setWatchNextButtonText(
                cover.watchNext?.label ?: resources.getString(
                    R.string.details_play_compilation_now_button
                )
            )
            setClickListener {
                onPlayClicked(cover)
            }
            isVisible = true
        }
    }

    override fun applyVibrantColor(color: Int) {
        // One blended tint is used for the mask, the bookmark background and the scroll view
        // background; the raw color goes to the watch button and the description's link text.
        val tintColor = ColorBlendUtils.blend(color, 0.6f)
        with(headerBinding) {
            // On tablets the image mask is shown and tinted; on phones the mask is hidden and the
            // bookmark gets the default header background before it is tinted.
            if (DevicePlatform.fromFragment(this@CompilationDetailFragment).isTablet) {
                detailBookmark.background?.tint(tintColor)
                imageMask.isVisible = true
                imageMask.tintView(tintColor)
            } else {
                imageMask.isGone = true
                detailBookmark.background = defaultHeaderBackground
                detailBookmark.background.tint(tintColor)
            }
            detailDescription.setClickableTextColor(color)
            detailWatchButton.apply {
                setBackgroundColor(color)
                invalidate()
            }
        }
        binding.detailScrollView.setBackgroundColor(tintColor)
    }

    override fun showRegwall() {
        // Opens the registration wall for bookmarking, unlike the on-demand wall used for the
        // other routes.
        val directions = CompilationFragmentDirections.actionAuthenticationFragment(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_BOOKMARK, AuthEntryPoint.DETAILS)
        )
        navigator.navigate(findNavController(), directions)
    }

    private fun onPlayClicked(compilationCover: CompilationCover?) {
        if (compilationCover == null) {
            return
        }
        playWatchNext(compilationCover)
    }

    /**
     * Plays the first loaded item from the start of its key; with no items loaded yet nothing
     * happens.
     */
    private fun playWatchNext(cover: CompilationCover) {
        val firstItem = adapter?.items?.firstOrNull() ?: return
        val requestedTrackingEvent = VodPlaybackRequestedEvent(
            assetType = firstItem.trackingAssetType(),
            assetId = firstItem.id,
            brand = firstItem.brands?.joinToString(", ") { it.title.orEmpty() },
            assetTitle = firstItem.texts?.getTitleText(),
            railName = "detailhero",
            railPosition = 1,
            railLayout = "detailhero",
            playableId = firstItem.playableId,
            durationSeconds = TimeUnit.MILLISECONDS.toSeconds(firstItem.duration ?: 0L),
            railSize = 1,
            tilePosition = 0,
            genres = firstItem.genres?.joinToString(", ") ?: "-1",
            licenseTypes = firstItem.licenseTypes.formatLicenseTypes(),
            screenName = screenName
        )
        val mediaPlayerKey = MediaPlayerKey(
            video = Video(
                id = VasId.ofVod(firstItem.playableId),
                title = firstItem.texts?.getTitleText(),
                description = firstItem.texts?.getDescriptionText(),
                brand = firstItem.brands?.firstOrNull()?.title,
                brandLogoUrl = firstItem.brands?.firstOrNull()?.images?.getBrandLogoImageUrl(),
                ageRating = firstItem.ageRating,
                duration = firstItem.duration,
                genres = firstItem.genres.orEmpty()
            ),
            assetId = firstItem.id,
            assetContentType = VideoKind.COMPILATION_ITEM,
            position = 0L,
            vibrantColor = cover.vibrantColorInt,
            artLogoUrl = firstItem.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE),
            chromecastBackgroundImage = firstItem.images?.getHeroImageUrl(CoverPlacement.HERO_LANE),
            videoRequestedTrackingEvent = requestedTrackingEvent,
            parentAssetId = firstItem.parentAssetId,
            licenseTypes = cover.licenseTypes
        )
        val watchNext = cover.watchNext as? WatchNextCompilation
        // The resume flag comes from the watch-next item's resume position, not from the first
        // item itself.
        val resumePosition = watchNext?.compilationItem?.resumePosition ?: 0L
        // The registration flag is stored (as the view model's enabled flag, which a reload's autoplay reads)
        // before the player is opened.
        viewModel.setEnabled(watchNext?.isRegistrationRequired == true)
        navigateToTargetScreen(
            mediaPlayerKey,
            requestedTrackingEvent,
            watchNext?.isRegistrationRequired,
            resumePosition > 0L
        )
        // The click is tracked after navigation is requested, using the watch-next label.
        trackClick(cover, cover.watchNext?.label)
    }

    private fun loadCompilation(retry: Boolean = false) {
        viewModel.loadCompilationDetails(
            args.cover.id,
            retry = retry || hasHeaderError()
        )
    }

    private fun hasHeaderError(): Boolean {
        return viewModel.coverState.value?.error != null
    }

    private fun restoreScrollState(state: Bundle) {
        // The view model's offset wins over the bundle; Bundle.getInt yields 0 when the key is
        // absent.
        scrollPosition = viewModel.pendingOffset ?: state.getInt("last_scrolled_positions")
    }

    private fun sendPendingTracking() {
        // Only sends while resumed and at most once per view; if no event can be built yet, the
        // flag stays set for a later try.
        if (isResumed && trackingPending) {
            createTrackingEvent()?.let {
                collector.submit(TrackingEvent2.ofEvent(it))
                trackingPending = false
            }
        }
    }

    private fun createTrackingEvent(): ListViewedEvent? {
        // Returns null when there is no adapter, no tracking grid layout manager, or no visible
        // range.
        val compilationAdapter = adapter ?: return null
        val layoutManager = binding.rvCompilationItems.layoutManager as? TrackingAwareGridLayoutManager ?: return null
        val range = layoutManager.getVisibleItemPositions().toIntRange() ?: return null
        return TrackingEventFactory.buildEvent(
            range,
            compilationAdapter.items,
            ListTrackingData(
                listName = headerBinding.detailTitle.text?.toString() ?: "-1",
                listType = SCREEN_NAME,
                listPosition = RAIL_LAYOUT_ID,
                listRecoId = "-1"
            ),
            screenName = screenName
        )
    }

    /**
     * Builds the event for the visible range and, when the idle signal asks for it, flushes the
     * collector before submitting.
     */
    private fun flushTracking(sendFlush: Boolean) {
        createTrackingEvent()?.let { viewedTrackingEvent ->
            if (sendFlush) {
                collector.flush()
            }
            collector.submit(TrackingEvent2.ofEvent(viewedTrackingEvent))
        }
    }

    private fun renderState(state: CompilationDetailHeaderUiState) {
        // Loading wins over an error, and the full header bind only happens in the success branch.
        when {
            state.isLoading -> {
                binding.detailScrollView.isGone = true
                binding.detailProgressBar.isVisible = true
                binding.errorView.isGone = true
            }
            state.error != null -> {
                binding.detailProgressBar.isGone = true
                // A full-screen error hides the content for the error view; any other error keeps
                // the content and only shows a toast.
                if (state.error.fullScreen) {
                    binding.detailScrollView.isGone = true
                    state.error.cause?.let { binding.errorView.showError(it) }
                } else {
                    binding.detailScrollView.isVisible = true
                    binding.errorView.isGone = true
                    state.error.messageRes?.let { showToast(it) }
                }
            }
            else -> {
                binding.detailProgressBar.isGone = true
                binding.detailScrollView.isVisible = true
                binding.errorView.isGone = true
                bindCompilation(state.compilation)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateItems(
        vibrantColor: String?,
        items: List<CompilationItemCover>
    ) {
        // Lists are compared by equality, so an unchanged list causes no rebind, no scroll restore
        // and no tracking post.
        if (items != adapter?.items) {
            // Each item is given the compilation's vibrant color, which playCompilationItem later
            // parses for the player.
            val tintedItems = items.map { it.copy(compilationVibrantColor = vibrantColor) }
            adapter?.apply {
                this.items = tintedItems
                notifyDataSetChanged()
            }
            // With a saved offset, a one-time listener scrolls back after the new rows have been
            // laid out.
            scrollPosition?.let {
                binding.detailScrollView.addOnLayoutChangeListener(
                    ScrollRestoreListener(it, this)
                )
            }
            // Posted so tracking runs after the grid has laid out the new items and visible
            // positions exist.
            binding.detailScrollView.post(scrollRunnable)
        }
    }

    private fun renderCompilationItemsState(state: CompilationDetailItemsUiState) {
        // Item states are ignored while the header is in an error state, so they cannot override
        // its error or content views.
        if (hasHeaderError()) {
            return
        }
        binding.itemsProgressIndicator.isVisible = state.isLoading
        binding.rvCompilationItems.isVisible = !state.isLoading
        if (state.error != null) {
            binding.apply {
                // An item error hides both the indicator and the grid and shows the error view.
                itemsProgressIndicator.isVisible = false
                rvCompilationItems.isVisible = false
                errorView.showError(state.error)
            }
        } else {
            binding.itemsProgressIndicator.isGone = !state.isLoading
            binding.errorView.isGone = true
            updateItems(state.compilationVibrantColor, state.compilationItems)
        }
    }

    private fun openMoreInfo(
        blurredImage: Bitmap,
        compilation: CompilationCover
    ) {
        // The blurred bitmap is stored in bitmapReference before navigating, and the more-info
        // screen gets everything else through the MoreInfoDecorator.
        bitmapReference.setBitmap(blurredImage)
        val imageUrl = compilation.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE)
        val labelTextValue = compilation.texts?.getDescriptionText()
        navigator.navigate(
            findNavController(),
            CompilationFragmentDirections.actionMoreInfoFragment(
                MoreInfoDecorator(
                    logoUrl = imageUrl,
                    title = compilation.texts?.getTitleText(),
                    genres = compilation.genres,
                    compilationItemsNumber = compilation.numberOfItems,
                    description = labelTextValue,
                    quality = Quality(hd = compilation.isHD),
                    brands = compilation.brands,
                    copyrights = compilation.copyrights,
                    ageRating = compilation.ageRating
                )
            )
        )
    }

    /**
     * Lazy, so it is computed once from the context on first use in setupRecyclerView and then
     * kept for the fragment.
     */
    private val columnCount by lazy {
        LaneCardSizer(requireContext()).columnCount
    }

    private val scrollSize by lazy {
        // Uses the same column count so card width and spans stay consistent.
        LaneCardSizer(requireContext(), visibleItems = columnCount).cardSizePx
    }

    companion object {
        /**
         * Minimum number of loaded items before handleScroll requests further pages.
         */
        private const val PAGE_SIZE = 20
        private const val RAIL_LAYOUT_ID = 2
        private const val SCREEN_NAME = "compilations"
    }

    // Restores the saved scroll offset once the new items have been laid out
    class ScrollRestoreListener(
        private val value: Int,
        private val fragment: CompilationDetailFragment
    ) : View.OnLayoutChangeListener {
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
            view.removeOnLayoutChangeListener(this)
            // The saved value is the bottom edge of the visible area, so the screen height is
            // subtracted: a saved 2400 px on a 1920 px tall display scrolls to 480 px.
            view.scrollTo(0, value - view.resources.displayMetrics.heightPixels)
            // Cleared so later item updates do not restore the scroll again; the listener also
            // removes itself so it runs only once.
            fragment.scrollPosition = null
        }
    }
}
