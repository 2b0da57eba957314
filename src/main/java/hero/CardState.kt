/*
 * Names the two display states a card can be in; each selects its own layout specs.
 */
package hero

enum class CardState {
    Expanded, Collapsed
}
