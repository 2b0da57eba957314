/*
 * Typography that CurrentTextStyles returns when isPhone is false. It takes every group from
 * DefaultTextStyles, so text currently looks the same on phones and larger devices.
 */
package app.theme

internal object DelegatingTextStyles : TypographyStyles {
    private val defaultTextStyles = DefaultTextStyles

    /**
     * These assignments store references to the same TextStyleGroup instances rather than new
     * ones.
     */
    override val callout: TextStyleGroup = defaultTextStyles.callout
    override val body: TextStyleGroup = defaultTextStyles.body
    override val title1: TextStyleGroup = defaultTextStyles.title1
    override val title2: TextStyleGroup = defaultTextStyles.title2
    override val title3: TextStyleGroup = defaultTextStyles.title3
    override val headline: TextStyleGroup = defaultTextStyles.headline
    override val subhead: TextStyleGroup = defaultTextStyles.subhead
    override val caption2: TextStyleGroup = defaultTextStyles.caption2
    override val footnote: TextStyleGroup = defaultTextStyles.footnote
}
