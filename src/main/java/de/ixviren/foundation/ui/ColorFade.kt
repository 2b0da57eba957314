package de.ixviren.foundation.ui

import androidx.compose.ui.graphics.Color

/**
 * The colour with its alpha scaled by [alpha], so fading keeps the tones of Shimmer.Colors apart.
 */
fun Color.fade(alpha: Float): Color = copy(alpha = this.alpha * alpha)
