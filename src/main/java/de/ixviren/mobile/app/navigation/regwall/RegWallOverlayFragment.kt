/*
 * Shows a registration wall as an overlay, with a tabbed pager whose tabs come from the view
 * model, plus login and register buttons that navigate onward. Closing, going back or a success
 * event from the view model all end in finishFlow. finishFlow pops the overlay off the back stack,
 * or, when the user cancels a MOBILE_VOD flow that came from a player, opens that player's abort
 * dialog instead. A feature toggle decides how the pager animates: either a page transformer that
 * lets neighbouring pages peek in, or a page-change callback that cross-fades a current and a next
 * pair of title and description views. The callback stores its tab index and scroll position in
 * the view model when the view is destroyed and reads them back when it is next set up.
 */
package de.ixviren.mobile.app.navigation.regwall

import insets.InsetsCompat
import databinding.FragmentRegwallOverlayBinding
import backpress.BackPressHandler
import features.FeatureToggles
import host.FragmentCloseListener
import views.applyAlpha
import cast.ChromecastInteractor
import cast.hasConnectedChromecastLiveDevice
import routing.Navigator
import regwallui.Marking
import regwallui.RegWallOverlayFragmentArgs
import regwallui.RevealTransformer
import analytics.RegWallDismissTracker
import tracking.ScreenTracking
import flows.observeIn
import scopes.launchOnViewLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.RegWallEntryPoint
import de.ixviren.legacy.navigation.RegWallFlow
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.legacyui.insetViewAutomaticallyByPadding
import de.ixviren.mobile.ui.widget.ToolbarButtonType
import de.ixviren.mobile.ui.widget.ToolbarStyle
import chromecast2.PlayerAction as ChromecastAction
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Also acts as a BackPressHandler, so the back key runs the same dismiss path as the close button.
 */
class RegWallOverlayFragment : RegWallBaseFragment(), BackPressHandler {

    val binding: FragmentRegwallOverlayBinding by viewBinding(this, FragmentRegwallOverlayBinding::bind)
    private val args: RegWallOverlayFragmentArgs by navArgs()
    /**
     * Null when the activity does not implement FragmentCloseListener; the lazy cast is done once,
     * on first access.
     */
    private val callbackHost by lazy {
        (activity as? FragmentCloseListener)
    }

    private val viewModel: RegWallViewModel by viewModels()

    // Text-Views der aktuellen und der nächsten Seite (nicht in jedem Layout vorhanden)
    private val currentTitleView: TextView? get() = binding.currentTitle
    private val currentDescriptionView: TextView? get() = binding.currentDescription
    private val nextTitleView: TextView? get() = binding.nextTitle
    private val nextDescriptionView: TextView? get() = binding.nextDescription

    /**
     * Kept in fields only so onDestroyView can save, unregister and clear it.
     */
    private var tabCallback: TabTransitionCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    @Inject lateinit var navigator: Navigator

    @Inject lateinit var chromecastInteractor: ChromecastInteractor

    // ---- Overrides / Contracts ----
    override val trackingTag: String get() = "Registration Wall"
    override fun screenType(): ScreenTracking.ScreenType = ScreenTracking.ScreenType.OVERLAY
    override fun pageName(): String = "Regwall"

    /**
     * Always consumes the back press by returning true, so the dismiss tracking and finishFlow run
     * instead of default back handling.
     */
    override fun handleBackPressed(): Boolean {
        onDismissed()
        return true
    }

