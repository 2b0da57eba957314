/*
 * Styling values for a dimension button: background strings for the default, selected and
 * correct-answer states, optional typographies and a height.
 */
package de.ixviren.interactivity.eve.ui.component

import de.ixviren.interactivity.eve.ui.designsystem.TypographyJson

internal data class DimensionButtonDesignToken(
    val defaultBackground: String,
    val selectedBackground: String,
    val correctAnswerBackground: String,
    val defaultTypography: TypographyJson?,
    val selectedTypography: TypographyJson?,
    val height: Int
)
