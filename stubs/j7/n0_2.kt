// Stand-in for the minified androidx.navigation name j7.n0_2 (Navigation): a() finds the NavController
// of a view, handing on to navigation-runtime's Navigation.findNavController(View).
package j7

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

object n0_2 {
    @JvmStatic
    fun a(view: View): NavController = Navigation.findNavController(view)
}
