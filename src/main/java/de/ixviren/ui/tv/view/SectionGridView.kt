/*
 * Shows a paged grid of covers that grows as the user reaches the last row. setup hands over the
 * column count, page size, first items and a SectionListener. When selection lands on the bottom
 * row, the view asks that listener for the next page, and loaded pages come back through
 * onPageLoaded. Placeholder covers at the end of the list act as loading cards: while any are
 * present no page is requested, and they are removed before a page is appended. Selection changes
 * also update the hero background and report the current line, and clicks go to tracking.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.presenter.cards.HighlightsCardPresenter
import de.ixviren.ui.tv.presenter.cards.PelvetecCardPresenter
import de.ixviren.ui.tv.presenter.cards.MovieCardPresenter
import de.ixviren.ui.tv.presenter.cards.SeriesCardPresenter
import de.ixviren.ui.tv.presenter.cards.SportsMatchCardPresenter
import de.ixviren.ui.tv.presenter.cards.CompilationCardPresenter
import de.ixviren.ui.tv.presenter.cards.CompilationItemCardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.ItemPresenter
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.heroImageUrl
import de.renmezo.pluggable.core.cover.imageUrl
import section.PlaceholderCover
import section.SectionGridWrapper
import analytics.Tracker
import toggles.ToggleRouter
import tracking.TrackEventHandler
import adapter.ItemAdapter
import background.BackgroundSource
import placeholder.PlaceholderPresenter
import sportsevents.SportsTrackingEvents

class SectionGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractGridView(context, attrs, defStyleAttr), SectionGridHandler, ItemPresenter<Any?, Any?> {
    companion object

    /**
     * The owner of the grid data receives this view as its SectionGridHandler on the first setup
     * call, through which pages can be handed back via onPageLoaded.
     */
    interface SectionListener {
        fun attachHandler(handler: SectionGridHandler)
        fun onReset()
        fun onPageRequested(page: Int, contentIndex: Int)
        fun onLineChanged(line: Int) {}
    }

    /**
     * Set only once, in the first setup call. While it is null, no page requests are sent.
     */
    private var sectionListener: SectionListener? = null

    lateinit var tracker: Tracker

    lateinit var backgroundManager: HeroBackgroundController

    lateinit var toggleRouter: ToggleRouter

    lateinit var trackEventHandler: TrackEventHandler

    /**
     * Called only when the loaded state flips, not on every markLoaded or markNotLoaded call.
     */
    private var loadingListener: ((loaded: Boolean) -> Unit)? = null
    /**
     * The highest page handed to the listener so far. A page other than 0 is requested only if it
     * is greater than this.
     */
    private var lastRequestedPage = 0
    private var isLoaded = false

    var listName: String? = null
    var screenName: String? = null
    /**
     * Passed unchanged to content click tracking.
     */
    var listPosition = 1

    /**
     * Counts real content only and leaves out trailing loading cards, unlike getNumberOfItems.
     */
    val itemsCount: Int get() = itemsCountWithoutLoadingCards

    private val itemList = CoverStableIdAdapter<Any>()
    private var hasMorePages = true
    /**
     * This default holds until setup supplies the wrapper's page size. It is also the divisor that
     * turns the item count into the next page index.
     */
    private var pageSize = 20
    /**
     * When true, a setup call with no items shows loading cards instead of an empty grid.
     */
    var addLoadingCardsWhenEmpty = true

    /**
     * Decides whether setup replaces the list or appends the wrapper items after the current ones.
     */
    var replaceAdapterContents = true

    override fun getNumberOfItems() = itemList.size()

    private val itemsCountWithoutLoadingCards: Int get() = itemList.size() - countTrailingLoadingCards()

    /**
     * Walks back from the last item while the items are placeholders. For example, [movie,
     * placeholder, placeholder] gives 2, and an empty list gives 0.
     */
    private fun countTrailingLoadingCards(): Int {
        var index = itemList.size() - 1
        var loadingCards = 0

        while (index >= 0 && isLoadingCard(index--)) {
            loadingCards++
        }

        return loadingCards
    }

    /**
     * Loading cards always go at the end, where countTrailingLoadingCards looks for them.
     */
    private fun appendLoadingCards() {
        itemList.insertAll(itemList.size(), PlaceholderCover.createLoadingCards())
    }

    fun setOnLoadedListener(listener: (Boolean) -> Unit) {
        loadingListener = listener
    }

    fun markNotLoaded() {
        // The listener is told false only on a change from loaded to not loaded, so repeated calls
        // stay silent.
        if (isLoaded) loadingListener?.invoke(false)
        isLoaded = false
    }

    fun markLoaded() {
        // The listener is told true only on a change from not loaded to loaded.
        if (!isLoaded) loadingListener?.invoke(true)
        isLoaded = true
    }

    private var columnCount = 5
    override val itemAdapter: ItemAdapter

    /**
     * Builds the adapter over itemList with one presenter per cover class, then watches child
     * selection to drive the background and paging. The final markNotLoaded fires nothing, since
     * isLoaded is already false.
     */
    init {
        applyColumnCount(5)
        verticalSpacing = verticalItemSpacing
        horizontalSpacing = horizontalItemSpacing
        setHasFixedSize(true)
        val presenterRegistry = ClassPresenterSelector()
        registerCardPresenters(presenterRegistry)
        val moduleDataWrapper = CardPresenter.ModuleDataWrapper(itemPresenter = this)
        itemAdapter = ItemAdapter(moduleDataWrapper, itemList, presenterRegistry)
        // Stable ids are enabled on the adapter built over itemList, which is a
        // CoverStableIdAdapter.
        itemAdapter.setHasStableIds(true)
        adapter = itemAdapter
        val itemSelectedListener = object : OnChildViewHolderSelectedListener() {
            override fun a(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.a(parent, child, position, subposition)
                // Deferring with post keeps the background change and any page request out of the
                // selection callback itself.
                post { updateBackgroundForPosition(position) }
            }
        }
        Y1(itemSelectedListener)
        markNotLoaded()
    }

    /**
     * Presenters are chosen by item class. PlaceholderCover is mapped to the placeholder presenter
     * so that loading cards render.
     */
    private fun registerCardPresenters(presenterRegistry: ClassPresenterSelector) {
        presenterRegistry.addClassPresenter(SeriesCover::class.java, SeriesCardPresenter(context, cardDisposables))
        presenterRegistry.addClassPresenter(MovieCover::class.java, MovieCardPresenter(context, cardDisposables))
        presenterRegistry.addClassPresenter(CompilationCover::class.java, CompilationCardPresenter(context))
        presenterRegistry.addClassPresenter(CompilationItemCover::class.java, CompilationItemCardPresenter(context))
        presenterRegistry.addClassPresenter(SportsMatchCover::class.java, SportsMatchCardPresenter(context, cardDisposables))
        presenterRegistry.addClassPresenter(CoverItem::class.java, HighlightsCardPresenter(context, cardDisposables))
        presenterRegistry.addClassPresenter(ChannelCover::class.java, PelvetecCardPresenter(context))
        presenterRegistry.addClassPresenter(PlaceholderCover::class.java, PlaceholderPresenter(context))
    }

    /**
     * Keeps the local column count in step with the grid, because line numbers are computed from
     * it.
     */
    private fun applyColumnCount(columnCount: Int) {
        this.columnCount = columnCount
        setNumColumns(columnCount)
    }

    override fun getNumberOfColumns() = columnCount

    private fun requestPage(page: Int, contentIndex: Int) {
        // While any loading card sits at the end of the list, no page is requested at all.
        if (countTrailingLoadingCards() > 0) return
        if (canRequestPage(page)) {
            sectionListener?.let {
                // lastRequestedPage only advances when a listener actually took the request.
                it.onPageRequested(page, contentIndex)
                lastRequestedPage = page
            }
        }
    }

    /**
     * For an in-range position, sets the background from the cover's hero image and falls back to
     * its BACKGROUND_FALLBACK image. Channel covers leave the background unchanged.
     */
    private fun updateBackgroundForPosition(position: Int) {
        if (position >= 0 && position < itemList.size()) {
            if (itemList.get(position) is Cover) {
                var url = (itemList.get(position) as Cover)
                    .images?.heroImageUrl()
                if (url.isNullOrEmpty()) {
                    url = (itemList.get(position) as Cover).images
                        ?.imageUrl(CoverImageType.BACKGROUND_FALLBACK)
                }

                if(itemList.get(position) !is ChannelCover)
                    backgroundManager.setBackground(url, BackgroundSource.UNKNOWN)
            }

            // Reaching the bottom row asks for the page after the loaded items. With page size 20,
            // 40 items gives page 2, and 45 items also gives page 2 by integer division.
            if(isRowSelected(getNumberOfRows() - 1)) {
                val indexToRequest = (itemList.size() / pageSize)
                requestPage(indexToRequest, itemList.size())
            }
        }

        sectionListener?.onLineChanged(position / columnCount)
    }

    /**
     * Page 0 can be requested again, and later pages only when they are higher than the last one.
     * Nothing is requested once hasMorePages is false.
     */
    private fun canRequestPage(page: Int): Boolean {
        return (page == 0 || lastRequestedPage < page) && hasMorePages
    }

    private fun scrollToInitialPosition(position: Int) {
        // Any index past the first item is scrolled to. Index 0 is already selected.
        if (position > 0) {
            setSelectedPosition(position)
            // After 350 ms, the background is refreshed for the newly selected item through
            // updateBackgroundForSelected.
            postDelayed({ updateBackgroundForSelected(this) }, 350)
        }
    }

    /**
     * Can be called more than once. The column count, page size and items are applied on every
     * call, but the listener is attached and the initial scroll happens only on the first call.
     */
    fun setup(wrapper: SectionGridWrapper) {
        applyColumnCount(wrapper.columnCount())
        if (sectionListener == null) {
             wrapper.listener().let {
                 it.attachHandler(this)
                 sectionListener = it
                 scrollToInitialPosition(wrapper.initialIndex())
             }
        }

        pageSize = wrapper.pageSize()
        // Non-empty items mark the grid loaded. Empty items leave the loaded state as it is and
        // may add loading cards, which then block page requests until they are removed.
        if (wrapper.items().isNotEmpty()) {
            if (replaceAdapterContents) {
                itemList.setItems(wrapper.items())
            } else {
                itemList.addAll(itemList.size(), wrapper.items())
            }
            markLoaded()
        } else if (addLoadingCardsWhenEmpty) {
            appendLoadingCards()
        }
    }

    fun setColumnCount(columnCount: Int) = applyColumnCount(columnCount)

    override fun onItemSelected(item: Any?, holder: View) {}
    /**
     * Only covers are tracked. Sports matches go through tracker with a 1-based position; other
     * covers go through trackEventHandler with the zero-based selected position and the full item
     * count as line length.
     */
    override fun onItemClicked(item: Any?, sharedElementHelper: Any?) {
        if (item is Cover) {
            if (item is SportsMatchCover) {
                trackItemSelected(item)
            } else {
                val currentLine = selectedPosition
                val lineLength: Int = itemList.items().size
                // Falls back from the screen name to the list name and then to the literal "-1".
                val screenNameOrContentId = screenName ?: listName ?: "-1"
                trackEventHandler.trackContentClick(
                        contentObject = item, contentPosition = currentLine,
                        lineNumber = "grid", listPosition = listPosition, lineLength = lineLength,
                        listName = listName, contentId = screenNameOrContentId
                )
            }
        }
    }

    private fun trackItemSelected(coverItem: SportsMatchCover) {
        val trackingProperties = SportsTrackingEvents.createClickEvent(coverItem, listName, "grid", selectedPosition + 1,
                    itemList.items().size, 1, listName ?: "-1")
        tracker.track(trackingProperties)
    }

    /**
     * After the base behavior, marks the given view as activated.
     */
    override fun Z0(view: View) {
        super.Z0(view)
        view.isActivated = true
    }

    /**
     * Does nothing when there is no selection or the position is past the end.
     */
    override fun removeSelectedItem() {
        val selectedPosition = selectedPosition
        if (selectedPosition >= 0 && itemList.size() > selectedPosition) {
            itemList.removeAt(selectedPosition)
        }
    }

    override fun onPageLoaded(contentIndex: Int, page: Int, items: List<Cover>) {
        // Loading cards are removed first, so the page lands right after the real content.
        removeTrailingLoadingCards()
        // Because && binds tighter than ||, paging stops on an empty page or on a short page whose
        // first item is not a placeholder. For example, 12 covers with page size 20 stops paging.
        if (items.isEmpty() || items.size < pageSize && items[0] !is PlaceholderCover) {
            hasMorePages = false
        }
        // An empty page changes neither the list nor the loaded state.
        if (items.isEmpty()) return
        itemList.addAll(itemList.size(), items)
        markLoaded()
    }

    override fun updateCover(itemToUpdate: PlayableCover) {
        // Replaces every playable cover whose playableId matches, not just the first one.
        itemList.items().forEachIndexed { index, item -> if (item is PlayableCover && item.playableId ==
                itemToUpdate.playableId) itemList.replace(index, itemToUpdate) }
    }

    /**
     * First runs the position update for the item before the selection, which can trigger paging
     * and a line report. Then it sets the background from the selected item with the same
     * hero-then-fallback rule, here without skipping channel covers.
     */
    private fun updateBackgroundForSelected(view: SectionGridView) {
        view.updateBackgroundForPosition(view.selectedPosition -1)
        if (view.itemList.get(view.selectedPosition) is Cover) {
            var url = (view.itemList.get(view.selectedPosition) as Cover)
                .images?.heroImageUrl()
            if (url.isNullOrEmpty()) {
                url = (view.itemList.get(view.selectedPosition) as Cover)
                    .images
                    ?.imageUrl(CoverImageType.BACKGROUND_FALLBACK)
            }
            view.backgroundManager.setBackground(url, BackgroundSource.UNKNOWN)
        }
    }

    /**
     * Removes the whole trailing block of placeholders in one call. Placeholders elsewhere in the
     * list stay.
     */
    fun removeTrailingLoadingCards() {
        val loadingCards = countTrailingLoadingCards()
        if (loadingCards > 0) {
            itemList.removeItems(
                    itemList.size() - loadingCards, loadingCards)
        }
    }

    private fun isLoadingCard(position: Int) = itemList.get(position) is PlaceholderCover
}
