/*
 * Formats counts of compilation items and seasons using plural resources.
 */
package uihelpers

import android.content.res.Resources
import de.renmezo.prirodor.R

internal object PluralFormatter {

    /**
     * The count is used twice: first to choose the quantity string, then to fill its placeholder
     * through format.
     */
    fun formatItemCount(resources: Resources, numberOfItems: Int): String =
        resources.getQuantityString(R.plurals.compilation_items_number_format, numberOfItems)
            .format(numberOfItems)

    fun formatSeasonCount(resources: Resources, seasonsNumber: Int): String =
        resources.getQuantityString(R.plurals.seasons_number_format, seasonsNumber)
            .format(seasonsNumber)
}
