package app.motion

import kotlin.jvm.JvmInline

/**
 * A two-dimensional velocity in pixels per second.
 *
 * Backed by an unboxed Long. Top 32 bits is the horizontal component and
 * bottom 32 bits is the vertical component, each as a [Float].
 */
@JvmInline
value class Velocity @PublishedApi internal constructor(@PublishedApi internal val packedValue: Long) {

    /**
     * Returns a copy of this Velocity instance optionally overriding the
     * x or y parameter.
     */
    fun copy(
        x: Float = Float.fromBits((packedValue shr 32).toInt()),
        y: Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    ): Velocity = of(x, y)

    /** The horizontal component in pixels per second. */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /** The vertical component in pixels per second. */
    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Zero bits in both halves read back as 0.0f, so the packed value 0L is the zero velocity
     * without going through of. In of, the low-half mask stops a negative y from sign-extending
     * over the x bits. For example, of(1f, -2f) keeps the raw bits of 1f in the top 32 bits.
     */
    companion object {
        /** A velocity with zero magnitude. */
        val zero = Velocity(0L)
    }

    /** Operator minus returns the difference of the x and y components. */
    inline operator fun minus(other: Velocity) = of(
        Float.fromBits((packedValue shr 32).toInt()) - Float.fromBits((other.packedValue shr 32).toInt()),
        Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) - Float.fromBits((other.packedValue and 0xFFFFFFFFL).toInt())
    )

    /** Operator plus returns the sum velocity of the x and y components. */
    inline operator fun plus(other: Velocity) = of(
        Float.fromBits((packedValue shr 32).toInt()) + Float.fromBits((other.packedValue shr 32).toInt()),
        Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) + Float.fromBits((other.packedValue and 0xFFFFFFFFL).toInt())
    )

    /** Operator times returns the velocity scaled by the [operand] value. */
    inline operator fun times(operand: Float) = of(
        Float.fromBits((packedValue shr 32).toInt()) * operand,
        Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) * operand
    )

    /** String representation of the value. */
    override fun toString() = "($x, $y) px/sec"
}
