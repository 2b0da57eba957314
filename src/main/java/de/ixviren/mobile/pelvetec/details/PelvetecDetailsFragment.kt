/*
 * Shows the detail screen for the channel cover passed in the navigation arguments: a header, a
 * tabbed pager of highlights, live EPG and all-assets pages, and a live program progress bar.
 * onAttach rewrites the cover path and sets tracking properties before onViewCreated loads content
 * through the view model. View model states drive the screen: loading, error and content views are
 * toggled, and the first content state for a view builds the pager once while later ones only
 * rebind the cover. A countdown over the current EPG entry updates the progress and reloads
 * content when it ends. onDestroyView releases the listeners, subscriptions, timer and tab
 * mediator, so a recreated view starts fresh.
 */
package de.ixviren.mobile.pelvetec.details

import chromecast.ChromecastViewStateProvider
import tablistener.TabTrackingListener
import tablistener.TabSelectedListener
import tabtracking.TabEvent
import screentracking.ScreenEvent
import contenttracking.contentType
import util.DateFormatter
import util.tint
import util.EtProperties
import util.orNa
import license.format
import agof.TrackingCodes.AgofCode
import epg.EpgEntry
import tabconfig.TabType
import navigation.Navigator
import highlights.HighlightsFragment
import liveepg.LiveEpgFragment
import allassets.AllAssetsFragment
import pager.TabsPagerAdapter
import tabitem.TabItem
import vibrantcolor.VibrantColorProvider
import detaildata.MediathekenDetailData
import store.StoreDetector
import de.ixviren.common.ui.mobile.appbar.ToolbarIcon
import de.ixviren.common.ui.mobile.setLifeCycleAwareEvent
import de.renmezo.pluggable.core.apollo.ApolloColors
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.textOf
import de.renmezo.tracking.segment.event.ContentEvent
import io.reactivex.disposables.CompositeDisposable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import databinding.FragmentMediathekenDetailsBinding
import viewext.applyInsets
import viewext.hide
import viewext.loadImage
import viewext.show
import timber.log.Timber
import viewbinding.viewBinding

@ExperimentalCoroutinesApi
class PelvetecDetailsFragment : BaseDetailFragment() {

    @Inject
    lateinit var chromecastViewStateProvider: ChromecastViewStateProvider

    @Inject
    lateinit var vibrantColorProvider: VibrantColorProvider

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set in onAttach and read once by handleEpgNavigation, which resets it so later content
     * states, such as reloads by the countdown, do not navigate again.
     */
    private var cameFromLiveTv = false

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take subscriptions
     * for the next view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val tabSelectedListener: TabSelectedListener = TabSelectedListener()

