package theme

/** Which state set of a teaser's tokens applies: the plain one or the highlighted one. */
enum class TeaserVariant {
    DEFAULT,
    highlighted,
}
