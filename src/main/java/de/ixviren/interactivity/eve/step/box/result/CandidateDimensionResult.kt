/*
 * A list row that shows one candidate's name, an indicator value and an image, with a text
 * fallback in place of the image. It inflates its layout and styles it in the constructor, using
 * the theme resolved from the view. After that, callers only fill in content through the setters.
 */
package de.ixviren.interactivity.eve.step.box.result

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.media.ImageLoader
import app.media.StreamProfile
import app.media.appendProfile
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import voting.ui.resolveTheme

internal class CandidateDimensionResult @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ds by DesignSystem.get()

    /**
     * These lazy lookups must not be read before inflate runs in init, because lazy would keep the
     * result of that first, empty lookup.
     */
    private val widgetLabel by lazy {
        findViewById<TextView>(R.id.progress_name)
    }
    private val widgetImage by lazy {
        findViewById<ImageView>(R.id.progress_image)
    }
    private val widgetImageFallback by lazy {
        findViewById<TextView>(R.id.progress_image_fallback)
    }
    private val widgetValue by lazy {
        findViewById<TextView>(R.id.progress_value)
    }

    init {
        // Inflation must come before applyStyles, since styling reads the lazily found child
        // views.
        inflate(context, R.layout.widget_candidate_result_dimension, this)
        applyStyles()
    }

    private fun applyStyles() {
        // The theme is resolved only once, here, so a later theme change does not restyle an
        // existing row.
        val theme = resolveTheme()

        ds.applyTypography(widgetLabel, ds.getTheme(theme).styles.headline.small?.level6)
        ds.applyTextColor(
            widgetLabel,
            ds.getTheme(theme).styles.page.textColor.default,
            ds.getTheme(theme).emphasis.high,
        )

        // The value pill and the image fallback share the same highlighted background.
        ds.applyBackgroundDrawable(
            widgetValue,
            ds.getTheme(theme).styles.information.highlighted.backgroundColor.default,
        )
        ds.applyTypography(widgetValue, ds.getTheme(theme).styles.headline.small?.level6)
        ds.applyTextColor(
            widgetValue,
            ds.getTheme(theme).styles.information.highlighted.textColor.default,
            null,
        )

        ds.applyBackgroundDrawable(
            widgetImageFallback,
            ds.getTheme(theme).styles.information.highlighted.backgroundColor.default,
        )
    }

    fun showImageFallback() {
        widgetImage.isVisible = false
        widgetImageFallback.isVisible = true
    }

    /**
     * Only a null URL switches to the fallback. A non-null URL loads into widgetImage without
     * changing visibility, so a row that is still showing the fallback stays that way.
     */
    fun setImage(url: String?) {
        if (url == null) {
            widgetImage.isVisible = false
            widgetImageFallback.isVisible = true
            return
        }

        ImageLoader.load(
            imageView = widgetImage,
            url = url.appendProfile(StreamProfile.EVE_SDK_240),
        )
    }

    fun setIndicator(text: String) {
        widgetValue.text = text
    }

    fun setName(text: String) {
        widgetLabel.text = text
    }
}
