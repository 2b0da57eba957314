/*
 * Provides the shared base of the movie detail screen. It injects the screen's members once
 * through the fragment component. It keeps the detail bindings and toolbar that a subclass sets
 * until onDestroyView. It hosts a Compose view whose layout and dialog come from two state flows.
 * Subclasses supply routes, the scroll container and colour handling through abstract members,
 * while the base binds bookmark, trailer, brand icons and upsell button. Playback goes through
 * navigateToTargetScreen, which tracks and then opens either the registration route or a
 * PlaybackNavRequest. A deep link's MediaPlayerKey, read in onCreate, starts on the first onResume
 * that finds bindings set.
 */
package de.ixviren.mobile.app.detail.movie

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.detail.helper.AssetDetailViewHelper
import app.legacy.navigation.NavigationController
import app.model2.formatLicenseTypes
import app.teaser.tracking.TeaserClickEvent
import app.teaser2.PlaybackMetadata
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.theme.ColorPalette
import app.tracking.screen.TrackingKey
import app.ui.binding.AssetDetailViewBinding
import app.ui.format.EpisodeFormatter
import app.ui.util.loadImage
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.ButtonProgressBar
import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.ixviren.mobile.ui.widget.NavAction
import de.ixviren.mobile.ui.widget.ToolbarView
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.LegacyImageProfile
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import theme.showMobileTheme
import uihelpers.BitmapHolder

/**
 * The injecting base of the movie detail screen, on the legacy BaseMobileFragment: it injects the
 * screen's members once through the fragment's component (MovieDetailFragmentInjector), holds the
 * asset detail views the screen binds, and carries the detail screen's shared parts — bookmark,
 * trailer, brand icons, upsell button, the download layout/dialog host, playback start with its
 * registration wall, and a playback that a deep link hands over in the arguments.
 */
abstract class InjectableMovieDetailFragment<T : DetailsCover> : BaseMobileFragment() {

    /**
     * All five are lateinit and set by injectDetail, so reading one before inject() has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var playbackNavigator: PlaybackController
    @Inject internal lateinit var bitmapReference: BitmapHolder
    @Inject lateinit var assetDetailViewHelper: AssetDetailViewHelper
    @Inject lateinit var timeFormatter: EpisodeFormatter

    /**
     * Cleared, not disposed, in onDestroyView, so the same container keeps working for the next
     * view's subscriptions.
     */
    protected var lifecycleDisposables = CompositeDisposable()
        private set
    /**
     * Starts as an already disposed placeholder, so onDestroyView can dispose it with no null
     * check even when nothing was ever assigned.
     */
    protected var viewDisposable: Disposable = Disposables.disposed()
    /**
     * Also cleared in onDestroyView, so its subscriptions never outlive the view that added them.
     */
    protected var pendingDisposables = CompositeDisposable()
        private set

    /**
     * Keeps injectDetail to a single run per fragment instance, however often inject() is called.
     */
    private var detailInjected = false
    /**
     * Set through setBindings and nulled in onDestroyView. onResume uses it to tell whether a view
     * currently exists.
     */
    private var bindings: AssetDetailViewBinding? = null
    private var toolbarView: ToolbarView? = null
    /**
     * The flows belong to the fragment, not the view, and are not reset in onDestroyView. A layout
     * or dialog that is still set is therefore composed again on a recreated view. Null composes
     * nothing.
     */
    private val layoutContent = MutableStateFlow<ComposableContent?>(null)
    private val dialogContent = MutableStateFlow<ComposableContent?>(null)

    /** A playback a deep link asked for (argument "mediaPlayerKey"), started once the screen shows. */
    private var pendingPlayback: MediaPlayerKey? = null

    override val pageName: String
        get() = "Detail"

    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Primary

    /** The asset the screen shows, as its arguments name it. */
    protected val assetId: String
        get() = fallbackAssetId

