/*
 * Holds two composable lambdas. menuContent builds fixed text and audio track lists and shows them
 * in MobileTrackSelectionMenuScreen with a callback that discards every action. toolbarContent
 * emits nothing into its ColumnScope.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.TrackSelectionEntry

internal object TrackSelectionMenuComposables {

    val menuContent: @Composable () -> Unit = @Composable {
        // The text and audio lists hold the same three entries, with only the first marked
        // selected. Ids restart at "0" in each list, so an id is unique only within its own list.
        val text = listOf(
            TrackSelectionEntry(
                id = "0",
                label = "Deutsch",
                isSelected = true,
            ),
            TrackSelectionEntry(
                id = "1",
                label = "Englisch",
                isSelected = false,
            ),
            TrackSelectionEntry(
                id = "2",
                label = "Italienisch",
                isSelected = false,
            ),
        )
        val audio = listOf(
            TrackSelectionEntry(
                id = "0",
                label = "Deutsch",
                isSelected = true,
            ),
            TrackSelectionEntry(
                id = "1",
                label = "Englisch",
                isSelected = false,
            ),
            TrackSelectionEntry(
                id = "2",
                label = "Italienisch",
                isSelected = false,
            ),
        )
        // onAction is a no-op, so tapping an entry changes nothing here.
        MobileTrackSelectionMenuScreen(
            text = text,
            audio = audio,
            onAction = { _: PlayerUiAction -> },
        )
    }

    /**
     * Empty body: a column that invokes this gets no toolbar children.
     */
    val toolbarContent: @Composable ColumnScope.() -> Unit = @Composable {
    }
}
