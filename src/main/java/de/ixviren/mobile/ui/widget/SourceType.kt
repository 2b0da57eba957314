/*
 * Keys for device-specific image entries; ImageSourceBuilder's setters fill only PHONE and
 * TABLET_ALWAYS.
 */
package de.ixviren.mobile.ui.widget

internal enum class SourceType {
    PHONE,
    TABLET_ALWAYS,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE,
}
