/*
 * Shows a voting result with one featured candidate. bindState reads a ResultScreenState: the
 * first dimension goes to the CandidateDimensionResult view, the rest go to a RecyclerView through
 * one DimensionAdapter that lives as long as this view, and the button resumes the flow. The
 * inflated layout must contain every id that bindState looks up.
 */
package de.ixviren.interactivity.eve.step.box.result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.media.contextDpToPx
import app.screen2.ContentScreen
import app.screen2.DividerItemDecoration
import app.screen2.InteractionScreenState
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import dimension.DimensionAdapter
import voting.ui.findUiMediator
import voting.ui.resolveTheme

/**
 * Result step that features the first dimension as the candidate, under the spotlight decoration,
 * and lists the others below it.
 */
class CandidateResultScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContentScreen {

    private val ds by DesignSystem.get()

    // Listed dimensions trigger no action.
    private val dimensionsAdapter = DimensionAdapter(dimensions = ArrayList()) { }

    /**
     * May run again for a new state: each call rebinds all views and reuses the one adapter.
     */
    fun bindState(state: InteractionScreenState.ResultScreenState) {
        val theme = resolveTheme()
        with(ds) {
            findViewById<View>(R.id.voting_background)
                .applyBackground(getTheme(theme).styles.section.backgroundColor.highlighted.default)
        }
        findViewById<TextView>(R.id.voting_title).text = state.step.title
        findViewById<TextView>(R.id.voting_subtitle).text = state.step.copy

        // Example: dimensions A, B, C make A the candidate and list B and C; with none, the
        // candidate view keeps what it showed before.
        val dimensions = state.step.dimensions.orEmpty()
        val candidate = dimensions.firstOrNull()
        if (candidate != null) {
            findViewById<CandidateDimensionResult>(R.id.voting_candidate).apply {
                setName(candidate.label ?: "")
                setIndicator(candidate.result?.label ?: "")
                // The picture and the spotlight show only once the result is revealed.
                if (candidate.result?.revealed == true) {
                    setImage(candidate.image?.url)
                    // this@CandidateResultScreen is needed because inside apply, a plain
                    // findViewById would search the candidate view's children for the crown.
                    ImageLoader.load(this@CandidateResultScreen.findViewById<ImageView>(R.id.voting_crown), state.step.spotlightDecoration?.url)
                } else {
                    showImageFallback()
                }
            }
        }

        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dimensionsAdapter
            // Adds the divider only on the first bind, so rebinding does not stack dividers.
            if (itemDecorationCount == 0) {
                val color = ds.toColorInt(ds.getTheme(theme).colors.surface.base.v100)
                addItemDecoration(DividerItemDecoration(context.contextDpToPx(27), color))
            }
        }
        // Only the exact unit "percentage" turns percentages on; any other unit, or a null one,
        // turns them off.
        dimensionsAdapter.setShowPercentage(state.step.unit == "percentage")
        // drop(1) on one dimension or none gives an empty list.
        dimensionsAdapter.setDimensions(ArrayList(dimensions.drop(1)))

        with(findViewById<PrimaryButton>(R.id.voting_button)) {
            setText(state.step.cta?.label ?: "")
            // If the new cta has no icon, the icon from an earlier bind stays.
            state.step.cta?.icon?.let { setIcon(it) }
            // If no UI mediator is found, a click does nothing.
            setOnClickListener { findUiMediator()?.resumeFlow() }
        }
    }
}
