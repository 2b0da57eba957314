package app.lanes

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.solretra.TeaserState
import app.core2.replaceAll
import app.logging.logger
import app.nonfatal.ErrorReportRegistry
import de.ixviren.mobile.app.editorial.view.LaneView
import de.ixviren.mobile.app.editorial.view.solretra.SolreTraLaneView
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneView
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneView
import de.ixviren.mobile.app.editorial.view.header.HeaderLaneView
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneView
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneView
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLaneView
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.live.LiveLaneLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.live.LiveLaneView
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneView
import de.ixviren.mobile.app.editorial.view.dummy.DummyLaneView
import de.ixviren.mobile.app.editorial.view.watchassistant.WatchAssistantLaneView
import lanedata.WatchAssistantState
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneView
import de.renmezo.prirodor.R
import herolane.HeroLaneData
import lane.LaneViewState as StartPersonalisationLaneData
import epg.model.LaneItemsContainer
import epg.model.LaneType
import view.delegate.DelegateRegistry
import app.layout.BookmarkLayoutItem
import headerlane.HeaderLaneState

/**
 * Adapter for a vertical list of lanes: each item in items is matched against a registry of lane
 * delegates, and the matching delegate's position in that registry becomes the RecyclerView view
 * type used to create and bind the lane view. Per-position view hierarchy state is kept in
 * savedStates, filled when holders detach or when the host saves instance state, and applied again
 * after each bind.
 */
