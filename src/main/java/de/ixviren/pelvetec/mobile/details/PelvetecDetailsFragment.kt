/*
 * Shows a channel's details screen from its navigation cover: a header, tabs built from a
 * TabConfig, a live-program progress countdown and a Chromecast mini controller inset.
 * onViewCreated fires loads by path and by id, and render applies each FragmentState the view
 * model emits. Tabs need both a Content state (config) and a Cover state (contentLoaded), which
 * may arrive in either order, and are set up at most once per view. onDestroyView cancels the
 * timer, detaches the mediator, unbinds and clears the disposables so a recreated view starts
 * fresh.
 */
package de.ixviren.pelvetec.mobile.details

import de.ixviren.pelvetec.mobile.details.AllAssetsTabFactory
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import chromecast.ChromecastViewModel
import chromecast.PlayerState
import colors.VibrantColorProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.ixviren.pelvetec.mobile.details.PelvetecDetailsBinding
import de.ixviren.pelvetec.R
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.imageUrlOfType
import de.renmezo.pluggable.core.apollo.parseColor
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.defaultImageUrl
import de.renmezo.pluggable.core.cover.getTitle
import de.renmezo.pluggable.core.cover.primaryImageUrl
import de.renmezo.tracking.segment.event.BrandScreenView
import epg.ProgramEntry
import errors.ErrorModel
import extensions.gone
import extensions.handleWindowInsets
import extensions.loadImage
import extensions.show
import de.ixviren.pelvetec.mobile.details.HighlightsTabFactory
import injection.ClassQualifier
import injection.Injector
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import de.ixviren.pelvetec.mobile.details.LiveEpgTabFactory
import navargs.CoverArguments
import streams.licenseTypesTrackingValue
import tabadapters.TabsAdapter
import tabcallbacks.createTabLayoutCallback
import tabconfig.TabConfig
import tabpages.TabFragmentPair
import tabspecs.TabSpec
import timber.log.Timber
import toolbaricons.NavigationIcon
import trackingcodes.TrackingConstants
import trackingutils.coverScreenType
import uicontext.UiContext
import util.FeatureFlags
import util.applyTint
import util.currentDate
import util.emptyString
import util.trackingValueOrNull
import viewbinding.BindingHolder
import viewbinding.BindingOwner

/**
 * Gets its view binding through BindingHolder, so binding is usable only between bind in
 * onCreateView and unbind in onDestroyView.
 */
