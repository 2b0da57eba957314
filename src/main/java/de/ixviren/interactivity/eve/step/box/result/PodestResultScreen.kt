/*
 * Fills the podium layout from a ResultScreenState in one bindState pass. It applies the theme
 * background, fills the three slots from the first three dimensions, hands the rest to the list
 * adapter and wires the button to resume the flow. Views are looked up by id on every call, so
 * those ids must already exist inside this view.
 */
package de.ixviren.interactivity.eve.step.box.result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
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
 * Result step shown as a podium: first place in the middle under the spotlight decoration, second
 * on the left, third on the right (hidden with fewer than three), the rest in the list below.
 */
class PodestResultScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContentScreen {

    /**
     * Design-system accessor, read through a delegate; it supplies the theme tokens and the colour
     * conversion used below.
     */
    private val ds by DesignSystem.get()

    // Rows below the podium trigger no action.
    private val dimensionsAdapter = DimensionAdapter(dimensions = ArrayList()) { }

    /**
     * Can be called again with a new state: the adapter is reused and the divider is added only
     * once.
     */
    fun bindState(state: InteractionScreenState.ResultScreenState) {
        val theme = resolveTheme()
        with(ds) {
            findViewById<View>(R.id.voting_background)
                .applyBackground(getTheme(theme).styles.section.backgroundColor.highlighted.default)
        }
        findViewById<TextView>(R.id.voting_title).text = state.step.title
        findViewById<TextView>(R.id.voting_subtitle).text = state.step.copy

        // A missing dimension list counts as empty, so all three slots and the list background are
        // then hidden.
        val dimensions = state.step.dimensions.orEmpty()
        // Each entry pairs a rank index with its slot's name and image ids; with two dimensions,
        // index 2 finds none and the right slot is hidden.
        val places = listOf(
            Triple(0, R.id.voting_name_middle, R.id.voting_image_middle),
            Triple(1, R.id.voting_name_left, R.id.voting_image_left),
            Triple(2, R.id.voting_name_right, R.id.voting_image_right),
        )
        for ((index, nameId, imageId) in places) {
            val dimension = dimensions.getOrNull(index)
            findViewById<TextView>(nameId).apply {
                isVisible = dimension != null
                text = dimension?.label ?: ""
            }
            findViewById<ImageView>(imageId).apply {
                isVisible = dimension != null
                // The winner's image shows only once its result is revealed.
                if (dimension != null && (index != 0 || dimension.result?.revealed == true)) {
                    ImageLoader.loadCropped(this, dimension.image?.url)
                }
            }
        }
        ImageLoader.load(findViewById(R.id.voting_crown_middle), state.step.spotlightDecoration?.url)

        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dimensionsAdapter
            // Without this check, each bindState call would stack another divider on the list.
            if (itemDecorationCount == 0) {
                val color = ds.toColorInt(ds.getTheme(theme).colors.surface.base.v100)
                addItemDecoration(DividerItemDecoration(context.contextDpToPx(27), color))
            }
        }
        // The list holds the places from the fourth on.
        findViewById<View>(R.id.dimension_background).isVisible = dimensions.size > 3
        // Only the exact unit "percentage" turns percentages on.
        dimensionsAdapter.setShowPercentage(state.step.unit == "percentage")
        // With five dimensions the list gets the fourth and fifth; with three or fewer it gets an
        // empty list.
        dimensionsAdapter.setDimensions(ArrayList(dimensions.drop(3)))

        with(findViewById<PrimaryButton>(R.id.voting_button)) {
            setText(state.step.cta?.label ?: "")
            state.step.cta?.icon?.let { setIcon(it) }
            // When no mediator is found from this view, the click does nothing.
            setOnClickListener { findUiMediator()?.resumeFlow() }
        }
    }
}
