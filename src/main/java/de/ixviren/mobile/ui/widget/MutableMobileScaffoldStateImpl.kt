/*
 * Holds the scaffold's screen state (orientation request, app bar, bottom sheet, overlay and
 * toast) in one MutableStateFlow and exposes it read-only as state. Each show, request or dismiss
 * method changes one field through update, which retries on contention so concurrent callers keep
 * each other's changes. Shown sheets are wrapped so they take their events from this controller's
 * sink and clear themselves from state on dismiss. Toast expiry runs on the injected coroutine
 * launcher.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package de.ixviren.mobile.ui.widget

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coroutines.CoroutineLauncher
import app.eventsink.EventSink
import app.eventsink.EventSource
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import orientation.RequestedOrientation
import text.UiText

internal class MutableMobileScaffoldStateImpl(
    private val coroutinesLauncher: CoroutineLauncher,

    orientationRequest: RequestedOrientation?,

    appBar: JoynAppBar?,

    ignoreAppBarPadding: Boolean,
) : AppBarOverlayController {
    /**
     * reset is the only method shown here that posts into this sink; every wrapped sheet observes
     * it through eventsFlow.
     */
    private val events = EventSink<DialogAction>()
    private val eventsFlow = events.state

    //------ internal state ------
    private val mutableState = MutableStateFlow(MobileScaffoldWidgets(
        orientationRequest = orientationRequest,
        appBar = appBar,
        ignoreAppBarPadding =  ignoreAppBarPadding,
    ))

    //------ public exposed state ------
    override val state: StateFlow<MobileScaffoldWidgets> = mutableState

    private inner class BottomSheetContentWrapper(private val content: BottomSheetContent) :
        BottomSheetContent {
        override val confirmValueChange: (BottomSheetContent.BottomSheetValue) -> Boolean
            get() = content.confirmValueChange

        /**
         * Replaces the sheet's own events with the controller's, so reset can close whichever
         * sheet is currently shown.
         */
        override val events: StateFlow<EventSource<DialogAction>> = this@MutableMobileScaffoldStateImpl.eventsFlow

        @Composable
        override fun rememberSheetState(): SheetState {
            return content.rememberSheetState()
        }

        @Composable
        override fun Content(modifier: Modifier) {
            content.Content(modifier = modifier)
        }

        @Composable
        override fun Sheet(modifier: Modifier) {
            // Uses the interface's default Sheet rather than the wrapped content's, so any Sheet
            // override in the wrapped content is not used.
            super.Sheet(modifier)
        }

        @Composable
        override fun Preview() {
            content.Preview()
        }

        override val isDraggable: Boolean
            get() = content.isDraggable

        override val isDismissible: Boolean
            get() = content.isDismissible

        override val key: String?
            get() = content.key

        /**
         * Runs the sheet's own dismiss callback first, then drops the sheet from state so the
         * scaffold stops showing it.
         */
        override val onDismiss: () -> Unit
            get() = {
                content.onDismiss()
                mutableState.update { it.copy(bottomSheet = null) }
            }

        override val onShown: () -> Unit
            get() = content.onShown
    }

    override fun requestOrientation(request: RequestedOrientation?) {
        mutableState.update { it.copy(orientationRequest = request) }
    }

    override fun showSheet(sheet: BottomSheetContent) {
        mutableState.update {
            it.copy(bottomSheet = BottomSheetContentWrapper(sheet))
        }
    }

    override fun dismiss() {
        // Clears only the overlay; a shown sheet or toast stays.
        mutableState.update { it.copy(overlay = null) }
    }

    override fun showToast(
        icon: Int?,
        message: UiText,
        displayStyle: DismissPolicy
    ) {
        // Passing hideToast lets the toast remove whatever toast is current when it is closed by
        // hand.
        val appToast = JoynToast(icon, message, ::hideToast)
        mutableState.update {
            it.copy(toast = appToast)
        }
        coroutinesLauncher.launch {
            when (displayStyle) {
                // A sticky toast stays until hideToast runs or another toast replaces it.
                DismissPolicy.Sticky -> return@launch
                is DismissPolicy.AutoDismissible -> {
                    delay(displayStyle.after)
                    // Identity check: if toast B was shown while toast A's delay ran, A's job
                    // finds B in state and leaves it, so B keeps its own full time.
                    mutableState.update { if (it.toast === appToast) it.copy(toast = null) else it }
                }
            }
        }
    }

    override fun showOverlay(overlay: ComposableContent) {
        mutableState.update { it.copy(overlay = overlay) }
    }

    override fun reset() {
        if (mutableState.value.bottomSheet == null) return

        events.post(DialogAction.Dismiss)
    }

    fun hideToast() {
        mutableState.update { it.copy(toast = null) }
    }
}
