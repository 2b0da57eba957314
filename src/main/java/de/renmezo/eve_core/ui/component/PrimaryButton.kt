/*
 * Themes a button with the prominent colour set. It picks enabled or disabled tokens based on
 * isEnabled, then applies medium label typography when the design provides it.
 */
package de.renmezo.eve_core.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import unnamed.ScreenConfig

class PrimaryButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr:
        Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    override fun applyTheme(theme: ScreenConfig) {
        // The enabled state uses the prominent defaults at full emphasis. The icon tint goes
        // through Color.parseColor, which throws IllegalArgumentException on a colour string it
        // cannot parse.
        if (isEnabled) {
            ds.setTextColor(
                widgetButton,
                ds.getDesign(theme).components().button.textColor.prominent.default,
                ds.getDesign(theme).emphasis().full
            )
            ds.setBackgroundColorWithEmphasis(
                widgetButton,
                ds.getDesign(theme).components().button.backgroundColor.prominent.default,
                ds.getDesign(theme).emphasis().full
            )
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(ds.getDesign(theme).components().button.textColor.prominent.default))
        } else {
            // A missing disabled token falls back to the enabled default, so a disabled button can
            // keep the enabled text colour. The background below uses low emphasis, while the text
            // stays at full.
            val disabledColor = ds.getDesign(theme).components().button.textColor.prominent.disabled
            ds.setTextColor(
                widgetButton,
                disabledColor ?: ds.getDesign(theme).components().button.textColor.prominent.default,
                ds.getDesign(theme).emphasis().full
            )
            val backgroundDisabledColor = ds.getDesign(theme).components().button.backgroundColor.prominent.disabled
            ds.setBackgroundColorWithEmphasis(
                widgetButton,
                backgroundDisabledColor ?: ds.getDesign(theme).components().button.backgroundColor.prominent.default,
                ds.getDesign(theme).emphasis().low
            )
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(disabledColor ?: ds.getDesign(theme).components().button.textColor.prominent.default))
        }
        // Without labeltext.medium, the typography is left as it was.
        ds.getDesign(theme).components().labeltext?.medium?.let {
            ds.applyTypography(widgetButton, it)
        }
    }
}
