/*
 * Base presenter for cards whose holder carries an innerContainer tinted from the item's colour.
 * applyVibrantColor runs the superclass step, shows the container and tints its background with
 * the item's parsed vibrant colour. hideInnerContainer instead applies the superclass default
 * colour and hides the container. Both dereference innerContainer with !!, so the holder's binding
 * must have run first.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import butterknife.BindView
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.Cover
import views.ViewUtils

@Suppress("UnnecessaryAbstractClass")
abstract class VibrantBaseCardPresenter<THolder : VibrantBaseCardPresenter.ViewHolder, TItem>
constructor(context: Context) : CardPresenter<THolder, TItem>(context) {

    init {
        configure(28)
    }

    open fun hideInnerContainer(it: CardPresenter.ModuleDataWrapper?, holder: THolder, item: TItem?) {
        super.setDefaultCardColor(it, holder, item)
        ViewUtils.hide(holder.innerContainer!!)
    }

    override fun applyVibrantColor(it: CardPresenter.ModuleDataWrapper?, holder: THolder, item: TItem?) {
        super.applyVibrantColor(it, holder, item)
        ViewUtils.show(holder.innerContainer!!)

        // Items that are not a Cover, or that have no vibrantColor, give null, which
        // applyBackgroundColor turns into gray_dark.
        val color: Int? = (item as? Cover)?.vibrantColor?.let { ColorParser.parseColor(it) }

        applyBackgroundColor(color, holder.view.context, holder.innerContainer!!)
    }

    abstract class ViewHolder protected constructor(itemView: View) : CardPresenter.BaseViewHolder(itemView) {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.inner_container)
        var innerContainer: View? = null

    }

    protected fun applyBackgroundColor(
        color: Int? = null,
        context: Context,
        backgroundView: View,
        porterDuffMode: PorterDuff.Mode = PorterDuff.Mode.SRC_OVER
    ) {
        // A view with no background drawable is left unchanged. The colour filter uses SRC_OVER
        // unless the caller passes another mode.
        backgroundView.background?.let {
            @ColorInt val col = color ?: ContextCompat.getColor(
                context,
                R.color.gray_dark
            )
            it.setColorFilter(
                col,
                porterDuffMode
            )
        }
    }

    companion object
}
