/*
 * Shows a three-tab discover pager with a tab strip, a search entry and a voice search icon that
 * hides when unsupported. onCreateView inflates the binding, and onViewCreated builds the pager:
 * it publishes the tab titles, attaches the adapter and mediator, sets the tab margins and
 * subscribes to the tab selector. onDestroyView undoes this before unbinding. A pending path from
 * the selector is matched against the titles first as given, then after mapping a known path to
 * its title. The pending selection is cleared after either attempt, matched or not.
 */
package de.renmezo.playerpluggable.testapp.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cg0.MobileServicesAvailability
import cg0.VoiceSearchSupport
import com.google.android.material.tabs.TabLayoutMediator
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.common.TrackedScreen
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import gg0.hide
import hc0.DiscoverTabs
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import jh0.Navigator
import kk0.TrackingConstants.AgofCode
import androidx.navigation.NavDirections
import tb0.DiscoverPagerBinding
import td0.DiscoverState
import td0.DiscoverTabSelector
import uk0.GraphContextWrapper
import w80.BindingHolder
import w80.BindingOwner

class DiscoverPagerFragment : BaseFragment(), TrackedScreen,
    BindingOwner<DiscoverPagerBinding> by BindingHolder() {

    private val navigator by instance<Navigator>()
    private val apiAvailabilityChecker by instance<MobileServicesAvailability>()
    private val discoverTabSelector by instance<DiscoverTabSelector>()

    // initialized in setupPager
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Starts as an already disposed value, so onDestroyView can dispose it even if no subscription
     * was ever made.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun trackingAgofCode(): AgofCode = AgofCode.DISCOVER

    override fun trackingName(): String = "No Value"

    override fun trackingScreenName(): String = "No Value"

    /**
     * Directions to the registration wall, tagged with the Chromecast flow and the discover page
     * as entry point.
     */
    override fun getNavDirection(): NavDirections = DiscoverDirections.toRegWall(
        RegWallArgs(regWallFlow = RegWallFlow.CHROMECAST, entryPoint = EntryPoint.DISCOVER_PAGE)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through a context that wraps the fragment's graph, so the inflated views get
        // that wrapper as their context.
        val context = GraphContextWrapper(requireContext(), getGraph())
        return bindViewBinding(
            DiscoverPagerBinding.inflate(LayoutInflater.from(context))
        ).root
    }

    /**
     * Each step here reads binding, so all of them must run before unbind().
     */
    override fun onDestroyView() {
        // clean-up things tight to TabLayout and ViewPager
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.pager.adapter = null

        // Ends the tab-selection subscription, so a later state cannot post to a pager whose view
        // is gone.
        disposable.dispose()

        unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the binding set in onCreateView, and the search and voice views below are
        // independent of the pager.
        setupPager()

        binding.searchIcon.setOnClickListener {
            navigator.navigate(findNavController(), DiscoverDirections.toSearch())
        }

        // The voice icon stays visible by default and is hidden only when the availability check
        // fails.
        if (!VoiceSearchSupport.isAvailable(apiAvailabilityChecker)) {
            binding.imgVoiceSearch.hide()
        }
    }

    override fun defineCustomWindowInsetsHandling() {
        // noop
    }

    @SuppressLint("WrongConstant")
    private fun setupPager() {
        // Set before the adapter and mediator are built, because the tab callback and selectTab
        // both read titles by index.
        DiscoverTabs.titles = arrayListOf("Serien", "Filme", "Sport")

        val discoverPagerAdapter = DiscoverPagerAdapter(this@DiscoverPagerFragment)
        binding.pager.adapter = discoverPagerAdapter
        // disable user swipe to switch tabs
        binding.pager.setUserInputEnabled(false)
        // set largest offscreen limit to keep all pages in memory
        binding.pager.offscreenPageLimit = 2

        // Labels each tab by its position, so position 1 becomes "Filme".
        val mediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = DiscoverTabs.titles[position]
        }

        mediator.attach()
        tabLayoutMediator = mediator

        // Runs after attach, because attach creates the tab views whose margins are set here.
        configureTabMargins()

        disposable = discoverTabSelector.subscribe { state ->
            if (state is DiscoverState.Path && state.path.isNotEmpty()) {
                // A path such as "/filme" is not a title, so indexOf returns -1 and the mapped
                // "Filme" is tried, which selects index 1. An unknown path maps to itself and
                // selects nothing.
                if (!selectTab(state.path)) {
                    selectTab(mapPathToTabTitle(state.path))
                }
                discoverTabSelector.clearPendingSelection()
            }
        }
    }

    private fun configureTabMargins() {
        val margin = resources.getDimensionPixelOffset(R.dimen.tab_side_margin)
        for (i in 0 until binding.tabs.tabCount) {
            // Child 0 of the TabLayout is the strip holding one view per tab, and i indexes into
            // that strip.
            val tab = binding.tabs.getChildAt(0) as ViewGroup
            val tabView = tab.getChildAt(i)
            (tabView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, 0, margin, 0)
            tabView.requestLayout()
        }
    }

    private fun mapPathToTabTitle(path: String): String {
        // Any other path is returned unchanged, so the caller's second lookup fails the same way
        // as the first.
        return when (path) {
            "/serien" -> "Serien"
            "/filme" -> "Filme"
            "/sport" -> "Sport"
            else -> path
        }
    }

    private fun selectTab(tabTitle: String): Boolean {
        return with(binding.pager) {
            val tabIndex = DiscoverTabs.titles.indexOf(tabTitle)
            if (tabIndex != -1) {
                // The page switch is posted to the pager's queue and happens later. The returned
                // true only means a title matched.
                post {
                    currentItem = DiscoverTabs.titles.indexOf(tabTitle)
                }
                true
            } else {
                false
            }
        }
    }
}
