/*
 * Builds the header of a live channel's details screen. It shows the brand logo, the current
 * programme's title and airtime, a premium marker, and a watch-live button whose progress bar
 * follows the running programme. The tracker and navigator are resolved once at construction.
 * Binding casts the asset's cover to a channel and starts a CountDownTimer that refreshes the
 * progress, and unbinding cancels that timer. Clicking the button first navigates to the live
 * player and then sends a playback-requested tracking event.
 */
package de.ixviren.ui.tv.presenter

import a80.EpgNowViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BasePresenter
import de.ixviren.ui.tv.style
import de.ixviren.ui.tv.view.ProgressBarButton
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.parseColor
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ImageProfile
import de.renmezo.pluggable.core.cover.findTitle
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import e80.LiveChannelInfo
import e80.LivePlayerDestination
import ff0.DateUtils2
import fk0.Tracker
import g10.ComponentProvider
import gg0.load
import gg0.visible
import hf0.requiresPremium
import java.util.Date
import java.util.concurrent.TimeUnit
import kh0.TvNavigator
import lj0.DetailsAsset
import nj0.DateFormatter
import of0.EpgEntry
import v60.AppComponent

class PelvetecDetailsHeaderPresenter(context: Context) :
    BasePresenter<PelvetecDetailsHeaderPresenter.HeaderViewHolder, EpgNowViewModel>(context) {

    private val tracker: Tracker
    /**
     * Used as the navigator: onWatchLiveClicked sends the live player destination through it.
     */
    private val analytics: TvNavigator

    //region trackingLogik
    private fun trackLivePlayback(channel: ChannelCover) {
        // The entry length in milliseconds, or null when there is no current entry. For example, a
        // start of 1,000,000 and an end of 4,600,000 give 3,600,000 ms, which is reported below as
        // 3600 seconds.
        val currentEpgEntryDuration = channel.currentEpgEntry?.let {
            val entryStartDate = it.startTime
            val entryEndDate = it.endTime
            (entryEndDate - entryStartDate)
        }

        tracker.track(
            LiveStreamPlaybackRequestedEvent(
                contentType = "livestream",
                channel = channel.texts?.findTitle(),
                channelId = channel.currentEpgEntry?.title,
                laneName = "detailhero",
                lanePosition = 1,
                duration = currentEpgEntryDuration?.let {
                    TimeUnit.MILLISECONDS.toSeconds(it)
                },
                playbackElementName = "detailhero",
                playbackElementPosition = 1,
                playbackPosition = 1,
                asset = channel.texts?.findTitle()
            )
        )
    }

    private fun onWatchLiveClicked(asset: ChannelCover, view: View) {
        // Navigation runs before tracking, so the event is sent only if navigating did not throw.
        analytics.navigate(
            LivePlayerDestination(
                LiveChannelInfo(asset.id.toInt(), "lane")
            )
        )
        trackLivePlayback(asset)
    }

    //endregion

    init {
        // Both dependencies are resolved once here, so every holder this presenter creates shares
        // the same tracker and navigator.
        val uiComponent = ComponentProvider.get(context, AppComponent::class.java)

        tracker = uiComponent.tracker()
        analytics = uiComponent.navigator()
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.pelvetec_details_header_section, parent, false)
        return HeaderViewHolder(
            view, tracker
        )
    }

    override fun onBindViewHolder(viewHolder: HeaderViewHolder, item: EpgNowViewModel?) {
        item?.let {
            viewHolder.bind(item.asset)
        }
    }

    override fun onUnbindViewHolder(viewHolder: HeaderViewHolder, item: EpgNowViewModel?) {
        super.onUnbindViewHolder(viewHolder, item)
        // Stops the progress timer so it no longer updates the button of a recycled holder.
        viewHolder.cancelTimer()
    }

    /**
     * Declared inner so it can reach the presenter's context and onWatchLiveClicked; the tracker
     * passed in is stored, but click tracking goes through the presenter.
     */
    inner class HeaderViewHolder(view: View, private val tracker: Tracker) : Presenter.ViewHolder(view) {

        /**
         * A new timer is created on each bind of a channel that has a current entry; cancelTimer
         * is the only place that stops it.
         */
        private var countDownTimer: CountDownTimer? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_premium)
        lateinit var premiumIcon: View

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.live_text)
        lateinit var liveText: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_brand_logo)
        lateinit var detailsArtLogo: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.title_airtime_text)
        lateinit var titleAirTimeText: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.live_action_button)
        lateinit var liveButton: ProgressBarButton


        init {
            ButterKnife.bind(this, view)
        }

        private fun formatAirTime(cover: EpgEntry): String {
            val startDate = Date(cover.startTime)
            val stopDate = Date(cover.endTime)
            // Yields the programme title, a bullet, and then the start-to-stop range formatted
            // with the H:mm pattern; the times are epoch milliseconds wrapped in Date.
            return cover.title + " • " +
                    DateFormatter.formatTimeRange(startDate, stopDate, "H:mm")
        }

        private fun bindChannel(asset: ChannelCover) = asset.run {
            val artLogoImage =
                images?.find { it.type == Image.ImageType.BRAND_LOGO }
                    ?.constructUrl(ImageProfile.ART_LOGO_440X180.value)
            detailsArtLogo.load(imageUrl = artLogoImage, withPlaceholder = false, withLogoPadding = true)
            detailsArtLogo.visible()
            detailsArtLogo.contentDescription = texts?.findTitle()
            // Everything below needs a current EPG entry. Without one, the live text, airtime,
            // premium marker and button are not made visible here, and no timer starts.
            currentEpgEntry?.run {
                liveText.visible()

                // False when there are no streams or the first stream has no licenses.
                premiumIcon.visible(streams?.firstOrNull()?.licenses?.requiresPremium() ?: false)
                titleAirTimeText.text = formatAirTime(this)
                titleAirTimeText.visible()

                liveButton.progressButtonProgressBar.progress = currentProgress()

                liveButton.progressButtonTextView.text =
                    context?.resources?.getString(R.string.watch_live_tv)

                // Styling needs a Context for the drawables and is skipped when the presenter has
                // none; the text color comes from the channel's vibrant color.
                context?.let {
                    liveButton.progressButtonTextView.style(
                        textColor = asset.vibrantColor.parseColor(),
                        mainBackgroundDrawable = AppCompatResources.getDrawable(it, R.drawable.transparent_button_background),
                        focusedBackgroundDrawable = AppCompatResources.getDrawable(it, R.drawable.detail_action_button_background)
                    )
                }

                // Refreshes the live progress about a hundred times until the entry ends.
                val interval = (endTime - startTime) / 100
                // The time remaining in the entry. For example, a 60-minute entry (3,600,000 ms)
                // ticks every 36,000 ms, and with 20 minutes left the timer runs for 1,200,000 ms,
                // about 33 ticks.
                val millisInFuture = endTime - DateUtils2.currentDate().time

                countDownTimer = object : CountDownTimer(millisInFuture, interval) {
                    override fun onFinish() {
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Each tick recomputes progress from the entry instead of counting ticks,
                        // so the value does not depend on how many ticks have fired.
                        liveButton.progressButtonProgressBar.progress = currentProgress()
                        liveButton.progressButtonProgressBar.requestLayout()
                    }
                }.start()
                liveButton.visible()
                liveButton.setOnClickListener { view ->
                    onWatchLiveClicked(asset, view)
                }
            }
        }

        fun bind(asset: DetailsAsset) {
            // The cover must be a ChannelCover; any other cover type throws ClassCastException
            // here.
            val channel = asset.cover
            bindChannel(channel as ChannelCover)
        }

        fun cancelTimer() {
            countDownTimer?.cancel()
        }
    }
}
