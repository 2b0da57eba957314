package theme

/** A rubik title on a page or over an image. */
enum class TitleVariant {
    Page,
    Image,
}
