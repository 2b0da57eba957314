/*
 * Holds the same six styling fields as DimensionButtonDesignToken: three state backgrounds, two
 * optional typographies and a height.
 */
package de.ixviren.interactivity.eve.ui.component

import de.ixviren.interactivity.eve.ui.designsystem.TypographyJson

internal data class DimensionButtonHorizontalDesignToken(
    val defaultBackground: String,
    val selectedBackground: String,
    val correctAnswerBackground: String,
    val defaultTypography: TypographyJson?,
    val selectedTypography: TypographyJson?,
    val height: Int
)
