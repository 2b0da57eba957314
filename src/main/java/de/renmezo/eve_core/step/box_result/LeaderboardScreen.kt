/*
 * A leaderboard variant of the result screen: the same title, subtitle and themed backgrounds,
 * with an adapter in leaderboard mode, an optional badge, and the user's own entry placed at the
 * top of the list. The list divider is created in bindState, where the badge decides whether the
 * first divider is drawn. dividerShowFirst carries that choice to onAttachedToWindow, which swaps
 * the divider for one colored from the theme resolved at attach time. If attach happens before any
 * bind, no divider exists until bindState adds one.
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
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import s90.DimensionUtils
import u90.ThemeResolver
import unnamed.ScreenConfig

class LeaderboardScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ScreenLifecycle {
    private val designSystem: DesignSystem = DesignSystem.getLazy(context)
    /**
     * isLeaderBoard = true switches the shared DimensionAdapter into its leaderboard mode.
     */
    private val adapter = DimensionAdapter(dimensions = mutableListOf(), isLeaderBoard = true, onDimensionClick = {})
    private var titleView: TextView? = null
    /**
     * Null until bindState adds the divider; after that it holds the showFirstDivider value used,
     * so onAttachedToWindow can rebuild the divider with the same setting.
     */
    private var dividerShowFirst: Boolean? = null

    /**
     * Unlike the default screen, the highlighted section background is set on this layout itself,
     * not on a child view.
     */
    private fun applyTheme(screenConfig: ScreenConfig) {
        designSystem.setBackgroundColorOrShader(
            this,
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
            // Only the top-left and top-right corner pairs get the radius; the bottom corners are
            // square.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(designSystem.resolveColorWithDefaults(designSystem.getDesign(screenConfig).colors().surface.base.v50))
            findViewById<View>(R.id.dimension_background).background = this
        }

        designSystem.setBackgroundColorOrShader(
            findViewById(R.id.root_background),
            designSystem.getDesign(screenConfig).colors().surface.base.v50,
        )
    }

    override fun onShow() = super.onShow()

    override fun onHide() = super.onHide()

    /**
     * Replaces all rows on each call. Percentage display is always off here.
     */
    fun bindState(state: BoxResult.LeaderboardState) {
        titleView = findViewById<TextView>(R.id.voting_title).also { titleView ->
            titleView.text = state.content().title
        }
        state.content().copy.let {
            if (!it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.voting_subtitle).also { subtitleView ->
                    subtitleView.text = state.content().copy
                    subtitleView.visibility = View.VISIBLE
                }
            } else {
                // Clearing the text as well as hiding the view keeps an earlier subtitle from
                // lingering if the view is shown again.
                findViewById<TextView>(R.id.voting_subtitle).also { subtitleView ->
                    subtitleView.text = null
                    subtitleView.visibility = View.GONE
                }
            }
        }
        findViewById<RecyclerView>(R.id.dimensions_list).also { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter

            val hasBadge = state.content().badgeImage != null
            // The theme is resolved here at bind time and again when the screen is attached.
            if (recycler.itemDecorationCount == 0) {
                // The first divider is left out when a badge is shown
                val dividerDecoration = DividerDecoration(
                    DimensionUtils.dpToPx(context, 27),
                    designSystem.resolveColorWithDefaults(designSystem.getDesign(ThemeResolver.resolveScreenConfig(this)).colors().surface.base.v100),
                    showFirstDivider = !hasBadge,
                )
                // Added only when the list has no decoration, so on a rebind the first-divider
                // choice from the first bind stays, even if badge presence changed.
                // dividerShowFirst is recorded only in this case.
                recycler.addItemDecoration(dividerDecoration)
                dividerShowFirst = !hasBadge
            }
        }
        // A missing badge image passes a null URL to the adapter.
        adapter.setBadgeUrl(state.content().badgeImage?.url)
        adapter.setPercentage(false)
        val dimensions = state.content().dimensions
        val userDimension = state.content().userDimension
        // The user flag is set on the state's own object. Example: a user entry plus three
        // dimensions gives four rows, with the user at index 0; a null list yields only the user
        // row. No cap on row count applies here.
        if (userDimension != null) {
            // The user's own entry is listed first
            userDimension.user = true
            val list = arrayListOf(userDimension)
            list.addAll(dimensions ?: emptyList())
            adapter.setDimensions(list)
        } else {
            adapter.setDimensions(ArrayList(dimensions ?: emptyList()))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val themeConfig: ScreenConfig = ThemeResolver.resolveScreenConfig(this)
        applyTheme(themeConfig)
        val recycler = findViewById<RecyclerView>(R.id.dimensions_list)
        val showFirst = dividerShowFirst
        // The count check keeps removeItemDecorationAt(0) off an empty list. Index 0 is the
        // divider added in bindState, replaced here so its color follows the theme resolved at
        // attach time.
        if (showFirst != null && recycler.itemDecorationCount > 0) {
            recycler.removeItemDecorationAt(0)
            recycler.addItemDecoration(
                DividerDecoration(
                    DimensionUtils.dpToPx(context, 27),
                    designSystem.resolveColorWithDefaults(designSystem.getDesign(themeConfig).colors().surface.base.v100),
                    showFirstDivider = showFirst,
                ),
            )
        }
    }

    /**
     * Only delegates to the ScreenLifecycle default.
     */
    override fun onDestroyView() = super.onDestroyView()
}
