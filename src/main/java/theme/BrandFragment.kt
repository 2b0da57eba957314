package theme

/** The variants of a rubik section. */
enum class BrandFragment {
    DEFAULT,
    HIGHLIGHTED,
}
