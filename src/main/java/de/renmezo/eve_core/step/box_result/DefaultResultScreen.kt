/*
 * A RelativeLayout result screen that shows a title, an optional subtitle, a list of dimension
 * rows and a call-to-action button, styled from the design system. bindState fills these views
 * from a BoxResult.ResultState and points the RecyclerView at one DimensionAdapter that lives as
 * long as the view. onAttachedToWindow resolves the ScreenConfig from where the view sits, applies
 * colors and typography, and adds the list divider once. The two paths set separate properties, so
 * either can run first. A CTA tap is forwarded to the flow controller found from the button.
 */
package de.renmezo.eve_core.step.box_result

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b90.BoxResult
import b90.DividerDecoration
import b90.ScreenLifecycle
import d90.DimensionAdapter
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import s90.DimensionUtils
import u90.ThemeResolver
import unnamed.ScreenConfig

class DefaultResultScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ScreenLifecycle {
    private val designSystem = DesignSystem.getLazy(context)
    /**
     * Created empty with a no-op click handler; every bindState call replaces its rows instead of
     * building a new adapter.
     */
    private val adapter: DimensionAdapter = DimensionAdapter(dimensions = mutableListOf(), onDimensionClick = {})
    private var titleView: TextView? = null
    private var state: BoxResult.ResultState? = null

    /**
     * Every color, opacity and type style comes from the design looked up for screenConfig. Title
     * and subtitle share the highlighted section text color but differ in opacity, full versus
     * high.
     */
    private fun applyTheme(screenConfig: ScreenConfig) {
        designSystem.setBackgroundColorOrShader(
            findViewById(R.id.voting_background),
            designSystem.getDesign(screenConfig).components().section.backgroundColor.highlighted.default,
        )

        designSystem.setTextColor(
            findViewById(R.id.voting_title),
            designSystem.getDesign(screenConfig).components().section.textColor.highlighted.default,
            designSystem.getDesign(screenConfig).opacity().full,
        )
        designSystem.applyTypography(findViewById(R.id.voting_title), designSystem.getDesign(screenConfig).components().headline.small?.level4)

        designSystem.setTextColor(
            findViewById(R.id.voting_subtitle),
            designSystem.getDesign(screenConfig).components().section.textColor.highlighted.default,
            designSystem.getDesign(screenConfig).opacity().high,
        )
        designSystem.applyTypography(findViewById(R.id.voting_subtitle), designSystem.getDesign(screenConfig).components().bodytext.small)

        GradientDrawable().apply {
            val radius: Float = DimensionUtils.dpToPx(context, 0).toFloat()
            // GradientDrawable reads eight values as x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the top two corners take the radius and the
            // bottom ones stay square.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(designSystem.resolveColorWithDefaults(designSystem.getDesign(screenConfig).colors().surface.base.v50))
            // A new drawable is built on each theme pass and replaces the dimension area's
            // background.
            findViewById<View>(R.id.dimension_background).background = this
        }

        designSystem.setBackgroundColorOrShader(
            findViewById(R.id.root_background),
            designSystem.getDesign(screenConfig).colors().surface.base.v50,
        )
    }

    /**
     * onShow and onHide only delegate to the ScreenLifecycle defaults.
     */
    override fun onShow() = super.onShow()

    override fun onHide() = super.onHide()

    /**
     * Can be called again with new state; each call resets the layout manager and adapter on the
     * list, then swaps in the new rows.
     */
    fun bindState(state: BoxResult.ResultState) {
        titleView = findViewById<TextView>(R.id.voting_title).also { titleView ->
            titleView.text = state.content().title
        }
        state.content().copy.let {
            // The subtitle is only ever made visible here. Null or empty copy hides it.
            if (!it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.voting_subtitle).also { subtitleView ->
                    subtitleView.text = state.content().copy
                    subtitleView.visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.voting_subtitle).visibility = View.GONE
            }
        }
        findViewById<RecyclerView>(R.id.dimensions_list).also { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
        }
        findViewById<PrimaryButton>(R.id.voting_button).also { button ->
            button.text = state.content().cta?.label ?: ""
            state.content().cta?.icon?.let { button.setIcon(it) }
            button.setOnClickListener { _ -> onCtaClicked(button) }
        }
        // Percentage mode needs unit to equal "percentage" exactly; any other value, null
        // included, turns it off. Below that, a null dimension list becomes empty, and e.g. 120
        // entries are cut to 50 before being copied into a new ArrayList.
        adapter.setPercentage(state.content().unit == "percentage")
        // Only the first 50 dimensions are shown
        adapter.setDimensions(ArrayList(state.content().dimensions?.take(50) ?: emptyList()))

        this.state = state
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val themeConfig: ScreenConfig = ThemeResolver.resolveScreenConfig(this)
        applyTheme(themeConfig)
        // The count check stops repeated attaches from stacking dividers. Each divider is 27 dp
        // converted to pixels and uses the v100 surface color.
        findViewById<RecyclerView>(R.id.dimensions_list).also { recycler ->
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(DividerDecoration(
                    DimensionUtils.dpToPx(recycler.context, 27),
                    designSystem.resolveColorWithDefaults(designSystem.getDesign(themeConfig).colors().surface.base.v100),
                ))
            }
        }
    }

    override fun onDestroyView() = super.onDestroyView()

    private fun onCtaClicked(button: PrimaryButton) {
        // If no flow controller is found from the button, the tap does nothing.
        ThemeResolver.findFlowController(button)?.onCtaClick()
    }
}
