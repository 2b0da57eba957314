/*
 * Tag values for a promo's root, CTA button and background image.
 */
package app.norlera

enum class PromoSlot {
    ROOT,
    CTA_BUTTON,
    BACKGROUND_IMAGE,
}
