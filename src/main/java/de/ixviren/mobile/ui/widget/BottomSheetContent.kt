/*
 * Defines a modal bottom sheet through overridable defaults that Sheet turns into a Material 3
 * ModalBottomSheet. Sheet remembers a SheetState and, if events is set, hides the sheet and then
 * calls onDismiss on a Dismiss action. It shows Content with any LocalBottomSheetOverlay inside a
 * Box that can block dragging. The key scopes both the value-change check and the onShown effect.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import de.ixviren.foundation.ui.ComposableContent
import app.eventsink.EventSource
import app.eventsink.observeEvents
import app.theme.ColorPalette
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

interface BottomSheetContent : ComposableContent {

    enum class BottomSheetValue {
        Hidden,
        Expanded,
        PartiallyExpanded,
    }

    /**
     * When null, Sheet observes no events.
     */
    val events: StateFlow<EventSource<DialogAction>>?
        get() = null

    val key: String?
        get() = null

    /**
     * Runs only after the isDismissible check in rememberSheetState, so returning true cannot let
     * a non-dismissible sheet reach Hidden.
     */
    val confirmValueChange: (BottomSheetValue) -> Boolean
        get() = { true }

    val onShown: () -> Unit
        get() = {}

    val onDismiss: () -> Unit
        get() = {}

    val isDraggable: Boolean
        get() = true

    val isDismissible: Boolean
        get() = true

    val skipPartiallyExpanded: Boolean
        get() = true

    /**
     * A change must pass both checks. With isDismissible false, Hidden gives false before
     * confirmValueChange runs, while Expanded gives confirmValueChange(Expanded).
     */
    @Composable
    fun rememberSheetState(): SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = BottomSheetConfirmValueChange(key ?: Unit) { value ->
            (isDismissible || value != BottomSheetValue.Hidden) && confirmValueChange(value)
        }
    )

    @Composable
    fun Sheet(modifier: Modifier) {

        val sheetState = rememberSheetState()

        events?.let {
            val coroutineScope = rememberCoroutineScope()

            val onSheetEvent: (DialogAction) -> Unit = { event: DialogAction ->
                when (event) {
                    // hide suspends until the sheet has closed, so onDismiss runs only after it.
                    // The remembered scope lets the animation run on across recompositions.
                    DialogAction.Dismiss -> coroutineScope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                }
            }

            observeEvents(it, onSheetEvent)
        }

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = ColorPalette.surface,
            dragHandle = null,
        ) {

            // The effect is keyed on key, or on Unit when key is null. So onShown fires once when
            // the content first composes and again only when key changes.
            LaunchedEffect(key ?: Unit) {
                onShown.invoke()
            }

            Box(
                modifier = Modifier.applySheetTouch(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Later Box children draw on top, so the overlay covers the content.
                Content(Modifier)
                LocalBottomSheetOverlay.current?.Render()
            }
        }
    }

    // A non-draggable sheet swallows drag gestures so it cannot be moved by the user.
    private fun Modifier.applySheetTouch(): Modifier =
        if (isDraggable) this
        else this.pointerInput(Unit) {
            detectDragGestures { _, _ -> }
        }
}
