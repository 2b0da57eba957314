/*
 * A result row with a label, a value pill, a progress bar, an avatar or initial fallback, a
 * designated flag and an optional trophy image. Nothing is styled at construction. The first
 * setTheme call applies the styling once and also fills authorColorArray, so showFallbackInitial
 * must come after it. setHighlighted switches the value colors and resizes the whole row: 234dp
 * with a trophy image, or 56dp without one. setLabelOnly toggles vertical centering of the label
 * and value through RelativeLayout rules.
 */
package de.ixviren.interactivity.eve.step.box.result

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.media.ImageLoader
import app.media.ShapeDrawables
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme
import voting.ui.resolveTheme

internal class DefaultDimensionResult @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ds by DesignSystem.get()

    /**
     * Stays null until setTheme runs, and once set it is never replaced.
     */
    private var theme: Theme? = null

    /**
     * Filled only by applyTheme. Reading it before setTheme throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authorColorArray: List<String>

    private val widgetLabel by lazy {
        findViewById<TextView>(R.id.progress_name)
    }
    private val widgetImage by lazy {
        findViewById<ImageView>(R.id.progress_image)
    }
    private val widgetTrophyImage by lazy {
        findViewById<ImageView>(R.id.progress_trophy)
    }
    private val widgetImageFallbackText by lazy {
        findViewById<TextView>(R.id.progress_image_name_fallback)
    }
    private val widgetValue by lazy {
        findViewById<TextView>(R.id.progress_value)
    }
    private val widgetProgressbar by lazy {
        findViewById<ProgressBar>(R.id.progress_bar)
    }

    private val widgetDesignated by lazy {
        findViewById<TextView>(R.id.designated_flag)
    }

    init {
        inflate(context, R.layout.widget_default_result_dimension, this)
    }

    @Suppress("SameParameterValue")
    private fun TextView.setVerticallyCentered(isAligned: Boolean) {
        // The cast needs the inflated layout to place this TextView inside a RelativeLayout.
        // Assigning the params back makes the view re-lay itself out with the changed rule.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        if (isAligned) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
        }
        this.layoutParams = layoutParams
    }

    private fun centerLabel(isAligned: Boolean) {
        widgetLabel.setVerticallyCentered(isAligned)
    }

    fun centerValue(center: Boolean) {
        widgetValue.setVerticallyCentered(center)
    }

    private fun updateAuthorAvatar(name: String) {
        // The color index is the byte sum of the name's UTF-8 bytes, taken modulo the 10 palette
        // entries. For example, "Ab" gives 65+98=163, and 163 mod 10 = 3, which picks v300. "é"
        // gives bytes -61 and -87, so -148 mod 10 = 2, which picks v200. An empty name sums to 0
        // and picks v50.
        val authorColor = pickAuthorColor(name)
        widgetImage.setImageDrawable(
            ShapeDrawables.buildShape(
                ds.getColorInt(authorColor),
                context.contextDpToPx(2),
            ),
        )
    }

    // The byte sum can be negative for non-ASCII names, so a non-negative modulo is used.
    private fun pickAuthorColor(name: String) =
        authorColorArray[name.toByteArray().sum().mod(authorColorArray.size)]

    private fun applyTheme() {
        val currentTheme = theme ?: Theme.defaultTheme()
        ds.applyTypography(widgetLabel, ds.getTheme(currentTheme).styles.headline.small?.level6)
        ds.applyTextColor(
            widgetLabel,
            ds.getTheme(currentTheme).styles.page.textColor.default,
            ds.getTheme(currentTheme).emphasis.high,
        )

        // The designated flag uses the page text color at medium emphasis, set apart from the
        // label's high emphasis.
        ds.applyTextColor(
            widgetDesignated,
            ds.getTheme(currentTheme).styles.page.textColor.default,
            ds.getTheme(currentTheme).emphasis.medium,
        )
        ds.applyTypography(widgetDesignated, ds.getTheme(currentTheme).styles.bodytext.tiny)

        ds.applyBackgroundDrawable(
            widgetValue,
            ds.getTheme(currentTheme).styles.information.highlighted.backgroundColor.default,
        )
        ds.applyTypography(widgetValue, ds.getTheme(currentTheme).styles.headline.small?.level6)
        ds.applyTextColor(
            widgetValue,
            ds.getTheme(currentTheme).styles.information.highlighted.textColor.default,
            null,
        )

        // The progress bar track and fill both come from the prominent progress colors of the
        // theme passed to setTheme.
        ds.applyProgressColors(
            widgetProgressbar,
            ds.getTheme(currentTheme).styles.progress.backgroundColor.prominent.default,
            ds.getTheme(currentTheme).styles.progress.activeColor.prominent.default,
            ds.getTheme(currentTheme).emphasis.medium,
        )

        // Avatar colors and fallback text use the theme resolved from the view itself.
        val resolvedTheme = ds.getTheme(resolveTheme())
        authorColorArray = listOf(
            resolvedTheme.colors.palette.base.v50,
            resolvedTheme.colors.palette.base.v100,
            resolvedTheme.colors.palette.base.v200,
            resolvedTheme.colors.palette.base.v300,
            resolvedTheme.colors.palette.base.v400,
            resolvedTheme.colors.palette.base.v500,
            resolvedTheme.colors.palette.base.v600,
            resolvedTheme.colors.palette.base.v700,
            resolvedTheme.colors.palette.base.v800,
            resolvedTheme.colors.palette.base.v900,
        )

        ds.applyTypography(widgetImageFallbackText, resolvedTheme.styles.bodytext.small)
        ds.applyTextColor(
            widgetImageFallbackText,
            resolvedTheme.styles.modal.textColor.subtle,
            resolvedTheme.emphasis.full,
        )
    }

    fun setHighlighted(
        isHighlighted: Boolean,
        imageUrl: String?,
    ) {
        // If setTheme runs after this call, applyTheme resets the value pill to the default
        // highlighted colors. Call setTheme first so that the highlight is kept.
        val currentTheme = theme ?: Theme.defaultTheme()

        if (isHighlighted) {
            ds.applyBackgroundDrawable(
                widgetValue,
                ds.getTheme(currentTheme).styles.information.highlighted.backgroundColor.subtle,
            )
            ds.applyTextColor(
                widgetValue,
                ds.getTheme(currentTheme).styles.information.highlighted.textColor.subtle,
                null,
            )

            // With no imageUrl, only the colors change: the row height and the trophy visibility
            // stay as they were. RoundedCorners takes its radius in pixels, not dp.
            imageUrl?.let {
                Glide
                    .with(context)
                    .load(with(ImageLoader) { imageUrl.originalUrl })
                    .transform(
                        CenterCrop(),
                        RoundedCorners(24),
                    )
                    .into(widgetTrophyImage)

                widgetTrophyImage.isVisible = true
                // Here LayoutParams means FrameLayout.LayoutParams. The row must already have
                // params of that type from its parent, or the cast fails.
                val layoutParams = layoutParams as LayoutParams
                layoutParams.height = context.contextDpToPx(234)
                this.layoutParams = layoutParams
            }
        } else {
            ds.applyBackgroundDrawable(
                widgetValue,
                ds.getTheme(currentTheme).styles.information.highlighted.backgroundColor.default,
            )
            ds.applyTextColor(
                widgetValue,
                ds.getTheme(currentTheme).styles.information.highlighted.textColor.default,
                null,
            )
            // The collapsed branch always resets the height to 56dp and hides the trophy, whether
            // or not an image was shown before.
            val layoutParams2 = layoutParams as LayoutParams
            layoutParams2.height = context.contextDpToPx(56)
            this.layoutParams = layoutParams2
            widgetTrophyImage.isVisible = false
        }
    }

    /**
     * This draws a palette-colored shape into widgetImage and overlays the first character of the
     * name. It needs setTheme to have run already. An empty name shows no letter on a v50 shape.
     */
    fun showFallbackInitial(name: String) {
        widgetImage.isVisible = true
        widgetImageFallbackText.isVisible = true
        updateAuthorAvatar(name)
        widgetImageFallbackText.text = name.firstOrNull()?.toString().orEmpty()
    }

    /**
     * This only ever shows the flag. Nothing in this class hides it again.
     */
    fun setDesignated(value: String) {
        widgetDesignated.isVisible = true
        widgetDesignated.text = value
    }

    /**
     * A null URL hides both the avatar and the initial. A non-null URL clears the initial's text
     * but leaves its visibility unchanged.
     */
    fun setImage(url: String?) {
        if (url == null) {
            widgetImage.isVisible = false
            widgetImageFallbackText.isVisible = false
            return
        }
        widgetImageFallbackText.text = ""
        ImageLoader.load(
            imageView = widgetImage,
            url = url.appendProfile(StreamProfile.EVE_SDK_240),
        )
    }

    fun setIndicator(text: String) {
        widgetValue.text = text
    }

    fun setLabelOnly(showLabelOnly: Boolean) {
        centerLabel(showLabelOnly)
        centerValue(showLabelOnly)
    }

    fun setName(text: String) {
        widgetLabel.text = text
    }

    /**
     * The value goes straight to ProgressBar, which clamps it to the bar's own min..max range.
     */
    fun setProgress(percentage: Int) {
        widgetProgressbar.isVisible = true
        widgetProgressbar.progress = percentage
    }

    /**
     * Only the first call has any effect. Later themes are ignored, so the row keeps the styling
     * and avatar palette it got the first time.
     */
    fun setTheme(themeId: Theme) {
        if (theme == null) {
            theme = themeId
            applyTheme()
        }
    }
}
