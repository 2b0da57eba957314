/*
 * Provides the shared base for media detail screens: it binds the header widgets (toolbar, brand
 * icons, trailer, bookmark, watch-next button), sends playback requests and handles their results.
 * Fragment arguments are copied into a fragment-scoped VodPlaybackViewModel in onCreate. The view
 * model returns one-shot events over an Rx stream and dialog and layout state over flows, which a
 * ComposeView renders. Subclasses must set toolbarView and baseFragmentBindings before calling
 * super.onViewCreated, and they supply the compose view, the player routes and the registration
 * route. Each subscription belongs to a disposable whose clearing matches the view or fragment
 * lifetime.
 */
package app.detail

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.ButtonProgressBar
import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.ixviren.mobile.ui.widget.ContentItems
import de.ixviren.mobile.ui.widget.ToolbarView
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import app.tracking.screen.TrackingKey
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.cast.dialog.ChromecastStateStore
import app.core2.ContentRepository
import app.detail.VodPlaybackViewModel.Event
import app.detail.helper.AssetDetailViewHelper
import uihelpers.BitmapHolder
import app.image.MaskGenerator
import app.legacy.navigation.NavigationController
import app.model2.formatLicenseTypes
import de.ixviren.mobile.ui.widget.NavAction
import app.session.PendingPlaybackKeyStore
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import app.teaser2.PlaybackMetadata
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.theme.ColorPalette
import theme.showMobileTheme
import app.ui.binding.AssetDetailViewBinding
import app.ui.dialog.DialogHost
import app.ui.format.EpisodeFormatter
import app.ui.util.loadImage

/**
 * T is the concrete cover type that bindTrailer accepts; the other helpers take any DetailsCover.
 */
abstract class BaseDetailFragment<T : DetailsCover> : BaseMobileFragment() {

    abstract val trackingScreenName: String

    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take new subscriptions
     * when the view is created again.
     */
    protected var lifecycleDisposables = CompositeDisposable()
        private set
    /**
     * Starts out already disposed, so the dispose() in onDestroyView has nothing to release when
     * no subscription was ever assigned.
     */
    protected var viewDisposable: Disposable = Disposables.disposed()
    /**
     * Cleared together with lifecycleDisposables in onDestroyView.
     */
    protected var pendingDisposables = CompositeDisposable()
        private set
    /**
     * Lives for the whole fragment and is only cleared in onDestroy, after every view has been
     * torn down.
     */
    private var destroyDisposables = CompositeDisposable()

    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var playbackNavigator: PlaybackController

    @Inject lateinit var maskGenerator: MaskGenerator
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var contentStore: ContentRepository
    @Inject lateinit var chromecastViewStateProvider: ChromecastStateStore
    @Inject internal lateinit var bitmapReference: BitmapHolder
    @Inject lateinit var assetDetailViewHelper: AssetDetailViewHelper
    @Inject lateinit var timeFormatter: EpisodeFormatter


    private val viewModel by viewModels<VodPlaybackViewModel>()



    /**
     * Lazy, so the abstract trackingScreenName is read on first access and not while the base
     * class is being constructed, when a subclass property may not be initialized yet.
     */
    override val screenName: String by lazy {
        trackingScreenName
    }

