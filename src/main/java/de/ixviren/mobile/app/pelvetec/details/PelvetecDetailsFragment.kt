/*
 * Shows a channel's details screen with a header and a tabbed pager. On attach it derives the page
 * path and analytics extras from the navigation cover. On view creation it subscribes to the view
 * model's UI state, the cast mini-controller state and the error view's retry button, then asks
 * the view model to load that path. Each Loaded state tints the header, binds the cover, builds
 * the tabs once, and may open the live channel a single time. A countdown on the current programme
 * updates the header progress and reloads the details shortly after the programme ends.
 */
package de.ixviren.mobile.app.pelvetec.details

import app.analytics.events.ChannelDetailViewed
import app.analytics.events.TabClicked
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.sellelio.details.ChannelAssetsFragment
import sellelio.navigation.ChannelDetailsFragmentArgs
import app.cast.dialog.ChromecastStateStore
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.model2.formatLicenseTypes
import de.ixviren.foundation.ui.viewBinding
import app.ui.binding.PelvetecDetailsBinding as FragmentPelvetecDetailsBinding
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findRawImageUrl
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.events3.AssetDetailViewEvent
import device2.DevicePlatform
import io.reactivex.disposables.CompositeDisposable
import epg.model.EpgEntry
import app.core2.DateUtils2.currentDate
import app.core2.nullIfBlank
import common.tintDrawable
import app.sellelio.detail.ChannelHighlightsFragment
import app.ui.util.loadImage
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.livetv2.ChannelLiveTvFragment
import logging.Logger
import app.pelvetec2.PelvetecTab
import app.legacy.navigation.NavigationController
import app.tracking.screen.TrackingKey
import app.tabs2.TabConfig
import app.tabs.TabsPagerAdapter
import app.tabs3.EmptyTabListener
import app.tabs3.TabFontSwitcher
import app.tracking.trackableCoverName
import app.foreground.launchInViewLifecycle

@ExperimentalCoroutinesApi
class PelvetecDetailsFragment : PelvetecDetailsFragmentBase() {

    companion object

    @Inject
    lateinit var chromecastViewStateProvider: ChromecastStateStore

    @Inject
    lateinit var navigator: NavigationController

    /**
     * Doubles as the "tabs already built" flag: setupTabs returns early while it is non-null, and
     * onDestroyView clears it so a recreated view builds its tabs again.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * At most one timer runs, because startCountdown cancels the previous one before starting
     * another.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onAttach for live-tv paths and cleared by the first Loaded state, so the live channel
     * opens at most once.
     */
    private var pendingChannelNavigation = false

    private val viewModel: PelvetecDetailsViewModel by viewModels()
    private val args by navArgs<ChannelDetailsFragmentArgs>()
    /**
     * A var because onDestroyView disposes the bag and installs a fresh one; RxJava disposes
     * anything added to an already disposed CompositeDisposable at once.
     */
    private var disposables = CompositeDisposable()

    private val pageListener = TabFontSwitcher()

    val binding by viewBinding(FragmentPelvetecDetailsBinding::bind)

    /**
     * Tracks the text of each selected tab, and tabs without text are not tracked. It is
     * registered in setupTabs only after the mediator is attached.
     */
    private val tabSelectedListener = object : EmptyTabListener() {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.text?.toString()?.let { tabTitle ->
                tracker.track(TabClicked(tabTitle))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A live-tv path is rewritten to its pelvetec form and remembered, so the live channel
        // can be opened once the details load. For example, "/live-tv/x" becomes "/pelvetec/x".
        // replace rewrites every occurrence, not only the leading one.
        args.cover.path?.let { assetPath ->
            pendingChannelNavigation = assetPath.startsWith("/live-tv")
            val pelvetecPath = assetPath.replace(
                "/live-tv",
                "/pelvetec",
            )
            // path is the base-class property that reloadDetails passes to the view model.
            path = pelvetecPath
        }
        // The "channel" entry is left out when the cover has no title text, while "channelId" is
        // always present.
        extras = listOfNotNull(
            args.cover.texts?.getTitleText()?.let { "channel" to it },
            "channelId" to args.cover.id,
        ).toMap()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root is returned; the binding property later binds to this view through its
        // bind function.
        val view = FragmentPelvetecDetailsBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false,
        )
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins(
            intArrayOf(WindowInsetsCompat.Type.systemBars()),
            false,
        )

        setupToolbar()
        binding.tabLayout.addOnTabSelectedListener(pageListener)
        subscribeFirstButton()
        val uiState = viewModel.uiState
        // Collection runs within the view lifecycle, so states are handled only while a view
        // exists.
        launchInViewLifecycle {
            uiState.collect { handleUiState(it) }
        }
        // Only a change of the mini-controller flag passes the filter, so the pager margin is
        // recomputed only when the controller appears or disappears.
        disposables.add(
            chromecastViewStateProvider.asObservable()
                .distinctUntilChanged { state1, state2 -> state1.shouldShowChromecastMiniController == state2.shouldShowChromecastMiniController }
                .subscribe { applyMiniControllerMargin(it.shouldShowChromecastMiniController) },
        )
        // The state collector and the retry subscription are set up before the load is requested.
        reloadDetails()
        trackScreen()

        args.cover.let { tracker.track(ChannelDetailViewed(it.texts?.getTitleText(), it.id)) }
    }

