/*
 * Shows one section of covers in a vertical TV grid. When the view is created, the subclass's
 * covers are registered in a CoverList under a single key, and an ItemBridgeAdapter with a
 * CoverPresenter binds that list to the grid. Subclasses supply the covers, section name and state
 * holder, and can later replace the grid's contents with submitCovers or clearItems, both of which
 * resubmit to the same key. The event handler arrives through attachHandler. onDestroyView drops
 * the handler and content state, detaches the adapter and releases the background controller.
 */
package de.ixviren.ui.tv.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.state.ComponentStateHolder
import de.ixviren.ui.tv.AlignmentManager
import de.ixviren.ui.tv.GridFragmentListener
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.view.EventHandler
import de.ixviren.ui.tv.view.SectionGridView
import de.renmezo.pluggable.core.cover.Cover
import ff0.TextUtils
import f80.CoverPresenter
import mg0.ToggleRouter
import oh0.FragmentArgs
import v70.CoverList
import v70.ItemBridgeAdapter
import a80.ContentState
import a80.ListRequest
import j80.ListTracking

abstract class BaseSectionGridViewFragment<T : FragmentArgs> : BaseFragment<T>(), SectionGridView.SectionListener,
    ListTracking, GridFragmentListener {

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var verticalGrid: VerticalGridView

    protected var alignmentManager: AlignmentManager? = null
        private set
    protected var contentState: ContentState? = null
        private set

    /**
     * This belongs to the fragment rather than the view, so it outlives onDestroyView, and
     * setupAdapter registers the key again each time a view is created.
     */
    private val coverList = CoverList()

    // The grid shows a single section, so all covers live under one key
    private val listKey: Int
        get() = 0
    private var eventHandler: EventHandler? = null

    lateinit var backgroundManager: HeroBackgroundController

    lateinit var trackingHelper: ToggleRouter


    protected abstract val stateHolder: ComponentStateHolder

    override val listType: String
        get() = TextUtils.empty
    /**
     * These defaults (offset 0, pages of 20, one column) go into every ListRequest built here,
     * except that submitCovers takes its column count from the caller and clearItems passes none.
     */
    open val initialOffset = 0
    open val pageSize = 20
    open val columnCount = 1
    abstract val covers: List<Cover>

    protected open val stateKey: String?
        get() = null

    abstract val sectionName: String

    override fun attachHandler(handler: EventHandler) {
        eventHandler = handler
    }

    override fun attachAlignmentManager(alignmentManager: AlignmentManager?) {
        this.alignmentManager = alignmentManager
    }

    /**
     * Line changes are ignored here.
     */
    override fun onLineChanged(line: Int) {

    }

    override val listName: String
        get() = sectionName

    override fun name(): String = "Catalogue"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_base_section_grid, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        contentState = null
        eventHandler = null
        // Clearing the adapter stops the grid from keeping the presenter, which holds this
        // fragment and its context.
        verticalGrid.adapter = null
        backgroundManager.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    /**
     * This reads covers at call time and needs an attached context through requireContext, so it
     * is called from onViewCreated.
     */
    private fun setupAdapter() {
        val bridge = ItemBridgeAdapter(
            coverList,
            CoverPresenter(requireContext(), this, stateHolder, stateKey)
        )
        coverList.register(
            listKey, ListRequest(
                covers,
                initialOffset,
                pageSize,
                this, columnCount
            )
        )
        verticalGrid.adapter = bridge
    }

    /**
     * Sends a new request for the same key, so the given items replace what the grid currently
     * shows.
     */
    protected fun submitCovers(columnCount: Int, items: List<Cover>) {
        coverList.submit(listKey, ListRequest(items, initialOffset, pageSize, this, columnCount))
    }

    /**
     * Replaces the section's contents with an empty list.
     */
    protected fun clearItems() {
        coverList.submit(listKey, ListRequest(emptyList(), initialOffset, pageSize, this))
    }

    companion object

}
