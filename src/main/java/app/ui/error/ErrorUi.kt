/*
 * Shows an error screen built from an ErrorState inside the ControlsUi layout. The center slot
 * holds a sad illustration above a rounded box with the error message. The caller's actions fill
 * the top slot. The bottom slot holds the bold error title, optionally preceded by a TV action
 * bar. The composable keeps no state of its own: action bar selections go straight back to the
 * caller through onActionBarItem.
 */
package app.ui.error

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.tv.ui.TvActionBar
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import app.controls.LocalColors
import error.display.ErrorState
import actionbar.ActionBarUiState
import app.controls2.ControlsUi

/**
 * With only errorState given, the top slot is empty and no action bar is drawn, so actionBarState
 * and onActionBarItem have an effect only when showActionBar is true.
 */
@SuppressLint("VisibleForTests")
@Composable
internal fun ErrorUi(
    errorState: ErrorState,
    actions: @Composable RowScope.() -> Unit = { },
    actionBarState: ActionBarUiState = ActionBarUiState(),
    onActionBarItem: (ActionBarState) -> Unit = { },
    showActionBar: Boolean = false
) {
    val colors = LocalColors.current
    // Resolved once and used for both the message and the title, so the two texts always share
    // this color.
    val errorTextColor = colorResource(id = R.color.oasisErrorTextColor)

    ControlsUi(
        topContent = actions,
        centerContent = {
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = colors.mediumSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Offset down by mediumSpacing, the icon overlaps the top edge of the message box
                // below it, and zIndex 1 draws it over that box instead of behind it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_illustrations_sad),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(y = colors.mediumSpacing)
                        .zIndex(1.0f)
                        .testTag("errorImage"),
                    tint = Color.Unspecified
                )

                // Clip comes before background so the dark fill is painted inside the rounded
                // shape; contentPadding serves as both the corner radius and the text inset.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(colors.contentPadding))
                        .background(colorResource(id = R.color.shark))
                ) {
                    Text(
                        text = errorState.errorMessage,
                        modifier = Modifier
                            .padding(colors.contentPadding)
                            .testTag("errorMessage"),
                        color = errorTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        },
        bottomContent = {
            if (showActionBar) {
                // Selections made in the bar are forwarded unchanged to onActionBarItem.
                TvActionBar(
                    modifier = Modifier.padding(bottom = colors.sectionPadding),
                    actionBarState = actionBarState,
                    onActionBarStateChanged = onActionBarItem

                )
                // This spacer takes the free space, pushing the title to the far end from the
                // action bar. The title's side padding follows the same flag: with the bar it gets
                // an end inset of mediumSpacing and no start inset; without the bar it gets a
                // start inset of mediumSpacing and no end inset.
                Spacer(modifier = Modifier.weight(1.0f))
            }

            Text(
                text = errorState.errorTitle,
                modifier = Modifier
                    .padding(
                        start = if (!showActionBar) colors.mediumSpacing else 0.dp,
                        end = if (showActionBar) colors.mediumSpacing else 0.dp,
                        bottom = colors.sectionPadding
                    )
                    .testTag("errorTitle"),
                color = errorTextColor,
                fontWeight = FontWeight.Bold,
            )
        }
    )
}
