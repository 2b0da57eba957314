/*
 * An answer button that styles its background, text colour, typography and optional icon tint in
 * three states: unselected, selected and correct. The values come from custom DesignTokens or,
 * when none are set, from the screen theme's design. Callers configure the button with setTheme,
 * setDesignTokens, setText, setIcon or setImage, then call applyState. applyState reads the stored
 * theme and tokens, so those setters must run before it for their values to show. setImage starts
 * two loads of the same URL, one displayed and one only kept as a bitmap, and both ignore results
 * for a URL that has since been replaced.
 */
package de.renmezo.eve_core.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import hc.EpgNowViewModel
import ic.Transition
import s90.ImageLoader
import s90.dpToPixel
import s90.dpToPx
import unnamed.ScreenConfig
import yb.ImageTransform

class DimensionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EpgNowViewState(context, attrs, defStyleAttr) {

    ///////////////////////////////////////////////////////////////////////////
    // Props
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Custom design tokens; the design system's defaults are used when not set.
     */
    private var designTokens: DesignTokens? = null

    /**
     * The theme to the screen.
     */
    private var themeId: ScreenConfig? = null

    ///////////////////////////////////////////////////////////////////////////
    // Private properties
    ///////////////////////////////////////////////////////////////////////////
    private val widgetButton: Button by lazy { findViewById(R.id.widget_button) }
    private val widgetImage: ImageView by lazy { findViewById(R.id.widget_image) }
    private val widgetBorder: FrameLayout by lazy { findViewById(R.id.widget_border) }
    private val widgetGradient: View by lazy { findViewById(R.id.widget_gradient) }
    private var wasSelected: Boolean = false
    private var borderBitmap: Bitmap? = null
    /**
     * Holds the bitmap currently shown by the first load in setImage, and is reset to null when
     * Glide clears that load.
     */
    private var imageBitmap: Bitmap? = null
    private var iconResId: Int? = null
    /**
     * Latest URL passed to setImage; the load callbacks compare against it to drop stale results.
     */
    private var imageUrl: String? = null
    /**
     * The design system must exist before construction, or the !! throws.
     */
    private val designSystem = DesignSystem.getInstance()!!

    ///////////////////////////////////////////////////////////////////////////
    // Initializer
    ///////////////////////////////////////////////////////////////////////////
    init {
        // The layout has to be inflated first, because the lazy widgetButton lookup needs its
        // views.
        inflateLayout(R.layout.widget_primary_button)
        setupButton(widgetButton)
    }

