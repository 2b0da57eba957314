/*
 * Shows a registration wall as a swipeable set of tabs and decides how the screen closes. On
 * creation the view model is set up from the navigation arguments, and the fragment then renders
 * whatever state it emits: a list of tabs fills the pager, and success closes the wall. When the
 * carousel flag is on, the pages get a peeking margin transformer. Otherwise an inner page-change
 * callback cross-fades two pairs of title and description views while the user swipes, and it
 * keeps its position in the view model across view recreation. Dismissal either leaves the wall
 * or, when dismissing is not allowed, ends the whole app.
 */
package de.renmezo.playerpluggable.testapp.navigation.regwall

import analytics.RegWallTrigger
import analytics.Tracking
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import bindings.BindingHolder
import bindings.BindingOwner
import cast.ChromecastEvent
import cast.isCasting
import com.google.android.material.tabs.TabLayoutMediator
import databinding.RegWallOverlayBinding
import de.ixviren.ui.ToolbarType
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.chromecast.interfaces.ChromecastInteractor
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import directions.DirectionsProvider
import features.FeatureFlags
import host.ActivityCallback
import icons.NavigationIcon
import injection.injected
import regwallui.RegWallArgs
import regwallui.RegWallPageTransformer
import regwallui.RegWallTab
import regwallui.RegWallTabAdapter
import screens.TrackableScreen
import tracking.TrackingConstants
import views.applyAlpha
import views.applyWindowInsets
import views.prepareView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.system.exitProcess

