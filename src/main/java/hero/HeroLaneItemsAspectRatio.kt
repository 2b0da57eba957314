/*
 * Holds two float ratios, one for an expanded and one for a collapsed state.
 */
package hero

data class HeroLaneItemsAspectRatio(val expanded: Float, val collapsed: Float)
