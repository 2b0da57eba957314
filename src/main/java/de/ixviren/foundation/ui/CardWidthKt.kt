package de.ixviren.foundation.ui

import androidx.compose.ui.unit.Dp

/**
 * The width of one card when [slidesNumber] cards, [spacing] apart, fill the screen between the
 * start and end paddings.
 */
fun calculateCardWidth(screenWidth: Dp, slidesNumber: Number, spacing: Dp, startPadding: Dp, endPadding: Dp): Dp {
    val slides = slidesNumber.toFloat()
    return (screenWidth - startPadding - endPadding - spacing * (slides - 1)) / slides
}