class RegWallOverlayFragment :
    BaseFragment(),
    TrackableScreen,
    BindingOwner<RegWallOverlayBinding> by BindingHolder() {

    /**
     * Each read of config below goes through these arguments, so entry point, flow and dismiss
     * permission come from the navigation call that opened the overlay.
     */
    private val regWallArgs by navArgs<RegWallArgs>()

    /**
     * Both are created only in showTabs and cleared in onDestroyView, so they live exactly as long
     * as one view.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabCallback: TabTransitionCallback? = null

    private val viewModel by injected<RegWallOverlayViewModel>()
    private val navigator by injected<Navigator>()
    private val chromecastInteractor: ChromecastInteractor by injected()

    /**
     * These four getters read the current binding on every call, and they are typed nullable, so
     * every use below is null-safe or filtered with filterNotNull.
     */
    private val nextDescriptionView: TextView?
        get() = binding.nextDescription

    private val nextTitleView: TextView?
        get() = binding.nextTitle

    private val currentDescriptionView: TextView?
        get() = binding.currentDescription

    private val currentTitleView: TextView?
        get() = binding.currentTitle

    /**
     * The value is null when the host activity does not implement ActivityCallback, and it is
     * cached after the first cast.
     */
    private val activityCallback by lazy {
        activity as? ActivityCallback
    }

    /**
     * Back is routed through the same dismissOrExit path as the close icon.
     */
    override fun onBackPressed(): Boolean {
        dismissOrExit()
        return true
    }

    /**
     * Only a failed or cancelled wall in the MOBILE_VOD flow opened from the media player pops
     * back to the player destination instead of just stepping back. For example, a user who
     * cancels from the player lands before the player, while a success from the same place only
     * navigates back and reports onRegWallFinished.
     */
    private fun finishRegWall(isSuccess: Boolean = false) {
        val isPlayerEntryPoint = when (regWallArgs.config.entryPoint) {
            EntryPoint.MEDIA_PLAYER_FRAGMENT -> true
            else -> false
        }
        if (regWallArgs.config.regWallFlow == RegWallFlow.MOBILE_VOD && isPlayerEntryPoint && !isSuccess) {

            when (regWallArgs.config.entryPoint) {
                EntryPoint.MEDIA_PLAYER_FRAGMENT -> {
                    navigator.popBackStack(
                        this.findNavController(), R.id.mediaPlayerFragment, true
                    )
                }
                else -> {
                }
            }
        } else {
            navigator.navigateBack(this.findNavController())
            viewModel.onRegWallFinished()
        }
    }

    /**
     * Dismissing always finishes with isSuccess false, so whether this pops to the player depends
     * on flow and entry point.
     */
    private fun dismissOrExit() {
        if (regWallArgs.config.allowDismissOverlay) {
            Tracking.trackCancel()
            viewModel.onDismissed(RegWallTrigger.CANCELLED_BY_USER)
            finishRegWall()
        } else {
            // The overlay may not be skipped, so the app is closed instead
            requireActivity().finishAffinity()
            exitProcess(0)
        }
    }

    /**
     * Success closes the wall with isSuccess true, which always takes the plain navigate-back
     * branch of finishRegWall.
     */
    private fun handleState(state: RegWallOverlayViewModel.State) {
        when (state) {
            is RegWallOverlayViewModel.State.Success -> finishRegWall(isSuccess = true)
            is RegWallOverlayViewModel.State.ShowTabs -> showTabs(state.tabs)
        }
    }

    private fun onFragmentResumed() {
        activityCallback?.onOverlayResumed()
    }

    /**
     * The callback is registered on the pager and then restores the saved position, so the pager
     * page and the texts start where the previous view left them.
     */
    private fun setupTabTexts(tabs: List<RegWallTab>) {
        tabCallback = TabTransitionCallback(
            listOf(currentTitleView, currentDescriptionView),
            listOf(nextTitleView, nextDescriptionView),
            tabs
        ).also {
            binding.regwallViewPager.j(it)
            it.restoreState()
        }
    }

    private fun setupPageTransformer() {
        binding.toolbarInclude
            .toolbar
            .setToolbarType(
                ToolbarType.Custom()
            )

        // The half margin is doubled, so the gap between pages is one full margin.
        val marginPixels =
            resources.getDimensionPixelSize(R.dimen.regwall_viewpager_half_margin)

        binding.regwallViewPager.setPageTransformer(
            CompositePageTransformer().apply {
                b(RegWallPageTransformer())
                b(MarginPageTransformer(marginPixels * 2))
            }
        )

        with(binding.regwallViewPager) {
            // One offscreen page on each side keeps the neighbours laid out, so they can show in
            // the padding.
            offscreenPageLimit = 1
            (getChildAt(0) as? RecyclerView)?.apply {
                // Padding is half margin plus peek offset on each side. With clipToPadding off,
                // the neighbouring pages draw into that padding instead of being cut.
                val padding = resources.getDimensionPixelOffset(R.dimen.regwall_viewpager_half_margin) +
                    resources.getDimensionPixelOffset(R.dimen.regwall_viewpager_peek_offset)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
        }
    }

    private fun showTabs(tabs: List<RegWallTab>) {
        binding.regwallViewPager.adapter = RegWallTabAdapter(
            this,
            tabs
        )

        // The configure lambda leaves each tab untouched, so the tabs only mirror the pager
        // position.
        tabMediator = TabLayoutMediator(
            binding.regWallTabs,
            binding.regwallViewPager
        ) { _, _ -> }  // do nothing
            .also { it.a() }

        // The page transformer and the fading text callback are never both set up: the feature
        // flag picks one.
        if (FeatureFlags.isCarouselEnabled()) {
            setupPageTransformer()
        } else {
            setupTabTexts(tabs)
        }
    }

    private fun navigateToFirstLink() {
        val navController = this.findNavController()
        navController.X(
            DirectionsProvider(navController).firstLinkDirections()
        )
    }

    private fun navigateToSecondLink() {
        val navController = this.findNavController()
        navController.X(
            DirectionsProvider(navController).secondLinkDirections()
        )
    }

    private fun screenNameForFlow(): String {
        return when (regWallArgs.config.regWallFlow) {
            RegWallFlow.INITIAL -> {
                return if (regWallArgs.config.allowDismissOverlay) {
                    "registration wall skippable standard ui"
                } else {
                    "registration wall non-skippable standard ui"
                }
            }
            else -> {
                "registration wall"
            }
        }
    }

    /**
     * setUp runs before any view exists, so the state observed in onViewCreated already reflects
     * this config. An active cast session is shown an error with the title and message strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setUp(regWallArgs.config)
        if (chromecastInteractor.isCasting()) {
            chromecastInteractor.sendEvent(
                ChromecastEvent.ShowError(
                    getString(R.string.rvod_error_title),
                    getString(R.string.rvod_error_message)
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind(RegWallOverlayBinding.inflate(inflater, container, false))
        return binding.root
    }

    override fun defineCustomWindowInsetsHandling() {
        binding.toolbarContainer.applyWindowInsets()
    }

    /**
     * The callback saves its position before the binding is released, and unbind comes last
     * because the steps above still use the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.regwallViewPager.adapter = null
        tabMediator?.let {
            it.b()
            tabMediator = null
        }
        tabCallback?.let {
            it.saveState()
            binding.regwallViewPager.r(it)
            tabCallback = null
        }
        unbind()
    }

    override fun onResume() {
        super.onResume()
        onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties state delivery to the view, which matches the
        // binding being released in onDestroyView.
        viewModel.state.observe(
            viewLifecycleOwner,
            this::handleState
        )

        binding.toolbarContainer.prepareView()

        // The close icon is only added when dismissing is allowed. Without it, back is the only
        // exit, and that ends the app.
        if (regWallArgs.config.allowDismissOverlay) {
            binding.toolbarInclude.toolbar.setIconButton(NavigationIcon.CLOSE) {
                dismissOrExit()
            }
        }

        binding.regWallSecondLink.setOnClickListener {
            navigateToSecondLink()
        }
        binding.regWallFirstLink.setOnClickListener {
            navigateToFirstLink()
        }
    }

    override fun trackingName(): String {
        return "Registration Wall"
    }

    override fun trackingScreenName(): String {
        return screenNameForFlow()
    }

    override fun trackingAgofCode(): TrackingConstants.AgofCode {
        return TrackingConstants.AgofCode.REG_WALL
    }

    /**
     * The visible texts show the current tab and the invisible texts show the next tab. Scrolling
     * fades the first group out and the second in, and updateTexts swaps their contents whenever
     * the settled position changes.
     */
    private inner class TabTransitionCallback(
        private val visibleTexts: List<TextView?>,
        private val invisibleTexts: List<TextView?>,
        private val tabs: List<RegWallTab>
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * Both fade windows are 0.5 + fadeWidth = 0.7 of a page wide.
         */
        private val fadeWidth = 0.2f
        private var currentPosition = 0
        private var lastOffset = 0f

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updateAlphas(position, positionOffset)
        }

        private fun updateAlphas(position: Int, positionOffset: Float) {
            if (currentPosition != position) {
                updateTexts(position)
            }

            val visibleAlpha = visibleAlpha(positionOffset)
            val invisibleAlpha = invisibleAlpha(positionOffset)
            applyAlpha(visibleTexts.filterNotNull(), visibleAlpha)
            applyAlpha(invisibleTexts.filterNotNull(), invisibleAlpha)

            // This stores the absolute scroll position, for example 1.4 when page 1 is dragged 40%
            // towards page 2.
            lastOffset = position + positionOffset
        }

        // Fades the current page's texts out during the first part of the swipe
        fun visibleAlpha(offset: Float): Float {
            // Dividing by 0.7 spreads the fade over the first 70% of the swipe. At offset 0.35 the
            // local offset is 0.5, and the alpha is 0.5³ = 0.125. From 0.7 on, the cube goes
            // negative and is clamped to 0.
            val localOffset = (offset / (0.5 + fadeWidth))
            return max(
                0.0,
                min(1.0, (1 - localOffset).pow(3))
            ).toFloat()
        }

        // Fades the next page's texts in during the last part of the swipe
        fun invisibleAlpha(offset: Float): Float {
            // The fade-in window starts at offset 0.3: at 0.65 the local offset is 0.5 and the
            // alpha is 0.125, and at 1.0 it is 1. Between 0.3 and 0.7 both groups are partly
            // visible.
            val localOffset = ((offset - (0.5 - fadeWidth)) / (0.5 + fadeWidth))
            return min(
                1.0,
                max(0.0, localOffset).pow(3)
            ).toFloat()
        }

        private fun updateTexts(currentPosition: Int) {
            // The next index is clamped to the last tab. With 3 tabs and position 2, both groups
            // show tab 2.
            val nextPosition = if (currentPosition + 1 >= tabs.size) {
                tabs.size - 1
            } else {
                currentPosition + 1
            }
            val currentTab = tabs[currentPosition]
            val nextTab = tabs[nextPosition]
            currentTitleView?.text = currentTab.title
            currentDescriptionView?.text = currentTab.description
            nextTitleView?.text = nextTab.title
            nextDescriptionView?.text = nextTab.description
            this.currentPosition = currentPosition
        }

        fun saveState() {
            viewModel.savePosition(currentPosition)
            viewModel.saveOffset(lastOffset)
        }

        /**
         * The restored position is applied to the pager and the texts before any scroll event
         * arrives, so the first onPageScrolled at that position does not rewrite the texts.
         */
        fun restoreState() {
            currentPosition = viewModel.savedPosition()
            lastOffset = viewModel.savedOffset()
            binding.regwallViewPager.setCurrentItem(currentPosition)
            updateTexts(currentPosition)
        }
    }
}
