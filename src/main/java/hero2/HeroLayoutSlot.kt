/*
 * Lists the layout slots of a hero block; ROOT is the only one.
 */
package hero2

internal enum class HeroLayoutSlot {
    ROOT,
}
