/*
 * Shows a leaderboard step. bindState fills the title, an optional subtitle, the badge and a list
 * of entries with the user's own entry on top, and onAttachedToWindow applies the resolved theme.
 * The list divider is created on the first bind, and its separator mode is remembered in
 * dividerShowTwo. onAttachedToWindow uses that mode to rebuild the divider with the current
 * theme's colour. If the screen is attached before any bind, no divider is rebuilt until a later
 * attach. Tapping an entry does nothing.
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
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import dimension.DimensionAdapter
import de.ixviren.mobile.app.legacyui.dpToPx
import voting.ui.resolveTheme
import app.screen2.ContentScreen
import app.screen2.DividerItemDecoration
import app.screen2.InteractionScreenState
import feedback2.Theme

class LeaderboardScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContentScreen {

    private val ds by DesignSystem.get()

    /**
     * Reused across binds. Only its items, badge URL and percentage flag change, and user = true
     * is fixed at construction.
     */
    private val dimensionsAdapter = DimensionAdapter(dimensions = ArrayList(), user = true) { onDimensionClick(it) }

    private var titleView: TextView? = null
    /**
     * Null until the first bindState adds a divider. After that it holds the separator mode that
     * onAttachedToWindow reuses.
     */
    private var dividerShowTwo: Boolean? = null

    private fun applyTheme(theme: Theme) = with(ds) {
        // This background is set on the screen view itself, while the other colours go to child
        // views.
        applyBackground(getTheme(theme).styles.section.backgroundColor.highlighted.default)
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
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(toColorInt(getTheme(theme).colors.surface.base.v50))
        }

        findViewById<View>(R.id.root_background).applyBackground(getTheme(theme).colors.surface.base.v50)
    }

    private fun onDimensionClick(dimension: Dimension) {
        // Leaderboard entries trigger no action
    }

    fun bindState(state: InteractionScreenState.LeaderboardScreenState) {
        titleView = findViewById<TextView>(R.id.voting_title).apply {
            text = state.step.title
        }
        if (!state.step.copy.isNullOrEmpty()) {
            findViewById<TextView>(R.id.voting_subtitle).apply {
                text = state.step.copy
                visibility = View.VISIBLE
            }
        } else {
            // The text is cleared as well as hidden, so copy from an earlier bind does not stay in
            // the view.
            findViewById<TextView>(R.id.voting_subtitle).apply {
                text = null
                visibility = View.GONE
            }
        }
        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dimensionsAdapter

            val hasBadge = state.step.badgeImage != null
            // The divider is added on the first bind only. Its separator mode follows that bind's
            // badge; its colour is taken again from the theme when the screen is attached.
            if (itemDecorationCount == 0) {
                val spaceHeight = this@LeaderboardScreen.context.contextDpToPx(27)
                val color = ds.toColorInt(ds.getTheme(this@LeaderboardScreen.resolveTheme()).colors.surface.base.v100)
                // Entries get the two-separator divider only when there is no badge image.
                val showTwoSeparator = !hasBadge
                addItemDecoration(DividerItemDecoration(spaceHeight, color, showTwoSeparator))
                dividerShowTwo = showTwoSeparator
            }
        }

        // A missing badge passes null. Percentages are never shown on this screen, whatever the
        // step's unit is.
        dimensionsAdapter.setBadgeUrl(state.step.badgeImage?.url)
        dimensionsAdapter.setShowPercentage(false)

        val items = state.step.dimensions
        val userDimension = state.step.userDimension
        // This sets the flag on the state's own model object, so it stays set there after binding.
        userDimension?.isUser = true
        if (userDimension != null) {
            // The user's own entry is listed first
            val list = mutableListOf(userDimension).apply {
                addAll(items ?: emptyList())
            }
            // For example, user U with entries [A, B] gives [U, A, B], and null entries give just
            // [U]. No limit is applied to the count.
            dimensionsAdapter.setDimensions(ArrayList(list))
        } else {
            dimensionsAdapter.setDimensions(ArrayList(items ?: emptyList()))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTheme(resolveTheme())
        // Returns before touching the list when no bind has added a divider yet.
        val showTwo = dividerShowTwo ?: return
        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            // The divider is replaced so its colour comes from the theme resolved now. Index 0
            // holds the divider from bindState or an earlier attach, since this class adds no
            // other decoration.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            val color = ds.toColorInt(ds.getTheme(this@LeaderboardScreen.resolveTheme()).colors.surface.base.v100)
            addItemDecoration(DividerItemDecoration(this@LeaderboardScreen.context.contextDpToPx(27), color, showTwo))
        }
    }
}
