/*
 * Builds a focusable TV action bar from circular icon buttons: a back button, an optional replay
 * button, an optional back-to-live button, then one button for each item in actionBarState. Each
 * item is converted by toMenuItem. Clicking an item that has sub-items and no onClick of its own
 * sets isExpanded and focusedItem, which shows a TvMenu placed at the x position last recorded for
 * the focused button. Button actions go out through onActionBarStateChanged. The bar's outer
 * modifier carries leftFocusRequester and handles D-pad keys. The isFocused flag decides whether
 * the bar takes focus at first and whether focus leaving sideways or vertically goes to
 * rightFocusRequester.
 */
package app.tv.ui

import actionbarmapper.toMenuItem
import actionbar.ActionBarItem
import actionbar.ActionBarUiState
import android.view.KeyEvent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import logging.Logger as CoreLog
import app.controls.LocalColors
import tvmenu.TvMenu
import tvmenu.rememberTvMenuState

/**
 * leftFocusRequester is attached to the whole bar. rightFocusRequester is never attached here; it
 * is only requested or used as a focus target. Requesting a FocusRequester that is not attached to
 * any node throws, which is why every request is wrapped in try/catch.
 */
@Composable
fun TvActionBar(
    modifier: Modifier = Modifier,
    actionBarState: ActionBarUiState,
    onActionBarStateChanged: (ActionBarState) -> Unit = {},
    leftFocusRequester: FocusRequester = remember { FocusRequester() },
    rightFocusRequester: FocusRequester = remember { FocusRequester() },
    onCallbackEvent: (TvControlKind) -> Unit = {},
    onBackClick: () -> Unit = {},
    isFocused: Boolean = true
) {
    // Only dimensions are read from this local: content padding, border width, start margin, icon
    // size and item spacing.
    val breakPointDimensions = LocalColors.current
    val focusManager = LocalFocusManager.current

    // The list is rebuilt on every recomposition, and the state-change callback is handed to
    // toMenuItem along with each item.
    val tvMenuItems = actionBarState.items.map {
        toMenuItem(it, onActionBarStateChanged)
    }

    // isExpanded and focusedItem are set together when an item with sub-items is clicked, and
    // cleared together in onDismiss; TvMenu is shown only while both are set.
    var isExpanded by remember { mutableStateOf(false) }
    var focusedItem by remember { mutableStateOf<ActionBarItem?>(null) }
    val menuState = rememberTvMenuState()
    // Root x coordinate, in pixels, of the focused item button. It stays 0 until a focused item
    // has been laid out.
    var scrollPosition by remember { mutableIntStateOf(0) }
    // Turns true only after a focus request returns without throwing, so a failed request is
    // retried on the next composition.
    var backFocused by remember { mutableStateOf(false) }

    if (isFocused) {
        // The initial focus request is made only once
        SideEffect {
            if (!backFocused) {
                try {
                    leftFocusRequester.requestFocus()
                    backFocused = true
                } catch (e: Exception) {
                    CoreLog.log("Focus request has resulted in error: $e")
                }
            }
        }
    }

    // The visibility callback and menuState.open() run once when the menu opens for an item,
    // not on every recomposition while it stays expanded.
    if (isExpanded && focusedItem != null) {
        // Keyed on focusedItem, so opening the menu for a different item restarts the effect and
        // reopens it. Recompositions with the same item do not rerun it.
        LaunchedEffect(focusedItem) {
            onActionBarStateChanged(ActionBarState.MenuVisibilityChanged(true))
            menuState.open()
        }

        TvMenu(
            state = menuState,
            item = focusedItem!!,
            onDismiss = { restoreFocus ->
                onActionBarStateChanged(ActionBarState.MenuVisibilityChanged(false))
                isExpanded = false
                focusedItem = null
                if (restoreFocus) {
                    // Focus goes to rightFocusRequester rather than back to the item that opened
                    // the menu, and only when TvMenu passes restoreFocus = true.
                    try {
                        rightFocusRequester.requestFocus()
                    } catch (e: Exception) {
                        CoreLog.log("Focus request has resulted in error: $e")
                    }
                }
            },
            isFullScreen = false,
            offsetX = scrollPosition,
            isTv = true
        )
    }

    // The caller's modifier comes first. The focus requester, focus properties and focus and key
    // handlers cover the whole ConstraintLayout. Padding is added last, so it insets the buttons.
    val elementListModifier = modifier
        .focusRequester(leftFocusRequester)
        .focusProperties {
            // With isFocused true, moving left or right out of the bar is sent back to the bar
            // itself. With isFocused false, both directions go to rightFocusRequester.
            val targetFocusRequester = if (isFocused) leftFocusRequester else rightFocusRequester
            left = targetFocusRequester
            right = targetFocusRequester
        }
        .onFocusChanged { focusState ->
            if (focusState.isFocused || focusState.hasFocus) {
                // Fires when the bar gains focus itself or through one of its buttons.
                onCallbackEvent(TvControlKind.TvActionBar)
            }
        }
        .onKeyEvent { keyEvent ->
            if (keyEvent.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                // Only ACTION_DOWN is acted on. Key-up events of the keys handled here are
                // consumed too; other keys pass on.
                when (keyEvent.key) {
                    // Moves focus among the bar's buttons, for example from the back button to the
                    // replay button.
                    Key.DirectionLeft -> focusManager.moveFocus(FocusDirection.Left)
                    Key.DirectionRight -> focusManager.moveFocus(FocusDirection.Right)
                    // When isFocused is true, Up and Down do nothing here but are still consumed
                    // below, so focus stays in the bar.
                    Key.DirectionUp -> if (!isFocused) {
                        requestFocusSafely(rightFocusRequester)
                    }
                    Key.DirectionDown -> if (!isFocused) {
                        requestFocusSafely(rightFocusRequester)
                    }
                    // The Back key calls onBackClick. The on-screen back button sends
                    // ActionBarState.Back instead.
                    Key.Back -> onBackClick()
                }
            }
            // Only the direction keys and Back are consumed here
            when (keyEvent.key) {
                // Returning true stops these keys, both down and up, from reaching other handlers.
                // Any other key returns false and passes on.
                Key.DirectionLeft, Key.DirectionRight, Key.DirectionUp, Key.DirectionDown,
                Key.Back -> true
                else -> false
            }
        }
        .padding(breakPointDimensions.contentPadding)

    ConstraintLayout(modifier = elementListModifier) {
        // The refs form a horizontal chain: back button, replay, back-to-live, then the item row,
        // each starting at the end of the previous one.
        val (backButton, replayButton, backToLiveButton, itemsRow) = createRefs()

        // Each button's focus flag only switches the border color between white and transparent;
        // the border width stays the same.
        var backButtonFocused by remember { mutableStateOf(false) }
        // Sends ActionBarState.Back, unlike the Back key.
        IconButton(
            onClick = { onActionBarStateChanged(ActionBarState.Back) },
            modifier = Modifier
                .border(
                    breakPointDimensions.borderWidth,
                    if (backButtonFocused) Color.White else Color.Transparent,
                    CircleShape
                )
                .onFocusChanged { focusState ->
                    backButtonFocused = focusState.isFocused || focusState.hasFocus
                }
                .constrainAs(backButton) {
                    // Only the back button is offset from the parent start by startMargin. The
                    // later buttons use itemSpacing padding instead.
                    start.linkTo(parent.start, breakPointDimensions.startMargin)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = colorResource(R.color.oasisTvButtonBackgroundColor)
            )
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_oasis_tv_back),
                contentDescription = null,
                modifier = Modifier.size(breakPointDimensions.iconSize / 2),
                tint = Color.White
            )
        }

        // A hidden button is replaced by a Spacer bound to the same ref, so the next element's
        // start link still resolves. For example, with replay hidden, back-to-live starts at the
        // empty spacer placed at the back button's end.
        if (actionBarState.isReplayVisible) {
            // Because it is remembered inside the branch, the flag is dropped while the button is
            // hidden and starts as false when the button is shown again.
            var replayFocused by remember { mutableStateOf(false) }
            IconButton(
                onClick = { onActionBarStateChanged(ActionBarState.Replay) },
                modifier = Modifier
                    .padding(start = breakPointDimensions.itemSpacing)
                    .border(
                        breakPointDimensions.borderWidth,
                        if (replayFocused) Color.White else Color.Transparent,
                        CircleShape
                    )
                    .onFocusChanged { focusState ->
                        replayFocused = focusState.isFocused || focusState.hasFocus
                    }
                    .constrainAs(replayButton) {
                        start.linkTo(backButton.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = colorResource(R.color.oasisTvButtonBackgroundColor)
                )
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_replay),
                    contentDescription = null,
                    modifier = Modifier.size(breakPointDimensions.iconSize / 2),
                    tint = Color.White
                )
            }
        } else {
            Spacer(
                Modifier.constrainAs(replayButton) {
                    start.linkTo(backButton.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        if (actionBarState.isBackToLiveVisible) {
            var backToLiveFocused by remember { mutableStateOf(false) }
            // After sending BackToLive, focus is handed to rightFocusRequester.
            IconButton(
                onClick = {
                    onActionBarStateChanged(ActionBarState.BackToLive)
                    requestFocusSafely(rightFocusRequester)
                },
                modifier = Modifier
                    .padding(start = breakPointDimensions.itemSpacing)
                    .border(
                        breakPointDimensions.borderWidth,
                        if (backToLiveFocused) Color.White else Color.Transparent,
                        CircleShape
                    )
                    .onFocusChanged { focusState ->
                        backToLiveFocused = focusState.isFocused || focusState.hasFocus
                    }
                    .constrainAs(backToLiveButton) {
                        start.linkTo(replayButton.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = colorResource(R.color.oasisTvButtonBackgroundColor)
                )
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back_to_live),
                    contentDescription = null,
                    modifier = Modifier.size(breakPointDimensions.iconSize / 2),
                    tint = Color.White
                )
            }
        } else {
            Spacer(
                Modifier.constrainAs(backToLiveButton) {
                    start.linkTo(replayButton.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        // With no items, neither the row nor its ref is composed, and nothing links to itemsRow.
        if (tvMenuItems.isNotEmpty()) {
            Row(
                modifier = Modifier.constrainAs(itemsRow) {
                    start.linkTo(backToLiveButton.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // State remembered inside forEach is tied to the item's position in the list. If
                // items are reordered, each focus flag stays with its position, not with its item.
                tvMenuItems.forEach { menuItem ->
                    var itemFocused by remember { mutableStateOf(false) }
                    // An item's own onClick takes priority. Otherwise an item with sub-items opens
                    // the menu, and an item with neither does nothing when clicked.
                    IconButton(
                        onClick = menuItem.onClick ?: {
                            if (menuItem.items != null) {
                                isExpanded = true
                                focusedItem = menuItem
                            }
                        },
                        modifier = Modifier
                            .padding(start = breakPointDimensions.itemSpacing)
                            .border(
                                breakPointDimensions.borderWidth,
                                if (itemFocused) Color.White else Color.Transparent,
                                CircleShape
                            )
                            .onFocusChanged { focusState ->
                                itemFocused = focusState.isFocused || focusState.hasFocus
                            }
                            .onGloballyPositioned { coordinates ->
                                // The focused item's horizontal position is where the menu opens
                                val position = coordinates.positionInRoot().x.toInt()
                                // Only the focused button's position is stored, and only when it
                                // changes, so layout passes don't keep writing state. Example: a
                                // focused button at x = 480 sets scrollPosition to 480, and TvMenu
                                // opens with offsetX 480.
                                if (itemFocused && scrollPosition != position) {
                                    scrollPosition = position
                                }
                            }
                            .semantics { contentDescription = menuItem.title },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = colorResource(R.color.oasisTvButtonBackgroundColor)
                        )
                    ) {
                        // An item without an icon renders an empty button, still labelled for
                        // accessibility by its title.
                        menuItem.icon?.let { icon ->
                            Icon(
                                painter = icon,
                                contentDescription = null,
                                modifier = Modifier.size(breakPointDimensions.iconSize / 2),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Same guarded request as the inline ones above: a failure is logged and focus stays where it was.
 */
private fun requestFocusSafely(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
        CoreLog.log("Focus request has resulted in error: $e")
    }
}
