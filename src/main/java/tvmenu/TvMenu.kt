package tvmenu

import actionbar.ActionBarItem
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.languagemenu.LanguageMenuContent

/** Whether the TV action bar's menu is open. */
class TvMenuState {
    var isOpen by mutableStateOf(false)
        private set

    fun open() {
        isOpen = true
    }

    fun close() {
        isOpen = false
    }
}

@Composable
fun rememberTvMenuState(): TvMenuState = remember { TvMenuState() }

/**
 * The menu of one action bar item, opened at [offsetX] (root pixels) or over the whole screen when
 * [isFullScreen]: it lists the item's sub-items. Choosing one or closing the menu closes it and
 * calls [onDismiss] with whether focus should go back to the bar.
 */
@Composable
fun TvMenu(
    state: TvMenuState,
    item: ActionBarItem,
    onDismiss: (restoreFocus: Boolean) -> Unit,
    isFullScreen: Boolean,
    offsetX: Int,
    isTv: Boolean
) {
    if (!state.isOpen) return
    val dismiss: (Boolean) -> Unit = { restoreFocus ->
        state.close()
        onDismiss(restoreFocus)
    }
    Popup(
        offset = IntOffset(if (isFullScreen) 0 else offsetX, 0),
        onDismissRequest = { dismiss(true) },
        properties = PopupProperties(focusable = true)
    ) {
        LanguageMenuContent(
            modifier = if (isFullScreen) Modifier.fillMaxSize() else Modifier,
            onResult = dismiss,
            item = item,
            // TV closes the menu with the remote's back key.
            showClose = !isTv
        )
    }
}