    /**
     * Undoes what onViewCreated and setupTabs registered, so the next view starts from a clean
     * state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.tabLayout.removeOnTabSelectedListener(pageListener)
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        countDownTimer?.cancel()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    private fun handleUiState(state: DetailsUiState) {
        when (state) {
            is DetailsUiState.Loading -> {
                binding.progressBar.fadeIn()
            }
            is DetailsUiState.Error -> {
                binding.mainComponents?.visibility = android.view.View.GONE
                binding.progressBar.fadeOut()
                // With no throwable, the content is hidden and the progress bar faded, but no
                // error is shown.
                state.throwable?.let(binding.errorView::showError)
            }
            is DetailsUiState.Loaded -> {
                binding.mainComponents?.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                binding.progressBar.fadeOut()
                // The header is tinted and bound before the tabs are built, and navigation to a
                // pending channel happens last.
                applyDarkVibrantColor(state)
                bindChannelCover(state.channel)
                setupTabs(state)
                navigateToPendingChannel(state)
            }
        }
    }

    private fun applyDarkVibrantColor(state: DetailsUiState.Loaded) {
        val tintColor = state.channel.darkVibrantColorInt
        with(binding) {
            // mutate gives each view its own drawable state, so tinting one does not recolour
            // other users of the same drawable. The first three backgrounds are skipped when
            // absent.
            liveHeader.background?.mutate()?.tintDrawable(tintColor)
            gradientMask.background?.mutate()?.tintDrawable(tintColor)
            bottomGradientSolid.background?.mutate()?.tintDrawable(tintColor)
            backgroundGradient.background.mutate().tintDrawable(tintColor)
        }
    }

    @SuppressLint("WrongConstant")
    private fun setupTabs(state: DetailsUiState.Loaded) {
        // Later Loaded states, for example after a countdown reload, keep the existing pager and
        // tabs.
        if (tabLayoutMediator != null) return

        val tabs = buildTabs(state)
        val adapter = TabsPagerAdapter(this, tabs)
        binding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through the tab layout.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 3

        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
        ) { tab, position ->
            tab.text = tabs[position].title
        }.also { it.attach() }

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Keeps the order of state.tabsConfig and skips any tab when the cover has no path. The
     * position is computed from the configured index, so skipped tabs do not shift later ones. For
     * example, a config of [HIGHLIGHTS_TAB, ALL_ASSETS_TAB] gives the positions 2 and 3.
     */
    private fun buildTabs(state: DetailsUiState.Loaded): List<TabConfig> {
        val tabList = mutableListOf<TabConfig>()
        val cover = state.channel
        state.tabsConfig.tabs.forEachIndexed { index, pelvetecTab ->
            // position handed to the tab screens, offset by two
            val tabPosition = index + 2
            when (pelvetecTab) {
                PelvetecTab.HIGHLIGHTS_TAB -> {
                    val path = cover.path ?: return@forEachIndexed
                    tabList.add(
                        TabConfig(
                            title = resources.getString(pelvetecTab.titleResId),
                        ) {
                            // The fragment is built lazily by the TabConfig factory lambda, not
                            // while the list is built.
                            ChannelHighlightsFragment.newInstance(
                                path = path,
                                title = cover.texts?.getTitleText() ?: "",
                                tabIndex = tabPosition,
                                parentScreenName = pageName,
                            )
                        },
                    )
                }
                PelvetecTab.LIVE_EPG_TAB -> {
                    val path = cover.path ?: return@forEachIndexed
                    tabList.add(
                        TabConfig(
                            title = resources.getString(
                                pelvetecTab.titleResId,
                                cover.texts?.getTitleText(),
                            ),
                        ) {
                            // The live-tv tab receives the channel id instead of a tab index or
                            // parent screen name.
                            ChannelLiveTvFragment.create(
                                path = path,
                                channelId = state.channel.id,
                            )
                        },
                    )
                }
                PelvetecTab.ALL_ASSETS_TAB -> {
                    val path = cover.path ?: return@forEachIndexed
                    tabList.add(
                        TabConfig(
                            title = resources.getString(
                                pelvetecTab.titleResId,
                                cover.texts?.getTitleText(),
                            ),
                        ) {
                            ChannelAssetsFragment.newInstance(
                                path = path,
                                title = cover.texts?.getTitleText() ?: "",
                                tabIndex = tabPosition,
                                parentScreenName = pageName,
                            )
                        },
                    )
                }
            }
        }
        return tabList
    }

