/*
 * An immutable PIN entry snapshot, with one nullable digit per position and the focused position.
 */
package ageverification

data class PinState(
    val digits: List<Int?>,
    val focusedIndex: Int,
)
