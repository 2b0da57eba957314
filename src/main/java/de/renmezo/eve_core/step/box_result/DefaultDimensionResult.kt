/*
 * Shows one dimension result as a row with a label, a value badge, a progress bar, a designated
 * flag and an image slot. The image slot holds either a loaded image or a colored avatar with one
 * initial. Views are found lazily after the init block inflates the layout into this frame.
 * setTheme stores the first theme and styles every view. It also fills the author color list, so
 * it must run before showFallbackAvatar. setHighlighted reads the stored theme and falls back to
 * the default config when none has been set.
 */
package de.renmezo.eve_core.step.box_result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import s90.BackgroundFactory
import s90.DimensionUtils
import s90.ImageLoader

import u90.ThemeResolver

import unnamed.ScreenConfig

import yb.f0_2
import yb.l_2

/**
 * The result of a dimension, shown with label, value, progress bar and an optional image
 */
class DefaultDimensionResult @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each view is looked up on first access, which happens after init has inflated the layout
     * into this frame.
     */
    private val labelView: TextView by lazy { findViewById<TextView>(R.id.progress_name) }
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.progress_image) }
    private val trophyImageView: ImageView by lazy { findViewById<ImageView>(R.id.progress_trophy) }
    private val fallbackTextView: TextView by lazy { findViewById<TextView>(R.id.progress_image_name_fallback) }
    private val valueView: TextView by lazy { findViewById<TextView>(R.id.progress_value) }
    private val progressBarView: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
    private val designatedView: TextView by lazy { findViewById<TextView>(R.id.designated_flag) }
    private val designSystem = DesignSystem.getLazy(context)
    /**
     * Only the first setTheme call assigns this; while it is null, setHighlighted uses
     * ScreenConfig.defaultConfig().
     */
    private var theme: ScreenConfig? = null
    /**
     * applyTheme fills this with ten palette colors, v50 to v900; reading it before setTheme has
     * run throws, because it is lateinit.
     */
    private lateinit var authorColors: List<String>

    init {
        // Passing this as the root attaches the inflated layout as a child of this frame.
        View.inflate(context, R.layout.widget_default_result_dimension, this)
    }

    private fun alignVertically(label: TextView, centered: Boolean) {
        // The cast requires the label and value views to sit directly inside a RelativeLayout in
        // the inflated layout.
        val labelLayoutParams = label.layoutParams as RelativeLayout.LayoutParams
        if (centered) {
            labelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        } else {
            labelLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
        }
        // Assigning the params back makes the view pick up the added or removed rule.
        label.layoutParams = labelLayoutParams
    }

    private fun centerLabel(centered: Boolean) = alignVertically(labelView, centered)
    fun centerValue(centered: Boolean) = alignVertically(valueView, centered)

    /**
     * Visually changes the dimension score to represent a high value
     */
    fun setHighlighted(highlighted: Boolean, trophyDbPath: String?) {

        val theme = this.theme ?: ScreenConfig.defaultConfig()

        // Both branches recolor the value badge from the same highlighted token group, switching
        // between its subtle and default variants.
        if (highlighted) {
            designSystem.setLayerBackground(valueView,
                    designSystem.getDesign(theme).components().information.highlighted.backgroundColor.subtle)
            designSystem.setTextColor(valueView,
                    designSystem.getDesign(theme).components().information.highlighted.textColor.subtle, null)
            // Without a trophy path only the colors change; the row height and the trophy
            // visibility stay as they were.
            if (trophyDbPath != null) {
                Glide.with(context)
                        .load(ImageLoader.buildUrl(trophyDbPath))
                        .transform(l_2(), f0_2(24))
                        .into(trophyImageView)
                trophyImageView.visibility = View.VISIBLE
                // The row grows to 234 dp to make room for the trophy; the cast expects the parent
                // to supply FrameLayout.LayoutParams.
                val params = layoutParams as LayoutParams
                params.height = DimensionUtils.dpToPx(context, 234)
                layoutParams = params
            }
        } else {
            designSystem.setLayerBackground(valueView,
                    designSystem.getDesign(theme).components().information.highlighted.backgroundColor.default)
            designSystem.setTextColor(valueView,
                    designSystem.getDesign(theme).components().information.highlighted.textColor.default, null)
            val params = layoutParams as LayoutParams
            // This undoes the highlighted branch by returning to a 56 dp row and hiding the
            // trophy.
            params.height = DimensionUtils.dpToPx(context, 56)
            layoutParams = params
            trophyImageView.visibility = View.GONE
        }
    }

    fun setImage(dbPath: String?) {
        // A null path hides both the image and the initial. A non-null path clears any initial
        // text and loads the image sized 36 * 4 = 144, leaving visibility as it is.
        if (dbPath == null) {
            imageView.visibility = View.GONE
            fallbackTextView.visibility = View.GONE
        } else {
            fallbackTextView.text = ""
            ImageLoader.load(imageView, ImageLoader.buildSizedUrl(dbPath, 36 * 4))
        }
    }


    private fun applyAuthorAvatar(author: String) {
        // The color comes from the name's byte sum, so the same name gets the same color for a
        // given palette.
        val backgroundColor = pickAuthorColor(author)
        val colorResource = designSystem.resolveColorWithDefaults(backgroundColor)
        imageView.setImageDrawable(BackgroundFactory.create(colorResource, DimensionUtils.dpToPx(context, 2)))
    }

    /**
     * Get the color for given author/name from the available set of palette colors (starting with 50, going up to 900).
     *
     * @param author The name of the author
     *
     * @return The palette color assigned to this author
     */
    private fun pickAuthorColor(author: String): String {
        // For example, the bytes of "Al" are 65 and 108, which sum to 173; floorMod(173, 10) = 3
        // picks v300. An empty name sums to 0 and picks v50.
        val checksum = author.toByteArray().sum()
        // Bytes are signed, so the checksum may be negative
        val colorIndex = Math.floorMod(checksum, authorColors.size)
        return authorColors[colorIndex]
    }

    /**
     * Make dimension look like a fallback avatar (when no image is supplied)
     *
     * @param initial The name whose first character is displayed
     */
    fun showFallbackAvatar(initial: String) {
        // Both views are made visible here, so this reverses a previous setImage(null).
        imageView.visibility = View.VISIBLE
        fallbackTextView.visibility = View.VISIBLE
        applyAuthorAvatar(initial)
        // Only the first character is shown; an empty name shows no text but still gets a
        // background color.
        fallbackTextView.text = initial.firstOrNull()?.toString() ?: ""
    }

    fun setName(name: String) {
        labelView.text = name
    }

    fun setIndicator(indicator: String) {
        valueView.text = indicator
    }

    fun setLabelOnly(labelOnly: Boolean) {
        // True centers both label and value vertically; false removes that rule from both.
        centerLabel(labelOnly)
        centerValue(labelOnly)
    }

    fun setProgress(progress: Int) {
        // Nothing in this class hides the bar again once it is shown.
        progressBarView.visibility = View.VISIBLE
        progressBarView.progress = progress
    }

    fun setDesignated(designatedLabel: String) {
        // Like the progress bar, the flag is only ever made visible here.
        designatedView.visibility = View.VISIBLE
        designatedView.text = designatedLabel
    }

    fun setTheme(theme: ScreenConfig) {
        // Later calls are ignored, so the first theme wins and applyTheme runs once per view.
        if (this.theme == null) {
            this.theme = theme
            applyTheme()
        }
    }

    private fun applyTheme() {
        val theme = this.theme ?: ScreenConfig.defaultConfig()

        designSystem.applyTypography(labelView, designSystem.getDesign(theme).components().headline.small?.level6)
        designSystem.setTextColor(labelView,
                designSystem.getDesign(theme).components().page.textColor.default,
                designSystem.getDesign(theme).opacity().high)

        designSystem.setTextColor(designatedView,
                designSystem.getDesign(theme).components().page.textColor.default,
                designSystem.getDesign(theme).opacity().medium)
        designSystem.applyTypography(designatedView, designSystem.getDesign(theme).components().bodytext.tiny)

        // These are the same non-highlighted value colors that setHighlighted(false) restores.
        designSystem.setLayerBackground(valueView,
                designSystem.getDesign(theme).components().information.highlighted.backgroundColor.default)
        designSystem.applyTypography(valueView,
                designSystem.getDesign(theme).components().headline.small?.level6)
        designSystem.setTextColor(valueView,
                designSystem.getDesign(theme).components().information.highlighted.textColor.default, null)

        designSystem.setProgressColors(progressBarView,
                designSystem.getDesign(theme).components().progress.backgroundColor.prominent.default,
                designSystem.getDesign(theme).components().progress.activeColor.prominent.default,
                designSystem.getDesign(theme).opacity().medium)

        // Author colors and the fallback text use the theme resolved for this view, not the assigned one
        val constantTheme = designSystem.getDesign(ThemeResolver.resolveTheme(this))
        // The order of this list is the index space used by pickAuthorColor, so adding or
        // reordering entries changes which color each name receives.
        authorColors = listOf(
                constantTheme.colors().palette.base.v50,
                constantTheme.colors().palette.base.v100,
                constantTheme.colors().palette.base.v200,
                constantTheme.colors().palette.base.v300,
                constantTheme.colors().palette.base.v400,
                constantTheme.colors().palette.base.v500,
                constantTheme.colors().palette.base.v600,
                constantTheme.colors().palette.base.v700,
                constantTheme.colors().palette.base.v800,
                constantTheme.colors().palette.base.v900
        )

        // The fallback initial is styled from the resolved theme, while the label, value and flag
        // use the assigned one.
        designSystem.applyTypography(fallbackTextView, constantTheme.components().bodytext.small)
        designSystem.setTextColor(fallbackTextView,
                constantTheme.components().modal.textColor.subtle,
                constantTheme.opacity().full)
    }
}
