package theme

/** The sizes of a rubik lane. */
enum class LaneSizeKey {
    sm,
    lg,
}
