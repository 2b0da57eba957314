/*
 * Shows the result of a voting step. bindState fills the title, an optional subtitle, a list of
 * dimensions and a call-to-action button from a ResultScreenState. onAttachedToWindow colours
 * those views from the resolved theme and adds a divider to the list. The two paths are
 * independent, so binding may come before or after attachment. Pressing the button asks the UI
 * mediator found from the button to resume the flow, while tapping a dimension does nothing.
 */
package de.ixviren.interactivity.eve.step.box.result

import app.media.contextDpToPx
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import dimension.DimensionAdapter
import de.ixviren.mobile.app.legacyui.dpToPx
import voting.ui.findUiMediator
import voting.ui.resolveTheme
import app.screen2.ContentScreen
import app.screen2.DividerItemDecoration
import app.screen2.InteractionScreenState
import feedback2.Theme

class DefaultResultScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContentScreen {

    private var currentState: InteractionScreenState.ResultScreenState? = null

    private val ds by DesignSystem.get()

    /**
     * Starts empty and is reused across binds. bindState replaces its items rather than creating a
     * new adapter.
     */
    private val dimensionsAdapter = DimensionAdapter(dimensions = ArrayList()) { onDimensionClick(it) }

    private var titleView: TextView? = null

    /**
     * Views are looked up by id, so their layout must already be inflated as children of this
     * view.
     */
    private fun applyTheme(theme: Theme) = with(ds) {
        findViewById<View>(R.id.voting_background)
            .applyBackground(getTheme(theme).styles.section.backgroundColor.highlighted.default)
        findViewById<TextView>(R.id.voting_title).apply {
            applyTextColor(getTheme(theme).styles.section.textColor.highlighted.default, getTheme(theme).emphasis.full)
            applyTypography(getTheme(theme).styles.headline.small?.level4)
        }
        findViewById<TextView>(R.id.voting_subtitle).apply {
            applyTextColor(getTheme(theme).styles.section.textColor.highlighted.default, getTheme(theme).emphasis.high)
            applyTypography(getTheme(theme).styles.bodytext.small)
        }

        findViewById<View>(R.id.dimension_background).background = GradientDrawable().apply {
            val radius = context.contextDpToPx(0).toFloat()
            // GradientDrawable takes x/y pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the first two pairs get the radius, so the bottom corners stay
            // square.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(toColorInt(getTheme(theme).colors.surface.base.v50))
        }

        findViewById<View>(R.id.root_background).applyBackground(getTheme(theme).colors.surface.base.v50)
    }

    private fun onDimensionClick(dimension: Dimension) {
        // Dimensions on the result screen trigger no action
    }

    private fun onButtonClick(button: PrimaryButton, view: View) {
        // If no mediator is found from the button, the click does nothing.
        button.findUiMediator()?.resumeFlow()
    }

    /**
     * Can be called again. Each call resets the layout manager and click listener and replaces the
     * items, so the latest state wins.
     */
    fun bindState(state: InteractionScreenState.ResultScreenState) {
        titleView = findViewById<TextView>(R.id.voting_title).apply {
            text = state.step.title
        }
        // The subtitle is only filled and made visible when there is copy. Null or empty copy
        // hides it.
        if (!state.step.copy.isNullOrEmpty()) {
            findViewById<TextView>(R.id.voting_subtitle).apply {
                text = state.step.copy
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.voting_subtitle).visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dimensionsAdapter
        }
        with(findViewById<PrimaryButton>(R.id.voting_button)) {
            // Without a call to action the label is empty. An icon is set only when one exists, so
            // an icon from an earlier bind stays.
            setText(state.step.cta?.label ?: "")
            state.step.cta?.icon?.let { setIcon(it) }
            setOnClickListener { onButtonClick(this, it) }
        }

        // Percentages show only when the unit is exactly "percentage"; any other value, null
        // included, hides them.
        dimensionsAdapter.setShowPercentage(state.step.unit == "percentage")
        // At most 50 dimensions are shown
        (state.step.dimensions?.take(50) ?: emptyList()).let { ArrayList(it) }.let { dimensionsAdapter.setDimensions(it) }

        currentState = state
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val theme = resolveTheme()
        applyTheme(theme)

        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            // This check keeps a reattach from stacking a second divider, so the divider keeps the
            // colour from the first attach.
            if (this.itemDecorationCount == 0) {
                val spaceHeight = context.contextDpToPx(27)
                val color = ds.toColorInt(ds.getTheme(theme).colors.surface.base.v100)
                this.addItemDecoration(DividerItemDecoration(spaceHeight, color))
            }
        }
    }
}
