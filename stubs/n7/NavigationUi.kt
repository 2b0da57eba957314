// Stand-in for the minified name n7.a_2: androidx.navigation.ui.NavigationUI (navigation-ui), which
// does the work: a_2.a(view, controller) is NavigationUI.setupWithNavController.
package n7

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

object a_2 {
    @JvmStatic
    fun a(navigationBarView: NavigationBarView, navController: NavController) =
        NavigationUI.setupWithNavController(navigationBarView, navController)
}
