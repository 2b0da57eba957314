/*
 * Distinguishes overlay labels drawn as a brand logo from product placement text.
 */
package playback4

enum class OverlayLabelType {
    BRAND_LOGO,

    PRODUCT_PLACEMENT_TEXT,
}