    private fun reloadDetails() {
        viewModel.loadPage(path)
    }

    private fun bindChannelCover(cover: ChannelCover) {
        with(binding) {
            liveHeader.setChannelCover(cover)
            liveHeader.setScreenName(screenName)
            // The still image is shown only on TV devices and is loaded with the live-still URL of
            // the current programme and the cover's primary image URL.
            val isTvDevice = DevicePlatform.fromFragment(this@PelvetecDetailsFragment).isTv
            if (isTvDevice) {
                val liveStillUrl = cover.currentEpgEntry?.images?.findRawImageUrl(Image.ImageType.LIVE_STILL)
                val primaryImageUrl = cover.images?.let { getPrimaryImageUrl(it) }
                stillImage.visibility = View.VISIBLE
                stillImage.loadImage(liveStillUrl, primaryImageUrl)
            }
        }
        // Without a current programme no timer is started, so the page is not reloaded
        // automatically.
        cover.currentEpgEntry?.let { startCountdown(it) }
    }

    private fun startCountdown(program: EpgEntry) {
        // Each tick is one hundredth of the programme length, and the timer runs until 65 seconds
        // after the programme ends. For a 60-minute programme ending in 10 minutes: tick =
        // 3,600,000 / 100 = 36,000 ms, remaining = 600,000 + 65,000 = 665,000 ms, which gives
        // about 18 ticks. Android's CountDownTimer calls onFinish at once when the remaining time
        // is not positive.
        val tickDuration = (program.endTime - program.startTime) / 100
        val remainingDuration = program.endTime - currentDate().time + 65000
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(remainingDuration, tickDuration) {
            override fun onFinish() {
                // The reload yields a new Loaded state, whose bindChannelCover starts a countdown
                // for the next programme.
                reloadDetails()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The progress comes from the programme itself, not from millisUntilFinished.
                binding.liveHeader.setButtonProgress(program.progressPercent)
            }
        }.start()
    }

    private fun subscribeFirstButton() {
        // Each retry reloads the same path, and stream errors are only logged.
        val observable = binding.errorView.firstButtonObservable
        disposables.add(
            observable
                .subscribe(
                    { reloadDetails() },
                    { error -> Logger.error("Retry attempt failed: ${error.localizedMessage}") },
                ),
        )
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.apply {
            // The toolbar shows only the back navigation: no logo, title or actions.
            hideLogoAndTitle()
            setNavigation(NavAction.BACK)
        }
    }

    private fun trackScreen() {
        // "-1" marks a missing value in the tracked event. The channel id prefers the first
        // stream's id over the cover id. Category and title both use the title text, but only the
        // title falls back to "-1".
        args.cover.let { cover ->
            val category = cover.texts?.getTitleText()
            val channelName = cover.genres?.joinToString().nullIfBlank() ?: "-1"
            val channelId = cover.streams?.getOrNull(0)?.id ?: cover.id
            val videoId = -1
            val title = cover.texts?.getTitleText() ?: "-1"
            val trackingKey = cover.trackableCoverName()
            val licensing = cover.licenseTypes.formatLicenseTypes() ?: "-1"
            tracker.track(
                AssetDetailViewEvent(
                    category,
                    channelName,
                    channelId,
                    videoId,
                    title,
                    trackingKey,
                    licensing,
                ),
            )
        }
    }

    private fun applyMiniControllerMargin(isMiniControllerVisible: Boolean) {
        // The bottom margin equals the mini-controller height while it is visible and is zero
        // otherwise.
        val margin = if (isMiniControllerVisible) {
            0f + resources.getDimension(R.dimen.chromecast_mini_controller_height)
        } else {
            0f
        }
        // The pager's layout params are replaced with new match-parent params whose only margin is
        // the bottom one.
        binding.viewPager.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            bottomMargin = margin.toInt()
        }
    }

    private fun navigateToPendingChannel(state: DetailsUiState.Loaded) {
        // The flag is cleared even when the current programme has no channel id, so no later state
        // retries the navigation.
        if (pendingChannelNavigation) {
            val channelId = state.channel.currentEpgEntry?.brand?.channelId
            channelId?.let { navigator.openLiveTv(it, false, null) }
            pendingChannelNavigation = false
        }
    }

    override fun createAnalyticsPage() = TrackingKey.Secondary

    /**
     * This is the cover id from the navigation arguments.
     */
    override val fallbackAssetId: String
        get() = args.cover.id

    override val screenName = "Pelvetec Detail"

    override val pageName = "Pelvetec Detail"
}
