/*
 * Maps positions between one paragraph and a larger text that contains it. It records the
 * paragraph's character range [startIndex, endIndex), its line range and its vertical band from
 * top to bottom. Each toLocal/toGlobal pair shifts by startIndex, startLineIndex or top in
 * opposite directions. Ranges and offsets arrive packed in Long values and are unpacked, shifted
 * and repacked. The offsetBy and translate methods apply the top shift to other geometry objects.
 */
package app.text.paragraph

/**
 * ParagraphInfo contains information about a layed out paragraph, along with a reference to it.
 */
class ParagraphInfo internal constructor(
    val paragraph: e3.x_2,
    val startIndex: Int, // inclusive
    val endIndex: Int, // exclusive
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {
    /**
     * Clamps before shifting, so out-of-range indices land on the paragraph's edges. With
     * startIndex=10 and endIndex=20, 5 maps to 0, 15 maps to 5, and 25 maps to 10; endIndex itself
     * is kept.
     */
    fun toLocalIndex(it: Int): Int {
        return it.coerceIn(startIndex, endIndex) - startIndex
    }

    /**
     * No clamping here, unlike toLocalIndex; local 3 with startIndex 10 gives 13.
     */
    fun toGlobalIndex(it: Int): Int {
        return it + startIndex
    }

    // A zero range is passed through unchanged when treatZeroAsNull is set.
    fun toGlobalRange(it: Long, treatZeroAsNull: Boolean = true): Long {
        return if (treatZeroAsNull && e3.d3_2.g(it, e3.d3_2.b.a())) {
            e3.d3_2.b.a()
        } else {
            // Each of the two values read from the packed range is shifted by toGlobalIndex, and
            // the pair is repacked.
            e3.e3_2.b(toGlobalIndex(e3.d3_2.n(it)), toGlobalIndex(e3.d3_2.i(it)))
        }
    }

    fun toLocalLineIndex(it: Int): Int {
        return it - startLineIndex
    }

    fun toGlobalLineIndex(it: Int): Int {
        return it + startLineIndex
    }

    /**
     * With top=100f, global y 130f becomes local 30f, and toGlobalY reverses this.
     */
    fun toLocalY(it: Float): Float {
        return it - top
    }

    fun toGlobalY(it: Float): Float {
        return it + top
    }

    // Offsets are packed with x in the high and y in the low 32 bits.
    fun toLocalOffset(it: Long): Long {
        // Only y changes. The raw float bits of each 32-bit half are read, top is subtracted from
        // y, and the result is repacked in the same layout; with top=50f, (12f, 80f) becomes (12f,
        // 30f).
        val x = Float.fromBits((it shr 32).toInt())
        val y = Float.fromBits((it and 0xffffffffL).toInt()) - top
        // Masking y to its low 32 bits keeps the sign-extended bits of a negative y from
        // overwriting the x half.
        return b2.e_2.e((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    fun offsetByTop(it: b2.g_2): b2.g_2 {
        // Builds the packed offset (0f, top) and passes it to r, so only the vertical position
        // moves.
        return it.r(b2.e_2.e((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)))
    }

    fun offsetByNegativeTop(it: b2.g_2): b2.g_2 {
        // Same as offsetByTop but uses -top, which undoes that shift.
        return it.r(b2.e_2.e((0f.toRawBits().toLong() shl 32) or ((-top).toRawBits().toLong() and 0xffffffffL)))
    }

    /**
     * Unlike the two methods above, this passes the (0f, top) offset to m on the argument itself
     * and returns that same instance.
     */
    fun translateTopInPlace(it: c2.h3_2): c2.h3_2 {
        it.m(b2.e_2.e((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)))
        return it
    }

    val length: Int get() = endIndex - startIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphInfo) return false
        if (paragraph != other.paragraph) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (startLineIndex != other.startLineIndex) return false
        if (endLineIndex != other.endLineIndex) return false
        // compareTo treats NaN as equal to NaN and 0f as different from -0f, which stays
        // consistent with Float.hashCode in hashCode.
        if (top.compareTo(other.top) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paragraph.hashCode()
        result = 31 * result + startIndex.hashCode()
        result = 31 * result + endIndex.hashCode()
        result = 31 * result + startLineIndex.hashCode()
        result = 31 * result + endLineIndex.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphInfo(paragraph=$paragraph, startIndex=$startIndex, endIndex=$endIndex, " +
                "startLineIndex=$startLineIndex, endLineIndex=$endLineIndex, top=$top, bottom=$bottom)"
    }
}
