/*
 * Builds a screen shell from a StateProvider's state flow, collected with lifecycle awareness and
 * read on each recomposition to choose orientation, top bar, content padding, bottom sheet, toast
 * and overlay. The Material3 Scaffold holds the background and content, and a full-size Box
 * emitted after it carries the sheet, the animated toast and the overlay. Toast visibility and
 * toast value are tracked apart so the exit slide can finish before the toast is cleared.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ui.R
import kotlinx.coroutines.delay
import app.orientation.OrientationRequesterEffect
import text.UiText
import app.theme.ColorPalette

/**
 * Delegates with an empty background, so only content is drawn inside the scaffold.
 */
@Composable
fun MobileScaffold(
    state: StateProvider,
    content: @Composable BoxScope.() -> Unit
) {
    MobileScaffold(
        state = state,
        backgroundContent = {},
        content = content,
    )
}

@Composable
fun MobileScaffold(
    state: StateProvider,
    backgroundContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val scaffoldState = state.state.collectAsStateWithLifecycle()
    OrientationRequesterEffect(
        requestedOrientation = scaffoldState.value.orientationRequest,
    )

    // Sets the content's top inset: with an app bar and ignoreAppBarPadding false the content is
    // pushed down by JoynAppBarDefaults.expandedHeight, otherwise by 0.dp.
    val hasAppBarDecoration = scaffoldState.value.appBar != null

    Scaffold(
        topBar = {
            scaffoldState.value.appBar?.Preview()
        },
        containerColor = ColorPalette.backgroundColor(),
        contentColor = ColorPalette.contentColor(),
        content = { contentPadding ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Drawn first, so it sits behind the padded content box.
                backgroundContent()
                Box(
                    modifier = c1_2.e(Modifier.fillMaxSize())
                        .consumeWindowInsets(contentPadding)
                        .padding(
                            top = if (hasAppBarDecoration && !scaffoldState.value.ignoreAppBarPadding)
                                JoynAppBarDefaults.expandedHeight
                            else
                                0.dp,
                        ),
                ) {
                    content()
                }
            }
        }
    )

    Box(modifier = Modifier.fillMaxSize()) {
        val toast = rememberLocalJoynToast(scaffoldState.value.toast)
        // The current toast is provided through LocalIcon to the sheet and the toast preview
        // inside this block.
        CompositionLocalProvider(LocalIcon provides toast.toast) {
            scaffoldState.value.bottomSheet?.let { actualSheet ->
                actualSheet.Sheet(modifier = c1_2.e(Modifier))
            }
            // Slides in and out by its own full height over 300 ms, matching the 300 ms delay in
            // rememberLocalJoynToast.
            AnimatedVisibility(
                visible = toast.visible,
                modifier = Modifier.align(Alignment.TopStart),
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 300),
                    initialOffsetY = { -it }
                ),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 300),
                    targetOffsetY = { -it }
                ),
            ) {
                toast.toast?.Preview()
            }
        }
        // Emitted last in this Box, so the overlay is placed above the sheet and the toast.
        scaffoldState.value.overlay?.Content(Modifier.fillMaxSize())
    }
}

@Composable
private fun rememberLocalJoynToast(toast: JoynToast?): LocalJoynToast {
    val system = remember { mutableStateOf(false) }
    val no = remember { mutableStateOf<JoynToast?>(null) }
    // Keyed on toast, so a new value cancels a pending delay, and a toast arriving within 300 ms
    // of a removal keeps the null from ever being written to no.
    LaunchedEffect(toast) {
        system.value = toast != null
        // when toast is removed, wait for the exit animation before removing it from state
        if (!system.value) {
            delay(300)
        }
        no.value = toast
    }

    val filter = system.value
    val temp = no.value
    // Rebuilt only when filter or temp changes. Example: when toast goes from A to null, filter
    // turns false at once while temp keeps A for 300 ms, so the exit animation still shows A.
    return remember(filter, temp) {
        LocalJoynToast(
            visible = filter,
            toast = temp
        )
    }
}

/**
 * Shows the error icon and generic error message under the default dismiss policy.
 */
fun AppBarOverlayController.showGenericErrorToast() {
    showToast(R.drawable.ic_error, UiText.fromResource(R.string.error_generic_msg), DismissPolicy.Default)
}

fun AppBarOverlayController.showNoInternetToast() {
    showToast(R.drawable.ic_no_internet, UiText.fromResource(R.string.error_internet_toast_message), DismissPolicy.Default)
}

/**
 * A null sheet resets the controller instead of showing an empty sheet.
 */
fun AppBarOverlayController.showSheet(sheet: BottomSheetContent?) {
    if (sheet != null) {
        showSheet(sheet)
    } else {
        reset()
    }
}
