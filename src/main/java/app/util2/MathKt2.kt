package app.util2

/** Returns approximation to cube root.
 */
fun cubicRoot(x: Float): Float {
    // A magic number...
    val floatAsInt = x.toRawBits()

    val interimValue = floatAsInt.toLong() and 0x1ffffffffL

    val initialEstimate = (interimValue / 3).toInt() + 709952852

    val interimFloat = Float.fromBits(initialEstimate)

    // Each step is a Newton iteration for y³ = x: y − (y − x/y²)/3.
    val root0 = interimFloat - (interimFloat - x / (interimFloat * interimFloat)) * .33333334f
    val root1 = root0 - (root0 - x / (root0 * root0)) * .33333334f // second Newton iter.
    return root1
}

/**
 * Linearly interpolate between [start] and [stop] with [fraction] fraction between them.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // A fraction outside 0..1 extrapolates, and a fraction of 1 gives stop exactly.
    return (1 - fraction) * start + fraction * stop
}

/**
 * Linearly interpolate between [start] and [stop] with [fraction] fraction between them.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    val delta = stop - start
    // Math.round rounds halves up, so lerpInt(0, 3, 0.5f) gives 2.
    return (start + Math.round(delta.toDouble() * fraction).toInt())
}
