/*
 * Enumerates a three-valued state; ordinals follow declaration order: On=0, Off=1,
 * Indeterminate=2.
 */
package app.tristate

enum class TriState {
    On,
    Off,
    Indeterminate
}
