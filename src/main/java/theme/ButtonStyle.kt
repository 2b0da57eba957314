package theme

/** The variants of a rubik button. */
enum class ButtonStyle {
    Prominent,
    Subtle,
    Ghost,
}