    // ---- Lifecycle ----
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when a live cast device is connected, it is sent an info message built from two
        // string resources.
        if (chromecastInteractor.hasConnectedChromecastLiveDevice) {
            chromecastInteractor.accept(
                ChromecastAction.SendInfoMessage(
                    getString(R.string.mobile_current_casting),
                    getString(R.string.mobile_no_cast_of_regwall)
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentRegwallOverlayBinding.inflate(inflater, container, false).root
        // Pads the root for the blocked inset types, so content stays clear of them.
        view.insetViewAutomaticallyByPadding(intArrayOf(InsetsCompat.Type.blockedInsets()), false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared and the mediator detached before the callback is handled;
        // saveState must run before unregistering, while currentTab and scrollPosition still hold
        // the last scroll.
        binding.viewPager.adapter = null
        tabLayoutMediator?.let {
            it.detach()
            tabLayoutMediator = null
        }
        tabCallback?.let {
            it.saveState()
            binding.viewPager.unregisterOnPageChangeCallback(it)
            tabCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        notifyHostResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry state is passed to the view model before its tab flow is collected below.
        viewModel.setEntryState(args.entryState)

        // Toolbar initial sichtbar machen
        binding.toolbarContainer.isVisible = true
        binding.toolbarLayout.toolbar.setupNavigation(ToolbarButtonType.CLOSE) { onDismissed() }

        binding.loginButton.setOnClickListener { navigateToLogin() }
        binding.registerButton.setOnClickListener { navigateToRegistration() }

        // Collect Tabs
        val flow = viewModel.tabs()
        // Every emission of the tab list calls setupViewPager again, building a new adapter,
        // mediator and text handling.
        launchOnViewLifecycle {
            flow.collect { tabs -> setupViewPager(tabs) }
        }

        // Only the Success event is handled; it finishes the flow as a success, which always pops
        // the overlay.
        viewModel.events().observeIn(this) { source ->
            when (source) {
                is RegWallViewModel.Event.Success -> finishFlow(true)
            }
        }
    }

    // ---------------- ViewPager / Tabs ----------------

    private fun setupViewPager(tabs: List<RegWallTab>) {
        // The adapter is built from the fragment and the tab list, so the pager shows one page for
        // each tab.
        val adapter = Marking(this, tabs)
        binding.viewPager.adapter = adapter

        // 1. Mediator konfigurieren (verbindet TabLayout & ViewPager2)
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }

        tabLayoutMediator = mediator
        mediator.attach()

        // Exactly one of the two animations is set up: the page transformer when the toggle is on,
        // the text cross-fade callback otherwise.
        if (FeatureToggles.forFragment(this).isEnabled()){
            // 2. PageTransformer konfigurieren

            configurePageTransformer()

        }
        else {
            // 2. TabTransitionCallback für Text-Fade erstellen
            setupTabCallback(tabs)
        }
    }

    private fun setupTabCallback(tabs: List<RegWallTab>) {
        // The current pair fades out and the next pair fades in while the user swipes from one
        // page to the next.
        tabCallback = TabTransitionCallback(
            visibleTexts = listOf(currentTitleView, currentDescriptionView),
            invisibleTexts = listOf(nextTitleView, nextDescriptionView),
            // Hinweis: Für die letzte Seite wird der *eigene* Tab als Ziel verwendet.
            tabs = tabs
        ).also {
            binding.viewPager.registerOnPageChangeCallback(it)
            // Restoring happens right after registering, so the saved tab and its texts are
            // applied before the user scrolls.
            it.restoreState()
        }
    }

    private fun configurePageTransformer() {
        binding.toolbarLayout.toolbar.applyStyle(ToolbarStyle.Default())

        // Pages get a gap of twice margin_3x between them, on top of the reveal effect.
        val pageMargin = resources.getDimensionPixelSize(R.dimen.margin_3x)
        binding.viewPager.setPageTransformer(
            CompositePageTransformer().apply {
                addTransformer(RevealTransformer())
                addTransformer(MarginPageTransformer(pageMargin * 2))
            }
        )

        // Keeps one page on each side laid out, so the neighbours are drawn while they peek in
        // through the padding.
        binding.viewPager.offscreenPageLimit = 1

        // RecyclerView direkt holen und Paddings/Verhalten setzen
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
        recyclerView?.let {
            // Side inset is margin_3x + margin_6x on each edge; with clipToPadding off, the
            // adjacent pages show inside that padding.
            val inset = it.resources.getDimensionPixelOffset(R.dimen.margin_3x) +
                        it.resources.getDimensionPixelOffset(R.dimen.margin_6x)
            it.setPadding(inset, 0, inset, 0)
            it.clipToPadding = false
        }
    }

    // ---------------- Navigation ----------------

    private fun navigateToRegistration() {
        val action = RegWallOverlayFragmentDirections.actionToRegistration()
        findNavController().navigate(action)
    }

    private fun navigateToLogin() {
        val action = RegWallOverlayFragmentDirections.actionToLogin()
        findNavController().navigate(action)
    }

    // ---------------- Dismiss / Finish ----------------

    private fun onDismissed() {
        // The dismiss is tracked first, then the flow is finished as not successful.
        RegWallDismissTracker.trackDismiss()
        finishFlow()
    }

    /**
     * Example: a dismiss with regWallFlow MOBILE_VOD and entry point NEW_PLAYER_FRAGMENT fails the
     * condition below and opens the npf abort dialog; the same dismiss from any other entry point,
     * or a success, pops back.
     */
    private fun finishFlow(isSuccess: Boolean = false) {
        val isMoviePlayer = args.entryState.entryPoint in setOf(
            RegWallEntryPoint.MEDIA_PLAYER_FRAGMENT,
            RegWallEntryPoint.NEW_PLAYER_FRAGMENT
        )

        // Erfolg, kein VOD-Flow oder nicht aus dem Player:
        // -> RegWall schließen
        if ((args.entryState.regWallFlow != RegWallFlow.MOBILE_VOD || !isMoviePlayer) || isSuccess) {

            // simply pop back
            navigator.popBackStack(findNavController())


            // Cleanup: ViewModel für neue Session
            viewModel.clearSession()
            // The view model session is cleared only on this pop path, not when an abort dialog is
            // shown.
            return
        }

        // Nur bei Abbruch im Player: passenden Dialog zeigen
        val actionId = when (args.entryState.entryPoint) {
            RegWallEntryPoint.MEDIA_PLAYER_FRAGMENT -> R.id.reg_wall_mpf_abort_dialog_fragment
            RegWallEntryPoint.NEW_PLAYER_FRAGMENT -> R.id.reg_wall_npf_abort_dialog_fragment
            else -> return
        }
        navigator.navigateTo(
            findNavController(),
            actionId,
            true
        )
    }

    private fun notifyHostResumed() {
        // Does nothing when the hosting activity is not a FragmentCloseListener.
        callbackHost?.onOverlayResumed()
    }

    // ---------------- Inner Types ----------------

    /**
     * Tab-Text-Transition: Animiert Titel/Subtitel bei Halbstrecken-Wechsel.
     * Es werden *zwei* Text-Paare überblendet (current + next).
     */
    private inner class TabTransitionCallback(
        private val visibleTexts: List<TextView?>,
        private val invisibleTexts: List<TextView?>,
        private val tabs: List<RegWallTab>
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * Holds position + positionOffset of the last scroll, for example 1.4 while swiping from
         * page 1 to page 2; it is only saved and restored, never used to scroll.
         */
        private var scrollPosition = 0f
        /**
         * Index of the tab whose texts are currently in the current views.
         */
        private var currentTab = 0

        /**
         * With 0.2, the current texts fade out over offsets 0 to 0.7 and the next texts fade in
         * over 0.3 to 1.0, so the two fades overlap in the middle of a swipe.
         */
        private val fadeRatio = 0.2f

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            applyOffset(position, positionOffset)
        }

        private fun applyOffset(position: Int, positionOffset: Float) {
            // Texts are rewritten only when the left-hand page position changes, not on every
            // scroll frame.
            if (currentTab != position) {
                showTabTexts(position)
            }

            val alphaVisible = visibleAlpha(positionOffset)
            val alphaInvisible = invisibleAlpha(positionOffset)

            visibleTexts.filterNotNull().applyAlpha(alphaVisible)
            invisibleTexts.filterNotNull().applyAlpha(alphaInvisible)

            // The scroll position is updated on every scroll frame, so saveState stores the latest
            // value.
            this.scrollPosition = position + positionOffset
        }

        private fun showTabTexts(currentPosition: Int) {
            // The next index is clamped to the last index; with 3 tabs, position 2 uses tab 2 as
            // its own next tab. currentPosition must be a valid index into tabs.
            val nextPosition = (currentPosition + 1).let { if (it >= tabs.size) tabs.size - 1 else it }
            val currentTab = tabs[currentPosition]
            val nextTab = tabs[nextPosition]

            currentTitleView?.text = currentTab.title
            currentDescriptionView?.text = currentTab.description
            nextTitleView?.text = nextTab.title
            nextDescriptionView?.text = nextTab.description

            this.currentTab = currentPosition
        }

        /**
         * Computes (1 - x/0.7)^3 and clamps it to 0..1: x = 0 gives 1, x = 0.35 gives 0.125, and
         * at x = 0.7 or above the cube is zero or negative and clamps to 0.
         */
        fun visibleAlpha(positionOffset: Float): Float {
            // Funktion: f(x) = (1− x / (fadeRatio + 0.5))^3
            return max(0.0, min(1.0, (1 - positionOffset / (1 * fadeRatio + 0.5)).pow(3))).toFloat()
        }

        /**
         * The clamp before pow turns offsets below 0.3 into 0: x = 0.3 gives 0, x = 0.65 gives
         * 0.125, x = 1 gives 1.
         */
        fun invisibleAlpha(positionOffset: Float): Float {
            // Funktion: f(x) = ((x - (0.5 - fadeRatio)) / (fadeRatio + 0.5))^3
            return min(1.0, max(0.0, (positionOffset - (0.5 - fadeRatio)) / (fadeRatio + 0.5)).pow(3)).toFloat()
        }

        // --- State persistence über ViewModel ---
        fun restoreState() {
            // Reads the tab index and scroll position saved by saveState from the view model.
            currentTab = viewModel.savedTabIndex()
            scrollPosition = viewModel.savedScrollPosition()

            binding.viewPager.setCurrentItem(currentTab)
            // Called directly because currentTab already equals the restored index, so applyOffset
            // would not rewrite the texts for it.
            showTabTexts(currentTab)
        }

        fun saveState() {
            // Writes the values restoreState later reads back.
            viewModel.saveTabIndex(currentTab)
            viewModel.saveScrollPosition(scrollPosition)
        }
    }
}