    /**
     * Tabs without text are ignored; otherwise the tab title is tracked as a TabEvent.
     */
    private val tabTrackingListener = object : TabTrackingListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val title = tab?.text?.toString() ?: return
            getTracker().track(TabEvent(title))
        }
    }

    /**
     * Non-null means the pager and tabs are already built for the current view; bindContent
     * returns early on it, and onDestroyView resets it so a new view rebuilds them.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * At most one timer runs: startCountdown cancels the previous one before starting another.
     */
    private var liveEpgTimer: CountDownTimer? = null

    override fun defineCustomWindowInsetsHandling() {
        binding.toolbarContainer.applyInsets()
    }

    /**
     * Runs before onViewCreated, so the path is set before loadContent reads it. For example
     * "/live-tv/abc" becomes "/pelvetec/abc" with cameFromLiveTv true; with a null path nothing is
     * set and the flag stays false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A path from live TV is rewritten to the pelvetec path that loadContent uses. The flag
        // remembers the origin for handleEpgNavigation.
        args.cover.path?.let {
            cameFromLiveTv = it.startsWith("/live-tv")
            setPath(it.replace("/live-tv", "/pelvetec"))
        }

        setEtProperties(
            EtProperties.create(
                mapOf(
                    "channel" to args.cover.texts?.textOf(),
                    "channelId" to args.cover.id
                )
            )
        )
    }

    val binding by viewBinding(FragmentMediathekenDetailsBinding::bind)

    private val viewModel by viewModels<PelvetecDetailsViewModel>()

    private val args by navArgs<MediathekenDetailData>()

    /**
     * Only returns the inflated root; the binding delegate binds to that view afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMediathekenDetailsBinding.inflate(LayoutInflater.from(requireContext()), container, false).root

    override fun onDestroyView() {
        super.onDestroyView()
        binding.tabs.removeOnTabSelectedListener(tabSelectedListener)
        binding.tabs.removeOnTabSelectedListener(tabTrackingListener)
        liveEpgTimer?.cancel()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        disposables.clear()
    }

    private val vibrantColorDrawable: Drawable
        get() = binding.tabIcon.background

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.tabs.addOnTabSelectedListener(tabSelectedListener)

        subscribeRetryButton()

        // Every emitted state is rendered while the view is alive, so a state emitted again after
        // view recreation rebuilds the screen.
        viewModel.stateLiveData().observe(viewLifecycleOwner) { state -> renderState(state!!) }

        // The comparator treats states with equal mini controller visibility as the same, so the
        // margin changes only when that visibility flips.
        disposables.add(
            chromecastViewStateProvider.states()
                .distinctUntilChanged { previous, current -> previous.isMiniControllerVisible == current.isMiniControllerVisible }
                .subscribe { state -> applyMiniControllerMargin(state.isMiniControllerVisible) }
        )

        // Binds from the navigation arguments, so the header shows before content arrives.
        bindCoverHeader()

        loadContent()

        trackScreenView()

        setLifeCycleAwareEvent(ScreenEvent(screen = args.cover.texts?.textOf(), channelEntityId = args.cover.id))
    }

    /**
     * Without a vibrant color nothing is tinted; the header text is the first text entry of the
     * cover.
     */
    private fun bindCoverHeader() {
        val vibrantColor = args.cover.vibrantColor
        val coverImage = args.cover.images?.imageUrl()
        val coverText = args.cover.texts?.firstOrNull()?.text
        if (vibrantColor != null) {
            val colorInt = vibrantColorProvider.colorFor(vibrantColor)
            vibrantColorDrawable.tint(colorInt)
            applyVibrantColor(colorInt)
        }
        binding.channelHeader.bind(
            coverImage = coverImage,
            coverText = coverText
        )
    }

    /**
     * A null color leaves every background as it is, and views without a background are skipped.
     */
    private fun applyVibrantColor(vibrantColor: Int?) {
        with(binding) {
            vibrantColor?.let { colorInt ->
                channelHeader.background?.tint(colorInt)
                liveprogramm.background?.tint(colorInt)
                offlineIcon.background?.tint(colorInt)
            }
        }
    }

    private fun subscribeRetryButton() {
        // Each retry tap reloads through the view model; errors on the button stream are only
        // logged.
        disposables.add(binding.errorView.firstButtonObservable.subscribe({ loadContent() }, { throwable ->
            Timber.e("Retry attempt failed: ${throwable.localizedMessage}")
        }))
    }

    private fun renderState(state: DetailState) {
        // Loading only shows the overlay and leaves the error view as it was; Error and Content
        // both hide the overlay.
        when (state) {
            is DetailState.Loading -> {
                binding.loadingOverlay.showLoading()
            }
            is DetailState.Error -> {
                binding.todayAndUpcomingPrograms?.hide()
                binding.loadingOverlay.hideLoading()
                binding.errorView.showError(state.error)
            }
            is DetailState.Content -> {
                binding.todayAndUpcomingPrograms?.show()
                binding.errorView.hideError()
                binding.loadingOverlay.hideLoading()
                bindContent(state)
                handleEpgNavigation(state)
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun bindContent(contentState: DetailState.Content) {
        contentState.cover?.let(::bindCover)
        if (tabLayoutMediator != null) return
        val tabs: List<TabItem> = buildTabs(contentState)
        binding.tabScreenPager.apply {
            adapter = TabsPagerAdapter(fragment = this@PelvetecDetailsFragment, tabs = tabs)
            isUserInputEnabled = false
            offscreenPageLimit = PAGER_OFFSCREEN_PAGE_LIMIT
        }
        // The mediator asks configureTab for each position, which reads the same list given to the
        // adapter, so positions match.
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.tabScreenPager) { tab, position ->
            configureTab(tabs, tab, position)
        }
            .apply { attach() }
        // Added after attach, so it only tracks selections made after the tabs are populated.
        binding.tabs.addOnTabSelectedListener(tabTrackingListener)
    }

    private fun bindCover(cover: ChannelCover) {
        with(binding) {
            // Uses the color from the navigation arguments, not from the loaded cover.
            applyVibrantColor(ApolloColors.parse(args.cover.vibrantColor))
            channelHeader.setChannelCover(cover)
            channelHeader.setScreenName(trackingName())

            val storeDetector = StoreDetector.detectStore(this@PelvetecDetailsFragment)

            // The live still of the current EPG entry is shown only when Chromecast is available,
            // with the cover image as placeholder.
            if (storeDetector.isChromecastAvailable) {
                val stillUrl = cover.currentEpgEntry?.images?.let { ApolloColors.imageUrlOfType(it, Image.ImageType.LIVE_STILL) }
                val placeholderUrl = cover.images?.imageUrlWithFallback()
                stillImage.show()
                stillImage.loadImage(url = stillUrl, placeholderUrl = placeholderUrl)
            }

            cover.currentEpgEntry?.let { startCountdown(it) }
        }
    }

    private fun startCountdown(program: EpgEntry) {
        // Updates come every hundredth of the program length: a 3,600,000 ms program ticks every
        // 36,000 ms. The run lasts until 65,000 ms after the program end, so with 600,000 ms left
        // it runs 665,000 ms, as CountDownTimer reads milliseconds.
        val updateInterval = (program.endTime - program.startTime) / 100
        val value = program.endTime.minus(DateFormatter.now().time).plus(65000L)
        liveEpgTimer?.cancel()
        liveEpgTimer = ProgressCountDownTimer(value, updateInterval, program, this).start()
    }

    private fun configureTab(tabs: List<TabItem>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].title
    }

    /**
     * Runs on every content state but acts only for the first one after arriving from live TV; the
     * flag is reset even when the current entry has no brand.
     */
    private fun handleEpgNavigation(state: DetailState.Content) {
        if (cameFromLiveTv) {
            state.cover?.currentEpgEntry?.brand?.let { brand ->
                navigator.openChannel(brand.channelId, false, null, null)
            }
            cameFromLiveTv = false
        }
    }

    /**
     * Tab types whose cover has no path produce no tab, but still consume an index. Page indices
     * start at 1, or 2 when the content brings its own cover: with a cover, tabs [HIGHLIGHTS,
     * ALL_ASSETS] get page indices 2 and 3.
     */
    private fun buildTabs(content: DetailState.Content): List<TabItem> {
        val tabs = mutableListOf<TabItem>()

        val contentCover = content.cover ?: args.cover
        // page index is offset by one, and by one more when the content brings its own cover
        val initialOffset = 1 + if (content.cover == null) 0 else 1

        content.tabs.tabs.forEachIndexed { index, currentTab ->
            val currentPageIndex = initialOffset + index
            when (currentTab) {
                TabType.HIGHLIGHTS_TAB -> contentCover.path?.let { path ->
                    val title = resources.getString(currentTab.titleRes())
                    // Each TabItem gets a factory lambda, not a built fragment.
                    tabs += TabItem(title) {
                        HighlightsFragment.newInstance(
                            assetId = path,
                            channelName = contentCover.texts?.textOf() ?: "",
                            pageIndex = currentPageIndex,
                            screenName = trackingScreenName()
                        )
                    }
                }

                TabType.LIVE_EPG_TAB -> contentCover.path?.let { path ->
                    val channel = contentCover.texts?.textOf()
                    val title = resources.getString(currentTab.titleRes(), channel)

                    tabs += TabItem(title) {
                        // Prefers the loaded cover's id and falls back to the one from the
                        // arguments.
                        LiveEpgFragment.newInstance(path, content.cover?.id ?: args.cover.id)
                    }
                }

                TabType.ALL_ASSETS_TAB -> contentCover.path?.let { path ->
                    val coverText = contentCover.texts?.textOf()
                    val title = resources.getString(currentTab.titleRes(), coverText)
                    tabs += TabItem(title) {
                        AllAssetsFragment.newInstance(
                            assetId = path,
                            channelName = contentCover.texts?.textOf() ?: "",
                            pageIndex = currentPageIndex,
                            screenName = trackingScreenName()
                        )
                    }
                }
            }
        }
        return tabs
    }

    /**
     * The bottom margin equals the mini controller height while it is visible and zero otherwise,
     * so the pager is not covered by it; reassigning layoutParams triggers a new layout.
     */
    private fun applyMiniControllerMargin(isMiniControllerVisible: Boolean) {
        val mini_controller_height = if (isMiniControllerVisible) {
            0f + resources.getDimension(R.dimen.mini_controller_height)
        } else {
            0f
        }
        binding.tabScreenPager.layoutParams =
            (binding.tabScreenPager.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = mini_controller_height.toInt()
            }
    }

    override fun trackingAgofCode(): AgofCode = AgofCode.DETAIL

    override fun trackingAssetId() = args.cover.id

    override fun trackingName(): String = SCREEN_TRACKING_NAME

    /**
     * Both tracking names return the same constant.
     */
    override fun trackingScreenName() = SCREEN_TRACKING_NAME

    /**
     * Uses the path set in onAttach, so it must not run before onAttach.
     */
    private fun loadContent() = viewModel.load(getPath())

    /**
     * Missing values become "-1"; the entity id is the first stream's id, falling back to the
     * cover id.
     */
    private fun trackScreenView() {
        getTracker().trackSegmentEvent(
            ContentEvent(
                programName = args.cover.texts?.textOf(),
                programGenre = args.cover.genres?.joinToString().orNa() ?: "-1",
                entityId = args.cover.streams?.getOrNull(0)?.id ?: args.cover.id,
                movieLength = -1,
                channelName = args.cover.texts?.textOf() ?: "-1",
                contentType = args.cover.contentType(),
                licenseType = args.cover.licenseTypes.format() ?: "-1"
            )
        )
    }

    private fun setupToolbar() {
        // Toolbar changes are made between beginUpdate and endUpdate.
        binding.toolbar.toolbar.apply {
            beginUpdate()
            setNavigation(ToolbarIcon.BACK)
            endUpdate()
        }
    }

    /**
     * Each tick sets the header progress from the program; finishing reloads content, whose next
     * content state binds the cover again and starts a new countdown. onDestroyView cancels it.
     */
    private inner class ProgressCountDownTimer(
        value: Long,
        updateInterval: Long,
        private val program: EpgEntry,
        private val fragment: PelvetecDetailsFragment
    ) :
        CountDownTimer(value, updateInterval) {
        override fun onFinish() = fragment.loadContent()

        override fun onTick(millisUntilFinished: Long) {
            fragment.binding.channelHeader.setButtonProgress(program.progress())
        }
    }

    companion object {

        private const val PAGER_OFFSCREEN_PAGE_LIMIT = 3
        private const val SCREEN_TRACKING_NAME = "Pelvetec Detail"
    }
}
