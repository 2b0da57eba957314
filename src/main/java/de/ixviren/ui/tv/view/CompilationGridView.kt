/*
 * Shows compilation items and placeholders in a five-column grid, choosing a presenter by each
 * item's class. The grid also acts as the item presenter for its own cards. Activation sets the
 * activated state on the grid and its children and sets alpha. The selection listener is told only
 * when the state actually flips, and each newly added child takes the grid's current state. As a
 * list position provider it reports the name and type "compilation" and a one-based selected
 * position.
 */
package de.ixviren.ui.tv.view

import activation.Activatable
import adapters.CoverList
import adapters.ItemAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import covers.CoverWrapper
import covers.PlaceholderCover
import de.ixviren.ui.tv.presenter.CompilationItemPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.cover.CompilationItemCover
import presenters.PlaceholderPresenter
import tracking.ListPositionProvider

class CompilationGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridContent(context, attrs, defStyleAttr), CardPresenter.ItemPresenter<Any?, Any?>, Activatable, ListPositionProvider {

    private var selectionListener: ((Boolean) -> Unit)? = null

    companion object {
        const val MAX_DOTS = 8
    }

    interface Callbacks {}

    private val itemList = CoverList()

    private val itemAdapter: ItemAdapter
    private val scrollRunnable: () -> Unit = { updateScrollProgress(selectedPosition - 1) }

    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        // Must match getColumnCount, which also returns 5.
        setNumColumns(5)
        setVerticalSpacing(verticalItemSpacing)
        setHorizontalSpacing(horizontalItemSpacing)
        setHasFixedSize(true)

        // CompilationItemCover items get a CompilationItemPresenter tied to this grid, and
        // PlaceholderCover items get a PlaceholderPresenter.
        val selector = ClassPresenterSelector().apply {
            addClassPresenter(CompilationItemCover::class.java, CompilationItemPresenter(context, this@CompilationGridView))
            addClassPresenter(PlaceholderCover::class.java, PlaceholderPresenter(context))
        }

        // The grid itself is passed as itemPresenter; its bindModel and unbindModel do nothing.
        itemAdapter = ItemAdapter(CardPresenter.ModuleDataWrapper(itemPresenter = this), itemList, selector)
        adapter = itemAdapter

        // Each selection change passes the new position to updateScrollProgress.
        Y1(object : OnChildViewHolderSelectedListener() {
            override fun a(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.a(parent, child, position, subposition)
                updateScrollProgress(position)
            }
        })

        // The grid starts inactive. isActivated is still false and no listener is set yet, so no
        // callback fires.
        deactivate()
    }

    override fun getItemCount(): Int = itemList.size()

    override fun activate() {
        // The listener hears true only on an inactive-to-active change, so repeated activate calls
        // notify it once.
        if(!isActivated){
            selectionListener?.invoke(true)
        }

        isActivated = true
        dispatchSetActivated(true)
        alpha = 1f
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setSelectionListener(listener: ((Boolean) -> Unit)) {
        selectionListener = listener
    }

    override fun deactivate(unfocusedAlpha: Float) {
        // The listener hears false only when the grid was active before this call.
        if(isActivated)
            selectionListener?.invoke(false)

        dispatchSetActivated(false)
        isActivated = false
        alpha = unfocusedAlpha
    }

    fun setup(wrapper: CoverWrapper) {
        wrapper.items()
        throw NullPointerException()
    }

    override fun bindModel(model: Any?, laneHolder: Any?) {}

    override fun unbindModel(model: Any?, view: View) {}

    override fun getListName(): String? = "compilation"

    override fun getListType(): String? = "compilation"

    override fun getListSize() = itemList.size()

    override fun getItemAdapter() = itemAdapter

    override fun getColumnCount() = 5

    private fun updateScrollProgress(i: Int) {
        // Negative positions, such as -1 when nothing is selected, are skipped.
        if (i >= 0) {
            getScrollProgress(i)
        }
    }

    private fun getScrollProgress(i: Int): Float {
        // Returns the fraction of the way through the current block of 20. For example, i = 45
        // gives 45 - 40 = 5, and 5 / 20 = 0.25, while i = 20 gives 0.
        return (i - ((i / 20) * 20)).toFloat() / 20
    }

    override fun Z0(child: View) {
        super.Z0(child)

        // A newly added child takes the grid's current activation state, so it matches the cards
        // already shown.
        child.isActivated = isActivated
    }

    /**
     * One-based, so the first item, at selectedPosition 0, is reported as 1.
     */
    override fun getSelectedItemPos(): Int = selectedPosition + 1

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(scrollRunnable)
    }
}
