package ui.model

/** The look of an interaction teaser's question: plain text, or text over the teaser's image. */
enum class TeaserVariant {
    DEFAULT,
    IMAGE,
}
