package toast

import de.ixviren.mobile.ui.widget.DismissPolicy
import de.ixviren.mobile.ui.widget.JoynToast
import text.UiText
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for managing toast messages.
 * Toast is a lightweight, non-intrusive message that automatically disappears
 * after a certain duration or when dismissed by the user.
 *
 * @see JoynToast
 * @see JoynToastHost
 */
interface ToastManager {
    /**
     * A [StateFlow] that emits the current [JoynToast] to be displayed.
     * This can be used to update the UI to show or hide the toast message.
     *
     * @see JoynToastHost
     */
    val state: StateFlow<JoynToast?>

    /**
     * Shows a toast message.
     *
     * @param icon The optional icon resource ID to display alongside the message.
     * @param message The [UiText] message to be displayed in the toast.
     * @param displayStyle Specifies when the toast should be dismissed.
     */
    fun show(
        icon: Int? = null,
        message: UiText,
        displayStyle: DismissPolicy = DismissPolicy.shortDelay,
    )
}
