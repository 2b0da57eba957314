/*
 * Shows teaser covers as collection cards, each with a lane image and a title, and opens a
 * collection detail screen for a card's path when it is selected. Focus is shown through colour:
 * applyVibrantColor tints the inner container and the bottom gradient with the cover's parsed
 * vibrant colour, and applyDefaultColor puts both back to the dark card gray. The holder exposes
 * innerContainer and bottomGradient as its containerView and gradientView, and ButterKnife fills
 * those views when the holder is built.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import collectiondetail.CollectionDetailArgs
import collectiondetail.CollectionDetailDestination
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import de.renmezo.pluggable.core.apollo.parse
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.getTitle
import de.renmezo.pluggable.core.cover.getUrl
import teasercard.TeaserCardBindingFactory
import viewutils.bindImageUrl

class CollectionCardPresenter(
    context: Context,
) : CardPresenter<CollectionCardPresenter.ViewHolder, TeaserCover>(context) {

    override fun bindItem(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: TeaserCover?) {
        holder.bind(item)
    }

    override fun onItemSelected(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: TeaserCover?) {
        super.onItemSelected(moduleDataWrapper, holder, item)
        // Selection navigates only when both the item and its path are non-null, so a cover
        // without a path does nothing.
        item?.let {
            it.path?.let { path ->
                navigator.navigate(
                    CollectionDetailDestination(
                        CollectionDetailArgs(
                            TeaserCardBindingFactory.create().copy(
                                path,
                                title = it.texts?.getTitle() ?: "Collection Detail",
                                trackingId = trackingContext.id,
                            ),
                            forceFetch = true
                        )
                    )
                )
            }
        }
    }

    override fun applyDefaultColor(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: TeaserCover?) {
        // The superclass colouring runs first, and then the holder overrides the gradient and the
        // tint with the unfocused gray.
        super.applyDefaultColor(moduleDataWrapper, holder, item)
        holder.applyUnfocusedState()
    }

    override fun applyVibrantColor(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: TeaserCover?) {
        // The focused styling is applied after the base vibrant handling, so the holder's gradient
        // and tint are the last ones set.
        super.applyVibrantColor(moduleDataWrapper, holder, item)

        holder.applyFocusedState(item)
    }

    override fun onUnbindItem(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: TeaserCover?) {
        super.onUnbindItem(moduleDataWrapper, holder, item)
        holder.clearState()
    }

    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.collection_lane_item_view, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : FocusCardPresenter.ViewHolder(view) {

        @BindView(R.id.lane_item_image)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemImage: ImageView

        @BindView(R.id.lane_item_title)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemTitle: TextView

        @BindView(R.id.bottom_gradient)
        @SuppressLint("NonConstantResourceId")
        lateinit var bottomGradient: View

        @BindView(R.id.inner_container)
        @SuppressLint("NonConstantResourceId")
        lateinit var innerContainer: ConstraintLayout

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * These getters resolve the colour from the view's context on every access instead of
         * caching it.
         */
        private val grayDarkCardColor: Int
            get() = ContextCompat.getColor(view.context, R.color.gray_dark_card)

        private val grayDarkColor: Int
            get() = ContextCompat.getColor(view.context, R.color.gray_dark)

        /**
         * A null cover, a null vibrantColor or a null parse result all fall back to grayDarkColor,
         * which differs from the unfocused gray_dark_card.
         */
        private fun TeaserCover?.resolveVibrantColor(): Int {
            return this?.vibrantColor?.parse() ?: grayDarkColor
        }

        private fun tintBackground(color: Int) {
            // SRC_OVER draws the colour on top of the drawable, so an opaque colour hides it
            // entirely. Nothing happens when the container has no background.
            innerContainer.background?.setColorFilter(color, PorterDuff.Mode.SRC_OVER)
        }

        private fun bindImage(cover: TeaserCover) {
            val imageUrl = cover.images?.getUrl(CoverImageType.COLLECTION_LANE)
            laneItemImage.bindImageUrl(imageUrl)
        }

        // Fades the bottom gradient from the given color to fully transparent.
        private fun applyGradient(color: Int, onFocusState: Boolean) {
            // The old background is cleared first, so if the drawable is missing or is not a
            // GradientDrawable, the view ends up with no gradient rather than a stale one.
            bottomGradient.background = null
            val drawableRes = if (onFocusState) R.drawable.genre_bottom_focus_gradient else R.drawable.genre_bottom_unfocus_gradient
            // mutate() gives this view its own drawable state, so changing its colors does not
            // affect other views that use the same resource.
            val drawable = ContextCompat.getDrawable(view.context, drawableRes)?.mutate() as? GradientDrawable
            drawable?.apply {
                // The end colour keeps the same RGB with alpha 0, for example 0xFF336699 to
                // 0x00336699, so the fade does not drift toward black.
                colors = intArrayOf(color, ColorUtils.setAlphaComponent(color, 0))
                bottomGradient.background = drawable
            }
        }

        /**
         * The base holder receives the inner container and the gradient view rather than the root
         * view.
         */
        override val containerView: View get() = innerContainer
        override val gradientView: View get() = bottomGradient

        fun bind(cover: TeaserCover?) {
            // A null cover leaves the previous image and title in place.
            cover?.let {
                bindImage(it)
                laneItemTitle.text = it.texts?.getTitle()
            }
        }

        fun applyUnfocusedState() {
            // The unfocused state uses gray_dark_card for both the gradient and the tint, whatever
            // the cover.
            applyGradient(grayDarkCardColor, false)
            tintBackground(grayDarkCardColor)
        }

        fun applyFocusedState(cover: TeaserCover?) {
            // The focused state uses the cover's vibrant colour for both the gradient and the
            // tint, falling back to gray_dark.
            applyGradient(cover.resolveVibrantColor(), true)
            tintBackground(cover.resolveVibrantColor())
        }

        fun clearState() {

        }
    }
}
