/*
 * Builds a DensityImpl; font scale defaults to 1.
 */
package app.motion

fun Density(density: Float, fontScale: Float = 1f): Density =
    DensityImpl(density, fontScale)
