/*
 * Presents featured lanes whose series and movie covers are drawn by FeaturedLaneCardPresenter.
 * Creating a holder inflates the featured layout and turns on full brightness on focus. Each bind
 * repeats that, sets the lane type and copies the module title into the title view. The ViewHolder
 * has no art logo or gradient, and it takes its grid and title from the bound FeaturedLaneView.
 */
package de.ixviren.ui.tv.presenter.lanes

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.ClassPresenterSelector

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R
import de.ixviren.ui.tv.GradientImageView
import de.ixviren.ui.tv.presenter.cards.FeaturedLaneCardPresenter
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.view.FeaturedLaneView
import de.ixviren.ui.tv.view.LaneGridView
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover

import j80.LanePositionListener

import kj0.ContentItem
import kj0.LaneItem

import of0.LaneType

/**
 * Presenter for all lanes, that are of [LaneType.FEATURED_LANE].
 */
class FeaturedLanePresenter(context: Context, lanePositionListener: LanePositionListener) : BaseLanePresenter<FeaturedLanePresenter.ViewHolder>(context, lanePositionListener) {

    /**
     * Reported by getMaxCount; at Int.MAX_VALUE it sets no practical cap on the number of cards.
     */
    private var maxCount: Int = Int.MAX_VALUE

    init {
        // Each cover class gets its own FeaturedLaneCardPresenter instance. Covers of other
        // classes find no entry here unless they subclass one of these two.
        val presenterSelector = ClassPresenterSelector()
                .addClassPresenter(SeriesCover::class.java, FeaturedLaneCardPresenter(context))
                .addClassPresenter(MovieCover::class.java, FeaturedLaneCardPresenter(context))
        setPresenterSelector(presenterSelector)
    }

    override fun getMaxCount(): Int = maxCount

    override fun getRowHeight(): Int = getContext()?.resources?.getDimensionPixelSize(R.dimen.featured_lane_row_height)
            ?: WRAP_CONTENT

    /**
     * The inflated holder's a must be a FeaturedLaneView, or the cast throws ClassCastException.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.featured_lane_view_holder, parent, false).let(::ViewHolder).apply {
        (a as FeaturedLaneView).makeFullBrightOnFocus()
    }

    /**
     * A non-null item must be a ContentItem for the title cast. A null item keeps the previous
     * title.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: LaneItem?) {
        super.bindLane(holder, item)

        with(holder) {
            getLaneGridView().setHasFixedSize(true)
            setLaneType(LaneType.FEATURED_LANE)
            laneView.makeFullBrightOnFocus()
            if (item != null) {
                getTitleView().text = (item as ContentItem<*>).title
            }
        }
    }

    class ViewHolder(view: View) : BaseLanePresenter.ViewHolder(view) {

        /**
         * ButterKnife.bind assigns laneView. The grid and title getters throw
         * UninitializedPropertyAccessException if they are used before this runs.
         */
        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Returning null here and from getGradientView means this lane has neither an art logo nor
         * a gradient view.
         */
        override fun getImageView(): ImageView? {
            return null
        }

        override fun getGradientView(): GradientImageView? {
            return null
        }

        override fun getLaneGridView(): LaneGridView = laneView.grid

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_view)
        lateinit var laneView: FeaturedLaneView
        override fun getTitleView(): TextView = laneView.titleView
    }
}
