package theme

/** The interaction state a rubik component takes its colours and sizes for. */
enum class TeaserState {
    INITIAL,
    HOVERED,
    FOCUSED,
    PRESSED,
    DISABLED,
}