    /**
     * Adds bottom padding to the scroll container while the Chromecast mini controller is visible.
     */
    private fun applyMiniControllerPadding(isMiniControllerVisible: Boolean) {
        // Bottom padding is the mini controller height plus x4_padding while the controller is
        // visible, and is reset to zero when it is hidden.
        val paddingBottom = resources.getDimension(R.dimen.chromecast_mini_controller_height) + resources.getDimension(R.dimen.x4_padding)
        // Called only when the mini-controller visibility actually changes (see the
        // distinctUntilChanged in onViewCreated). It is a no-op when getScrollContainer() returns
        // null.
        if (isMiniControllerVisible) {
            getScrollContainer()?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom.toInt())
            }
        } else {
            getScrollContainer()?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        }
    }

    /**
     * Gradient stops: fully transparent up to 28% of the height, fading to black by 70%, then
     * solid black to the end. onViewCreated turns these into gradientDrawable.
     */
    private val gradientColors = mapOf(
        0f to Color.TRANSPARENT,
        0.28f to Color.TRANSPARENT,
        0.7f to Color.BLACK,
        1f to Color.BLACK
    )

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var gradientDrawable: Drawable

    //needes for toolbar adaption
    protected var toolbarView: ToolbarView? = null

    /**
     * A subclass must set this before super.onViewCreated. It is nulled in onDestroyView, so use
     * requireBaseFragmentBindings() only while a view exists.
     */
    protected var baseFragmentBindings: AssetDetailViewBinding? = null

    override val pageName: String
        get() = "Detail"

    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Primary

    /**
     * Throws IllegalArgumentException with this message when the bindings are not set or the view
     * has been destroyed.
     */
    protected fun requireBaseFragmentBindings(): AssetDetailViewBinding =
        requireNotNull(baseFragmentBindings) {
            "requireBaseFragmentBindings() is not set by deriving class of ${BaseDetailFragment::class.java}"
        }

    /**
     * The default null makes applyMiniControllerPadding do nothing for subclasses without a scroll
     * container.
     */
    protected open fun getScrollContainer(): ScrollAwareNestedScrollView? = null

    protected abstract fun getComposeView(): ComposeView

    protected abstract fun toggleBookmark(asset: DetailsCover, trackingScreenName: String)

    protected abstract fun createPlayerRoute(mediaPlayerKey: MediaPlayerKey): NavDirections

    protected abstract fun createPlayerFallbackRoute(mediaPlayerKey: MediaPlayerKey): NavDirections

    protected abstract fun createNavigationRoute(isResuming: Boolean): NavDirections

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that arguments and the view model are available.
        readArguments()
    }

    @CallSuper
    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        toolbarView = null
        // Dropping the view references here lets onResume tell that no view exists and keeps the
        // detached views from being held.
        baseFragmentBindings = null
        viewDisposable.dispose()
        pendingDisposables.clear()
        lifecycleDisposables.clear()
        super.onDestroyView()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Playback is only retried when a view exists. onContentReady runs only once the view
        // model reports an initialized session.
        if(baseFragmentBindings != null) {
            viewModel.tryStartPlayback()
            if(viewModel.getIsSessionInitialized()) {
                onContentReady()
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created on every view creation, because a new view may have been inflated with a new
        // drawable.
        gradientDrawable = maskGenerator.createGradient(gradientColors)

        (toolbarView ?: throw IllegalArgumentException("toolbarView isn't set in the fragment which derives from ${BaseDetailFragment::class.java}"))
            .apply {
                hideLogoAndTitle()
                setNavigation(NavAction.BACK)
            }

        // The guideline begins below the toolbar and the system bars. For example, a 56dp action
        // bar at density 3 gives 168px, plus a 72px top inset, so the guideline begins at 240px.
        // If actionBarSize cannot be resolved, only the inset is used.
        requireBaseFragmentBindings().topGuideline?.let { guideLineView ->
            ViewCompat.setOnApplyWindowInsetsListener(guideLineView) { _, insets ->
                val typedValue = TypedValue()
                guideLineView.setGuidelineBegin(
                    when (requireActivity().theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                        true -> TypedValue.complexToDimensionPixelSize(typedValue.data, guideLineView.resources.displayMetrics)
                        else -> 0
                    } + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                )
                // The insets are returned unconsumed so that other views still receive them.
                insets
            }
        }

        // Subscribed again for each new view and cleared in onDestroyView, so events are only
        // handled while a view exists.
        viewModel.events
            .subscribe { event ->
                handleViewEvent(event)
            }.addTo(lifecycleDisposables)

        // Only changes to the mini-controller flag pass through, so the padding is not set again
        // for unrelated state updates.
        chromecastViewStateProvider.asObservable()
            .distinctUntilChanged { state1, state2 ->
                state1.shouldShowChromecastMiniController == state2.shouldShowChromecastMiniController
            }.subscribe { state ->
                applyMiniControllerPadding(state.shouldShowChromecastMiniController)
            }.addTo(lifecycleDisposables)

        val composeView = getComposeView()
        composeView.setContent {
            // Both values are collected only while the lifecycle is at least STARTED, which is the
            // collectAsStateWithLifecycle default.
            val dialog by viewModel.dialogFlow.collectAsStateWithLifecycle()
            val layout by viewModel.layout.collectAsStateWithLifecycle()
            // The hosting activity, if it can display dialogs
            val dialogHost = remember { activity as? DialogHost }
            // Runs again each time the dialog value changes and passes it to the host activity. If
            // the activity is not a DialogHost, nothing is forwarded.
            LaunchedEffect(dialog) {
                dialogHost?.showDialog(dialog)
            }
            showMobileTheme(ColorPalette.backgroundColor()) {
                // The layout is drawn first and the dialog, when there is one, after it, inside
                // the mobile theme with the palette's background color.
                layout?.Content()
                dialog?.Content()
            }
        }
    }

    protected fun getTabTitle(): String? {
        // Matches the text after the first '#'. For example, a deeplink ending in "#clips" gives
        // the trailers-and-clips title. A deeplink without '#' is compared in full and normally
        // yields null.
        return when (deeplink.toString().substringAfter("#")) {
            "clips" -> getString(R.string.series_details_trailers_and_clips_tab_title)
            "folge" -> getString(R.string.series_details_watch_tab_title)
            "aehnliche-videos" -> getString(R.string.series_details_recommended_tab_title)
            "details" -> getString(R.string.series_details_details_tab_title)
            else -> null
        }
    }

    protected fun requestPlayback(
        cover: PlayableCover,
        mediaPlayerKey: MediaPlayerKey,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent,
        isResuming: Boolean
    ) {
        viewModel.startPlayback(cover, mediaPlayerKey, vodPlaybackRequestedEvent, isResuming)
    }

    /**
     * The tracking event is always sent first. Only an explicit true goes to registration; false
     * and null both start playback.
     */
    protected fun navigateToTargetScreen(
        mediaPlayerKey: MediaPlayerKey,
        trackingEvent: BaseTrackingEvent,
        registrationRequired: Boolean? = false,
        isResuming: Boolean = false
    ) {
        tracker.track(trackingEvent)
        if (registrationRequired == true) {
            navigateToRegistration(mediaPlayerKey, isResuming)
            return
        }
        startPlayback(mediaPlayerKey)
    }

    /**
     * Each request carries a primary player route and a fallback route, both built by the subclass
     * from the same key.
     */
    private fun startPlayback(mediaPlayerKey: MediaPlayerKey) {
        playbackNavigator.openPlaybackRequest(
            PlaybackNavRequest(
                mediaPlayerKey,
                createPlayerRoute(mediaPlayerKey),
                createPlayerFallbackRoute(mediaPlayerKey)
            )
        )
    }

    /**
     * Default is a no-op; a subclass overrides it to react to the OpenAlsalorScreen event.
     */
    protected open fun onAlsalorScreen() = Unit

    /**
     * The value goes to the view model, and its dialogFlow brings it back to the compose content
     * and the dialog host.
     */
    protected open fun showDialog(dialog: ComposableContent?) {
        viewModel.setDialogState(dialog)
    }

    protected open fun showLayout(layout: ComposableContent?) {
        viewModel.setLayoutState(layout)
    }

    private fun handleViewEvent(event: Event) {
        // HandleRegWallAuthentication with a null key does nothing. For deeplinks, resuming is
        // derived from the key's position: 0 means start from the beginning, and any positive
        // value means resume.
        when(event) {
            is Event.OpenAlsalorScreen -> onAlsalorScreen()
            is Event.OpenMediaPlayerScreen -> startPlayback(event.mediaPlayerKey)
            is Event.HandleRegWallAuthentication -> event.mediaPlayerKey?.let(::startPlayback)
            is Event.HandleEntitlementInfoUpdate -> navigateToTargetScreen(
                event.mediaPlayerKey,
                event.trackingEvent,
                event.isRegistrationRequired,
                event.isResuming
            )
            is Event.OpenRegWallScreenForDeeplinks ->
                navigateToTargetScreen(event.mediaPlayerKey, event.trackingEvent, event.isRegistrationRequired, event.mediaPlayerKey.position > 0)
            is Event.Idle -> Unit
        }

        // Every handled event is followed by emitIdle, so the view model moves back to Idle. The
        // Idle that this produces is then skipped, which stops the loop.
        if(event !is Event.Idle) {
            viewModel.emitIdle()
        }
    }

    private fun onBookmarkClicked(asset: DetailsCover) {
        val bookmark = requireBaseFragmentBindings().detailBookmark
        // Flips only the selected state for immediate feedback. Because it is based on
        // isActivated, which only bindBookmark sets, repeated clicks before a rebind keep giving
        // the same selected value.
        bookmark.isSelected = !bookmark.isActivated
        toggleBookmark(asset, screenName)
    }

    private fun onTrailerClicked(episodeCover: EpisodeCover, cover: DetailsCover) {
        // The series color and the art logo use the episode value first and fall back to the
        // parent cover for the color; for the image the parent cover comes first.
        val seriesVibrantColor = episodeCover.seriesVibrantColor ?: cover.vibrantColor
        val imageUrl = cover.images?.let { getArtLogoImageUrl(it, CoverPlacement.DETAILS_PAGE) }
            ?: episodeCover.images?.let { getArtLogoImageUrl(it, CoverPlacement.DETAILS_PAGE) }
        val brandTitle = cover.brands?.firstOrNull()?.title
        // The duration is truncated to whole seconds, so 90,500 ms is reported as 90. A missing
        // duration is reported as 0.
        val trackingEvent = VodPlaybackRequestedEvent(
            assetType = "trailer",
            assetId = cover.id,
            brand = brandTitle,
            assetTitle = episodeCover.texts?.getTitleText(),
            railLayout = "detailhero",
            railPosition = 1,
            railName = "detailhero",
            playableId = episodeCover.playableId,
            durationSeconds = TimeUnit.MILLISECONDS.toSeconds(episodeCover.duration ?: 0L),
            tilePosition = 1,
            genres = cover.genres?.joinToString(", "),
            licenseTypes = cover.licenseTypes.formatLicenseTypes(),
            screenName = screenName
        )
        val video = Video(
            VasId.ofVod(episodeCover.playableId),
            title = episodeCover.texts?.getTitleText(),
            brandLogoUrl = episodeCover.brands?.firstOrNull()?.images?.let { getBrandLogoImageUrl(it) },
            productPlacement = episodeCover.productPlacement,
            ageRating = cover.ageRating,
            duration = episodeCover.duration,
            genres = cover.genres ?: emptyList()
        )
        // An unparseable or missing color string falls back to black instead of throwing.
        val mediaPlayerKey = MediaPlayerKey(
            video = video,
            assetId = episodeCover.id,
            assetContentType = VideoKind.EXTRA_ITEM,
            vibrantColor = seriesVibrantColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK,
            episodeNumber = episodeCover.episodeNumber,
            artLogoUrl = imageUrl,
            videoQuality = episodeCover.videoQuality?.toString(),
            listPosition = 1,
            videoRequestedTrackingEvent = trackingEvent,
            licenseTypes = episodeCover.licenseTypes
        )
        navigateToTargetScreen(mediaPlayerKey, trackingEvent)
    }

    /**
     * A null or empty list hides both icons. Otherwise, icons are only loaded when
     * hasVisibleBrandIcons finds a slot that is still hidden but has a brand for it.
     */
    protected fun List<CoverBrand>?.updateBrandIcons() {
        val bindings = requireBaseFragmentBindings()
        if (isNullOrEmpty()) {
            bindings.assetDetailIconOne.isGone = true
            bindings.assetDetailIconTwo.isGone = true
            return
        }
        if (hasVisibleBrandIcons()) {
            val brand = this[0]
            bindings.assetDetailIconOne.apply {
                val imageUrl = brand.images?.let { getBrandLogoImageUrl(it) }
                loadImage(imageUrl)
                contentDescription = brand.title
                isVisible = true
            }
            // The second icon is only filled when at least two brands exist. Any brands after the
            // second are ignored.
            if (size > 1) {
                val brandSecond = this[1]
                bindings.assetDetailIconTwo.apply {
                    val imageUrl = brandSecond.images?.let { getBrandLogoImageUrl(it) }
                    loadImage(imageUrl)
                    contentDescription = brandSecond.title
                    isVisible = true
                }
            }
        }
    }

    /**
     * True when icon one is hidden and there is at least one brand, or when icon two is hidden and
     * there are at least two. Once both slots that the list can fill are visible, it returns
     * false.
     */
    private fun List<CoverBrand>.hasVisibleBrandIcons(): Boolean {
        return (!requireBaseFragmentBindings().assetDetailIconOne.isVisible && isNotEmpty()) ||
            (!requireBaseFragmentBindings().assetDetailIconTwo.isVisible && size > 1)
    }

    protected fun bindTrailer(cover: T) {
        val trailer = requireBaseFragmentBindings().detailTrailer
        // The click listener captures this cover and its trailer. The button is hidden when the
        // cover has no trailer.
        cover.trailer?.let { episodeCover ->
            trailer.setOnClickListener {
                onTrailerClicked(episodeCover, cover)
            }
            trailer.isVisible = true
        } ?: run { trailer.isVisible = false }
    }

    protected fun bindBookmark(asset: DetailsCover) {
        val bookmark = requireBaseFragmentBindings().detailBookmark

        val bookmarked = asset.isBookmarked
        // Shown only when the asset has watchNext data. Activated and selected both start from the
        // bookmark state.
        bookmark.isVisible = asset.watchNext != null

        bookmark.isActivated = bookmarked
        bookmark.isSelected = bookmarked

        bookmark.setOnClickListener { onBookmarkClicked(asset) }
    }

    // Sets the watchNext CTA label, colors and click action.
    protected fun bindWatchNextButton(watchNextButton: ButtonProgressBar, watchNext: PlaybackMetadata?, onButtonClick: () -> Unit) {
        // The fallback string resource is passed alongside the label, which is null when there is
        // no watchNext data.
        watchNextButton.applyWatchNextText(watchNext?.label, R.string.cta_button_pluscontent_fallback_text)
        val background = ContextCompat.getColor(watchNextButton.context, R.color.white)
        val textColor = ContextCompat.getColor(watchNextButton.context, R.color.black)

        watchNextButton.setBackgroundColor(background)
        watchNextButton.setTextColor(textColor)
        watchNextButton.setClickListener {
            onButtonClick()
        }

        watchNextButton.isVisible = true
    }

    protected fun showToast(@StringRes stringRes: Int) {
        // Does nothing when the fragment is not attached and has no context.
        context?.let {
            val msg = it.resources.getString(stringRes)
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }

    protected fun trackTeaserClick(cover: TrackableCover, elementLabel: String?) {
        // Fixed values for the detail hero rail, with the cover's title and id as the only
        // asset-specific data.
        val event = TeaserClickEvent(
            cover.texts?.getTitleText(),
            1,
            "detailhero",
            1,
            2,
            elementLabel = elementLabel,
            assetId = cover.id
        )
        tracker.track(event)
    }

    private fun readArguments() {
        // A missing key or missing arguments both give false.
        val requiresSubscription = arguments?.getBoolean("requiresSubscription") ?: false
        val requiresRegistration = arguments?.getBoolean("requiresRegWallRegistration") ?: false
        // Arguments are copied only while the view model holds no playback yet. The fragment-scoped
        // view model outlives configuration changes, so a later onCreate does not overwrite state it
        // already holds.
        arguments?.getParcelable<MediaPlayerKey>("mediaPlayerKey")
            ?.takeIf {
                // Arguments are applied only while playback is not yet allowed, so they are not
                // applied again after playbackAllowed is set.
                viewModel.playbackAllowed.not()
            }
            ?.also { mediaPlayerKey ->
                viewModel.setPlaybackAllowed(true)
                viewModel.setPendingAlsalorScreen(requiresSubscription)
                viewModel.setPendingTrackingEvent(requiresRegistration)
                viewModel.setPendingPlayback(mediaPlayerKey)
                // Login counts as finished only when neither subscription nor registration is
                // required. For example, requiresSubscription = true sets the pending screen flag
                // and leaves login unfinished.
                viewModel.setUserFinishedLogin(requiresSubscription.not() && requiresRegistration.not())
            }
    }

    private fun navigateToRegistration(mediaPlayerKey: MediaPlayerKey, isResuming: Boolean) {
        // The key is stored before navigating, so it is already saved by the time the registration
        // route is entered.
        PendingPlaybackKeyStore.store(mediaPlayerKey)
        navigator.navigate(
            findNavController(),
            createNavigationRoute(isResuming)
        )
    }

    companion object
}
