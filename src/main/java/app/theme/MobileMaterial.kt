/*
 * Builds one dark colour scheme, one shape set and the default typography as fields of a single
 * object, so every read returns the same instances.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme

/**
 * The Material 3 values MobileTheme hands to MaterialTheme, made from ColorPalette.
 */
internal object MobileMaterial {
    /**
     * Starts from Material's dark defaults: roles not set here, such as error, keep those
     * defaults, and text on both background and surface is white.
     */
    val colors: ColorScheme = darkColorScheme(
        primary = ColorPalette.accent,
        onPrimary = ColorPalette.onAccent,
        secondary = ColorPalette.secondary,
        background = ColorPalette.background,
        onBackground = ColorPalette.white,
        surface = ColorPalette.surface,
        onSurface = ColorPalette.white,
    )
    val shapes = androidx.compose.material3.Shapes(
        extraSmall = MobileShapes.extraSmall,
        medium = MobileShapes.medium,
        large = MobileShapes.large,
    )
    /**
     * Material's default type scale, unchanged.
     */
    val typography = Typography()
}
