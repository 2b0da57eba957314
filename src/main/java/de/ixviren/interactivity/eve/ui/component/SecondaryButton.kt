/*
 * Styles a secondary button from a design theme resolved by id. Text colour, background and icon
 * tint come from the theme's subtle button palette, using either the default or the disabled
 * values depending on isEnabled at the moment of the call. Medium label typography is then applied
 * if the theme defines it.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import theme.ThemeId

class SecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    override fun applyTheme(themeId: ThemeId) {
        val designTheme = ds.resolve(themeId)

        if (isEnabled) {
            ds.applyTextColor(widgetButton, designTheme.styles.button.textColor.subtle.default, designTheme.opacity().full)
            ds.applyBackgroundColor(widgetButton, designTheme.styles.button.backgroundColor.subtle.default, designTheme.opacity().full)
            // The icon tint is parsed from the same string as the text colour, so the icon matches
            // the label. Color.parseColor throws IllegalArgumentException if the string is not a
            // parseable colour.
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(designTheme.styles.button.textColor.subtle.default))
        } else {
            // When the theme has no disabled colour, the subtle default is used instead.
            ds.applyTextColor(widgetButton, designTheme.styles.button.textColor.subtle.disabled ?: designTheme.styles.button.textColor.subtle.default, designTheme.opacity().full)
            // Disabled text keeps full opacity, while the disabled background is drawn at the
            // theme's low opacity.
            ds.applyBackgroundColor(widgetButton, designTheme.styles.button.backgroundColor.subtle.disabled ?: designTheme.styles.button.backgroundColor.subtle.default, designTheme.opacity().low)
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(designTheme.styles.button.textColor.subtle.disabled ?: designTheme.styles.button.textColor.subtle.default))
        }
        
        // If labeltext or medium is null, this step is skipped and the button keeps whatever
        // typography it already had.
        designTheme.styles.labeltext?.medium?.let {
            ds.applyTypography(widgetButton, it)
        }
    }
}
