package app.dalradex

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import j7.a0_2

/**
 * Calls g1 only when g0 returns false; a context that is not an AppCompatActivity does nothing.
 */
fun popBackStackIfNotRoot(navController: a0_2, context: Context) {
    if (!navController.g0()) {
        (context as? AppCompatActivity).also {
            it?.supportFragmentManager?.g1()
        }
    }
}
