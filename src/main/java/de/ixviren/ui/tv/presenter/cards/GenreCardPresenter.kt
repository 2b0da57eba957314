/*
 * Presents genre cards in a Leanback lane, loading each cover's primary image and title into an
 * inflated card and restyling the card as focus moves. The base presenter's focus callbacks go to
 * the view holder, which tints the inner container, rebuilds the bottom gradient in an accent
 * color and animates the title's bottom padding. On focus the accent is the cover's vibrant color,
 * or dark gray if there is none; on unfocus the darker card gray is used. Selection also sends a
 * tracking event with the cover's title, asset id and object type.
 */
package de.ixviren.ui.tv.presenter.cards

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.imageUrl
import de.renmezo.pluggable.core.apollo.parseColor
import de.renmezo.pluggable.core.cover.Cover2
import de.renmezo.pluggable.core.cover.titleText

import tracking.TrackingEvent
import tracking.TrackingPayload

import imageloading.loadImage

class GenreCardPresenter(context: Context) :
    CardPresenter<GenreCardPresenter.ViewHolder, Cover2>(context) {

    /**
     * The views are bound by ButterKnife in the init block, so the lateinit fields can be used
     * only after construction has finished.
     */
    inner class ViewHolder(view: View) : CardPresenter.BaseViewHolder(view) {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_image)
        lateinit var laneItemImage: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_title)
        lateinit var laneItemTitle: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.bottom_gradient)
        lateinit var bottomGradient: View

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.inner_container)
        lateinit var innerContainer: View

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * A null cover changes nothing, so the image and title keep whatever they showed before.
         */
        fun bind(content: Cover2?) {
            content?.run {
                laneItemImage.loadImage(images?.imageUrl(Image.ImageType.PRIMARY))
                laneItemTitle.text = texts?.titleText()
            }
        }

        /**
         * Holds the running padding animation so the next focus change can cancel it before
         * starting its own.
         */
        private var paddingAnimator: AnimatorSet? = null

        /**
         * The animation starts from the title's current bottom padding, so an interrupted change
         * carries on from where it stopped. For example, if focus is lost halfway through growing
         * to the focus padding, the new animation runs from that halfway value down to the unfocus
         * padding. Cancelling first stops two animators from writing the padding at once.
         */
        private fun animatePadding(onFocusState: Boolean) {
            paddingAnimator?.cancel()
            val animList: MutableList<Animator> = mutableListOf()
            val paddingRes =
                if (onFocusState) R.dimen.genre_focus_padding else R.dimen.genre_unfocus_padding

            // With no context or no resources, the target padding is 0 px.
            val padding: Int = this@GenreCardPresenter.context()
                ?.let { it.resources?.getDimensionPixelOffset(paddingRes) } ?: 0

            ValueAnimator.ofInt(laneItemTitle.paddingBottom, padding).apply {
                addUpdateListener { applyAnimatedPadding(this@ViewHolder, it) }
                animList.add(this)
            }

            paddingAnimator = AnimatorSet().apply {
                duration = ANIMATION_TIME
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(animList)
                start()
            }
        }

        /**
         * Only the bottom padding changes; left, top and right are read back from the title each
         * frame. The cast to Int matches the ofInt animator.
         */
        private fun applyAnimatedPadding(holder: ViewHolder, animator: ValueAnimator?) {
            laneItemTitle.setPadding(
                holder.laneItemTitle.paddingLeft,
                holder.laneItemTitle.paddingTop,
                holder.laneItemTitle.paddingRight,
                animator?.animatedValue as Int
            )
        }

        fun recycle() {
        }

        /**
         * Uses the card gray for both the gradient and the tint, so an unfocused card ignores the
         * cover's own color.
         */
        fun unfocus() {
            updateGradient(getDarkCardColor(), false)
            applyTint(getDarkCardColor())
            animatePadding(false)
        }

        fun focus(content: Cover2?) {
            updateGradient(resolveAccentColor(content), true)
            applyTint(resolveAccentColor(content))
            animatePadding(true)
        }

        private fun getDarkCardColor(): Int {
            return ContextCompat.getColor(view.context, R.color.gray_dark_card)
        }

        private fun getDarkColor(): Int {
            return ContextCompat.getColor(view.context, R.color.gray_dark)
        }

        private fun resolveAccentColor(content: Cover2?): Int {
            // A cover without a vibrant color, or no cover at all, falls back to the gray_dark
            // resource.
            return content?.vibrantColor?.let { parseColor(it) } ?: getDarkColor()
        }

        private fun applyTint(accentColor: Int) {
            // SRC_OVER draws the accent color over the container background. If the container has
            // no background, nothing is tinted.
            innerContainer.background?.setColorFilter(accentColor, PorterDuff.Mode.SRC_OVER)
        }

        /**
         * The background is cleared first, so if the resource is not a GradientDrawable the strip
         * stays empty. mutate() gives this view its own drawable state, so changing the colors
         * does not alter other drawables loaded from the same resource. The gradient runs from the
         * solid accent color to the same color with alpha 0.
         */
        private fun updateGradient(accentColor: Int, onFocusState: Boolean) {
            bottomGradient.background = null
            val bottomFocusGradientDrawable =
                ContextCompat.getDrawable(
                    view.context,
                    if (onFocusState) R.drawable.genre_bottom_focus_gradient else R.drawable.genre_bottom_unfocus_gradient
                )?.mutate() as? GradientDrawable

            bottomFocusGradientDrawable?.run {
                colors = intArrayOf(accentColor, ColorUtils.setAlphaComponent(accentColor, 0))
                bottomGradient.background = bottomFocusGradientDrawable
            }
        }

    }

    override fun bindItem(
        data: ModuleDataWrapper?,
        viewHolder: ViewHolder,
        content: Cover2?
    ) {
        viewHolder.bind(content)


    }

    /**
     * The base class tracks the selection first; an extra event is sent only when a cover is
     * present.
     */
    override fun trackItemSelected(
        data: ModuleDataWrapper?,
        viewHolder: ViewHolder,
        content: Cover2?
    ) {
        super.trackItemSelected(data,viewHolder,content)

        content?.let { cover ->
            tracker().track(
                TrackingEvent(
                    trackingPayload = TrackingPayload(
                        generalDescription = cover.texts?.titleText(), assetId = cover.assetId(), objectType = cardConfig().objectType().name
                    )
                )
            )
        }
    }

    override fun onItemUnfocused(
        data: ModuleDataWrapper?,
        viewHolder: ViewHolder,
        content: Cover2?
    ) {
        super.onItemUnfocused(data, viewHolder, content)
        viewHolder.unfocus()

    }

    override fun onItemFocused(
        data: ModuleDataWrapper?,
        viewHolder: ViewHolder,
        content: Cover2?
    ) {
        super.onItemFocused(data, viewHolder, content)

        viewHolder.focus(content)
    }

    override fun onItemRecycled(
        data: ModuleDataWrapper?,
        viewHolder: ViewHolder,
        content: Cover2?
    ) {
        super.onItemRecycled(data, viewHolder, content)

        viewHolder.recycle()
    }

    /**
     * The view is inflated without attaching it, because the list attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.genre_lane_item_view, parent, false)
        return ViewHolder(view)
    }

    companion object {
        /**
         * The padding animation lasts 200 ms.
         */
        private const val ANIMATION_TIME = 200L
    }
}
