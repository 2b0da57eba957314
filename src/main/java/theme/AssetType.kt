package theme

/** The variants of a rubik tag. */
enum class AssetType {
    ADAPTIVE,
    DEFAULT,
    PRIMARY,
    SUBTLE,
    LIVE,
    FEEDBACK,
}
