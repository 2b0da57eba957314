package app.theme

import androidx.compose.runtime.Composable

/** The space kept free below the last item of a screen's list (the live page's blocks): the 24 dp step. */
val MobileSpacings.bottomPadding @Composable get() = CurrentSpacings.spacing24
