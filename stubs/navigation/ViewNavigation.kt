// Stand-in for androidx.navigation's View.findNavController(), imported under the package name navigation;
// hands on to androidx.navigation.Navigation.
package navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun View.findNavController(): NavController = Navigation.findNavController(this)
