/*
 * Presents hero lanes as a looping carousel of fullscreen cards. The constructor maps each cover
 * class to its card presenter, binding sets up the grid, and unbinding clears the presenter's
 * shared RxJava subscriptions. The ViewHolder moves the grid far into the looped range, so raw
 * grid positions must be reduced modulo the real item count to get a page or index. It also
 * switches grid padding and clipping for two-item lanes, restoring the values captured at
 * construction otherwise, and tints the background gradient from a hero color.
 */
package de.ixviren.ui.tv.presenter.lanes

import a80.LaneLayout
import a80.PlaceholderCover

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.leanback.widget.ClassPresenterSelector

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R
import de.ixviren.ui.tv.GradientImageView
import de.ixviren.ui.tv.presenter.cards.LiveHeroCardPresenter
import de.ixviren.ui.tv.presenter.cards.PageTeaserPresenter
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.view.CarouselHeroLaneView
import de.ixviren.ui.tv.view.LaneGridView
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PageTeaserCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.VideoCover

import g80.CompilationCoverPresenter
import g80.FullscreenHeroEventCardPresenter
import g80.FullscreenHeroMoviesCardPresenter
import g80.FullscreenHeroSeriesCardPresenter
import g80.FullscreenHeroVideoCardPresenter
import g80.HeroPlaylistCardPresenter
import g80.PlaceholderCardPresenter

import gg0.gone
import gg0.visible

import io.reactivex.disposables.CompositeDisposable

import j80.LanePositionListener

import kj0.ContentItem
import kj0.LaneItem

import of0.LaneType

/**
 * Laneview Presenter for all lanes that are of [LaneType.HERO_LANE].
 */
class CarouselHeroLanePresenter(context: Context, lanePositionListener: LanePositionListener) : BaseLanePresenter<CarouselHeroLanePresenter.ViewHolder>(context, lanePositionListener) {
    /**
     * The video and CoverItem card presenters receive the presenter's composite disposable, so the
     * subscriptions they add are all cleared together in onUnbindViewHolder.
     */
    init {
        ClassPresenterSelector().apply {
            addClassPresenter(PlaceholderCover::class.java, PlaceholderCardPresenter(context))

            addClassPresenter(SeriesCover::class.java, FullscreenHeroSeriesCardPresenter(context))
            addClassPresenter(MovieCover::class.java, FullscreenHeroMoviesCardPresenter(context))
            addClassPresenter(CompilationCover::class.java, CompilationCoverPresenter(context))
            addClassPresenter(PageTeaserCover::class.java, PageTeaserPresenter(context))
            addClassPresenter(TeaserCover::class.java, LiveHeroCardPresenter(context))
            // Video/Events
            addClassPresenter(VideoCover::class.java, FullscreenHeroVideoCardPresenter(context, getCompositeDisposable()))
            addClassPresenter(CoverItem::class.java, FullscreenHeroEventCardPresenter(context, getCompositeDisposable()))
            // Playlists
            addClassPresenter(PlaylistCover::class.java, HeroPlaylistCardPresenter(context))
            setPresenterSelector(this)
        }
    }

    /**
     * Falls back to WRAP_CONTENT when there is no context to read the dimension from.
     */
    override fun getRowHeight(): Int = getContext()?.resources?.getDimensionPixelSize(R.dimen.hero_lane_row_height)
            ?: WRAP_CONTENT

    /**
     * Hero lanes supply no LaneLayout for any module.
     */
    override fun createLaneLayout(laneModule: ContentItem<*>?): LaneLayout? = null

