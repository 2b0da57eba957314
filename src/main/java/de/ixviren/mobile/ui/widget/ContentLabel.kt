/*
 * Enumerates the labels that can mark a piece of content.
 */
package de.ixviren.mobile.ui.widget

enum class ContentLabel {
    LIVE,
    PLUS,
    PREVIEW,
    VOD,
    WITH_ADS,
    MARKING_TEXT,
    VIP,
}
