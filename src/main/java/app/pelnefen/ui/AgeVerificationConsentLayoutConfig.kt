/*
 * Groups the launcher, optional background image URL and dismiss callback for consent layouts.
 */
package app.pelnefen.ui

import app.coroutines.CoroutineLauncher

data class AgeVerificationConsentLayoutConfig(
    val coroutinesLauncher: CoroutineLauncher,
    val backgroundImageUrl: String?,
    val onDismiss: () -> Unit,
)
