/*
 * Pairs a ParagraphIntrinsics with the startIndex and endIndex it covers, and gives the pair value
 * equality and a matching hash over all three fields.
 */
package app.text.paragraph

import androidx.compose.ui.text.ParagraphIntrinsics

class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphIntrinsicInfo) return false
        // Equality depends on ParagraphIntrinsics' own equals, while both indices must match
        // exactly.
        if (intrinsics != other.intrinsics) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = intrinsics.hashCode()
        result = 31 * result + startIndex.hashCode()
        result = 31 * result + endIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphIntrinsicInfo(intrinsics=$intrinsics, startIndex=$startIndex, " +
                "endIndex=$endIndex)"
    }
}
