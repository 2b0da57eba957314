/*
 * Declares a card-type enum whose only constant is EPG_CARD.
 */
package genres

enum class CardType {
    EPG_CARD
}
