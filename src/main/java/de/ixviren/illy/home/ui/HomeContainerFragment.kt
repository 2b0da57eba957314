/*
 * Hosts the home screen's tabs in a pager under a toolbar whose navigation icon opens the account
 * screen. The selected tab position is kept in a SavedStateStore and restored when the view is
 * created, falling back to the default tab, and a fragment result carrying a position can switch
 * tabs from outside. Each tab fragment the adapter creates reports whether it can scroll to top
 * into one shared map. Tab selection and those reports both recompute whether the back callback is
 * enabled; when enabled, back either scrolls the current tab to top or returns to the default tab.
 */
package de.ixviren.illy.home.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import bottomnav.NavGraphScreen
import buildconfig.AppBuildType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import common.FragmentTabAdapter
import common.viewLifecycleBinding
import de.ixviren.illy.R
import de.ixviren.illy.category.ui.CategoryOverviewFragment
import de.ixviren.illy.creator.overview.ui.CreatorOverviewFragment
import de.ixviren.illy.databinding.IllyFragmentHomeContainerBinding
import hometab.HomeTab
import hometab.HomeTabFragment
import javax.inject.Inject
import navoptions.NavOptionsFactory
import state.SavedStateStore
import tablayout.SelectedTabStyleListener
import tablayout.SimpleOnTabSelectedListener
import tabs.TabNavigator
import toolbar.ToolbarConfigurator

