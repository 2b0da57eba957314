package theme

/**
 * The direction a teaser lays out its parts in: stacked (vertical) or side by side (horizontal).
 */
enum class Orientation {
    vertical,
    horizontal,
}
