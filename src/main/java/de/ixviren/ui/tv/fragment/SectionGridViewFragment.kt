/*
 * Shows a paged catalogue section as a vertical grid whose adapter holds a header at index 0 and a
 * cover row at index 1. View states from the subclass's LiveData are passed to handleViewState,
 * which hands items, updates and completion to the SectionGridHandler that the grid registers
 * through attachHandler. The order of calls matters: onCreate builds componentStateHolder before
 * onViewCreated needs it, and backgroundManager must be assigned before onDestroyView runs. States
 * that arrive before a handler is attached, or after the view is destroyed, are dropped.
 */
package de.ixviren.ui.tv.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.state.ComponentStateHolder
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.view.ExpandableMenuView
import de.ixviren.ui.tv.view.SectionGridHandler
import de.ixviren.ui.tv.view.SectionGridView
import de.renmezo.pluggable.core.cover.Cover
import listadapter.CoverList
import listadapter.ItemBridgeAdapter
import section.CoverRow
import section.MenuId
import section.SectionHeader
import sectionstate.SectionViewState
import tracking.ListTrackingInfo
import tvadapter.SectionPresenterSelector
import viewmodel.ScreenViewModel
import viewutils.ViewUtils

/**
 * Use this class for creation of fragments for screens
 * that do support paging.
 */
abstract class SectionGridViewFragment<T : ScreenViewModel> : MenuGridFragment<T>(), SectionGridView.SectionListener,
    ListTrackingInfo {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.verticalGrid)
    lateinit var verticalGrid: VerticalGridView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.expandableMenuView)
    lateinit var expandableMenuView: ExpandableMenuView

    protected lateinit var componentStateHolder: ComponentStateHolder

    private var viewHandler: SectionGridHandler? = null
    private var listHeader: SectionHeader? = null

    /**
     * Created once per fragment instance, so the same observer is reused each time a new view
     * observes the LiveData.
     */
    private val viewStateObserver: Observer<SectionViewState> = Observer { dispatchViewState(this, it) }

    private val adapter = CoverList()

    internal lateinit var backgroundManager: HeroBackgroundController

    /**
     * Holds -1 until the first onLineChanged call.
     */
    private var selectedLine = -1

    abstract val sectionTitle: String
    abstract val selectedMenu: MenuId
    abstract val coverItems: List<Cover>
    abstract val sectionViewState: LiveData<SectionViewState>
    open val startIndex: Int
        get() = 0

    open val pageSize: Int
        get() = PAGE_SIZE

    override fun getMenuView(): ExpandableMenuView = expandableMenuView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before onViewCreated, because initAdapter passes it to the presenter
        // selector.
        componentStateHolder = ComponentStateHolder(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_section_grid, container, false)
        setUnbinder(ButterKnife.bind(this, view))
        return view
    }

    /**
     * backgroundManager is lateinit, so release throws UninitializedPropertyAccessException if
     * nothing assigned it during this view's life.
     */
    override fun onDestroyView() {
        viewHandler = null
        listHeader = null

        adapter.clear()
        verticalGrid.adapter = null
        backgroundManager.release()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandableMenuView.setSelectedMenu(selectedMenu)
        ViewUtils.refresh(expandableMenuView)
        initAdapter()
        // Bound to the view lifecycle, so observation ends in onDestroyView and starts again with
        // each new view.
        sectionViewState.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun focusGrid() {
        verticalGrid.requestFocus()
        verticalGrid.bringToFront()
    }

    private fun initAdapter() {
        val listAdapter = ItemBridgeAdapter(adapter, SectionPresenterSelector(requireContext(), this, componentStateHolder))
        // The header must stay at index 0, because appendItems replaces index 1 and assumes the
        // cover row is there.
        adapter.add(0, SectionHeader(sectionTitle).also { listHeader = it })
        adapter.add(
            1,
            CoverRow(coverItems, startIndex, pageSize, this)
        )
        verticalGrid.adapter = listAdapter
    }

    private fun dispatchViewState(fragment: SectionGridViewFragment<T>, viewState: SectionViewState) {
        fragment.handleViewState(viewState)
    }

    /**
     * Reads viewHandler only when the delayed call runs, so a callback posted before onDestroyView
     * nulls the handler does nothing.
     */
    private fun notifyReady(fragment: SectionGridViewFragment<T>) {
        fragment.viewHandler?.complete()
    }

    private fun handleViewState(viewState: SectionViewState) {
        when (viewState) {
            is SectionViewState.Items -> setItems(viewState.items())
            is SectionViewState.PageItems -> appendItems(viewState.items())
            is SectionViewState.Finished -> {
                if (!viewState.reset()) {
                    // A non-reset Finished waits 500 ms on the grid's message queue before telling
                    // the handler it is complete.
                    verticalGrid.postDelayed({ notifyReady(this) }, 500L)
                } else {
                    // A reset Finished skips completion entirely and calls onReset instead.
                    onReset()
                }
            }
            is SectionViewState.Update -> viewHandler?.update(viewState.value())
        }
    }

    private fun setItems(items: List<Cover>) {
        val startIndex: Int = startIndex
        // Integer division gives a zero-based page, e.g. startIndex 45 / 20 = page 2. This uses
        // pageSize, so an overridden page size is respected.
        val page: Int = startIndex / pageSize
        viewHandler?.showItems(startIndex, page, items)
    }

    private fun appendItems(items: List<Cover>) {
        // Builds a new CoverRow from only the given items, with the same start index and page
        // size, and swaps it in for the old row while the header stays.
        adapter.replace(
            1, CoverRow(items, startIndex,
                pageSize, this@SectionGridViewFragment)
        )
    }

    /**
     * Until the grid calls this, Items, Update and non-reset Finished states reach no handler.
     */
    override fun attachHandler(handler: SectionGridHandler) {
        viewHandler = handler
    }

    override fun onLineChanged(line: Int) {
        // Fragment.resources throws when the fragment is not attached, so line changes that arrive
        // after detach are ignored.
        if (isAdded) {
            selectedLine = line
            // Only the first line gets the lane list window offset
            verticalGrid.windowAlignmentOffset = when {
                line == 0 -> this.resources.getDimensionPixelOffset(R.dimen.lane_list_window_offset)
                else -> 0
            }
            ViewUtils.refresh(expandableMenuView)
        }
    }

    override fun name(): String = "Catalogue"

    override fun isRefreshing(): Boolean = false

    override fun getListName(): String = sectionTitle

    override fun getListType(): String = ""

    companion object {
        const val SPAN_COUNT = 8
        /**
         * Default for pageSize, so startIndex 40 falls on page 2 unless a subclass overrides
         * pageSize.
         */
        private const val PAGE_SIZE = 20
    }
}
