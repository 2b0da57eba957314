package app.motion

/** Utility factory method to create a [Velocity]. */
inline fun of(x: Float, y: Float) =
    Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
