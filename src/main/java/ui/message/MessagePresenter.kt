/*
 * Shows one toast at a time through a state flow. show cancels any earlier display job and
 * publishes a new toast whose click dismisses it. For the auto-dismissible policy it waits the
 * given duration and then clears the toast. Sticky toasts stay until they are clicked or replaced.
 */
package ui.message

import de.ixviren.mobile.ui.widget.DismissPolicy
import de.ixviren.mobile.ui.widget.JoynToast
import text.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import toast.ToastManager

class MessagePresenter(private val scope: CoroutineScope) : ToastManager {
    private var job: Job? = null

    private val mutableState = MutableStateFlow<JoynToast?>(null)

    override val state = mutableState.asStateFlow()

    override fun show(
        icon: Int?,
        message: UiText,
        displayStyle: DismissPolicy,
    ) {
        // Cancelling first keeps an older toast's pending auto-dismiss from clearing the new one.
        job?.cancel()
        job = scope.launch {
            mutableState.update {
                JoynToast(
                    icon = icon,
                    message = message,
                    onClick = ::dismiss,
                )
            }

            when (displayStyle) {
                is DismissPolicy.AutoDismissible -> {
                    delay(displayStyle.after.inWholeMilliseconds)
                    dismiss()
                }

                DismissPolicy.Sticky -> {
                    // no-op
                }
            }
        }
    }

    private fun dismiss() {
        // When this runs inside the job after the delay, cancel only marks that job as cancelled,
        // and the state is still cleared.
        job?.cancel()
        mutableState.update { null }
    }
}