class LaneAdapter(
    screenName: String? = null
) : RecyclerView.Adapter<LaneAdapter.ViewHolder>() {
    private val logger by logger()
    /**
     * Registration order is significant: getItemViewType uses the index of the first delegate
     * whose matches returns true, and onCreateViewHolder looks the delegate up by that same index.
     * Reordering or inserting entries changes every later view type. A delegate matches only when
     * both the item's class and its type name agree, so one LaneType can be handled by different
     * classes only if it is registered once per class.
     */
    private val laneFactories =
        DelegateRegistry().apply {
            // Every viewBind here casts the created view to the lane view class inflated from
            // viewRes and passes the item, its adapter position and the screenName given to the
            // constructor to reportVisible.
            register(
                viewRes = R.layout.layout_dummy_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.DUMMY_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as DummyLaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_personalisation_lane,
                matches = { item ->
                    item is StartPersonalisationLaneData
                            && LaneType.START_PERSONALISATION_SELECTION_LANE.name == item.content.type.name
                },
                viewBind = { view, item, position ->
                    (view as StartPersonalisationLaneView).reportVisible((item as StartPersonalisationLaneData), position, screenName)
                }
            )
            register(
                viewRes = R.layout.item_hero_lane,
                matches = { item -> item is HeroLaneData && LaneType.HERO_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as HeroLaneView).reportVisible((item as HeroLaneData), position, screenName)
                }
            )
            // Standard, TV channel, sports type, recommendation and playlist lanes all inflate the
            // same layout, but each registration gets its own view type index, so a holder made
            // for one of these lane types is never reused for another.
            register(
                viewRes = R.layout.layout_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.STANDARD_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as LaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.TV_CHANNEL_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as LaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.SPORTS_TYPE_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as LaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.RECO_FOR_YOU_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as LaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes =  R.layout.layout_live_lane,
                matches = { item -> item is LiveLaneLayoutItemContainer && LaneType.LIVE_LANE.name == item.type.name } ,
                viewBind = { view, item, position ->
                    (view as LiveLaneView).reportVisible((item as LiveLaneLayoutItemContainer), position, screenName)
                }
            )
            register(
                viewRes =  R.layout.layout_featured_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.FEATURED_LANE.name == item.type.name } ,
                viewBind = { view, item, position ->
                    (view as FeaturedLaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes =  R.layout.layout_resume_lane,
                matches = { item -> item is  ResumeLaneLayoutItemContainer && LaneType.RESUME_LANE.name == item.type.name } ,
                viewBind = { view, item, position ->
                    (view as ResumeLaneView).reportVisible((item as ResumeLaneLayoutItemContainer), position, screenName)
                }
            )
            register(
                viewRes =  R.layout.layout_bookmark_lane,
                matches = { item -> item is BookmarkLayoutItemContainer && LaneType.BOOKMARK_LANE.name == item.type.name } ,
                viewBind = { view, item, position ->
                    (view as BookmarkLaneView).reportVisible((item as BookmarkLayoutItemContainer), position, screenName)
                }
            )
            register(
                viewRes =  R.layout.layout_genre_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.GENRE_LANE.name == item.type.name } ,
                viewBind = { view, item, position ->
                    (view as GenreLaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )

            register(
                viewRes = R.layout.layout_highlight_lane,
                matches = { item -> item is HighlightLayoutItemContainer && LaneType.HIGHLIGHT_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as HighlightLaneView).reportVisible((item as HighlightLayoutItemContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_interactive_lane,
                matches = { item -> item is InteractiveLayoutItemContainer && LaneType.INTERACTIVITY_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as InteractiveLaneView).reportVisible((item as InteractiveLayoutItemContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.PLAYLIST_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as LaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_header_lane,
                matches = { item -> item is HeaderLaneState && LaneType.HEADER_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as HeaderLaneView).reportVisible((item as HeaderLaneState), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_sports_selection_lane,
                matches = { item -> item is LaneItemsContainer && LaneType.SPORTS_SELECTION_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as SportsSelectionLaneView).reportVisible((item as LaneItemsContainer), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_big_teaser_lane,
                matches = { item ->
                    item is TeaserState && LaneType.BIG_TEASER_LANE.name == item.type.name
                },
                viewBind = { view, item, position ->
                    (view as SolreTraLaneView).reportVisible((item as TeaserState), position, screenName)
                }
            )
            register(
                viewRes = R.layout.layout_watch_assistant_lane,
                matches = { item -> item is WatchAssistantState && LaneType.WATCH_ASSISTANT_LANE.name == item.type.name },
                viewBind = { view, item, position ->
                    (view as WatchAssistantLaneView).reportVisible((item as WatchAssistantState), position, screenName)
                }
            )
            // Row for the loading indicator that setLanes appends while the next block is loading;
            // it matches on ExtraMetadata alone and its bind does nothing.
            register(
                viewRes = R.layout.layout_next_page_loading,
                matches = { any -> any is ExtraMetadata },
                viewBind = { _, _, _ -> }
            )
        }

    /**
     * Returns only the BookmarkLayoutItem entries, so the ExtraMetadata loading row and lanes of
     * other classes are left out; with three such lanes plus the loading row, the adapter has four
     * items and this returns three.
     */
    fun getLanes(): List<BookmarkLayoutItem> = items.filterIsInstance<BookmarkLayoutItem>()

    /**
     * Holder that can save or restore the whole hierarchy state of its lane view, which lets
     * nested views such as inner scroll positions survive recycling.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun restoreState(state: SparseArray<Parcelable>) {
            view.restoreHierarchyState(state)
        }

        // State is stored under the holder's current bindingAdapterPosition, so it follows the
        // list position rather than the lane identity; a later save for the same position
        // overwrites the earlier one.
        fun saveState(lanesStates: HashMap<Int, SparseArray<Parcelable>>) {
            val state = SparseArray<Parcelable>()
            view.saveHierarchyState(state)
            lanesStates[this.bindingAdapterPosition] = state
        }
    }

    /**
     * Backing list of lane items of mixed classes; it is changed only through setLanes and read by
     * getItemViewType, onBindViewHolder and getLanes.
     */
    private val items = mutableListOf<Any>()

    // Lifecycle-aware state saving/restoring
    private val attachedHolders = mutableListOf<ViewHolder>()
    /**
     * Maps adapter position to saved hierarchy state; filled in onViewDetachedFromWindow and
     * saveInstanceState, read in restoreHolderState.
     */
    private var savedStates = hashMapOf<Int, SparseArray<Parcelable>>()

    /**
     * Replaces the whole map with the one read from the Bundle; only holders bound after this call
     * get the restored state applied.
     */
    fun restoreInstanceState(state: Bundle) {
        savedStates = state.getSerializable(LaneAdapterStateKeys.savedStatesKey()) as HashMap<Int, SparseArray<Parcelable>>
    }

    fun saveInstanceState(): Parcelable {
        // Holders still attached have not gone through onViewDetachedFromWindow, so their state is
        // saved here first; otherwise the lanes on screen would be missing from the Bundle.
        saveHolderStates()

        return Bundle().apply {
            putSerializable(LaneAdapterStateKeys.savedStatesKey(), savedStates)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Tracks the holders currently on screen so saveHolderStates can reach them.
        attachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Saving happens before the holder is dropped from attachedHolders, so a lane scrolled off
        // screen keeps its state for when its position is bound again.
        holder.saveState(savedStates)
        attachedHolders.remove(holder)
    }
    /*
     * We need to have a getType since we have more than 1 item.
     * We loop on supplied ItemDelegates and let them decide which Delegate should handle this item
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The view type is the index of the first matching delegate, which must agree with the
        // lookup by index in onCreateViewHolder and with firstOrNull in onBindViewHolder.
        val index = laneFactories.delegates.indexOfFirst { it.matches(item) }
        // no factory matches this item: report it, -1 leads to an empty view
        if (index == -1) {
            // Only BookmarkLayoutItem exposes a lane, so for other classes the message falls back
            // to the item's toString and to '-' for the type.
            val lane = (item as? BookmarkLayoutItem)?.lane
            val msg =
                listOf(
                    "LaneFactory responsible for item:",
                    "${lane?.id ?: item.toString()} (${lane?.type ?: "'-'"})",
                    "was not found in factories ${laneFactories.delegates}"
                ).joinToString(separator = " ")
            ErrorReportRegistry.report(ImportantReportMessage(msg))
            logger.info()?.log(null) { msg }
        }
        // May return -1, which onCreateViewHolder turns into an empty placeholder view.
        return index
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // we might end up in a case where we need an empty view!
        if (viewType == -1) {
            // A plain View with nothing bound stands in for an unmatched item; the tag marks it as
            // the placeholder.
            return ViewHolder(View(parent.context).apply { tag = "empty-view" })
        }
        // viewType is the registry index produced by getItemViewType, so elementAt returns the
        // delegate that matched.
        val factory = laneFactories.delegates.elementAt(viewType)
        val view = factory.createView(parent)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = items[position]
        // The delegate is searched again with the same predicate, so it is the same one that
        // picked the view type; for an unmatched item nothing is bound to the placeholder.
        laneFactories.delegates.firstOrNull { it.matches(item) }?.bind(holder.itemView, item, position)
        // State is restored after binding, so the saved hierarchy state is applied to a view that
        // already shows this item's data.
        restoreHolderState(holder)
    }

    override fun getItemCount(): Int = items.size

    private fun saveHolderStates() {
        // Writes the current state of every visible lane into savedStates, overwriting older
        // entries for the same positions.
        attachedHolders.forEach { it.saveState(savedStates) }
    }

    private fun restoreHolderState(holder: ViewHolder) {
        // Does nothing when no state was saved for the holder's position.
        savedStates[holder.bindingAdapterPosition]?.let {
            holder.restoreState(it)
        }
    }

    fun setLanes(
        lanes: List<Any>,
        showNextBlockLoading: Boolean
    ) {
        // Appending ExtraMetadata adds one trailing loading row; for two lanes with
        // showNextBlockLoading true, the new list has three items and the last binds to the
        // loading layout.
        val updatedItems = if (showNextBlockLoading) lanes.plus(ExtraMetadata) else lanes
        // The old contents are copied into a new ArrayList before items is passed to replaceAll,
        // so the diff still compares old against new even though the same list object is changed
        // on the next line.
        val diffCallback = LaneDiffCallback(ArrayList(this.items), updatedItems)
        this.items.replaceAll(updatedItems)
        // The diff is computed synchronously on the calling thread, and items already holds the
        // new data when the updates are dispatched, so any binds they trigger read the new list.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }
}
