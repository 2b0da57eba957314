/*
 * A closed set of three horizontal placements: start, center and end.
 */
package de.ixviren.mobile.app.legacyui

sealed interface HorizontalAlignment {
    data object Start : HorizontalAlignment
    data object Center : HorizontalAlignment
    data object End : HorizontalAlignment
}
