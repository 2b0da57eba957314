/*
 * Shows one comment category as a rounded, clickable row in the filter popup. bind stores the
 * category, sets its title and click callback, then calls applyStyle. applyStyle takes its colours
 * from the design-system theme: it uses the selected colours when the category is active and the
 * teaser colours otherwise. The layout is inflated in init, and the text view is looked up lazily
 * afterwards.
 */
package comments.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.LinearLayout
import app.media.contextDpToPx
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.CategoryJson
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import voting.ui.resolveTheme

internal class CategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var category: CategoryJson? = null
    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout that contains
     * spinner_popup_item.
     */
    private val textViewLazy = lazy { findViewById<CheckedTextView>(R.id.spinner_popup_item) }
    private val designSystemLazy = DesignSystem.get()

    private val ds: DesignSystem by designSystemLazy
    private val text: CheckedTextView by textViewLazy

    init {
        inflate(context, R.layout.comment_filter_popup_item, this)
    }

    private fun applyStyle() {
        val dataTheme = ds.getTheme(resolveTheme())
        val backgroundRadius = context.contextDpToPx(24).toFloat()
        // Yields a (background, text colour) pair. An active category gets selected.base and
        // selected.onBase. A null or inactive one falls back to the teaser background and text
        // colours.
        val (backgroundColorDef, textColorDef) = dataTheme.colors.let { colors ->
            dataTheme.styles.let { styles ->
                category
                    ?.takeIf { it.isActive }
                    ?.let { colors.selected.base.default to colors.selected.onBase.default }
                    ?: (styles.teaser.backgroundColor.default.default to styles.teaser.textColor.default.default)
            }
        }

        val backgroundDrawable = GradientDrawable()
        // Eight values, an x and y radius for each of the four corners, all 24dp, so every corner
        // is rounded equally.
        backgroundDrawable.cornerRadii = floatArrayOf(
            backgroundRadius, backgroundRadius,
            backgroundRadius, backgroundRadius,
            backgroundRadius, backgroundRadius,
            backgroundRadius, backgroundRadius
        )
        backgroundDrawable.setColor(
            ds.getColorInt(colorString = backgroundColorDef)
        )
        text.background = backgroundDrawable
        val textColor = textColorDef
        ds.applyTypography(text, dataTheme.styles.labeltext?.medium)
        ds.applyTextColor(
            view = text, color = textColor, emphasis = dataTheme.emphasis.high
        )
    }

    fun bind(category: CategoryJson, clickCallback: ((categoryId: String) -> Unit)) {
        this.category = category
        text.text = category.title
        text.setOnClickListener {
            clickCallback(category.id)
        }
        // Runs last because it reads the category stored above; the click callback receives only
        // the category id.
        applyStyle()
    }
}
