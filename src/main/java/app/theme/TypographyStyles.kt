/*
 * Contract for a complete typography set of nine named text groups, implemented by
 * DefaultTextStyles and DelegatingTextStyles.
 */
package app.theme

internal interface TypographyStyles {
    val callout: TextStyleGroup
    val body: TextStyleGroup
    val title1: TextStyleGroup
    val title2: TextStyleGroup
    val title3: TextStyleGroup
    val headline: TextStyleGroup
    val subhead: TextStyleGroup
    val caption2: TextStyleGroup
    val footnote: TextStyleGroup
}
