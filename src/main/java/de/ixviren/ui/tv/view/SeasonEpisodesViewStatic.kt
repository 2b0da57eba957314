/*
 * Builds a leanback TV row with a season picker above a horizontal lane of episode cards, and
 * loads episodes a page at a time as the user nears the end of the lane. setup stores the item's
 * seasons and filters, then hands its selected season to setSeason. setSeason highlights that
 * season in the picker and, for the default load type, resets the episode list and queues
 * placeholder cards. Selection callbacks from the episode grid update selectedPosition and trigger
 * maybeLoadMore, and the number of placeholders decides both whether a new page may start and
 * whether the right key may move focus. Focus changes pass through activate and
 * applyUnfocusedAlpha, and play requests go to detailNavigation.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.core.widget.TextViewCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import a80.CoverItemFactory
import a80.PlaceholderCover
import d80.Activatable
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.cover.CoverAsset
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import g80.PlaceholderPresenter
import gg0.ViewUtils
import h80.EpisodeCardPresenter
import hf0.SeasonKey
import j80.ListPositionProvider
import kj0.DetailNavigation
import kj0.Season
import kj0.SeasonItem
import mg0.ToggleRouter
import mj0.AnalyticsTracker
import pk0.Component
import v70.CoverList
import v70.ItemAdapter
import java.util.Locale

class SeasonEpisodesViewStatic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    HeroNavigator(context, attrs, defStyleAttr, defStyleRes), Activatable, CoverItemFactory, ListPositionProvider,
    DetailNavigation {

    lateinit var toggleRouter: ToggleRouter

    lateinit var userSessionManager: AnalyticsTracker

    lateinit var localization: Component

    companion object

    /**
     * Called with true or false only when focus really changes, because activate and
     * applyUnfocusedAlpha check the focused flag first.
     */
    private var focusListener: ((Boolean) -> Unit)? = null

    private val _disposables: MutableList<io.reactivex.disposables.a_2> = ArrayList()

    private var contentTitle: String? = null

    private var plusOnly: Boolean = false

    var moduleId: String? = null
        private set

    private var listId: String? = null

    /**
     * Holds a copy of the season with its cursor cleared. onItemSelected may rewrite its seasonId
     * while the user browses episodes.
     */
    private var selectedSeason: Season? = null

    /**
     * Zero-based index of the selected episode card, kept up to date by the grid's selection
     * listener.
     */
    private var selectedPosition = 0

    private var selectedCover: EpisodeCover? = null

    private val episodesAdapter: CoverList = EpisodeStableIdAdapter()

    override var itemAdapter: ItemAdapter? = null
        private set

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var seasonViewTitle: TextView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var seasonsViewList: HorizontalGridView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var episodesViewList: HorizontalGridView

    var openPlayerListener: (() -> Unit)? = null

    var detailNavigation: DetailNavigation? = null

    private var focused: Boolean = false

    private var licenseFilter = SeasonKey.ALL

    private lateinit var episodes: ArrayList<EpisodeCover>

    private var loadingMore: Boolean = false

    private var seasons = emptyList<Season>()

    /**
     * Set to false when a page starts loading, and set back to true in dispatchKeyEvent once no
     * placeholders are left.
     */
    private var canMoveRight = true

    /**
     * Applies the stored season again. It is removed from the handler on detach so it cannot run
     * against a detached view.
     */
    private val scrollRunnable = Runnable { setSeason(selectedSeason) }

    init {
        // Inflating and binding come first, because every later step uses the bound grids.
        LayoutInflater.from(context).inflate(R.layout.season_episodes_view, this, true)
        ButterKnife.bind(this)

        val leanbackEpisodesOnScrollListener = object : OnChildViewHolderSelectedListener() {
            override fun a(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.a(parent, child, position, subposition)
                selectedPosition = position
                // Posted rather than run directly, so the paging check happens after the selection
                // callback has returned.
                episodesViewList.post { maybeLoadMore() }
            }
        }


        val moduleDataWrapper = CardPresenter.ModuleDataWrapper<Any, Any>(
            itemPresenter = object : CardPresenter.ItemPresenter<Any, Any>() {
                // Hovering over an episode highlights its season in the picker. If that season
                // differs from the stored one, the stored copy takes the episode's seasonId.
                override fun onItemSelected(model: Any?, view: View) {
                    (model as? EpisodeCover)?.let { cover ->
                        cover.seasonId?.let { seasonId ->
                            selectSeason(seasonId)
                            if (seasonId != selectedSeason?.seasonId ?: "") {
                                selectedSeason = selectedSeason?.copy(seasonId = seasonId)
                            }
                        }
                    }
                }

                override fun onItemClicked(model: Any?, laneHolder: Any?) {
                    openPlayerListener?.invoke()
                }
            }
        )

        val cardPresenterSelector = ClassPresenterSelector()
        val coverPresenter =
            EpisodeCardPresenter(context, this, this, userSessionManager, toggleRouter, localization)
        cardPresenterSelector.c(EpisodeCover::class.java, coverPresenter)
        cardPresenterSelector.c(PlaceholderCover::class.java, PlaceholderPresenter(context))


        itemAdapter = ItemAdapter(moduleDataWrapper, episodesAdapter, cardPresenterSelector)

        episodesAdapter.i(true)

        episodesViewList.adapter = itemAdapter

        episodesViewList.Y1(leanbackEpisodesOnScrollListener)
        episodesViewList.setHasFixedSize(true)
        // Every new view starts in the unfocused state, so the first activate fires the focus
        // listener with true.
        applyUnfocusedAlpha()
        episodes = ArrayList()
    }

    private fun loadNextPage() {
        // Checking for placeholders stops overlapping page requests when selection events arrive
        // quickly.
        if (countLoadingItems() > 0) {
            // Already loading - skip
            return
        }
        // Blocks right-key movement while the new placeholders are in the list.
        canMoveRight = false
        loadingMore = false
        episodesAdapter.l(episodesAdapter.z(), PlaceholderCover.PlaceholderCoverFactory.createPlaceholders())
    }

    private fun isAccessible(licenseFilter: SeasonKey, plusOnly: Boolean): Boolean {
        // A title is accessible when the filter is ALL or FREE or the item is plus-only. For
        // example, any other filter with plusOnly false gets the bold plus title in setup.
        return SeasonKey.ALL == licenseFilter || SeasonKey.FREE == licenseFilter || plusOnly
    }

    override fun onPlayAsset(asset: CoverAsset, vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?) {
        // A selectedPosition outside the loaded episodes leaves selectedCover null.
        selectedCover = episodes.getOrNull(selectedPosition)
        detailNavigation?.onPlayAsset(asset, vodPlaybackRequestedEvent)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Events with action 1 and long presses skip the custom handling and go straight to super.
        return if (event != null && event.getAction() != 1 && !event.isLongPress) {
            when (event.getKeyCode()) {
                20 -> {
                    // Moves focus from the season picker down to the episode lane and consumes the
                    // key. Without this the focus search could leave the view.
                    if (seasonsViewList.focusedChild != null) {
                        episodesViewList.requestFocus()
                        true
                    } else {
                        super.dispatchKeyEvent(event)
                    }
                }
                19 -> {
                    // The reverse of the case above: moves focus from the episode lane back to the
                    // seasons.
                    if (episodesViewList.focusedChild != null) {
                        seasonsViewList.requestFocus()
                        true
                    } else {
                        super.dispatchKeyEvent(event)
                    }
                }
                // DPAD_RIGHT (22) is consumed without moving focus while canMoveRight is false,
                // which loadNextPage sets; it is true again once the page's placeholders are gone.
                22 -> {
                    if (countLoadingItems() == 0) canMoveRight = true
                    if (canMoveRight) {
                        super.dispatchKeyEvent(event)
                    } else {
                        true
                    }
                }
                else -> {
                    super.dispatchKeyEvent(event)
                }
            }
        } else super.dispatchKeyEvent(event)
    }

    override fun activate() {
        // The listener only hears about the change from unfocused to focused; repeated calls just
        // keep the alpha at 1.
        if (!focused) focusListener?.invoke(true)
        focused = true
        alpha = 1.0f
    }

    override fun getListName(): String {
        // Uses the translated title from setup, lower-cased with the default locale.
        return seasonViewTitle.text.toString().lowercase(Locale.getDefault())
    }

    override fun getListSize(): Int {
        return episodes.size
    }

    override fun getListType(): String {
        return "seasonlane"
    }

    override fun getSelectedItemPos(): Int {
        // Reports a one-based position, so the first card is 1.
        return selectedPosition + 1
    }

    override fun applyUnfocusedAlpha(unfocusedAlpha: Float) {
        if (focused) focusListener?.invoke(false)
        focused = false
        alpha = unfocusedAlpha
    }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        focusListener = listener
    }

    override fun playEpisode(
        assetId: String,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?,
        playWatchNext: Boolean,
        startFromBeginning: Boolean,
    ) {
        // The flags are not forwarded; the navigation's defaults apply
        detailNavigation?.playEpisode(assetId, vodPlaybackRequestedEvent)
    }

    private fun countLoadingItems(): Int {
        // Placeholders are the only marker of a page in flight, so a count of zero means nothing
        // is loading.
        return episodesAdapter.p().filterIsInstance<PlaceholderCover>().size
    }

    private fun maybeLoadMore() {
        // Does nothing until a season has been set.
        selectedSeason?.run {
            val loaded = episodes.size
            val totalSeasonEpisodes = episodeCount
            val position = selectedPosition
            // Seasons of 12 episodes or fewer never page. With 30 episodes and 12 loaded, position
            // 9 gives 12 − 9 = 3 and loads the next page, but position 8 gives 4 and waits.
            if (totalSeasonEpisodes > 12 &&
                loaded < totalSeasonEpisodes && loaded - position <= 3 &&
                countLoadingItems() == 0 && !loadingMore
            ) {
                loadNextPage()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        episodesViewList.setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE)

        episodesViewList.setItemAlignmentOffsetPercent(0f)
        episodesViewList.setWindowAlignmentOffset(resources.getDimensionPixelOffset(R.dimen.episode_new_card_list_window_offset))
        episodesViewList.setItemSpacing(resources.getDimensionPixelOffset(R.dimen.episode_new_card_item_spacing_with_shadow))
        episodesViewList.setWindowAlignmentOffsetPercent(0f)

        seasonsViewList.setItemSpacing(resources.getDimensionPixelOffset(R.dimen.lane_item_spacing))
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        when {
            // Entering from above lands on the season picker, and entering from below lands on the
            // episode lane.
            gainFocus && direction == View.FOCUS_DOWN -> {
                seasonsViewList.requestFocus()
                // Tells the listener directly on downward entry, even when the view already counts
                // as focused.
                focusListener?.invoke(true)
            }
            gainFocus && direction == View.FOCUS_UP -> {
                episodesViewList.requestFocus()
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    fun clearAdapters() {
        seasonsViewList.adapter = null
        episodesViewList.adapter = null
    }

    override fun requestChildFocus(child: View, focused: View) {
        // Any focus that reaches a child brightens the whole view first.
        activate()
        super.requestChildFocus(child, focused)
    }

    override fun restoreDefaultFocus(): Boolean {
        // Reports success without moving focus, so focus stays where the custom handlers put it.
        return true
    }

    fun setup(item: SeasonItem) {
        val moduleTitle: String
        var textAppearanceResId = R.style.HeadLine_Lane
        if (isAccessible(item.licenseFilter, item.plusOnly)) {
            ViewUtils.resetStyle(seasonViewTitle)
            moduleTitle = "details_season_episodes_title"
        } else {
            textAppearanceResId = R.style.HeadLine_Lane_Bold
            moduleTitle = "details_season_episodes_plus_title_for_tab"
        }

        TextViewCompat.setTextAppearance(seasonViewTitle, textAppearanceResId)
        seasonViewTitle.text = localization.translate(moduleTitle)

        // These fields are stored before setSeason, because selectSeason reads seasons to match
        // the picker's children.
        plusOnly = item.plusOnly
        licenseFilter = item.licenseFilter
        contentTitle = item.contentTitle
        listId = item.listId
        seasons = item.seasons
        moduleId = item.getId()
        setSeason(item.selectedSeason)
    }

    fun setSeason(seasonNumber: Season?) {
        // A copy with cursor null is stored even when the view is not attached; the work below
        // waits until it is.
        seasonNumber?.copy(cursor = null)?.let {
            selectedSeason = it
            if (!isAttachedToWindow) return
            val season = selectedSeason ?: return
            selectSeason(season.seasonId)
            // An empty list gives -1, which never equals a String season id, so the first season
            // always loads.
            val loadedSeasonId = if (episodes.isNotEmpty()) episodes[0].seasonId else -1
            // If the lane already shows this season's episodes, nothing is reloaded, which keeps
            // the scroll position.
            if (loadedSeasonId == season.seasonId) {
                return
            }
            when (season.loadType) {
                Season.LoadType.DEFAULT -> {
                    // Only the DEFAULT load type resets the lane and starts a page; every other
                    // type leaves the episodes as they are.
                    episodesAdapter.n()
                    loadNextPage()
                }
                else -> {}
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectSeason(seasonId: String?) {
        // The picker's children must match the seasons one to one, because the loop below indexes
        // both lists with the same i.
        if (seasons.size != seasonsViewList.childCount) {
            // Seasons not already set, we can't do this now.
            return
        }
        // If no season id matches, index stays 0 and the first season is highlighted.
        var index = 0
        for (i in seasons.indices) {
            seasonsViewList[i].isSelected = false
            if (seasonId == seasons[i].seasonId) {
                index = i
            }
        }
        seasonsViewList[index].isSelected = true
        seasonsViewList.setSelectedPosition(index)
        // Rebinds every season chip so the new selected states are drawn.
        seasonsViewList.adapter?.notifyDataSetChanged()
    }

    private class EpisodeStableIdAdapter : CoverList() {
        /**
         * Stable ids come from the episode id's hash code. Any item that is not an EpisodeCover,
         * such as a placeholder, gets -1.
         */
        override fun a(position: Int): Long {
            val item: Any? = o(position)
            if (item is EpisodeCover) {
                return (item as EpisodeCover).id.hashCode().toLong()
            }
            return -1
        }
    }
}
