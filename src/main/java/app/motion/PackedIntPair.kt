package app.motion

/** Two Ints packed into one Long: the first in the high 32 bits, the second in the low 32 bits. */
object PackedIntPair {
    fun pack(first: Int, second: Int): Long =
        (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}
