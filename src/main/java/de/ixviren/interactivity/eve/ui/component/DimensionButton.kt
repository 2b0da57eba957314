/*
 * A selectable answer button that shows text with either a centered icon or a remote image, and
 * restyles itself from theme design tokens. Callers set the theme, optional tokens, text and icon
 * or image, then call applyState. applyState reads the stored theme and tokens to paint the
 * background, text, typography, border stroke and gradient overlay. Setting the theme or tokens
 * has no visible effect until applyState runs. setImage starts two Glide loads, a shown preview
 * and a kept full-size bitmap, and both ignore results for a URL that has since been replaced.
 */
package de.ixviren.interactivity.eve.ui.component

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
import app.media.ImageLoader
import app.media.contextDpToPx
import de.ixviren.mobile.app.legacyui.dpToPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget as c_2
import com.bumptech.glide.request.transition.Transition as d_2
import com.bumptech.glide.Glide
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme

class DimensionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseButtonView(context, attrs, defStyleAttr) {
    private val ds: DesignSystem by DesignSystem.get()

    /**
     * Lazy so the lookups happen on first use, after init has inflated the layout.
     */
    private val widgetButton by lazy { findViewById<Button>(R.id.widget_button) }
    private val widgetImage by lazy { findViewById<ImageView>(R.id.widget_image) }
    private val widgetBorder by lazy { findViewById<FrameLayout>(R.id.widget_border) }
    private val widgetGradient by lazy { findViewById<View>(R.id.widget_gradient) }

    /**
     * Non-null only after setIcon; applyState tints the image only in that case.
     */
    private var iconRes: Int? = null
    private var previewBitmap: Bitmap? = null
    private var fullBitmap: Bitmap? = null
    /**
     * The most recent URL passed to setImage, compared against in the load callbacks to drop stale
     * results.
     */
    private var imageUrl: String? = null
    private var designTokens: DimensionButtonDesignToken? = null
    private var theme: Theme? = null
    private var selected: Boolean = false

    init {
        inflateLayout(R.layout.widget_primary_button)
        setupButton(widgetButton)
    }

    /**
     * correct takes priority over selected, so applyState(false, true) still paints the
     * correct-answer style. The correct branch leaves the icon's color filter as the previous call
     * set it. The border drawable is mutated before its stroke is changed, so other views sharing
     * that drawable are not affected. Without custom tokens, a fallback is built from the theme
     * with height -1, so the parent's height is left unchanged.
     */
    fun applyState(selected: Boolean, correct: Boolean = false) {
        val theme = theme ?: Theme.Companion.defaultTheme()
        val designTokens = designTokens ?: DimensionButtonDesignToken(
            ds.getTheme(theme).styles.teaser.backgroundColor.default.default,
            ds.getTheme(theme).colors.selected.base.default,
            ds.getTheme(theme).colors.selected.base.default,
            ds.getTheme(theme).styles.headline.small?.level6,
            ds.getTheme(theme).styles.headline.small?.level5,
            -1
        )

        // A negative height leaves the parent's layout height untouched
        if (designTokens.height >= 0) {
            (parent as ViewGroup).layoutParams.height = designTokens.height
        }

        when {
            correct -> {
                ds.applyBackground(widgetButton, designTokens.correctAnswerBackground)
                ds.applyTextColor(widgetButton, ds.getTheme(theme).colors.selected.onBase.default, ds.getTheme(theme).emphasis.full)
                ds.applyTypography(widgetButton, designTokens.selectedTypography)
            }
            selected -> {
                ds.applyBackground(widgetButton, designTokens.selectedBackground)
                ds.applyTextColor(widgetButton, ds.getTheme(theme).colors.selected.onBase.default, ds.getTheme(theme).emphasis.full)
                ds.applyTypography(widgetButton, designTokens.selectedTypography)

                if (iconRes != null) {
                    // A null filter shows a selected icon in its own colors.
                    widgetImage.colorFilter = null
                }
            }
            else -> {
                ds.applyBackground(widgetButton, designTokens.defaultBackground)
                ds.applyTextColor(widgetButton, ds.getTheme(theme).styles.teaser.textColor.default.default, ds.getTheme(theme).emphasis.high)
                ds.applyTypography(widgetButton, designTokens.defaultTypography)

                if (iconRes != null) {
                    // Zero saturation turns the icon gray while it is unselected.
                    widgetImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                }
            }
        }

        (widgetBorder.background.mutate() as GradientDrawable).setStroke(
            context.contextDpToPx(2),
            ColorStateList.valueOf(ds.parseColor(ds.getTheme(theme).colors.selected.base.default, null))
        )

        // A new top-to-bottom overlay is built on every call from two parseColor results of the
        // theme's dark v900 color.
        widgetGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ds.parseColor(ds.getTheme(theme).colors.dark.v900, "0%"),
                ds.parseColor(ds.getTheme(theme).colors.dark.v900, "70%")
            )
        )

        this.selected = selected
    }

    /**
     * Overrides the theme-derived fallback tokens; the override takes effect on the next
     * applyState.
     */
    internal fun setDesignTokens(customDesign: DimensionButtonDesignToken) {
        designTokens = customDesign
    }

    /**
     * Centers the icon and records it, so applyState grays or restores it by state.
     */
    fun setIcon(res: Int) {
        (widgetImage.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        widgetImage.setImageResource(res)
        iconRes = res
    }

    /**
     * Start-aligns the text and reserves 88dp of right padding beside it for the image. The
     * preview request is capped at 256dp square and passes 20dp to ImageLoader.buildTransforms;
     * the second request passes 0.
     */
    fun setImage(url: String) {
        imageUrl = url
        widgetButton.textAlignment = TEXT_ALIGNMENT_TEXT_START
        widgetButton.setPadding(
            widgetButton.paddingLeft,
            widgetButton.paddingTop,
            context.contextDpToPx(88),
            widgetButton.paddingBottom
        )

        val size = context.contextDpToPx(256)

        Glide.with(this)
            .asBitmap()
            .load(url)
            .override(size, size)
            .transform(CenterCrop())
            .transform(*ImageLoader.buildTransforms(
                widgetImage,
                CenterCrop(),
                context.contextDpToPx(20)
            ))
            .into(object : c_2<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
                    // If setImage was called again with another URL before this load finished, the
                    // late bitmap is discarded. This keeps an older image from replacing the newer
                    // one.
                    if (url != imageUrl) return
                    previewBitmap = resource
                    widgetImage.setImageBitmap(resource)
                }

                // Glide requires dropping the reference once the load is cleared, so the preview
                // is released and the placeholder is shown instead.
                override fun onLoadCleared(placeholder: Drawable?) {
                    previewBitmap = null
                    widgetImage.setImageDrawable(placeholder)
                }
            })

        // This load has no size override and uses a target constructed without a size, so it
        // requests the image at its original dimensions.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .transform(*ImageLoader.buildTransforms(
                widgetImage,
                CenterCrop(),
                0
            ))
            .into(object : c_2<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: d_2<in Bitmap>?) {
                    if (url != imageUrl) return
                    fullBitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun setText(text: String) {
        widgetButton.text = text
    }

    /**
     * Only stores the theme; nothing is restyled until applyState.
     */
    fun setTheme(theme: Theme) {
        this.theme = theme
    }
}
