/*
 * Presents a live lane card. Holders are built from live_lane_item_view_at and filled from a
 * LiveCover with a title, a time range, the first brand's logo and a premium tag. A click records
 * a live card event, then navigates to the first brand's channel. On unbind only the time text is
 * cleared, because bindCover sets the time only when both ends exist.
 */
package de.ixviren.ui.tv.presenter.cards.at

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
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.cards.BaseCardPresenter
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.imageUrl
import de.ixviren.ui.tv.presenter.core.CardPresenter
import views.loadImage
import content.ContentItem
import formatting.DateFormatter
import navigation.ChannelTarget
import navigation.NavigationRequest
import tracking.TrackingEvents
import kotlin.collections.firstOrNull

class LiveCardPresenterAT(context: Context) : BaseCardPresenter<LiveCardPresenterAT.ViewHolder, LiveCover>(context) {

    override fun onBindItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: LiveCover?) {
        // A null item skips binding, so the holder keeps its earlier title and logo.
        item?.let {
            holder.bindCover(item)
        }
    }

    override fun onItemClicked(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: LiveCover?) {
        super.onItemClicked(moduleDataWrapper, holder, item)

        // Tracking needs module data. Without it, the click still navigates below.
        moduleDataWrapper?.moduleData?.let {
            val contentItem = it.content as? ContentItem
            // modulePosition is indexOf plus one, so index 2 is reported as 3. It is -1 when
            // lanePositions is null and null when the content id is null. position falls back to
            // -1 if the id, lanePositions or positionOf's result is null.
            item?.let { coverItem ->
                tracker.track(
                    TrackingEvents.liveCardClicked(
                        coverItem = coverItem,
                        coverTitle = contentItem?.title,
                        laneType = contentItem?.laneType?.value,
                        modulePosition = contentItem
                                ?.id
                                ?.let { cellId -> it.lanePositions?.indexOf(cellId)?.plus(1) ?: -1 },
                        position = contentItem?.id?.let { contentItemId ->
                            it.lanePositions?.positionOf(contentItemId)
                        } ?: -1,
                        columnPosition = contentItem?.index,
                        laneId = navigator.currentLaneId
                    )
                )
            }
        }

        item?.let {
            // A cover with no brands still navigates, passing a null channelId with "lane".
            navigator.navigate(NavigationRequest(ChannelTarget(it.brands?.firstOrNull()?.channelId, "lane")))
        }
    }

    override fun onUnbindItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: LiveCover?) {
        super.onUnbindItem(moduleDataWrapper, holder, item)
        holder.reset()
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // attachToRoot is false, so the parent adds the inflated view itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_lane_item_view_at, parent, false))
    }

    class ViewHolder(view: View) : BaseCardPresenter.CardViewHolder<LiveCover>(view) {

        override fun vibrantBackground(): View = vibrantBackgroundView

        /**
         * This card supplies no overlay view.
         */
        override fun overlayView(): View? = null

        override fun premiumTag(): ImageView = premiumTagView

        @BindView
        @SuppressLint("NonConstantResourceId")
        lateinit var vibrantBackgroundView: View

        @BindView
        @SuppressLint("NonConstantResourceId")
        lateinit var titleText: TextView

        @BindView
        @SuppressLint("NonConstantResourceId")
        lateinit var timeText: TextView

        @BindView
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemBrandLogoImage: ImageView

        @BindView
        @SuppressLint("NonConstantResourceId")
        lateinit var premiumTagView: ImageView

        init {
            // Binding in init sets every lateinit view before bindCover or the overrides above
            // read them.
            ButterKnife.bind(this, view)
        }

        fun bindCover(cover: LiveCover) {
            // Null texts sets the title to null, which also clears a title left from an earlier
            // cover.
            titleText.text =
                cover.texts?.let(CoverTextUtils::titleOf)

            // The time is set only when both start and end are present. Otherwise the text
            // cleared by reset() stays empty.
            cover.startTime?.let { startTime ->
                cover.endTime?.let { endTime ->
                    timeText.text = DateFormatter.formatTimeRange(startTime, endTime)
                }
            }

            laneItemBrandLogoImage.apply {
                // Only the first brand is used. With no brands, loadImage gets a null url and the
                // content description is set to null.
                loadImage(
                    cover.brands?.firstOrNull()?.images?.let {
                        it.imageUrl()
                    },
                    animate = false
                )
                contentDescription = cover.brands?.firstOrNull()?.title
            }

            // A null isPlus counts as not premium.
            onBindPremiumTag(cover.isPlus == true)
        }

        fun reset() {
            // Only the time needs clearing, since every other field is overwritten on each bind.
            timeText.text = null
        }
    }
}
