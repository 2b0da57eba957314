/*
 * Colors a card by focus. On focus the inner container is shown and the card's gradient and the
 * container's tint take the item's vibrant color, or gray_dark if it has none. On unfocus
 * gray_dark_card is applied and the container is hidden. Subclasses supply backgroundView and must
 * have innerContainer bound before any focus change reaches setGradientColor.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import butterknife.BindView
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.Cover
import views.ViewUtils

abstract class VibrantBaseCardPresenterNewMeta<THolder : VibrantBaseCardPresenterNewMeta.ViewHolder, TItem : Any?>(context: Context) : CardPresenter<THolder, TItem>(context) {

    companion object {}

    init {
        spanSize = 28
    }

    override fun onItemUnfocused(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: THolder, item: TItem) {
        super.onItemUnfocused(moduleDataWrapper, holder, item)
        // context is nullable here. When it is null the focused color stays, but the container is
        // still hidden.
        context?.let {
            holder.setGradientColor(ContextCompat.getColor(it, R.color.gray_dark_card))
        }
        ViewUtils.hide(holder.innerContainer)
    }

    override fun onItemFocused(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: THolder, item: TItem) {
        super.onItemFocused(moduleDataWrapper, holder, item)
        ViewUtils.show(holder.innerContainer)
        // This is false when item is not a Cover, has no vibrantColor, or ColorParser returns
        // null. All three cases fall back to gray_dark.
        val successfullyParsed = ((item as? Cover)?.vibrantColor)?.let {
            ColorParser.parseColor(it)?.let { color ->
                holder.setGradientColor(color.toInt())
                true
            }
        } ?: false
        if (!successfullyParsed) {
            holder.setGradientColor(ContextCompat.getColor(holder.view.context, R.color.gray_dark))
        }
    }

    abstract class ViewHolder(view: View) : CardPresenter.BaseViewHolder(view) {

        abstract val backgroundView: View

        @BindView
        @SuppressLint("NonConstantResourceId")
        lateinit var innerContainer: View

        fun setGradientColor(color: Int) {
            // mutate() gives this card its own drawable state, so setting colors does not change
            // the card_gradient drawable that other cards share.
            val gradientDrawable =
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_gradient
                )?.mutate() as? GradientDrawable
            // With stops color, color, transparent, the first half is solid and the color fades
            // out only over the second half.
            val gradientColors = intArrayOf(
                color,
                color,
                Color.TRANSPARENT
            )

            gradientDrawable?.colors = gradientColors

            // The background is cleared first. If the drawable is missing or is not a
            // GradientDrawable, the view is left with no background rather than the previous
            // card's color.
            backgroundView.background = null
            gradientDrawable?.let {
                backgroundView.background = it
            }
            // innerContainer needs a background drawable here. The color is painted over it with
            // SRC_OVER.
            innerContainer.background.setColorFilter(
                color,
                PorterDuff.Mode.SRC_OVER
            )
        }
    }
}
