/*
 * Draws a menu panel for an ActionBarItem. A header row shows the item's title and an optional
 * close button, and below it a scrollable list shows each child as a clickable row with an icon, a
 * title and a divider. Focus is requested once, when the panel first composes. It goes to the row
 * whose index equals childToFocus, or to row 0 when childToFocus is -1. Clicking the close button
 * or a child that has an onClick reports through onResult. Two previews render the panel with and
 * without the close button.
 */
package app.languagemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.controls.LocalColors
import app.tv.ui.FocusIndication
import logging.Logger as CoreLog
import de.renmezo.oasisplayer.R
import actionbar.ActionBarItem

@Composable fun LanguageMenuContent(
    modifier: Modifier = Modifier,
    onResult: (result: Boolean) -> Unit = {},
    item: ActionBarItem?,
    showClose: Boolean = true,
    ) {
    // Spacing and icon size used throughout the panel are read from this composition local.
    val dimensions = LocalColors.current
            val focusRequester = remember {
                FocusRequester()
            }
            // Starts true so the effect below requests focus on first composition. The effect then
            // sets it false, which restarts the effect with key false, where it only writes false
            // again.
            var focusRequested by remember {
                mutableStateOf(true)
            }
            // Set from each row's onFocusChanged to the index of the row that last gained focus.
            var focusedItemIndex: Int by remember {
                mutableIntStateOf(-1)
            }
            // -1 means no pending target. Any other value picks which row carries the
            // focusRequester instead of row 0.
            var childToFocus: Int by remember {
                mutableIntStateOf(-1)
            }
            LaunchedEffect(focusRequested) {
                if (focusRequested) {
                    // requestFocus throws when no node holds this requester, for example when item
                    // is null or has no children so no row is attached. The catch logs that case
                    // instead of letting it escape the effect.
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Exception) {
                        CoreLog.log("Focus request has resulted in error: $e")
                    }

                }
                // Clearing the key means later recompositions do not pull focus back to the list.
                focusRequested = false
            }

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(
                            start = dimensions.mediumSpacing,
                            top = dimensions.mediumSpacing,
                            bottom = dimensions.mediumSpacing
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null item shows an empty title.
                    Text(
                        text = item?.title?: "",
                        color = colorResource(id = R.color.white_87),
                    )

                    // Takes the leftover width so the close button, when shown, sits at the end of
                    // the header row.
                    Spacer(modifier = Modifier.weight(1f))
                    if(showClose) {
                        // Closing always reports false, unlike a child click, whose result depends
                        // on its icon.
                        IconButton(onClick = {
                            onResult(false)
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_icons_close),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null item or null items list draws no rows, leaving only the header.
                    item?.items?.forEachIndexed {
                            // Exactly one row gets the focusRequester modifier. For example, with
                            // childToFocus -1 and children "de" and "en", row 0 ("de") carries it
                            // and receives the initial focus.
                            index, child ->
                        val contentFocusModifier =
                            if (index == if(childToFocus == -1) 0 else childToFocus) Modifier.focusRequester(
                                focusRequester
                            )
                            else Modifier
                        // Each row keeps its own interaction source and indication, remembered by
                        // its position in the loop.
                        val interactionSource = remember { MutableInteractionSource() }
                        val focusIndication = remember { FocusIndication(Color(android.graphics.Color.parseColor("#B0B3BB"))) }
                        // Padding comes last in the chain, so the background, the click target and
                        // the focus indication all cover the padded area.
                        Row(
                            modifier = contentFocusModifier
                                .fillMaxWidth()
                                .background(Color(android.graphics.Color.parseColor("#1B2020")))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = focusIndication,

                                    onClick = {
                                        child.onClick?.let {
                                            // Rows without an icon report true and rows with an
                                            // icon report false. The result is sent before the
                                            // child's own handler runs. A child with a null
                                            // onClick does nothing when clicked.
                                            onResult(child.icon == null)
                                            it.invoke()
                                        }
                                    })
                                .onFocusChanged {
                                    // hasFocus also counts focus held by a descendant of the row,
                                    // not only by the row itself.
                                    if (it.isFocused || it.hasFocus) {
                                        // A pending focus target takes precedence over this row's own index
                                        if(childToFocus != -1) {
                                            // Resetting childToFocus to -1 consumes the target, so
                                            // on the next recomposition the focusRequester moves
                                            // back to row 0.
                                            focusedItemIndex = childToFocus
                                            childToFocus = -1
                                        } else
                                            focusedItemIndex = index
                                    }
                                }
                                .padding(dimensions.mediumSpacing),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A transparent painter keeps the icon slot at full size, so titles
                            // line up whether or not a child has an icon.
                            Icon(
                                painter = child.icon?: ColorPainter(Color.Transparent),
                                contentDescription = null,
                                modifier = Modifier.size(dimensions.iconSize),
                                tint = Color.White
                            )

                            Text(
                                text = child.title,
                                modifier = Modifier.padding(start = dimensions.mediumSpacing),
                                color = colorResource(id = R.color.white_87),
                            )
                        }
                        // A divider follows every row, the last one included.
                        Divider(modifier = Modifier, thickness = 1.dp, color = colorResource(id = R.color.menu_separator_background))
                    }
                }

            }
}

/**
 * Preview without the close button. Its children have no onClick, so clicking them does nothing.
 */
@Preview
@Composable
private fun LanguageMenuContentPreview() {
    MaterialTheme {
        LanguageMenuContent(
            item = ActionBarItem(
                title = "Language",
                items = listOf(ActionBarItem(title = "de"), ActionBarItem(title = "en"))
            ),
            showClose = false
        )
    }
}

/**
 * Same data as the preview above, with showClose left at its default of true so the close icon
 * appears.
 */
@Preview
@Composable
private fun LanguageMenuContentWithCloseButtonPreview() {
    MaterialTheme {
        LanguageMenuContent(
            item = ActionBarItem(
                title = "Language",
                items = listOf(ActionBarItem(title = "de"), ActionBarItem(title = "en"))
            )
        )
    }
}