    ///////////////////////////////////////////////////////////////////////////
    // State
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Apply the [DimensionButton] state based on its given parameters.
     *
     * @param selected `true` if the button is selected
     * @param correct `true` if the button is shown as the correct answer
     */
    fun applyState(selected: Boolean, correct: Boolean = false) {
        // The local copies hide the properties, so the stored fields are read once and never
        // modified here.
        val themeId = themeId ?: ScreenConfig.default()
        val designTokens = this.designTokens ?: DesignTokens(
            designSystem.getDesign(themeId).components().teaser.backgroundColor.default.default,
            designSystem.getDesign(themeId).colors().selected.base.default,
            designSystem.getDesign(themeId).colors().selected.base.default,
            designSystem.getDesign(themeId).components().headline.small?.level6,
            designSystem.getDesign(themeId).components().headline.small?.level5,
            -1
        )

        // A non-negative height is written to the parent's layout params, so the button must have
        // a ViewGroup parent at this point or the cast throws.
        if (designTokens.height() >= 0) {
            (parent as ViewGroup).layoutParams.height = designTokens.height()
        }

        // Correct wins over selected: applyState(false, true) still uses the correct styling. This
        // branch leaves the icon's colour filter unchanged.
        if (correct) {
            designSystem.setBackgroundColorOrShader(widgetButton, designTokens.correctBackground())
            designSystem.setTextColor(
                widgetButton,
                designSystem.getDesign(themeId).colors().selected.onBase.default,
                designSystem.getDesign(themeId).opacities().full)
            designSystem.applyTypography(widgetButton, designTokens.selectedTypography())

        } else if (selected) {
            designSystem.setBackgroundColorOrShader(widgetButton, designTokens.selectedBackground())
            designSystem.setTextColor(
                widgetButton,
                designSystem.getDesign(themeId).colors().selected.onBase.default,
                designSystem.getDesign(themeId).opacities().full)
            designSystem.applyTypography(widgetButton, designTokens.selectedTypography())

            // Clears the greyscale filter that the unselected branch may have set, so the icon
            // shows its own colours.
            if (iconResId != null) {
                widgetImage.setColorFilter(null)
            }
        } else {
            designSystem.setBackgroundColorOrShader(widgetButton, designTokens.background())
            designSystem.setTextColor(
                widgetButton,
                designSystem.getDesign(themeId).components().teaser.textColor.default.default,
                designSystem.getDesign(themeId).opacities().high)
            designSystem.applyTypography(widgetButton, designTokens.typography())

            // Saturation 0 shows the icon in greyscale while the button is unselected; without an
            // icon this is skipped.
            if (iconResId != null) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0.0f)

                val filter = ColorMatrixColorFilter(matrix)
                widgetImage.colorFilter = filter
            }
        }

        // The layout must give widgetBorder a GradientDrawable background, or the cast fails.
        // mutate() keeps this stroke from changing other views that share the same drawable state.
        val drawable = widgetBorder.background.mutate() as GradientDrawable

        // The 2 dp border always uses the selected base colour, whatever the state.
        drawable.setStroke(2.dpToPixel(), ColorStateList.valueOf(
            designSystem.parseColor(designSystem.getDesign(themeId).colors().selected.base.default, null)))

        // Top-to-bottom gradient of the same dark colour, given the opacity arguments "0%" then
        // "70%".
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                designSystem.parseColor(designSystem.getDesign(themeId).colors().dark.v900, "0%"),
                designSystem.parseColor(designSystem.getDesign(themeId).colors().dark.v900, "70%")
            )
        )
        widgetGradient.background = gradient

        this.wasSelected = selected
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////////////
    fun setDesignTokens(customDesign: DesignTokens) {
        designTokens = customDesign
    }

    fun setIcon(icon: Int) {
        // The image must sit in a FrameLayout for this cast; the params object is changed in
        // place.
        val params = widgetImage.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        widgetImage.setImageResource(icon)
        // A non-null icon id turns on the icon tinting in applyState, so call applyState again to
        // apply it.
        iconResId = icon
    }

    fun setImage(url: String) {
        // Stored before the loads start, so callbacks from any earlier setImage call can tell they
        // are out of date.
        imageUrl = url
        widgetButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        // Text aligns to the start, and 88 dp of right padding is set aside next to the image.
        widgetButton.setPadding(
            widgetButton.paddingLeft, widgetButton.paddingTop,
            88.dpToPx(context), widgetButton.paddingBottom)

        val borderSize = 256.dpToPx(context)

        // First load: the bitmap is requested at 256 dp square with a 20 dp argument to the
        // transformations, and the result is displayed in widgetImage.
        Glide.with(this).asBitmap().load(url).override(borderSize, borderSize).h0(ImageTransform()).k0(
            *ImageLoader.buildTransformations(this@DimensionButton.widgetImage, ImageTransform(), 20.dpToPx(context)))
            .into(object : EpgNowViewModel<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // After setImage("a") then setImage("b"), a late result for "a" is discarded
                    // here.
                    if (url != this@DimensionButton.imageUrl) return
                    this@DimensionButton.imageBitmap = resource
                    this@DimensionButton.widgetImage.setImageBitmap(resource)
                }

                // When Glide clears this target, the reference is dropped so a released bitmap is
                // no longer held, and the placeholder is shown.
                override fun onLoadCleared(placeholder: Drawable?) {
                    this@DimensionButton.imageBitmap = null
                    this@DimensionButton.widgetImage.setImageDrawable(placeholder)
                }
            })

        // Second load: no size override and 0 for the transformation argument; the result is only
        // stored in borderBitmap, never displayed.
        Glide.with(this).asBitmap().load(url).k0(
            *ImageLoader.buildTransformations(widgetImage, ImageTransform(), 0))
            .into(object : EpgNowViewModel<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (url != this@DimensionButton.imageUrl) return
                    this@DimensionButton.borderBitmap = resource
                }

                // A clear leaves borderBitmap as it was.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    fun setText(text: String) {
        widgetButton.text = text
    }

    fun setTheme(themeId: ScreenConfig) {
        this.themeId = themeId
    }

}