    override fun createViewHolder(parent: ViewGroup): ViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.carousel_hero_lane_view_holder, parent, false).let(::ViewHolder)

    override fun onBindViewHolder(holder: ViewHolder, item: LaneItem?) {
        super.bindLane(holder, item)
        holder.getLaneGridView().setHasFixedSize(true)
        holder.onLaneBound()
    }

    /**
     * clear disposes every subscription added so far but, unlike dispose, leaves the
     * CompositeDisposable usable for the next bind.
     */
    override fun onUnbindViewHolder(holder: ViewHolder, item: LaneItem?) {
        super.onUnbindViewHolder(holder, item)
        getCompositeDisposable().clear()
        holder.onLaneUnbound()
    }

    override fun getDisposable(): CompositeDisposable? = getCompositeDisposable()

    class ViewHolder(view: View) : BaseLanePresenter.ViewHolder(view) {

        override fun isLooping(): Boolean {
            return true
        }

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.hero_lane_view)
        lateinit var heroLaneView: CarouselHeroLaneView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.hero_lane_view_grid)
        lateinit var heroLaneViewGrid: LaneGridView

        override fun getImageView(): ImageView? {
            return null
        }

        override fun getLaneGridView(): LaneGridView = heroLaneView.laneGridView

        override fun getGradientView(): GradientImageView = heroLaneView.backgroundGradient

        override fun getTitleView(): TextView? {
            return null
        }

        // A null color leaves the gradient as it is. Otherwise the color is mixed half and half
        // with black and drawn bottom to top at full strength; for example, white 0xFFFFFFFF
        // becomes 0xFF7F7F7F.
        override fun applyHeroTint(color: Int?) {
            color?.let {
                with(getGradientView()) {
                    updateGradient(GradientImageView.GradientPosition.BOTTOM_TO_TOP, ColorUtils.blendARGB(ContextCompat.getColor(this@ViewHolder.a.context, android.R.color.black), it, 0.5f), 1f)
                }
            }
        }

        // This block must stay above the default* fields. Kotlin runs initializers in declaration
        // order, and reading heroLaneViewGrid before ButterKnife.bind throws
        // UninitializedPropertyAccessException.
        init {
            ButterKnife.bind(this, view)
            setLaneType(LaneType.HERO_LANE)
        }

        // Snapshot of the grid's inflated padding and clipping. It is used to undo the two-item
        // setup when the same holder later shows a lane of another size.
        private val defaultPaddingLeft = heroLaneViewGrid.paddingLeft
        private val defaultPaddingTop = heroLaneViewGrid.paddingTop
        private val defaultPaddingRight = heroLaneViewGrid.paddingRight
        private val defaultPaddingBottom = heroLaneViewGrid.paddingBottom
        private val defaultClipChildren = heroLaneViewGrid.clipChildren
        private val defaultClipToPadding = heroLaneViewGrid.clipToPadding

        override fun updateItems(objects: List<Any>) {
            super.updateItems(objects)

            // This runs only while the grid is still at position 0 and the lane has more than two
            // items. The target is a multiple of the size, so 5 items land at 50000, which reduces
            // to index 0.
            if (objects.size > 2 && getLaneGridView().selectedPosition == 0) {
                // start far into the looping range
                getLaneGridView().G1(10000 * objects.size)
            }

            // Exactly two items get horizontal carousel padding, no vertical padding and no
            // clipping, so cards can draw into the padding. Every other size, including one or
            // zero, gets the snapshot values back.
            if (objects.size == 2) {
                with(heroLaneViewGrid) {
                    setPadding(context.resources.getDimensionPixelOffset(R.dimen.carousel_grid_padding), 0, context.resources.getDimensionPixelOffset(R.dimen.carousel_grid_padding), 0)
                    clipChildren = false
                    clipToPadding = false
                }
            } else {
                with(heroLaneViewGrid) {
                    setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
                    clipChildren = defaultClipChildren
                    clipToPadding = defaultClipToPadding
                }
            }
            // This receives the raw grid position, not the modulo index.
            heroLaneView.updateDotsAndLayout(objects.size, getLaneGridView().selectedPosition)
        }

        override fun updateBottomSpace(items: List<Any>) {
            super.updateBottomSpace(items)
            // Any placeholder hides the bottom space, while an empty list shows it.
            if (items.any { item -> item is PlaceholderCover }) {
                heroLaneView.getBottomSpaceHolder().gone()
            } else {
                heroLaneView.getBottomSpaceHolder().visible()
            }
        }

        // A null adapter counts as one item. With 5 real items at position 50003, 50003 % 5 = 3,
        // so the page is 4. A real count of 0 makes the remainder throw ArithmeticException.
        override fun getPageNumber(): Int {
            val selectedPosition = getLaneGridView().selectedPosition
            val overallItems = getItemAdapter()?.getRealItemCount() ?: 1
            return (selectedPosition % overallItems) + 1
        }

        // This is the same reduction as getPageNumber without the +1, so position 50003 with 5
        // items gives index 3.
        override fun getSelectedIndex(): Int {
            val selectedPosition = getLaneGridView().selectedPosition
            val overallItems = getItemAdapter()?.getRealItemCount() ?: 1
            return selectedPosition % overallItems
        }
    }

    companion object
}
