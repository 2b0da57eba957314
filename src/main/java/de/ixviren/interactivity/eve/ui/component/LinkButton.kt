/*
 * A link-styled button that colors itself from the theme according to its enabled state. Given a
 * legal link, it shows the link's label and opens its URL through an injected opener; given null,
 * it hides itself.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import browser.UrlOpener
import de.ixviren.interactivity.eve.model.LegalLink
import feedback2.Theme
import javax.inject.Inject

class LinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectableLinkButtonBase(context, attrs, defStyleAttr) {

    /**
     * This must be injected before the first click, because a lateinit property throws when it is
     * read before being set.
     */
    @Inject
    lateinit var uriLauncher: UrlOpener

    override fun applyTheme(theme: Theme) {
        val brand = ds.getTheme(theme)
        // The enabled state is read when this runs, so toggling isEnabled later needs the theme
        // applied again to change the colors.
        if (this.isEnabled) {
            ds.applyTextColor(
                widgetButton,
                brand.styles.button.textColor.subtle.default,
                brand.emphasis.full
            )
            ds.applyBackgroundWithEmphasis(
                widgetButton,
                brand.styles.button.backgroundColor.subtle.default,
                brand.emphasis.full
            )
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(brand.styles.button.textColor.subtle.default))
        } else {
            // Each disabled color falls back to the prominent default when the subtle disabled
            // value is missing, and the background uses low emphasis.
            ds.applyTextColor(
                widgetButton,
                brand.styles.button.textColor.subtle.disabled ?: brand.styles.button.textColor.prominent.default,
                brand.emphasis.full
            )
            ds.applyBackgroundWithEmphasis(
                widgetButton,
                brand.styles.button.backgroundColor.subtle.disabled ?: brand.styles.button.backgroundColor.prominent.default,
                brand.emphasis.low
            )
            widgetButton.iconTint = ColorStateList.valueOf(Color.parseColor(brand.styles.button.textColor.subtle.disabled ?: brand.styles.button.textColor.prominent.default))
        }

        // The typography stays unchanged when the theme defines no medium label text style.
        brand.styles.labeltext?.medium?.let { typographyToken ->
            ds.applyTypography(widgetButton, typographyToken)
        }
    }

    fun setup(legalLink: LegalLink?) {
        if (legalLink == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        setText(legalLink.label)
        setOnClickListener {
            uriLauncher.openUrl(legalLink.url)
        }
    }
}
