/*
 * Rebuilds the results screen's single argument from a navigation bundle.
 */
package assistant

import android.os.Bundle
import androidx.navigation.NavArgs
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory

/** The watch assistant results screen's argument: the chosen [category] (WatchAssistantCategoryDirections puts it). */
data class WatchAssistantResult(val category: WatchAssistantCategory) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchAssistantResult {
            // The class loader lets getParcelable rebuild the app's WatchAssistantCategory. A
            // missing value fails in requireNotNull with the message shown.
            bundle.classLoader = WatchAssistantResult::class.java.classLoader
            val category = requireNotNull(bundle.getParcelable<WatchAssistantCategory>("category")) { "Argument \"category\" is missing" }
            return WatchAssistantResult(category)
        }
    }
}
