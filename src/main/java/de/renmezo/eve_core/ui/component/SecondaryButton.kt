/*
 * Themes a button with the subtle colour set. It chooses enabled or disabled tokens based on
 * isEnabled, and applies medium label typography only if the design defines it.
 */
package de.renmezo.eve_core.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import unnamed.ScreenConfig

class SecondaryButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr:
        Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    override fun applyTheme(theme: ScreenConfig) {
        // The enabled state uses the subtle text and background defaults, both at full emphasis.
        if (isEnabled) {
            ds.setTextColor(widgetButton, ds.getDesign(theme).components().button.textColor.subtle.default, ds.getDesign(theme).emphasis().full)
            ds.setBackgroundColorWithEmphasis(widgetButton, ds.getDesign(theme).components().button.backgroundColor.subtle.default, ds.getDesign(theme).emphasis().full)
            // The icon tint bypasses ds and uses Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(ds.getDesign(theme).components().button.textColor.subtle.default))
        } else {
            val disabledColor = ds.getDesign(theme).components().button.textColor.subtle.disabled
            // The fallback is the subtle default, so a missing disabled
            // token keeps the subtle colours.
            ds.setTextColor(widgetButton,
                    disabledColor ?: ds.getDesign(theme).components().button.textColor.subtle.default,
                    ds.getDesign(theme).emphasis().full)
            val backgroundDisabledColor = ds.getDesign(theme).components().button.backgroundColor.subtle.disabled
            // Same subtle fallback as the text colour, with low emphasis.
            ds.setBackgroundColorWithEmphasis(widgetButton,
                    backgroundDisabledColor ?: ds.getDesign(theme).components().button.backgroundColor.subtle.default,
                    ds.getDesign(theme).emphasis().low)
            // The icon follows the text colour, including the same fallback when the disabled
            // token is missing.
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(disabledColor ?: ds.getDesign(theme).components().button.textColor.subtle.default))
        }
        // If labeltext or medium is null, no typography is applied and the previous one stays.
        ds.getDesign(theme).components().labeltext?.medium?.let {
            ds.applyTypography(widgetButton, it)
        }
    }
}
