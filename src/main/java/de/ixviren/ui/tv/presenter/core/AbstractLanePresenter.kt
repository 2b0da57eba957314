/*
 * Base for lane presenters whose holder layout contains an AbstractLaneView. The constructor
 * registers the shared card presenters in one ClassPresenterSelector. Holder creation pushes the
 * subclass's window alignment offset into the lane view, and binding fills the lane title. The
 * nested ViewHolder routes the image, grid, title and gradient getters to laneView, and picks a
 * gradient direction from a card's position in the lane.
 */
package de.ixviren.ui.tv.presenter.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.v_2
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import de.ixviren.ui.R
import de.ixviren.ui.state.StateHolder
import de.ixviren.ui.tv.GradientImageView
import de.ixviren.ui.tv.view.AbstractLaneView
import de.ixviren.ui.tv.view.LaneGridView

import j80.LanePositionListener

import kj0.ContentItem
import kj0.LaneItem

/**
 * Base presenter for lanes whose view holder wraps an [AbstractLaneView].
 */
abstract class AbstractLanePresenter<THolder : AbstractLanePresenter.ViewHolder>(context: Context, lanePositionListener: LanePositionListener?, protected val state: StateHolder? = null) : BaseLanePresenter<THolder>(context, lanePositionListener) {
    /**
     * Each add*Presenter helper registers its card presenter on this same selector before it is
     * installed, so every subclass shares one set of card types.
     */
    init {
        ClassPresenterSelector().apply {
            addSeriesPresenter(this)
            addMoviePresenter(this)
            addCompilationPresenter(this)
            addEpisodePresenter(this)
            addClipPresenter(this)
            addTeaserPresenter(this)
            addPlaylistPresenter(this)
            addChannelPresenter(this)
            setPresenterSelector(this)
        }
    }

    /**
     * The base bindLane runs first. A non-null item must be a ContentItem, or the cast throws
     * ClassCastException. A null item leaves the title from the previous bind in place.
     */
    override fun onBindViewHolder(holder: THolder, item: LaneItem?) {
        super.bindLane(holder, item)

        if (item != null) {
            val laneModule = item as ContentItem<*>
            holder.getTitleView()?.apply {
                text = laneModule.title
                contentDescription = item.type()
            }
        }
    }

    /**
     * The offset is applied only when the created holder's a is an AbstractLaneView. A null holder
     * or any other view type skips it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): v_2.a_2? {
        return super.onCreateViewHolder(parent, recycledViewPool)?.apply {
            (a as? AbstractLaneView)?.setWindowAlignmentOffset(getWindowAlignmentOffset())
        }
    }

    /**
     * @return positive or negative Int which will be used as a offset from the current alignment point of the lane
     */
    abstract fun getWindowAlignmentOffset(): Int

    abstract class ViewHolder(view: View) : BaseLanePresenter.ViewHolder(view) {

        @BindView(R.id.lane_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneView: AbstractLaneView

        override fun getImageView(): ImageView = laneView.artLogo

        override fun getLaneGridView(): LaneGridView = laneView.grid

        override fun getTitleView(): TextView = laneView.titleView

        override fun getGradientView(): GradientImageView = laneView.backgroundGradient

        /**
         * A null total does nothing. The when takes the first branch that matches, so with total 3
         * index 0 gets LEFT_TO_RIGHT, index 1 CENTER and index 2 RIGHT_TO_LEFT. With total 1,
         * index 0 takes the first branch. Indices outside 0 until total change nothing.
         */
        override fun applyGradient(index: Int, total: Int?, color: Int) {
            with(getGradientView()) {
                if (total != null) {
                    when (index) {
                        0 -> setGradient(GradientImageView.GradientPosition.LEFT_TO_RIGHT, color)
                        in 1 until total - 1 -> setGradient(GradientImageView.GradientPosition.CENTER, color)
                        total - 1 -> {
                            setGradient(GradientImageView.GradientPosition.RIGHT_TO_LEFT, color)
                            // This holds only for the last card of a 21-item lane, which gets a
                            // white overlay at 0.2 on top of its right-to-left gradient.
                            if (20 == index) {
                                updateGradient(GradientImageView.GradientPosition.RIGHT_TO_LEFT, ContextCompat.getColor(this@ViewHolder.a.context, R.color.white), 0.2f)
                            }
                        }
                    }
                }
            }
        }
    }
}
