package app.dalradex

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/**
 * Pops the activity's fragment back stack only when the navigation back stack has nothing to pop; a context that is not an AppCompatActivity does nothing.
 */
fun popBackStackIfNotRoot(navController: NavController, context: Context) {
    if (!navController.popBackStack()) {
        (context as? AppCompatActivity).also {
            it?.supportFragmentManager?.popBackStack()
        }
    }
}