@ExperimentalCoroutinesApi
class PelvetecDetailsFragment : BaseFragment(),
        BindingOwner<PelvetecDetailsBinding> by BindingHolder<PelvetecDetailsBinding>() {
    companion object

    private val viewModel: PelvetecDetailsViewModel by getInjector().inject(
            Injector.InjectorParams(ClassQualifier(PelvetecDetailsViewModel::class.java, null), Unit)
    )

    // Only the toolbar container handles the window insets on this screen.
    override fun defineCustomWindowInsetsHandling() {
        binding.toolbarContainer.handleWindowInsets()
    }

    /**
     * The cover argument supplies the id, path, vibrant color, texts and images used for loading,
     * the header, tabs and tracking.
     */
    private val coverArguments: CoverArguments by navArgs()

    /**
     * Passed to the tab layout in onViewCreated and again in onDestroyView.
     */
    private val tabLayoutCallback = createTabLayoutCallback()

    /**
     * Last config from a Content state; kept so a later Cover state can still build the tabs.
     */
    private var config: TabConfig? = null
    /**
     * Set only by a Cover state; setupTabs does nothing until it is true.
     */
    private var contentLoaded = false

    /**
     * Follows the order of config.channel and creates one pair per recognised spec, but only when
     * the cover has a path; unknown specs are skipped. For example, [LIVE_EPG_TAB, HIGHLIGHTS_TAB]
     * with a path gives two tabs in that order, and with a null path gives an empty list. Each
     * pair holds a lambda that builds the fragment rather than a built fragment.
     */
    private fun buildTabs(config: TabConfig): List<TabFragmentPair> {
        val tabs = mutableListOf<TabFragmentPair>()
        val cover = coverArguments.cover
        val channelCover = config.channel

        channelCover.forEach {
            when (it) {
                TabSpec.HIGHLIGHTS_TAB ->
                    cover.path?.let { path ->
                        tabs.add(
                                TabFragmentPair(resources.getString(it.tabTitle)) {
                                    HighlightsTabFactory.newInstance(
                                            path,
                                            cover.texts?.getTitle()
                                                    ?: emptyString()
                                    )
                                }
                        )
                    }
                // Unlike the highlights title, the live and all-assets titles are formatted with
                // the cover title, which may be null.
                TabSpec.LIVE_EPG_TAB ->
                    cover.path?.let { path ->
                        tabs.add(
                                TabFragmentPair(resources.getString(it.tabTitle, cover.texts?.getTitle())) {
                                    LiveEpgTabFactory.newInstance(
                                            path,
                                            cover.id
                                    )
                                }
                        )
                    }
                TabSpec.ALL_ASSETS_TAB ->
                    cover.path?.let { path ->
                        tabs.add(
                                TabFragmentPair(resources.getString(it.tabTitle, cover.texts?.getTitle())) {
                                    AllAssetsTabFactory.newInstance(
                                            path,
                                            cover.texts?.getTitle() ?: emptyString()
                                    )
                                }
                        )
                    }
                else -> Unit
            }
        }
        return tabs
    }

    @SuppressLint("WrongConstant")
    private fun setupTabs(config: TabConfig) {
        // Both guards are needed: the first waits for the Cover state, the second stops a repeated
        // Content or Cover state from rebuilding the adapter and attaching a second mediator.
        if (!contentLoaded) return
        if (tabLayoutMediator != null) {
            return
        }

        val tabs = buildTabs(config)
        val tabsAdapter = TabsAdapter(this, tabs)

        with(binding.pager) {
            adapter = tabsAdapter
            // Swiping is disabled, so pages change only through the tab layout.
            isUserInputEnabled = false
            // Keeps up to three pages on each side alive, as many as there are tab kinds.
            offscreenPageLimit = 3
        }

        val mediator = TabLayoutMediator(
                binding.tabLayout,
                binding.pager
        ) { tab, position -> setTabTitle(tabs, tab, position) }

        mediator.attach()
        // Storing the mediator is what makes later setupTabs calls return early; onDestroyView
        // clears it so a new view can build tabs again.
        tabLayoutMediator = mediator
    }

    private fun setTabTitle(tabs: List<TabFragmentPair>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].title
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    private fun loadDetailsById() = viewModel.loadPelvetecDetails(coverArguments.cover.id)

    /**
     * Returns null and starts no load when the cover has no path.
     */
    private fun loadDetailsByPath(): Job? = coverArguments.cover.path?.let {
        viewModel.loadPelvetecDetailsByPath(it)
    }

    /**
     * The bottom margin is the mini controller height when it is visible, otherwise 0.
     */
    private fun applyMiniControllerInset(isMiniControllerVisible: Boolean) {
        var bottomSpace = 0f

        if (isMiniControllerVisible) {
            bottomSpace += resources.getDimension(R.dimen.chromecast_mini_controller_height)
        }

        binding.pager.apply {
            // The layout's params are kept, and only the bottom margin depends on the mini
            // controller. The margin is 0 when it is hidden.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bottomSpace.toInt()
            }
        }
    }

    private fun bindCover(cover: ChannelCover) {
        with(binding) {
            // The tint comes from the navigation argument's color, not from the loaded cover.
            tintBackgrounds(parseColor(coverArguments.cover.vibrantColor))
            liveHeader.setChannelCover(cover)
            liveHeader.setScreenName(trackingName())

            // With no current EPG entry the still URL is null; both URLs are passed to loadImage.
            if (FeatureFlags.isStillImageEnabled()) {
                val stillUrl =
                    cover.currentEpgEntry?.images?.let { images ->
                        images.imageUrlOfType(Image.ImageType.LIVE_STILL)
                    }
                val defaultImageUrl = cover.images?.defaultImageUrl()

                stillImage.show()
                stillImage.loadImage(stillUrl, defaultImageUrl)
            }

            // Only a cover with a current program starts the countdown.
            cover.currentEpgEntry?.let {
                startCountdown(it)
            }
        }
    }

    private val vibrantColorProvider: VibrantColorProvider by getInjector().inject(
            Injector.InjectorParams(ClassQualifier(VibrantColorProvider::class.java, null), Unit)
    )

    /**
     * Uses only navigation arguments, so the header is filled before any load result arrives. The
     * caption is the first text's text, not the cover title.
     */
    private fun bindHeader() {
        val vibrantColor = coverArguments.cover.vibrantColor
        val imageUrl = coverArguments.cover.images?.primaryImageUrl()
        val caption = coverArguments.cover.texts?.firstOrNull()?.text

        // No tint is applied when the cover has no vibrant color.
        vibrantColor?.let {
            val color = vibrantColorProvider.resolveColor(vibrantColor)
            binding.backgroundGradient.background.applyTint(color)
            tintBackgrounds(color)
        }

        with(binding.liveHeader) {
            setTitles(imageUrl, caption)
        }
    }

    /**
     * Loading only shows the loading view; Cover does not hide it. group is nullable in the
     * binding, so show and gone are skipped where it is absent.
     */
    private fun render(state: FragmentState) = when (state) {
        is FragmentState.Loading -> binding.loadingView.show()

        is FragmentState.Error -> {
            binding.group?.gone()
            binding.loadingView.hide()
            binding.errorView.showError(ErrorModel.from(state.message))
        }

        is FragmentState.Content -> {
            binding.group?.show()
            binding.errorView.hide()
            config = state.config
            setupTabs(state.config)
            binding.loadingView.hide()
        }

        is FragmentState.Cover -> {
            binding.group?.show()
            binding.errorView.hide()
            contentLoaded = true
            state.cover?.let(::bindCover)
            config?.let(::setupTabs)
        }
    }

    /**
     * Cleared in onDestroyView; clear keeps the composite usable for the next view's
     * subscriptions.
     */
    private val disposables = CompositeDisposable()

    private var countDownTimer: CountDownTimer? = null

    /**
     * The tick interval is one hundredth of the program length, so a 3,600,000 ms program ticks
     * every 36,000 ms. With the end 1,800,000 ms away, the timer runs 1,865,000 ms.
     */
    private fun startCountdown(program: ProgramEntry) {
        val tickBase = 100

        val endTime = program.endTime
        val startTime = program.startTime
        val intervalTicks = ((endTime - startTime) / tickBase)
        // Runs until 65 seconds after the program has ended, then reloads the details.
        val millisUntilFinished = endTime - currentDate().time + 65000

        // Cancels the previous program's timer so a reloaded cover never leaves two timers
        // updating the header.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisUntilFinished, intervalTicks.toLong()) {
            // Reloading by id yields a new Cover state, whose bindCover starts a countdown for the
            // next program.
            override fun onFinish() {
                loadDetailsById()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The progress is read from the program on each tick rather than computed from
                // millisUntilFinished.
                val progress = program.progress
                binding.liveHeader.setButtonProgress(progress)
            }
        }.start()
    }

    /**
     * A null color does nothing, and each view is tinted only if it has a background.
     */
    private fun tintBackgrounds(colorInt: Int?) {
        with(binding) {
            colorInt?.let {
                liveHeader.background?.applyTint(colorInt)
                tintedBackground.background?.applyTint(colorInt)
                tintedOverlay.background?.applyTint(colorInt)
            }
        }
    }

    private val chromecastViewModel: ChromecastViewModel by getInjector().inject(
            Injector.InjectorParams(ClassQualifier(ChromecastViewModel::class.java, null), Unit)
    )

    /**
     * A retry repeats the same two loads as onViewCreated; errors on the click stream are only
     * logged.
     */
    private fun subscribeButtonClicks() {
        disposables.add(binding.errorView.firstButtonObservable.subscribe({
            loadDetailsByPath()
            loadDetailsById()
        }, {
            Timber.e("Retry attempt failed: ${it.localizedMessage}")
        }))
    }

    private fun setupToolbarActions() {
        binding.toolbar.toolbarView.apply {
            clearActions()
            setStartIcon(NavigationIcon.BACK)
            updateActions()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes the path only when the cover has one.
        coverArguments.cover.path?.let { setPath(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val uiContext = UiContext(requireContext(), getGraph())
        // Inflates through a UiContext made from the context and graph rather than the given
        // inflater.
        val viewBinding = PelvetecDetailsBinding.inflate(LayoutInflater.from(uiContext))
        bind(viewBinding)
        // Must follow bind, since it reads the toolbar from the binding.
        setupToolbarActions()
        return binding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before unbind so its ticks and finish no longer reach the
        // binding.
        binding.tabLayout.J(tabLayoutCallback)
        countDownTimer?.cancel()

        super.onDestroyView()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        unbind()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.h(tabLayoutCallback)
        subscribeButtonClicks()
        viewModel.state.observe(viewLifecycleOwner) { state -> render(state) }
        // distinctUntilChanged on visibility alone means the pager margin is updated only when the
        // mini controller appears or disappears, not on every player state.
        disposables.add(
                chromecastViewModel.toObservable()
                        .distinctUntilChanged { state1: PlayerState, state2: PlayerState ->
                            state1.isMiniControllerVisible == state2.isMiniControllerVisible
                        }
                        .subscribe { applyMiniControllerInset(it.isMiniControllerVisible) }
        )
        // The header is bound before the loads so it shows while the loading state is rendered.
        bindHeader()
        loadDetailsByPath()
        loadDetailsById()
        trackScreenView()
    }

    private fun trackScreenView() {
        val cover = coverArguments.cover
        val tracker = getTracker()

        // Missing values fall back to "-1", and the id prefers the first stream's id over the
        // cover id.
        tracker.track(
                BrandScreenView(
                        brandName = cover.texts?.getTitle(),
                        genres = trackingValueOrNull(cover.genres?.joinToString()) ?: "-1",
                        id = cover.streams?.getOrNull(0)?.id ?: cover.id,
                        numberOfEpisodes = -1,
                        screenName = cover.texts?.getTitle() ?: "-1",
                        screenType = coverScreenType(cover),
                        streamAccess = licenseTypesTrackingValue(cover.licenseTypes) ?: "-1")
        )
    }

    override fun trackingName() = "Pelvetec Detail"

    override fun trackingScreenName(): String? {
        // Falls back to the fixed tracking name when the cover has no title.
        return coverArguments.cover.texts?.getTitle() ?: "Pelvetec Detail"
    }

    override fun trackingAssetId() = coverArguments.cover.id

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.DETAIL_PAGE
}
