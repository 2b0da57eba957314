/*
 * Styles a call-to-action button from the design-system tokens of a given theme. It picks the
 * enabled or disabled palette from the button's `isEnabled` value. It then sets text color,
 * background emphasis, icon tint and, when the theme provides it, typography.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import feedback2.Theme

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCtaButton(context, attrs, defStyleAttr) {

    /**
     * `isEnabled` is read once per call, so the chosen branch reflects the state at the moment
     * `applyTheme` runs.
     */
    override fun applyTheme(themeId: Theme) {
        val tokens = ds.getTheme(themeId)
        if (isEnabled) {
            ds.applyTextColor(
                widgetButton,
                tokens.styles.button.textColor.prominent.default,
                tokens.emphasis.full
            )

            ds.applyBackgroundWithEmphasis(
                widgetButton,
                tokens.styles.button.backgroundColor.prominent.default,
                tokens.emphasis.full
            )

            // The enabled icon tint comes from a palette color, not from the button text token.
            // `Color.parseColor` throws `IllegalArgumentException` if the token string is not a
            // recognized color.
            widgetButton.iconTint = ColorStateList.valueOf(
                Color.parseColor(
                    tokens.colors.validated.base.v900
                )
            )
        } else {
            // Disabled tokens may be null. Each falls back to the prominent default, and the
            // background drops to low emphasis, so a disabled button still looks different when
            // the fallback color is used.
            ds.applyTextColor(
                widgetButton,
                tokens.styles.button.textColor.prominent.disabled
                    ?: tokens.styles.button.textColor.prominent.default,
                tokens.emphasis.full
            )

            ds.applyBackgroundWithEmphasis(
                widgetButton,
                tokens.styles.button.backgroundColor.prominent.disabled
                    ?: tokens.styles.button.backgroundColor.prominent.default,
                tokens.emphasis.low
            )

            // The disabled icon tint reuses the disabled text color with the same fallback, so
            // icon and label match.
            widgetButton.iconTint = ColorStateList.valueOf(
                Color.parseColor(
                    tokens.styles.button.textColor.prominent.disabled
                        ?: tokens.styles.button.textColor.prominent.default
                )
            )
        }

        // Typography changes only when the theme defines medium label text; otherwise the current
        // typography stays.
        tokens.styles.labeltext?.medium?.let {
            ds.applyTypography(widgetButton, it)
        }
    }
}
