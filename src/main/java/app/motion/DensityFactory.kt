/*
 * Builds a Density from an Android context's display density and font scale, preferring the
 * FontScaleMapper converter and falling back to a linear one.
 */
package app.motion

import android.content.Context
import ui.fontscale.FontScaleMapper

/**
 * Creates a [Density] instance with the given context.
 */
internal fun createDensity(context: Context): Density {
    val fontScale = context.resources.configuration.fontScale
    val converter = FontScaleMapper.create(fontScale) ?: LinearFontScaleConverter(fontScale)
    return DensityWithConverter(
        context.resources.displayMetrics.density,
        fontScale,
        converter
    )
}
