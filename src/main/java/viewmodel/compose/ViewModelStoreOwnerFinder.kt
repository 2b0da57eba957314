/*
 * Reads the Android View hosting the composition and walks up its view tree for the nearest
 * ViewModelStoreOwner, returning null when none is set.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerFinder {

    @Composable
    fun findStoreOwner(): ViewModelStoreOwner? {
        val view = LocalView.current
        return view.findViewTreeViewModelStoreOwner()
    }
}
