/*
 * Builds the direction from the selection to a category's results and carries the chosen category
 * as a parcelable argument.
 */
package de.ixviren.mobile.app.watchassistant

import android.os.Bundle
import androidx.navigation.NavDirections
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory
import de.renmezo.prirodor.R

/** From the watch assistant's selection to the results of the chosen category. */
object WatchAssistantCategoryDirections {
    fun actionToCategory(category: WatchAssistantCategory): NavDirections = ActionToCategory(category)

    private data class ActionToCategory(val category: WatchAssistantCategory) : NavDirections {
        override val actionId: Int = R.id.action_watchAssistantResultsFragment
        // Each read makes a new Bundle that holds the category under the key category.
        override val arguments: Bundle get() = Bundle().apply { putParcelable("category", category) }
    }
}
