/*
 * Supplies a composition local whose default value is a freshly created g_2.
 */
package player.mobile

import androidx.compose.runtime.compositionLocalOf
import androidx.mediarouter.app.g_2

val dialogFactory = compositionLocalOf { createDialogFactory() }

private fun createDialogFactory(): g_2 {
    return g_2()
}
