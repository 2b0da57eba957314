/*
 * Wraps an integer code in an inline value class; the private constructor limits instances to the
 * companion's constants.
 */
package app.color

import kotlin.jvm.JvmInline

@JvmInline
value class RenderingIntent private constructor(
    private val value: Int,
) {
    companion object {
        val Perceptual = RenderingIntent(0)
        val Relative = RenderingIntent(1)
        private val Saturation = RenderingIntent(2)
        val Absolute = RenderingIntent(3)
    }
}
