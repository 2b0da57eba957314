package toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import de.ixviren.mobile.ui.widget.JoynToast
import app.theme.ColorPalette
import app.theme.MobileTheme

/**
 * A composable function that displays a [JoynToast] provided by the given [ToastManager].
 * This function should be placed at the root level of the UI hierarchy,
 * such as within your main activity or top-level composable, to ensure that
 * toasts can be displayed above all other content.
 *
 * If a toast is currently being displayed, it will be rendered at the specified
 * [ToastPosition]. If no toast is active, nothing will be displayed.
 *
 * @param manager The [ToastManager] responsible for providing the active toast state.
 * @param position The position where the toast should appear.
 *
 * @see ToastManager
 * @see ToastPosition
 */
@Composable
fun JoynToastHost(
    manager: ToastManager,
    position: ToastPosition = ToastPosition.TOP,
) {
    // Nothing is drawn while the collected value is null.
    val toast: JoynToast? by manager.state.collectAsState()

    toast?.let {
        JoynToastPopup(
            toast = it,
            position = position,
        )
    }
}

@Composable
private fun JoynToastPopup(
    toast: JoynToast,
    position: ToastPosition,
) {
    // The when has no else branch, so a new ToastPosition fails compilation until it gets a
    // positioner here.
    val positionProvider = when (position) {
        ToastPosition.TOP -> TopPopupPositioner
        ToastPosition.BOTTOM -> BottomPopupPositioner
    }

    // A non-focusable popup leaves touch and key input with the screen beneath. Back press and
    // outside clicks never dismiss it; only a change in the manager's state removes the toast.
    val properties = PopupProperties(
        focusable = false,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )

    // There is no dismiss callback because the popup never closes itself.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = null,
        properties = properties,
        content = {
            MobileTheme(ColorPalette.background) {
                toast.Content()
            }
        },
    )
}
