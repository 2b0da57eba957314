package asset

/**
 * This has a single constant that names the card's root element.
 */
enum class PlayableTeaserCardRoot {
    /** The card root element. */
    PLAYABLE_TEASER_CARD_ROOT
}
