/*
 * Wraps a DesignDataJson with a theme id and exposes its colors, emphasis, fonts and styles
 * through getters that read the wrapped object.
 */
package de.ixviren.interactivity.eve.ui.designsystem

data class DesignTheme(
    private val theme: DesignDataJson,
    val themeId: feedback2.Theme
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
