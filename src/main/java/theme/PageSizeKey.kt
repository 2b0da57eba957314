package theme

/** The sizes of a rubik page. */
enum class PageSizeKey {
    SM,
    MD,
    LG,
}
