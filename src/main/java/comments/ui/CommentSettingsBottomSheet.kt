/*
 * A bottom sheet that lists comment categories, one CategoryItemView per entry, and reports the
 * one the user taps. show builds it with the list and callback. onViewCreated styles the title and
 * the background, which is rounded only at the top, then fills the items container and records the
 * active category's id. Tapping a different category calls the callback once and closes the sheet;
 * tapping the current one does nothing.
 */
package comments.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.media.contextDpToPx
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.CategoryJson
import de.ixviren.interactivity.eve.ui.component.ConfigurableBottomSheetDialog
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import voting.ui.resolveTheme

class CommentSettingsBottomSheet(
    private val categories: List<CategoryJson>,
    private val onCategoryClick: (categoryId: String) -> Unit
) : ConfigurableBottomSheetDialog() {

    /**
     * Used by the fragment manager when it recreates the sheet; the categories and callback are
     * gone then, so onCreate closes it.
     */
    constructor() : this(emptyList(), {})

    /**
     * Resolved lazily through requireView, so these may only be used from onViewCreated onwards,
     * once the layout exists.
     */
    private val itemsContainerLazy = lazy { requireView().findViewById<ViewGroup>(R.id.container_items) }
    private val containerLazy = lazy { requireView().findViewById<ViewGroup>(R.id.container) }
    private val titleViewLazy = lazy { requireView().findViewById<TextView>(R.id.title) }
    private val designSystem = DesignSystem.get()

    /**
     * Starts empty. onViewCreated sets it to the active category's id, and onItemSelected sets it
     * to each newly chosen id.
     */
    private var selectedId = ""

    private val container: ViewGroup by containerLazy
    private val itemsContainer: ViewGroup by itemsContainerLazy
    private val ds: DesignSystem by designSystem
    private val titleView: TextView by titleViewLazy

    companion object {
        fun show(
            items: List<CategoryJson>,
            fm: FragmentManager,
            clickCallback: ((categoryId: String) -> Unit)
        ) {
            // Each call creates a new instance with its own list and callback, tagged with the
            // class's simple name.
            CommentSettingsBottomSheet(items, clickCallback).show(
                fm,
                CommentSettingsBottomSheet::class.java.simpleName
            )
        }
    }

    private fun onItemSelected(categoryId: String) {
        // Comparing with selectedId turns a tap on the current category into a no-op: no callback,
        // and the sheet stays open.
        if (selectedId != categoryId) {
            selectedId = categoryId
            onCategoryClick(categoryId)
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet has lost its categories and callback.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.comments_setting_menu, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dataTheme = ds.getTheme(requireView().resolveTheme())
        val backgroundCornerRadius = requireContext().contextDpToPx(24).toFloat()
        val lowerCornerRadius = requireContext().contextDpToPx(0).toFloat()

        ds.applyTypography(titleView, dataTheme.styles.headline.small?.level6)
        ds.applyTextColor(
            view = titleView, color = dataTheme.styles.modal.textColor.default, emphasis = dataTheme.emphasis.high
        )

        val backgroundDrawable = GradientDrawable()
        // The radii are x,y pairs in the order top-left, top-right, bottom-right, bottom-left. So
        // the top corners are 24dp and the bottom corners square.
        backgroundDrawable.cornerRadii = floatArrayOf(
            backgroundCornerRadius, backgroundCornerRadius,
            backgroundCornerRadius, backgroundCornerRadius,
            lowerCornerRadius, lowerCornerRadius,
            lowerCornerRadius, lowerCornerRadius
        )
        backgroundDrawable.setColor(
            ds.getColorInt(
                colorString = dataTheme.styles.modal.backgroundColor.default
            )
        )
        container.background = backgroundDrawable
        val views = mutableListOf<CategoryItemView>()
        val items = categories
        // Removes any earlier rows so that building the list again does not add them twice.
        itemsContainer.removeAllViews()
        items.forEach {
            // If several categories are active, the last one in the list becomes selectedId.
            if (it.isActive) {
                selectedId = it.id
            }
            val itemView = CategoryItemView(requireContext())
            // Every row's click goes through onItemSelected, which filters out repeat selections
            // before calling onCategoryClick.
            itemView.bind(it) { categoryId ->
                onItemSelected(categoryId)
            }
            views.add(itemView)
            itemsContainer.addView(itemView)
        }
    }
}
