package de.ixviren.mobile.app.navigation

import android.graphics.Rect
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import tracking.EventTracker
import app.analytics.events.NavigationTargetClicked
import app.features.FeatureFlag
import app.features.FeatureFlags
import app.logging.Logger
import app.logging.error
import app.logging.untaggedDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.renmezo.prirodor.R
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import n7.a_2
import app.views.r_2

/**
 * Common entry point for all interactions with the app's bottom nav.
 */
class BottomNavController(
    private val activity: FragmentActivity,
    private val unifiedTracker: EventTracker,
    private val featureFlags: FeatureFlags
) {
    private val logger: Logger by untaggedDelegate()
    /**
     * Lazy also caches a null result. If this is first read before the host fragment exists or
     * with another fragment type, it stays null.
     */
    private val navHostFragment by lazy {
        activity.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as? NavHostFragment
    }
    /**
     * If two menus share a menuId(), associateBy keeps the later entry.
     */
    private val menuIdMap = BottomNavMenu.entries.associateBy { it.menuId() }
    private val defaultMenu = BottomNavMenu.HOME
    /**
     * This starts at HOME until a selection is reported.
     */
    private val selectedMenuFlow = MutableStateFlow(defaultMenu)

    init {
        if (activity !is HomeActivity) {
            logger.error {
                """
                BottomNavController is being injected to a component that is not attached to HomeActivity but ${activity::class.java.simpleName}.
                Methods invoked on this component will not have any effect.
                """.trimIndent()
            }
        }
    }

    /**
     * The view is looked up on every access, so it is null whenever the activity's layout lacks
     * it.
     */
    private val bottomNavigationView: BottomNavigationView?
        get() = activity.findViewById(R.id.bottom_navigation_view)

    private fun initNavigation(initialSetup: Boolean): NavController? = getNavController()?.also { controller ->
        /**
         * Sets the start destination of the nested graph with id [oldId], if there is one.
         */
        fun NavGraph.setMenuDestination(@IdRes oldId: Int, @IdRes destinationId: Int) {
            (findNode(oldId) as? NavGraph)?.setStartDestination(destinationId)
        }

        // Only the initial setup builds the graph from nav_graph. Later calls start from the graph
        // the controller already returns.
        val graph = if (initialSetup) controller.navInflater.inflate(R.navigation.nav_graph) else controller.graph
        // The Live and Discover roots depend on feature flags, so their start destinations are set
        // here rather than fixed in the graph.
        graph.setMenuDestination(R.id.bottom_nav_menu_live, getFragmentId(BottomNavMenu.LIVE))
        graph.setMenuDestination(R.id.bottom_nav_menu_discover, getFragmentId(BottomNavMenu.DISCOVER))
        controller.setGraph(graph, null)
    }

    private fun getFragmentId(menu: BottomNavMenu) = when (menu) {
        BottomNavMenu.HOME -> R.id.homeFragment
        BottomNavMenu.PELVETEC -> R.id.pelvetecOverviewFragment
        BottomNavMenu.LIVE -> if (featureFlags.isEnabled(FeatureFlag.ENABLE_LIVE_DISCOVERY)) R.id.liveDiscoveryFragment else R.id.liveFragment
        BottomNavMenu.DISCOVER -> if (featureFlags.isEnabled(FeatureFlag.DISCOVERY)) R.id.discoveryFragment else R.id.discoverPagerFragment
        BottomNavMenu.PLUS -> R.id.bottomNavAlsalorFragment
    }

    /**
     * Returns rectangle of 'onscreen' bottom nav bounds, or null if the bottom nav is not currently visible.
     */
    fun getBottomNavBounds(): Rect? {
        val bottomNavBounds = Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen, which yields
        // null.
        return if (bottomNavigationView?.getGlobalVisibleRect(bottomNavBounds) == true) bottomNavBounds else null
    }

    fun getNavController(): NavController? = navHostFragment?.navController

    /**
     * Returns current selected menu of bottom nav. If for some reason the bottom nav is not currently being displayed then method will return
     * default menu.
     */
    fun getCurrentMenu(): BottomNavMenu = bottomNavigationView?.let { menuIdMap[it.selectedItemId] } ?: defaultMenu

    fun isCurrentDestination(@IdRes destinationId: Int) = getNavController()?.currentDestination?.id == destinationId

    fun isMenuSelected(menu: BottomNavMenu): Boolean = getCurrentMenu() == menu

    /**
     * Whether the destination is anywhere on the back stack of the nav controller.
     */
    fun isInBackStack(@IdRes destinationId: Int): Boolean =
        getNavController()?.let { runCatching { it.getBackStackEntry(destinationId) }.isSuccess } == true

    fun getSelectedMenuFlow(): Flow<BottomNavMenu> = selectedMenuFlow.asStateFlow()

    /**
     * Clear back stack of bottom nav so that only root fragment of currently selected destination is displayed.
     * A new root fragment is NOT created as part of this operation.
     */
    fun popToRoot() {
        val rootFragmentId = getFragmentId(getCurrentMenu())
        // This is skipped when the root is already the current destination, so no pop is
        // attempted.
        if (!isCurrentDestination(rootFragmentId)) getNavController()?.popBackStack(rootFragmentId, false)
    }

    /**
     * Select given menu
     * @param menu Desired menu to select
     * @param popToRoot Whether or not destination back stack should be cleared
     */
    fun selectMenu(menu: BottomNavMenu, popToRoot: Boolean = false) {
        // Setting the id of the item that is already selected counts as a reselection, which pops
        // to root. This check prevents that when popToRoot is false.
        if (!isMenuSelected(menu)) bottomNavigationView?.selectedItemId = menu.menuId()
        if (popToRoot) popToRoot()
    }

    /**
     * Display/Hide a specific item of the bottom nav
     */
    fun setMenuVisible(menu: BottomNavMenu, visible: Boolean) {
        bottomNavigationView?.menu?.let { it.findItem(menu.menuId())?.isVisible = visible }
    }

    fun setupBottomNav(initial: Boolean) {
        val nav = bottomNavigationView
        val navController = initNavigation(initial)
        // Listeners are attached only when both exist. The graph may already have been set up even
        // when this returns early.
        if (nav == null || navController == null) return

        nav.setOnItemSelectedListener(::onNavItemSelected)
        r_2.a(nav.menu).forEach { menuItem -> menuItem.setOnMenuItemClickListener { onMenuItemClicked(menuItem, it) } }
        nav.setOnItemReselectedListener(::onItemReselected)
        a_2.a(nav, navController)
    }

    private fun onNavItemSelected(it: MenuItem): Boolean {
        selectedMenuFlow.value = menuIdMap[it.itemId] ?: defaultMenu
        return true
    }

    private fun onMenuItemClicked(it: MenuItem, item: MenuItem): Boolean {
        unifiedTracker.track(NavigationTargetClicked(it.title.toString()))
        // Returning false lets the item's default handling, including selection, continue after
        // tracking.
        return false
    }

    private fun onItemReselected(it: MenuItem) {
        // Reselecting the current tab clears its back stack.
        popToRoot()
    }
}
