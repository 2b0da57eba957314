package theme

/** Side of a button's or link's text on which its icon sits. */
enum class IconPosition {
    LeftIcon,
    RightIcon,
}
