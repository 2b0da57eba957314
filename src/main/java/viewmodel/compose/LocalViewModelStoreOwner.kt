/*
 * Keeps the ViewModelStoreOwner that composables use as a composition local whose default is null,
 * and lets callers supply one to a subtree through provides.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    private val localStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { defaultStoreOwner() }
    private fun defaultStoreOwner(): ViewModelStoreOwner? {
        return null
    }
    /**
     * Returns the pairing to pass to CompositionLocalProvider; within that subtree, current
     * returns this owner.
     */
    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
        return localStoreOwner.provides(viewModelStoreOwner)
    }

    // Falls back to the owner attached to the current view tree when none was provided.
    val current: ViewModelStoreOwner?
        @Composable
        get() {
            return localStoreOwner.current ?: ViewModelStoreOwnerFinder.findStoreOwner()
        }

}
