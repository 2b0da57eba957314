/*
 * Presents channel cards with a logo inside a lane. Binding the module item navigates with
 * tracking data built from the cover's id, path and text. Binding the item loads the logo centred
 * inside its view and makes the card square. bindVibrantColor always sets a dark gray card colour,
 * and applyVibrantColor separately paints the card background from the cover's parsed vibrant
 * colour, except on low-end devices.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.asText
import de.renmezo.pluggable.core.cover.imageUrl
import extensions.bind
import extensions.show
import pelvetec.PelvetecNavigation
import pelvetec.PelvetecTrackingData
import resources.DrawableLoader
import utils.DeviceUtils
import utils.inflate

class PelvetecCardPresenter(context: Context) :
        VibrantBaseCardPresenter<PelvetecCardPresenter.ViewHolder, ChannelCover>(context) {

    override fun onRecycleItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
        super.onRecycleItem(moduleDataWrapper, holder, item)
        // The holder's recycle hook runs after the base recycle.
        holder.onRecycle()
    }

    override fun bindVibrantColor(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
        holder.innerContainer.show()
        // Uses a fixed dark gray for every card; the cover's own colour is applied only in
        // applyVibrantColor.
        setCardColor(ContextCompat.getColor(holder.view.context, R.color.gray_dark_card), holder.view.context, holder.innerContainer)
    }

    override fun bindItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
        holder.bindCover(item)
    }

    override fun onBindModuleItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
        super.onBindModuleItem(moduleDataWrapper, holder, item)
        item?.let {
            // The cover's texts are flattened into one string, which also serves as the content
            // description.
            val trackingData = PelvetecTrackingData(it.id, it.path, it.texts?.asText())
            navigator.navigate(PelvetecNavigation(trackingData))
        }
    }

    override fun applyVibrantColor(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: ChannelCover?) {
        // On low-end devices the card keeps the colour from bindVibrantColor, with no layered
        // background.
        if (DeviceUtils.isLowEnd()) return

        item?.let {
            context?.also { context ->
                ColorParser.parse(it.vibrantColor)?.toInt()?.let { color ->
                    cardBackground.setColor(color)
                    // The resource must be a layer-list drawable, or this cast throws.
                    val background = DrawableLoader.getDrawable(context, R.drawable.pelvetec_overview_background) as LayerDrawable
                    cardBackground.setBackground(background, color)
                }

            }

        }
    }

    class ViewHolder(view: View) : VibrantBaseCardPresenter.ViewHolder(view) {
        @BindView(R.id.pelvetec_item_logo) @SuppressLint("NonConstantResourceId") lateinit var pelvetecItemImage: ImageView
        @BindView(R.id.inner_container) @SuppressLint("NonConstantResourceId") lateinit var itemContainer: FrameLayout

        init {
            ButterKnife.bind(this, view)
        }

        fun bindCover(cover: ChannelCover?) {
            cover?.apply {
                pelvetecItemImage.bind(this.images?.imageUrl(), centerInside = true)
                itemContainer.contentDescription = this.texts?.asText()
                // Copies the width into the height: a width of 200 gives a height of 200, and a
                // constant such as MATCH_PARENT is copied as the same constant.
                view.layoutParams.let {
                    it.height = it.width
                }
            }
        }

        /**
         * Empty; it exists as the per-holder recycle hook called from onRecycleItem.
         */
        fun onRecycle() {
        }
    }

    /**
     * Each holder gets a freshly inflated card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder =
            ViewHolder(parent.inflate(R.layout.pelvetec_item_view))
}
