/*
 * A closed set of three vertical placements: top, center and bottom.
 */
package de.ixviren.mobile.app.legacyui

sealed interface VerticalAlignment {
    data object Top : VerticalAlignment
    data object Center : VerticalAlignment
    data object Bottom : VerticalAlignment
}