    /** The header's background before the screen's colour tints it: transparent at the top, black at the bottom. */
    protected val defaultHeaderBackground: Drawable
        get() = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, Color.BLACK))

    protected abstract fun getScrollContainer(): ScrollAwareNestedScrollView?

    protected abstract fun createComposeView(): ComposeView

    /** The bookmark toggle of the shown asset. */
    protected abstract fun navigateToPlayer(asset: DetailsCover, trackingScreenName: String)

    /**
     * The player route and the fallback route from createPlayerFallbackRoute travel together in
     * one PlaybackNavRequest built by startPlayback.
     */
    protected abstract fun createPlayerRoute(mediaPlayerKey: MediaPlayerKey): NavDirections

    protected abstract fun createPlayerFallbackRoute(mediaPlayerKey: MediaPlayerKey): NavDirections

    /**
     * isResuming is true for a deep-link playback whose key has a position above 0.
     */
    protected abstract fun createNavigationRoute(isResuming: Boolean): NavDirections

    protected abstract fun getTrackingScreenName(): String

    protected abstract fun showRegwall()

    protected abstract fun bindWatchNextButton(cover: T, vibrantColor: Int)

    protected abstract fun applyVibrantColor(color: Int)

    /** Opens the subscription screen, when a playback needs a subscription. */
    protected open fun onAlsalorScreen() = Unit

    /**
     * super.inject() runs on every call, but only the first call gets past the flag to
     * injectDetail.
     */
    override fun inject() {
        super.inject()
        if (!detailInjected) {
            detailInjected = true
            injectDetail()
        }
    }

    /** Injects the screen's own members through its component; the movie screen's by default. */
    protected open fun injectDetail() =
        (generatedComponent() as MovieDetailFragmentInjector).injectMovieDetailFragment(this as MovieDetailFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh screen takes the deep link's playback; a recreated one already handled it.
        if (savedInstanceState == null) {
            // getParcelable gives null when the argument is missing, and then nothing is pending.
            pendingPlayback = arguments?.getParcelable("mediaPlayerKey")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass must call setToolbarView before this point, typically in onCreateView.
        // Otherwise requireNotNull throws IllegalArgumentException naming the subclass.
        requireNotNull(toolbarView) { "setToolbarView() is not called by ${javaClass.simpleName}" }.apply {
            hideLogoAndTitle()
            setNavigation(NavAction.BACK)
        }
        // Both flows are collected with the lifecycle, so showLayout and showDialog values reach
        // the screen only while it is at least started. The dialog is composed after the layout.
        createComposeView().setContent {
            val layout by layoutContent.collectAsStateWithLifecycle()
            val dialog by dialogContent.collectAsStateWithLifecycle()
            showMobileTheme(ColorPalette.backgroundColor()) {
                layout?.Content()
                dialog?.Content()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both guards leave the key pending, and a later resume tries again once bindings exist.
        val key = pendingPlayback ?: return
        if (bindings == null) return
        // Cleared before acting, so the deep-link playback runs at most once.
        pendingPlayback = null
        when {
            // The subscription flag is checked first, so with both flags true only onAlsalorScreen
            // runs. For registration, a key at position 30 passes isResuming true, and one at
            // position 0 passes false.
            arguments?.getBoolean("requiresSubscription") == true -> onAlsalorScreen()
            arguments?.getBoolean("requiresRegWallRegistration") == true -> navigateToRegistration(key, key.position > 0)
            else -> startPlayback(key)
        }
    }

    override fun onDestroyView() {
        // View references are dropped before super, and the containers are cleared so they can
        // take the next view's subscriptions.
        toolbarView = null
        bindings = null
        viewDisposable.dispose()
        pendingDisposables.clear()
        lifecycleDisposables.clear()
        super.onDestroyView()
    }

    protected fun setBindings(assetDetailViewBinding: AssetDetailViewBinding) {
        bindings = assetDetailViewBinding
    }

    /**
     * Throws IllegalArgumentException before setBindings and after onDestroyView.
     */
    protected fun requireBindings(): AssetDetailViewBinding =
        requireNotNull(bindings) { "setBindings() is not called by ${javaClass.simpleName}" }

    protected fun setToolbarView(toolbar: ToolbarView) {
        toolbarView = toolbar
    }

    /**
     * The JvmName sets only the JVM method name. The extension calls the two-argument
     * getArtLogoImageUrl with the receiver list as the first argument.
     */
    @JvmName("artLogoImageUrlOf")
    fun List<CoverImage>.getArtLogoImageUrl(containerType: CoverPlacement?) = getArtLogoImageUrl(this, containerType)

    @JvmName("heroImageUrlOf")
    fun List<CoverImage>.getHeroImageUrl(containerType: CoverPlacement? = null) = getHeroImageUrl(this, containerType)

    @JvmName("brandLogoImageUrlOf")
    fun List<CoverImage>.getBrandLogoImageUrl(profile: LegacyImageProfile? = null) = getBrandLogoImageUrl(this, profile)

    /** The first two brands' logos; none hides both. A shown icon is not loaded again. */
    protected fun updateBrandIcons(brands: List<CoverBrand>?) {
        // Each call reads the bindings, so it must run while the view exists.
        val icons = listOf(requireBindings().assetDetailIconOne, requireBindings().assetDetailIconTwo)
        // Null or empty brands hide both icons.
        if (brands.isNullOrEmpty()) {
            icons.forEach { it.isGone = true }
            return
        }
        // zip pairs icons and brands by position and stops at the shorter list. With one brand
        // only the first icon is touched, and a third brand is ignored. Icons that are already
        // visible are skipped, so a later bind with other brands keeps the logo already shown.
        icons.zip(brands).filter { (icon, _) -> !icon.isVisible }.forEach { (icon, brand) ->
            icon.loadImage(brand.images?.getBrandLogoImageUrl())
            icon.contentDescription = brand.title
            icon.isVisible = true
        }
    }

    /** Shown for assets with watch-next data; a tap marks it at once and toggles the bookmark. */
    protected fun bindBookmark(asset: DetailsCover) {
        val bookmark = requireBindings().detailBookmark
        // Visibility depends on watchNext, while the on or off look comes from isBookmarked.
        bookmark.isVisible = asset.watchNext != null
        bookmark.isActivated = asset.isBookmarked
        bookmark.isSelected = asset.isBookmarked
        bookmark.setOnClickListener {
            // isActivated keeps the state from the last bind, so a tap shows the opposite of that
            // state until the next bind sets both flags again.
            bookmark.isSelected = !bookmark.isActivated
            navigateToPlayer(asset, screenName)
        }
    }

    protected fun bindTrailer(cover: T) {
        val trailerView = requireBindings().detailTrailer
        val trailer = cover.trailer
        trailerView.isVisible = trailer != null
        // The click listener is only set when a trailer exists.
        trailer?.let { episodeCover -> trailerView.setOnClickListener { playTrailer(episodeCover, cover) } }
    }

    /** A trailer plays straight away, without the registration wall. */
    private fun playTrailer(trailer: EpisodeCover, cover: DetailsCover) {
        // A null duration counts as 0. toSeconds truncates, so 95,500 ms gives 95 s.
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(trailer.duration ?: 0L)
        // Rail name, layout and positions are fixed for the detail hero, and genres are joined
        // with ", ", for example "Drama, Comedy".
        val trackingEvent = VodPlaybackRequestedEvent(
            assetType = "trailer", assetId = cover.id, brand = cover.brands?.firstOrNull()?.title,
            assetTitle = trailer.texts?.getTitleText(), railName = "detailhero", railPosition = 1,
            railLayout = "detailhero", playableId = trailer.playableId, durationSeconds = durationSeconds,
            tilePosition = 1, genres = cover.genres?.joinToString(", "),
            licenseTypes = cover.licenseTypes.formatLicenseTypes(), screenName = screenName,
        )
        // The trailer's own colour wins over the cover's. If Color.parseColor rejects the string,
        // or neither colour is set, the key gets black.
        val mediaPlayerKey = MediaPlayerKey(
            video = Video(
                VasId.ofVod(trailer.playableId), title = trailer.texts?.getTitleText(),
                brandLogoUrl = trailer.brands?.firstOrNull()?.images?.getBrandLogoImageUrl(),
                productPlacement = trailer.productPlacement, ageRating = cover.ageRating,
                duration = trailer.duration, genres = cover.genres.orEmpty(),
            ),
            assetId = trailer.id,
            assetContentType = VideoKind.EXTRA_ITEM,
            vibrantColor = (trailer.vibrantColor ?: cover.vibrantColor)
                ?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK,
            episodeNumber = trailer.episodeNumber,
            artLogoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE),
            videoQuality = trailer.videoQuality?.toString(),
            listPosition = 1,
            videoRequestedTrackingEvent = trackingEvent,
            licenseTypes = trailer.licenseTypes,
        )
        // Uses the default registrationRequired of false, so after tracking the trailer goes
        // straight to startPlayback.
        navigateToTargetScreen(mediaPlayerKey, trackingEvent)
    }

    /** The upsell form of the watch button: white, with its label or the fallback text. */
    protected fun bindUpsellButton(button: ButtonProgressBar, watchNext: PlaybackMetadata?, onButtonClick: () -> Unit) {
        // With no watchNext the label is null, and the button gets the fallback string resource.
        button.applyWatchNextText(watchNext?.label, R.string.cta_button_pluscontent_fallback_text)
        button.setBackgroundColor(ContextCompat.getColor(button.context, R.color.white))
        button.setTextColor(ContextCompat.getColor(button.context, R.color.black))
        button.setClickListener { onButtonClick() }
        button.isVisible = true
    }

    /** Tracks the request, then opens the registration wall when the playback needs it, else plays. */
    protected fun navigateToTargetScreen(
        mediaPlayerKey: MediaPlayerKey,
        trackingEvent: BaseTrackingEvent,
        registrationRequired: Boolean? = false,
        isResuming: Boolean = false,
    ) {
        // Tracked before the branch, so the event is sent for registration and playback alike.
        tracker.track(trackingEvent)
        // Only true leads to registration; both null and false start playback.
        if (registrationRequired == true) {
            navigateToRegistration(mediaPlayerKey, isResuming)
            return
        }
        startPlayback(mediaPlayerKey)
    }

    private fun startPlayback(mediaPlayerKey: MediaPlayerKey) {
        // Which of the two routes gets used is left to the PlaybackController.
        playbackNavigator.openPlaybackRequest(
            PlaybackNavRequest(mediaPlayerKey, createPlayerRoute(mediaPlayerKey), createPlayerFallbackRoute(mediaPlayerKey))
        )
    }

    private fun navigateToRegistration(mediaPlayerKey: MediaPlayerKey, isResuming: Boolean) {
        // Goes through the legacy NavigationController with this fragment's NavController.
        navigator.navigate(findNavController(), createNavigationRoute(isResuming))
    }

    protected fun trackClick(cover: TrackableCover, elementLabel: String?) {
        // Reports a click with fixed detail-hero position values plus the cover's title and id.
        tracker.track(
            TeaserClickEvent(
                cover.texts?.getTitleText(), 1, "detailhero", 1, 2,
                elementLabel = elementLabel, assetId = cover.id,
            )
        )
    }

    protected fun showToast(@StringRes stringRes: Int) {
        // context is null once detached, and then no toast is shown.
        context?.let { Toast.makeText(it, it.getString(stringRes), Toast.LENGTH_SHORT).show() }
    }

    protected fun showLayout(layout: ComposableContent?) {
        // Null removes the layout from the composed content.
        layoutContent.value = layout
    }

    protected fun showDialog(dialog: ComposableContent?) {
        dialogContent.value = dialog
    }
}
