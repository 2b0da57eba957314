/*
 * Shows playlist covers as cards in a TV lane and restyles them on focus. onCreateViewHolder
 * inflates the card and onBindViewHolder fills its image, title and bottom text. Focus callbacks
 * switch each holder between a gray unfocused look and a look built from the cover's vibrant
 * colors, and they animate the bottom text padding. Each holder keeps its running animation in
 * animatorSet, so a later focus change or an unbind can cancel it. When an item is bound, the
 * presenter also navigates with a lane item built from the cover's playlist item and reports the
 * card's lane position to laneBinder.
 */
package de.ixviren.ui.tv.presenter.cards

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.BaseViewHolder
import de.ixviren.ui.tv.presenter.core.CardPresenter.ItemPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import de.ixviren.ui.tv.presenter.core.LaneHolder.ItemHolder
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CoverItemFactory
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.PlaylistCover
import navigation.LaneItemContent
import navigation.LaneItemWrapper
import imageloading.ImageBinder
import content.ContentItem

class PlaylistCardPresenter(context: Context) : CardPresenter<PlaylistCardPresenter.ViewHolder, PlaylistCover?>(context), ItemPresenter<Any?, Any?> {

    override fun onViewAttached(model: Any?, view: View) {}

    /**
     * The base call gets the wrapper with this presenter attached. A null item returns early, so
     * neither navigation nor trackLaneItem runs for it.
     */
    override fun onItemBound(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: PlaylistCover?) {
        super.onItemBound(moduleDataWrapper?.withPresenter(presenter = this), holder, item)
        val cover = item ?: return
        cover.playlistItem?.let {
            // Without a resume position or positionMs, the content starts from 0 ms.
            val position = it.resumePosition?.positionMs ?: 0L
            val title = item.texts?.let { text -> CoverTextUtils.titleText(text) }
            val backgroundColor = item.vibrantColor?.let(ColorParser::parseColor)
            val content = CoverItemFactory.create(it, position, backgroundColor, title)
            navigator.navigate(LaneItemWrapper(LaneItemContent(content)))
        }
        trackLaneItem(item, moduleDataWrapper?.laneHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.playlist_lane_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun onLaneAttached(model: Any?, laneHolder: Any?) {}
    override fun onBindViewHolder(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: PlaylistCover?) = holder.bindCover(item)

    override fun onItemUnfocused(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: PlaylistCover?) {
        super.onItemUnfocused(moduleDataWrapper, holder, item)
        holder.applyUnfocusedState()
    }

    override fun onItemFocused(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: PlaylistCover?) {
        super.onItemFocused(moduleDataWrapper, holder, item)
        holder.applyFocusedState(item)
    }

    override fun onItemUnbound(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: PlaylistCover?) {
        super.onItemUnbound(moduleDataWrapper, holder, item)
        holder.cancelAnimation()
    }

    /**
     * Binds tracking data only when the model is a PlaylistCover, the lane holder is an ItemHolder
     * and that holder has a contentItem; otherwise nothing is reported. Both the index computed
     * here and the listener's positionOf value go to laneBinder.
     */
    private fun trackLaneItem(model: Any?, laneHolder: Any?) {
        val lanePlaylistCover = model as? PlaylistCover
        val holder = laneHolder as? ItemHolder
        if (lanePlaylistCover != null && holder != null) holder.contentItem?.let { laneItemKey ->
            val contentItem = laneItemKey as? ContentItem
            // Is null when the holder has no lanePositionListener. An id not found stays -1 and is
            // passed on as is.
            val position = holder.lanePositionListener?.run {
                val index = indexOf(laneItemKey.id)
                // looping lanes wrap the index around the span count
                if (index != -1) holder.itemBridgeAdapter?.let {
                    // Example: index 7 in a looping adapter with spanCount 5 gives 7 mod 5 = 2. A
                    // null spanCount divides by 1, which gives 0. With no adapter, the raw index
                    // is kept.
                    if (it.isLooping) index.mod(holder.itemBridgeAdapter?.spanCount ?: 1) else index
                } ?: index else index
            }
            laneBinder.bind(lanePlaylistCover, position, contentItem?.index, contentItem?.id, holder.contentItem?.parentId, holder.lanePositionListener?.positionOf(laneItemKey.id),
                contentItem?.subtitle, holder.colors.backgroundColor, navigator.currentLane)
        }
    }

    /**
     * Holds the views of one card plus its padding animation. The views are lateinit and are only
     * usable after the ButterKnife binding in init.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_image)
        lateinit var laneItemImage: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_title)
        lateinit var laneItemTitle: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_bottom_text)
        lateinit var laneBottomText: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.gradient)
        lateinit var gradient: View

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.inner_container)
        lateinit var innerContainer: View

        /**
         * Both colors are resolved from resources on first use, so an unfocused-only card never
         * loads the focused fallback.
         */
        private val grayDarkCardColor: Int by lazy {
            ContextCompat.getColor(view.context, R.color.gray_dark_card)
        }
        private val grayDarkColor: Int by lazy {
            ContextCompat.getColor(view.context, R.color.gray_dark)
        }

        /**
         * The current padding animation, kept so that a new focus change or onItemUnbound can stop
         * it before another one starts.
         */
        private var animatorSet: AnimatorSet? = null

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * A null cover leaves the previous (possibly recycled) content in place. The replay icon
         * appears only when isFullyWatched is exactly true; false or null shows the play icon.
         */
        fun bindCover(cover: PlaylistCover?) {
            cover ?: return
            ImageBinder.bind(laneItemImage, cover.images?.let { ColorParser.findImage(it, Image.ImageType.PRIMARY) })
            laneItemTitle.text = cover.texts?.let { CoverTextUtils.titleText(it) }
            laneBottomText.text = cover.texts?.let { CoverTextUtils.bottomText(it) }
            val isWatched = cover.isFullyWatched
            val drawableRes = if (isWatched == true) R.drawable.ic_replay_13dp else R.drawable.ic_play_13dp
            laneBottomText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        }

        /**
         * Unfocused cards use one flat gray for both the gradient view and the inner container,
         * and they shrink the bottom padding back.
         */
        fun applyUnfocusedState() {
            applyGradient(grayDarkCardColor, null, false)
            applyColorFilter(grayDarkCardColor)
            animatePadding(false)
        }

        fun applyFocusedState(coverData: PlaylistCover?) {
            // If the cover has no vibrant color, grayDarkColor is used. A null overlay makes
            // applyGradient fall back to a solid fill.
            applyGradient(resolveBackgroundColor(coverData), ColorParser.parseColor(coverData?.darkVibrantColor), true)
            applyColorFilter(resolveBackgroundColor(coverData))
            animatePadding(true)
        }

        fun cancelAnimation() {
            animatorSet?.cancel()
        }

        /**
         * A cover without vibrantColor, or a null cover, resolves to grayDarkColor.
         */
        private fun resolveBackgroundColor(cover: PlaylistCover?) = cover?.vibrantColor?.let { ColorParser.parseColor(it) } ?: grayDarkColor

        private fun applyColorFilter(color: Int) {
            // SRC_OVER draws the color on top of the background drawable, so an opaque color hides
            // it completely.
            innerContainer.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
        }

        private fun applyGradient(backgroundColor: Int, overlayColor: Int?, onFocusState: Boolean) {
            // Clears the previous drawable so that a gradient from an earlier focus does not
            // survive when a solid color is set.
            gradient.background = null
            // A two-color gradient is used only while focused and only when an overlay color
            // exists. Example: vibrant at the top fading to dark vibrant at the bottom.
            if (onFocusState && overlayColor != null) {
                val colors = intArrayOf(backgroundColor, overlayColor)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                gradient.background = gradientDrawable
            } else {
                gradient.setBackgroundColor(backgroundColor)
            }
        }

        private fun animatePadding(onFocusState: Boolean) {
            // Cancelling first keeps two animators from writing the padding at once.
            animatorSet?.cancel()
            val propertyUpdaters: MutableList<Animator> = ArrayList()
            val resources = view.context.resources
            val paddingResId = if (onFocusState) R.dimen.genre_focus_padding else R.dimen.genre_unfocus_padding
            val padding = resources.getDimensionPixelOffset(paddingResId)
            // Starting from the current paddingBottom lets an interrupted animation continue from
            // where it stopped. Example: refocusing at 10 px animates 10 px to the focus padding
            // over 200 ms.
            val valueAnimator = ValueAnimator.ofInt(laneBottomText.paddingBottom, padding)
            valueAnimator.addUpdateListener { ValueAnimator -> applyAnimatedPadding(this, ValueAnimator) }
            propertyUpdaters.add(valueAnimator)
            animatorSet = AnimatorSet().apply {
                duration = 200
            }
            animatorSet?.interpolator = AccelerateDecelerateInterpolator()
            animatorSet?.playTogether(propertyUpdaters)
            animatorSet?.start()
        }

        /**
         * Only the bottom padding follows the animated value; left, top and right are re-read and
         * kept.
         */
        private fun applyAnimatedPadding(holder: ViewHolder, valueAnimator: ValueAnimator) {
            holder.laneBottomText.setPadding(holder.laneBottomText.paddingLeft, holder.laneBottomText.paddingTop, holder.laneBottomText.paddingRight, valueAnimator.animatedValue as Int)
        }
    }

    companion object
}
