/*
 * Shows a season's episode list as one module on a details screen. On bind the presenter passes
 * navigation and the open-player callback into each view holder. On unbind it calls release, which
 * removes the scroll listener and clears the listeners and adapters that bind installed. The
 * holder builds module data from the episodes currently visible. It calls the base class refresh
 * when scrolling comes to rest or when the view's focus listener fires.
 */
package de.ixviren.ui.tv.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.ModulePresenterBase
import de.ixviren.ui.tv.view.SeasonEpisodesViewStatic
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.LeanCover
import dk0.EpisodeData
import dk0.LaneData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import j80.ModulePositionListener
import kj0.DetailNavigation
import kj0.SeasonItem
import ui0.ListRanges

class DetailsSeasonsPresenter(context: Context, var openPlayerListener: (() -> Unit)?, var laneModulePositionListener: ModulePositionListener?, var detailNavigation: DetailNavigation?) : ModulePresenterBase<DetailsSeasonsPresenter.ViewHolder, SeasonItem>(context) {

    /**
     * Nothing is set up for a null item; the open-player callback is set directly on the episodes
     * view after the holder binds.
     */
    override fun bindItem(holder: ViewHolder, item: SeasonItem?) {
        super.bindItem(holder, item)
        item?.let {
            holder.bind(item, detailNavigation, laneModulePositionListener)
            holder.seasonEpisodesView!!.openPlayerListener = openPlayerListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.details_seasons_section, parent, false)
        return ViewHolder(view)
    }

    override fun onUnbindItem(holder: ViewHolder, item: SeasonItem?) {
        super.onUnbindItem(holder, item)
        holder.release()
    }

    class ViewHolder(view: View) : ModulePresenterBase.ModuleViewHolder(view) {

        @BindView(R.id.season_episodes_view)
        @SuppressLint("NonConstantResourceId")
        var seasonEpisodesView: SeasonEpisodesViewStatic? = null

        private var laneModulePositionListener: ModulePositionListener? = null

        private var disposable: Disposable

        init {
            disposable = Disposables.empty()
            ButterKnife.bind(this, view)
        }

        fun bind(seasonItem: SeasonItem, detailNavigation: DetailNavigation?, laneModulePositionListener: ModulePositionListener?) {
            this.laneModulePositionListener = laneModulePositionListener
            seasonEpisodesView!!.setup(seasonItem)
            // release removes this same scrollListener instance, so each bind must be paired with
            // a release to keep a single registration.
            seasonEpisodesView!!.episodesViewList.addOnScrollListener(scrollListener)
            seasonEpisodesView!!.setFocusListener { refresh() }
            seasonEpisodesView!!.detailNavigation = detailNavigation
        }

        fun release() {
            seasonEpisodesView!!.episodesViewList.removeOnScrollListener(scrollListener)
            laneModulePositionListener = null
            seasonEpisodesView!!.clearAdapters()
            seasonEpisodesView!!.openPlayerListener = null
            seasonEpisodesView!!.detailNavigation = null
            disposable.dispose()
        }

        /**
         * Reacts only when the list stops moving, not on every scroll frame, so refresh runs once
         * per settled scroll.
         */
        private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refresh()
                }
            }
        }

        override fun createModuleData(): LaneData? {
            // only the episodes currently visible in the list are reported
            val firstVisibleItem = ListRanges.firstVisiblePosition(seasonEpisodesView!!.episodesViewList)
            val lastVisibleItem = ListRanges.lastVisiblePosition(seasonEpisodesView!!.episodesViewList)
            // The end is passed as last plus one: with positions 2 to 5 visible, getItemsRange(2,
            // 6) is called. Items that are not LeanCover are dropped. Each remaining item gets its
            // joined texts, or an empty title, and a 1-based episode number from indexOf.
            return seasonEpisodesView!!.getItemsRange(firstVisibleItem, lastVisibleItem + 1)?.let { episodeList ->
                val episodeData = episodeList.filterIsInstance<LeanCover>().map { EpisodeData(buildImage(it), it.texts?.let { text -> CoverTextUtils.joinTexts(text) }
                        ?: "", seasonEpisodesView!!.indexOf(it) + 1, buildDuration(it)) }
                // An empty result gives no module data at all rather than an empty lane.
                if (episodeData.isNotEmpty()) {
                    // Position is -1 when the view has no module id or no listener is set;
                    // otherwise it is whatever positionOf returns.
                    val position = seasonEpisodesView!!.moduleId?.let { id -> laneModulePositionListener?.positionOf(id) } ?: -1
                    // Only the first item decides the lane type: seasonlane if it is an
                    // EpisodeCover, otherwise no type.
                    val isStaticLane = episodeList.firstOrNull() is EpisodeCover
                    val type = if (isStaticLane) "seasonlane" else null
                    return@let LaneData(episodeData, laneIndex, seasonEpisodesView!!.seasonViewTitle.text.toString(), position, type)
                }
                return@let null
            }
        }

        /**
         * Always -1 for this holder, and passed as the lane index in LaneData.
         */
        override val laneIndex: Int
            get() = -1
    }
}
