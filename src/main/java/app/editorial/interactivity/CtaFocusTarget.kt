/*
 * Enumerates three focus targets: the root, CTA description and CTA button.
 */
package app.editorial.interactivity

internal enum class CtaFocusTarget {
    ROOT,
    CTA_DESCRIPTION,
    CTA_BUTTON,
}
