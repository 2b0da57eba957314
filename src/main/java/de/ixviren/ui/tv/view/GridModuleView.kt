/*
 * Shows covers in a five-column focusable grid whose adapter is backed by coverList and picks a
 * card presenter by each cover's class. setup fills the list from a CoverListWrapper, or with
 * placeholders when it has no covers, and hooks up the wrapper's row listener, which the selection
 * callback then feeds with a row index and a last-item flag. Focus calls flip the grid's activated
 * state, push it to the children and adjust alpha, and tell the focus listener only about real
 * changes. tvNavigator and trackEventHandler must be assigned before onCardTracked runs.
 */
package de.ixviren.ui.tv.view

import a80.PlaceholderCover
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import d80.Activatable
import de.ixviren.ui.tv.presenter.cards.CompilationCardPresenter
import de.ixviren.ui.tv.presenter.cards.CompilationItemCardPresenter
import de.ixviren.ui.tv.presenter.cards.MovieCardPresenter
import de.ixviren.ui.tv.presenter.cards.SeriesCardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import g80.PlaceholderPresenter
import j80.TrackableList
import kh0.TvNavigator
import kj0.ContentItem2
import kj0.CoverListWrapper
import kj0.ListModule
import kj0.RowChangeListener
import q80.TrackEventHandler
import q80.TrackingSpecs
import v70.CoverList
import v70.ItemAdapter

class GridModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : JoynVerticalGridView(
    context, attrs, defStyleAttr
), ListModule, CardPresenter.ItemPresenter<Any?, Any?>, Activatable,
    TrackableList {

    companion object

    lateinit var tvNavigator: TvNavigator
    lateinit var trackEventHandler: TrackEventHandler

    // Tracking specs are not kept by this view.
    var trackingSpecs: TrackingSpecs?
        get() = null
        set(value) {}

    override val listName: String
        get() = "compilation"

    override val listType: String
        get() = "compilation"

    /**
     * Counts every entry in coverList, placeholders included.
     */
    override val listSize: Int
        get() = coverList.size()

    /**
     * One-based: a selected position of 0 reports 1, unlike the zero-based position that
     * onCardTracked sends.
     */
    override val selectedItemPos: Int
        get() = getSelectedPosition() + 1

    override val itemAdapter: ItemAdapter
    /**
     * Stays null until setup receives a CoverListWrapper, so selections before that report
     * nothing.
     */
    private var rowListener: RowChangeListener? = null
    /**
     * Only ever appended to here, so each setup call adds after the existing entries rather than
     * replacing them.
     */
    private val coverList = CoverList()
    private var focusListener: ((focused: Boolean) -> Unit)? = null

    init {
        // The column count 5 also appears in getColumnCount and in the row math of the selection
        // callback, so change all three together.
        setNumColumns(5)
        setVerticalSpacing(getVerticalItemSpacing())
        setHorizontalSpacing(getHorizontalItemSpacing())
        setHasFixedSize(true)

        // Each cover class gets its own presenter, and the series and movie presenters share
        // cardDisposables.
        val presenter = ClassPresenterSelector()
        presenter.addClassPresenter(
            SeriesCover::class.java, SeriesCardPresenter(
                context, cardDisposables
            )
        )

        presenter.addClassPresenter(
            MovieCover::class.java, MovieCardPresenter(
                context, cardDisposables
            )
        )

        presenter.addClassPresenter(
            CompilationCover::class.java, CompilationCardPresenter(
                context
            )
        )

        presenter.addClassPresenter(
            CompilationItemCover::class.java, CompilationItemCardPresenter(
                context
            )
        )

        presenter.addClassPresenter(
            PlaceholderCover::class.java, PlaceholderPresenter(context)
        )

        // This view is handed in as the item presenter, which works because it implements
        // CardPresenter.ItemPresenter.
        itemAdapter = ItemAdapter(
            CardPresenter.ModuleDataWrapper(
                itemPresenter = this
            ), coverList, presenter
        )

        setAdapter(itemAdapter)
        // For example, with 13 covers, selecting position 12 reports row 2 (12 / 5) and true,
        // since 12 is the last index.
        Y1(object : OnChildViewHolderSelectedListener() {
            override fun a(
                parent: RecyclerView, child: RecyclerView.ViewHolder, position: Int, subposition: Int
            ) {
                super.a(parent, child, position, subposition)

                // Reports the selected row (5 covers per row) and whether the last cover is selected.
                rowListener?.onRowSelected(position / 5, position == coverList.size() - 1)
            }
        })
    }

    override fun getColumnCount(): Int {
        return 5
    }

    override fun onChildAttached(child: View) {
        super.onChildAttached(child)
        // Children attach in the grid's current activated state. Only
        // onFocusLost's dispatch deactivates the children already attached.
        child.isActivated = isActivated
    }

    /**
     * Ignores models that are not a Cover. It reads both lateinit fields, so calling it before
     * they are set throws. The current screen name is passed as both searchTerm and trackingSpecs.
     */
    override fun onCardTracked(model: Any?, laneHolder: Any?) {
        (model as? Cover)?.let { cover ->
            trackEventHandler.trackItemClick(
                cover = cover,
                position = getSelectedPosition(),
                listName = "grid",
                listPosition = 1,
                estimatedListSize = coverList.unmodifiableList().size,
                searchTerm = tvNavigator.currentScreenName(),
                trackingSpecs = tvNavigator.currentScreenName()
            )
        }
    }

    override fun getCoverCount(): Int {
        return coverList.size()
    }

    /**
     * The listener hears true only when the grid goes from inactive to active; repeat calls just
     * reapply the activated state and full alpha.
     */
    override fun onFocusGained() {
        if (!isActivated) {
            focusListener?.invoke(true)
        }

        isActivated = true
        dispatchSetActivated(true)
        alpha = 1f
    }

    override fun onCardViewAttached(model: Any?, view: View) {}

    /**
     * Mirrors onFocusGained: false reaches the listener only on an active-to-inactive change, and
     * the children are deactivated before the grid itself.
     */
    override fun onFocusLost(unfocusedAlpha: Float) {
        if (isActivated) {
            focusListener?.invoke(false)
        }

        dispatchSetActivated(false)
        isActivated = false
        alpha = unfocusedAlpha
    }

    fun setFocusChangeListener(listener: (focused: Boolean) -> Unit) {
        focusListener = listener
    }

    /**
     * Wrappers other than CoverListWrapper add nothing, and null or empty covers yield
     * placeholders instead. With deactivate set, onFocusLost runs 50 ms later through the view's
     * message queue, so the grid ends up inactive after setup.
     */
    fun setup(wrapper: ContentItem2, deactivate: Boolean = true) {
        if (wrapper is CoverListWrapper) {
            rowListener = wrapper.rowChangeListener
            wrapper.rowChangeListener?.attach(this)

            if (!(wrapper.covers.isNullOrEmpty())) {
                wrapper.covers?.let { coverItems ->
                    coverList.addAll(coverList.size(), coverItems)
                }
            } else {
                showPlaceholder()
            }
        }

        if (deactivate) {
            postDelayed({
                onFocusLost()
            }, 50)
        }
    }

    /**
     * Appends after whatever coverList already holds, the same way real covers are added.
     */
    private fun showPlaceholder() {
        coverList.addAll(coverList.size(),
            PlaceholderCover.createPlaceholders())
    }
}
