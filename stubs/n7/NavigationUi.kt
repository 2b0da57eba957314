// Stand-in for the minified name n7.a_2: androidx.navigation.ui.NavigationUI, whose library
// (navigation-ui) is not on the class path. a_2.a(view, controller) joins a bottom navigation bar to a
// NavController the way NavigationUI.setupWithNavController does: a selected item navigates to the
// destination (here: the tab's graph) of the same id, keeping one back stack per tab, and each change of
// destination checks the item whose id is that destination or one of its parent graphs.
package n7

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

object a_2 {
    @JvmStatic
    fun a(navigationBarView: NavigationBarView, navController: NavController) {
        navigationBarView.setOnItemSelectedListener { item -> navigate(item.itemId, navController) }
        val viewReference = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: android.os.Bundle?
            ) {
                val view = viewReference.get()
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                for (index in 0 until menu.size()) {
                    val item = menu.getItem(index)
                    if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
                }
            }
        })
    }

    /** Navigates to [destinationId]; true when the controller is then at it or inside it. */
    private fun navigate(destinationId: Int, navController: NavController): Boolean {
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(destinationId, null, options)
            navController.currentDestination?.hierarchy?.any { it.id == destinationId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
