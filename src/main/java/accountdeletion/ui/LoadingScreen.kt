/*
 * Shows a full-screen loading state on the themed background. The top bar sits at the top, and a
 * classic Android spinner view is centered below it; events from the bar are forwarded through
 * onAction.
 */
package accountdeletion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ColorPalette
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.app.myaccount.settings.SettingsEvent
import de.renmezo.pluggable.core.ui.LoadingSpinner

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
    onAction: (SettingsEvent) -> Unit = {}
) = Box(
    modifier = modifier
        .fillMaxSize()
        .background(ColorPalette.background),
    contentAlignment = Alignment.TopStart
) {

    AdQuartileMapper.TopBar(onAction = onAction, modifier = Modifier.align(Alignment.TopCenter))

    // LoadingSpinner is a View, so it is hosted through AndroidView, with its constructor
    // reference serving as the factory that receives the Context; the test tag lets UI tests
    // locate it.
    AndroidView(
        modifier = Modifier
            .withTestTag("Account-Deletion-Loading-Spinner")
            .align(Alignment.Center),
        factory = ::LoadingSpinner
    )
}
