/*
 * Holds a guide programme cell as data. EpgCellContainer supplies the background, the selection
 * border and the cell click. Content fills the container with a text column and an optional
 * trailing action button. Each nullable field drops its part when null: no time line, no progress
 * bar, no action button, or no cell click.
 */
package epg3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.withTag
import epgcells.EpgCellContainer
import epgcells.EpgPadding
import text.UiText

/**
 * A programme in a guide row: its time (or duration), its title, how far it has run (on air only) and one action
 * (reminder or play) at its end.
 */
internal data class EpgProgramCell(
    val timeText: UiText?,
    val programText: UiText,
    val vibrantColor: Color,
    val action: Action?,
    val selected: Boolean,
    val currentProgramProgress: Float?,
    val onClick: (() -> Unit)?,
) : EpgRenderable {

    /** The cell's icon button. */
    data class Action(
        val iconResId: Int,
        val contentDescription: String,
        val onClick: () -> Unit,
    )

    @Composable
    override fun Content(modifier: Modifier) {
        /**
         * vibrantColor serves both as the selection frame here and as the progress bar colour
         * below, so one value tints both.
         */
        EpgCellContainer(
            modifier = modifier,
            selected = selected,
            onClicked = onClick,
            vibrantColor = vibrantColor,
            edgePadding = EpgPadding.edgePadding,
        ) {
            // align comes from the container's BoxScope and centres the row vertically within the
            // cell's minimum height.
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the text column take all width left of the action button, so a
                // long title wraps next to the button instead of pushing it out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.quarter),
                ) {
                    timeText?.let {
                        Text(text = it.text(), style = MobileTypography.footnote.book, color = ColorPalette.secondaryText,
                            modifier = Modifier.withTag(EpgProgramTag.PROGRAM_TIME))
                    }
                    // The title is cut to two lines with an ellipsis, which keeps cells with long
                    // titles near the container's minimum height.
                    Text(
                        text = programText.text(),
                        style = MobileTypography.body.bold,
                        color = ColorPalette.primaryText,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.withTag(EpgProgramTag.PROGRAM_TITLE),
                    )
                    currentProgramProgress?.let {
                        // The indicator reads a fraction, where 0.25f fills a quarter of the
                        // track. The value is passed through as given, with no clamping here.
                        LinearProgressIndicator(
                            progress = { it },
                            modifier = Modifier.fillMaxWidth().padding(top = MobileSpacings.half),
                            color = vibrantColor,
                            trackColor = ColorPalette.progressTrack,
                        )
                    }
                }
                action?.let {
                    // The action's description is set once on the button, and the icon itself has
                    // none, so accessibility services announce the button a single time. The
                    // button's click is separate from the cell's onClick.
                    IconButton(onClick = it.onClick, modifier = Modifier.semantics { contentDescription = it.contentDescription }) {
                        Icon(painter = painterResource(it.iconResId), contentDescription = null)
                    }
                }
            }
        }
    }
}
