/*
 * Renders live-programme cards in a Leanback lane and reports focus on them. The presenter
 * inflates the card layout into a ViewHolder, which fills title, time range, landscape image, the
 * first brand's logo and the premium tag from a LiveCover. Unbinding clears the time text so that
 * a recycled card shows no stale range. On focus, the presenter tracks a cover-focus event and
 * sends a LiveChannelEvent for the cover's first brand through tvNavigator().
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import content.ContentItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.ModuleAdapter.ModuleDataWrapper
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.displayTitle
import de.renmezo.pluggable.core.cover.landscapeImageUrl
import de.renmezo.pluggable.core.cover.logoImageUrl
import imageloading.loadImage
import livechannel.LiveChannelEvent
import livechannel.LiveChannelParams
import timeformat.DateFormatter
import tracking.createCoverFocusEvent

class LiveCardPresenter(context: Context) : CardPresenter<LiveCardPresenter.ViewHolder, LiveCover>(context) {

    /**
     * A null item leaves the holder's views as they were.
     */
    override fun onBindItem(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: LiveCover?) {
        item?.also {
            holder.bindCover(it)
        }
    }

    override fun onItemFocused(
        moduleDataWrapper: ModuleDataWrapper?,
        holder: ViewHolder,
        item: LiveCover?
    ) {
        super.onItemFocused(moduleDataWrapper, holder, item)

        val moduleData = moduleDataWrapper?.moduleData()
        val contentItem = moduleData?.content() as? ContentItem

        // Tracking needs both the cover and the module data. contentItem may still be null, and
        // then its title, type and grid position are tracked as null.
        if (item != null && moduleData != null) {
            // coverPosition adds one to indexOf, so an index of 2 becomes 3. Without a provider it
            // is -1, and without a content id it stays null, whereas modulePosition falls back to
            // -1 in both cases.
            eventTracker().track(
                createCoverFocusEvent(
                    cover = item,
                    coverTitle = contentItem?.title,
                    coverAssetType = contentItem?.laneType()?.trackingName(),
                    coverPosition = contentItem?.id?.let { id -> moduleData.positionProvider()?.indexOf(id)?.plus(1) ?: -1 },
                    modulePosition = contentItem?.id?.let { id -> moduleData.positionProvider()?.positionOf(id) ?: -1 } ?: -1,
                    coverGridPosition = contentItem?.gridPosition(),
                    pageName = tvNavigator().pageName()
                )
            )
        }

        // The channel event is sent even when tracking was skipped for missing module data.
        item?.also {
            // Only the first brand's channel is used. A missing brand list gives a null channelId,
            // which is passed on unchanged.
            val channelId = it.brands?.firstOrNull()?.channelId
            val params = LiveChannelParams(channelId, "lane")
            tvNavigator().send(LiveChannelEvent(params))
        }
    }

    override fun onUnbindItem(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: LiveCover?) {
        super.onUnbindItem(moduleDataWrapper, holder, item)
        // The holder is reset after the base unbind handling.
        holder.reset()
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.live_lane_item_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * ButterKnife fills the lateinit views in init, so they must not be read before construction
     * finishes.
     */
    class ViewHolder(view: View) : CardPresenter.ViewHolder<LiveCover>(view) {

        @BindView(R.id.vibrant_background_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var vibrantBackgroundView: View

        @BindView(R.id.bottom_gradient)
        @SuppressLint("NonConstantResourceId")
        lateinit var bottomGradient: View

        @BindView(R.id.title_text)
        @SuppressLint("NonConstantResourceId")
        lateinit var titleText: TextView

        @BindView(R.id.time_text)
        @SuppressLint("NonConstantResourceId")
        lateinit var timeText: TextView

        @BindView(R.id.lane_item_image)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemImage: ImageView

        @BindView(R.id.lane_item_brand_logo_image)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemBrandLogoImage: ImageView

        @BindView(R.id.premium_tag)
        @SuppressLint("NonConstantResourceId")
        lateinit var premiumTagView: ImageView

        /**
         * These getters hand the bound views to the base class.
         */
        override val backgroundView: View
            get() = vibrantBackgroundView

        override val gradientView: View
            get() = bottomGradient

        override val premiumTagImageView: ImageView
            get() = premiumTagView

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Every field except the time text is assigned on each bind, even when the value is null.
         */
        fun bindCover(cover: LiveCover) {
            titleText.text = cover.texts?.displayTitle()

            val startTime = cover.startTime
            val endTime = cover.endTime
            // The time range needs both ends. If either is missing, the text cleared by reset()
            // stays empty.
            if (startTime != null && endTime != null) {
                timeText.text = DateFormatter.formatTimeRange(startTime, endTime)
            }

            laneItemImage.loadImage(
                imageUrl = cover.images?.landscapeImageUrl(),
                placeholderResource = R.drawable.landscape_card_fallback,
                centerCrop = true
            )

            // Both the logo and its content description come from the first brand, so a cover
            // without brands gets neither.
            val brandImageUrl = cover.brands?.firstOrNull()?.images?.logoImageUrl()

            laneItemBrandLogoImage.let { brandLogoImageView ->
                brandLogoImageView.loadImage(
                    imageUrl = brandImageUrl,
                    centerCrop = false
                )
                brandLogoImageView.contentDescription = cover.brands?.firstOrNull()?.title
            }

            // A null isPlus is treated as not premium.
            premiumTag(isPlus = cover.isPlus ?: false)
        }

        fun reset() {
            // Only the time text needs clearing, because bindCover leaves it untouched when either
            // end of the range is missing.
            timeText.text = null
        }
    }
}
