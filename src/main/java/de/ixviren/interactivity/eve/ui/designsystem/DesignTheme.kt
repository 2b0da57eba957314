package de.ixviren.interactivity.eve.ui.designsystem

/**
 * Callers reach only these five sections, but data-class equality and toString still include the
 * private theme.
 */
internal data class Theme(
    private val theme: DesignDataJson,
    val themeId: de.ixviren.interactivity.eve.ui.designsystem.Theme
) {

    val colors: DesignDataColorJson
        get() = theme.colors

    val emphasis: EmphasisJson
        get() = theme.emphasis

    val fontFamily: FontFamilyJson
        get() = theme.fontFamily

    val fontSize: FontSizeJson
        get() = theme.fontSize

    val styles: StylesJson
        get() = theme.styles
}