class HomeContainerFragment :
    BaseHomeContainerFragment(R.layout.illy_fragment_home_container),
    TabNavigator<HomeTab>,
    NavGraphScreen {

    @Inject
    lateinit var appBuildType: AppBuildType

    /**
     * Written by the tab listener and read once in setupTabs; no stored value falls back to the
     * default tab.
     */
    private val tabPositionStore = SavedStateStore(this)
    private val binding by viewLifecycleBinding(IllyFragmentHomeContainerBinding::bind)
    private val backPressedCallback = BackPressedCallback()
    /**
     * Shared by every adapter-created tab, which reports into it, and by the back callback, which
     * reads it.
     */
    private val tabScrollState = TabScrollState()

    /**
     * Null when the adapter's current fragment is not a HomeTabFragment.
     */
    private val currentTab: HomeTabFragment?
        get() = (tabAdapter.currentFragment() as? HomeTabFragment)
    /**
     * Set in setupTabs, so currentTab and onScreenShown throw if used before onViewCreated.
     */
    private lateinit var tabAdapter: TabAdapter

    override fun navGraphId(): Int = R.id.illy_graph_home

    override fun onScreenShown() {
        currentTab?.onScreenShown()
    }

    override fun selectTab(tab: HomeTab) {
        // The ordinal serves as the page index because the adapter is built from HomeTab.entries
        // in that order.
        binding.pager.setCurrentItem(tab.ordinal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupTabs()

        // Bound to viewLifecycleOwner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        registerTabResult()
    }

    private fun registerTabResult() {
        setFragmentResultListener(RESULT_KEY_POSITION) { _, result ->
            val position = result.getInt(RESULT_KEY_POSITION)
            // The result's position must be a valid index into HomeTab.entries, because it is
            // indexed directly.
            val tab = HomeTab.entries[position]

            selectTab(tab)
        }
    }

    private fun setupTabs() {
        val tabs = HomeTab.entries
        tabAdapter = TabAdapter(tabs)

        val storedPosition: Int? = tabPositionStore.get(RESULT_KEY_POSITION)
        val initialPosition = storedPosition ?: defaultTab.ordinal

        with(binding) {
            pager.adapter = tabAdapter
            with(tabLayout) {
                setupWithViewPager(pager)
                // Set before any tab listener is added, so restoring neither rewrites the store
                // nor enables back. The back callback starts disabled.
                pager.setCurrentItem(initialPosition, false)
                addOnTabSelectedListener(
                    object : SimpleOnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // A null tab is treated as position 0.
                            val position = tab?.position ?: 0

                            tabPositionStore.set(RESULT_KEY_POSITION, position)
                            updateBackCallback(position)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            currentTab?.onTabReselected()
                        }
                    }
                )

                // Added after the initial selection, so it is called by hand once to style the
                // restored tab.
                val listener = SelectedTabStyleListener()
                listener.onTabSelected(getTabAt(initialPosition))
                addOnTabSelectedListener(listener)
            }
        }
    }

    private fun setupToolbar() {
        with(binding) {
            with(toolbar) {
                ToolbarConfigurator.configure(
                    toolbar = this,
                    appBuildType = appBuildType,
                    navController = findNavController()
                )

                configureToolbar(this)
            }
            // Pads the toolbar's top by the b value read from the insets, and returns the insets
            // unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val bar = insets.f(WindowInsetsCompat.m_2.g())
                toolbar.setPadding(0, bar.b, 0, 0)
                insets
            }
        }
    }

    private fun configureToolbar(toolbar: MaterialToolbar) {
        with(toolbar) {
            setNavigationIcon(R.drawable.ic_account)
            setNavigationContentDescription(R.string.illy_home_account_content_description)
            setNavigationOnClickListener { onAccountClicked() }
        }
    }

    // Back is always handled away from the default tab; on it, only while it can scroll to top.
    private fun updateBackCallback(currentPosition: Int) {
        backPressedCallback.isEnabled =
            if (currentPosition == defaultTab.ordinal) {
                // If the default tab has not reported yet, it counts as false, so back stays
                // disabled there and falls through to other handlers.
                tabScrollState.scrollStates[defaultTab] ?: false
            } else {
                true
            }
    }

    private fun onAccountClicked() {
        findNavController().X(HomeContainerFragmentDirections.openAccount(), NavOptionsFactory.create())
    }

    private inner class TabAdapter(
        private val tabs: List<HomeTab>
    ) : FragmentTabAdapter(childFragmentManager) {
        /**
         * Creates a new fragment on each call and wires HomeTabFragment instances to the shared
         * scroll listener.
         */
        override fun getItem(position: Int): Fragment =
            (tabs[position].fragmentProvider.invoke() as Fragment).also { tab ->
                (tab as? HomeTabFragment)?.setScrollStateListener(tabScrollState)
            }

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): String = getString(tabs[position].titleRes)
    }

    private inner class TabScrollState : HomeTabFragment.ScrollStateListener {
        val scrollStates = mutableMapOf<HomeTab, Boolean>()

        override fun onScrollStateChanged(canScrollToTop: Boolean, tab: HomeTab) {
            scrollStates[tab] = canScrollToTop
            // Recomputes from the pager's current page rather than the reporting tab, so reports
            // from other tabs only update the map.
            updateBackCallback(binding.pager.currentItem)
        }
    }

    private inner class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Maps the current fragment's type to its HomeTab key. For example, on the Creator tab
            // with a stored true value, back scrolls to top; any other fragment type counts as
            // false.
            val scrollTop =
                when (currentTab) {
                    is RecommendationsFragment -> tabScrollState.scrollStates[HomeTab.Recommendations] ?: false
                    is CreatorOverviewFragment -> tabScrollState.scrollStates[HomeTab.Creator] ?: false
                    is CategoryOverviewFragment -> tabScrollState.scrollStates[HomeTab.Categories] ?: false
                    else -> false
                }

            // While the tab can scroll to top, back stays on it, scrolls it to top and tracks
            // impressions.
            if (scrollTop) {
                currentTab?.onTabReselected()
                currentTab?.trackImpressions()
            } else {
                // Through the tab listener, this also stores the position and re-evaluates the
                // callback.
                selectTab(defaultTab)
            }
        }
    }

    companion object {
        private val defaultTab = HomeTab.Recommendations
        /**
         * One key serves both the fragment result and the saved-state store.
         */
        private const val RESULT_KEY_POSITION = "tab_position"
    }
}
