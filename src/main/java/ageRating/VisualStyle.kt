/*
 * Selects which of AgeRating2's two icon sets getIcon returns.
 */
package ageRating

enum class VisualStyle {
    AB,
    FULL
}
