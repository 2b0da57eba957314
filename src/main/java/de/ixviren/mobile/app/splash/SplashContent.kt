package de.ixviren.mobile.app.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws the splash screen's overlay (the offline screen or the downloads) over the logo, if there is one. */
@Composable
fun SplashContent(state: SplashViewModel.OverlayContentUiState) {
    state.overlay?.Content(Modifier.fillMaxSize())
}
