package app.navigation3

/**
 * Tags for elements of the editorial blocks.
 */
enum class EditorialTarget {

    /** The block list. */
    ROOT,
}
