/*
 * Presents a live hero teaser card. When a module item is bound, it sends a lane tracking event
 * and then navigates with a lane filter built from the cover's first brand channel. The nested
 * view holder keeps a copy of the bound cover. When the holder's view is attached to a window, it
 * starts a countdown timer to the start time that switches the label's text and width, and, if the
 * cover is live, a progress timer across the airing window. Both timers are cancelled on detach
 * and in cancelTimers, so bindCover must run before attach for any timer to start.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import content.ContentItem
import content.ContentItem2
import de.ixviren.ui.OnAirTagView
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BaseHeroCardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.LanePresenter.LaneHolder
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverLiveUtils
import de.renmezo.pluggable.core.cover.TeaserCover
import events.LaneTrackingEvent
import extensions.hide
import extensions.show
import formatting.DateFormatter
import navigation.LaneFilter
import navigation.LaneNavigation
import progress.ResumeProgress
import utils.DateUtils2
import java.util.concurrent.TimeUnit

class LiveHeroCardPresenter(context: Context) : BaseHeroCardPresenter<LiveHeroCardPresenter.LiveTeaserViewHolder, TeaserCover>(context) {

    /**
     * The tracking event is sent before the lane navigation, and both use the same cover.
     */
    private fun bindLane(item: TeaserCover, moduleItem: ContentItem, laneHolder: LaneHolder, laneId: String?, itemsCount: Int?) {
        trackLaneItem(item, moduleItem, laneHolder, laneId, itemsCount)
        trackLaneBrand(item)
    }

    private fun trackLaneBrand(item: TeaserCover) {
        val channelId = item.brands?.firstOrNull()?.channelId
        val data = LaneFilter(channel = channelId, label = "lane")
        navigator.navigate(LaneNavigation(data))
    }

    private fun trackLaneItem(item: TeaserCover, moduleItem: ContentItem, laneHolder: LaneHolder, laneId: String?, itemsCount: Int?) {
        val eventTrackerLabel = moduleItem.name
        // When the lane has no id, the string "-1" is tracked instead.
        val id = laneHolder.lane.id ?: "-1"
        // Stays null when laneId is null; otherwise it is the adapter index plus one (index 0
        // gives 1), or -1 when there is no adapter or no index.
        val modulePosition = laneId?.let { laneHolder.adapter?.indexOf(item)?.plus(1) ?: -1 }
        // Falls back to -1 both when laneId is null and when the lane has no position listener.
        val position = laneId?.let { laneHolder.positionListener?.getPosition(it) ?: -1 } ?: -1
        val sourceScreen = navigator.currentScreen
        eventTracker.track(LaneTrackingEvent.create(item, eventTrackerLabel, id, position, modulePosition, itemsCount, sourceScreen))
    }

    override fun onCreateViewHolder(view: View): LiveTeaserViewHolder {
        return LiveTeaserViewHolder(view)
    }

    override fun onBindViewHolder(holder: LiveTeaserViewHolder, item: TeaserCover?) {
        super.onBindViewHolder(holder, item)
        // Hides the loading indicator once the base bind has finished.
        setLoadingVisible(false)
    }

    override fun onBindModuleItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: LiveTeaserViewHolder, item: TeaserCover?) {
        super.onBindModuleItem(moduleDataWrapper, holder, item)
        item?.let {
            moduleDataWrapper?.viewHolder?.let { laneHolder ->
                laneHolder.module?.let { moduleItem ->
                    val contentItem = laneHolder.module as? ContentItem2
                    bindLane(it, moduleItem, laneHolder, contentItem?.id, contentItem?.count)
                }
            }
        }
    }

    class LiveTeaserViewHolder(view: View) : BaseHeroCardPresenter.ViewHolder<TeaserCover>(view), View.OnAttachStateChangeListener {

        @BindView(R.id.live_text) @SuppressLint("NonConstantResourceId") lateinit var liveText: TextView
        @BindView(R.id.on_air_tag) @SuppressLint("NonConstantResourceId") lateinit var onAirTag: OnAirTagView
        @BindView(R.id.airtime_text) @SuppressLint("NonConstantResourceId") lateinit var airTimeText: TextView

        /**
         * Holds a copy of the bound cover; equals, hashCode and the attach callback all read this
         * field.
         */
        private var cover: TeaserCover? = null
        private var progressTimer: CountDownTimer? = null
        private var liveCountdownTimer: CountDownTimer? = null
        /**
         * Both widths start as null and are measured once, then reused for every later cover bound
         * to this holder.
         */
        private var liveTextWidth: Int? = null
        private var remainingTextWidth: Int? = null

        init {
            ButterKnife.bind(this, view)
            view.addOnAttachStateChangeListener(this)
        }

        private fun formatAirTime(cover: Cover): String? {
            return if (cover is TeaserCover) {
                // A live cover gets the "today" form even when it started on an earlier day; the
                // translated word and the H:mm time range are joined with a bullet.
                if (DateUtils2.isSameDay(cover.startTime, DateUtils2.now()) || CoverLiveUtils.isLive(cover)) {
                    val today = component.translate("today")
                    val time = DateFormatter.formatTimeRange(cover.startTime, cover.endTime, "H:mm")
                    "$today \u2022 $time"
                } else {
                    DateFormatter.formatRange(cover.startTime, cover.endTime)
                }
            } else null
        }

        /**
         * Measures the unconstrained width the given text would need, using the same view's text
         * styling, and leaves the displayed text unchanged.
         */
        private fun measureTextWidth(textView: TextView, text: String): Int {
            val originalText = textView.text
            textView.text = text
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // apply returns the measured width while putting the original text back.
            return textView.measuredWidth.apply { textView.text = originalText }
        }

        override fun cancelTimers() {
            super.cancelTimers()
            liveCountdownTimer?.cancel()
            progressTimer?.cancel()
        }

        override fun bindCover(cover: TeaserCover?) {
            super.bindCover(cover)
            this.cover = cover?.copy()
            // The live label is shown even for a null cover; the on-air tag and the air time
            // appear only when a cover is present.
            liveText.show()
            this.cover?.let {
                onAirTag.show()
                onAirTag.setUp(it)

                airTimeText.text = formatAirTime(it)
                airTimeText.show()
            }
        }

        /**
         * Two holders count as equal when their stored cover copies are equal, whatever their
         * views are.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LiveTeaserViewHolder

            if (cover != other.cover) return false

            return true
        }

        override fun hashCode(): Int {
            return cover?.hashCode() ?: 0
        }

        override fun onViewAttachedToWindow(v: View) {
            cover?.apply {
                // The countdown always starts; when the start time has passed, it only sets the
                // plain live label.
                startLiveCountdown(DateFormatter.startsInMillis(startTime))
                if (CoverLiveUtils.isLive(this)) {
                    startProgressTimer(startTime.time, endTime.time)
                }
            }
        }

        private fun showLiveProgress(startTime: Long, endTime: Long) {
            val percent = ResumeProgress.progressPercent(startTime, endTime)
            // A percentage outside 1..100 leaves the label and the progress bar as they were.
            if (percent in 1..100) {
                liveText.text = component.translate("live")
                progressBar.progress = percent
            }
        }

        private fun startProgressTimer(startTime: Long, endTime: Long) {
            // One tick per percent of the airing window: a 2-hour show (7,200,000 ms) ticks every
            // 72,000 ms.
            val step = (endTime - startTime) / 100
            // The timer runs until the end time, counted from now rather than from the start.
            val millisInFuture = endTime - DateUtils2.now().time
            progressBar.show()
            showLiveProgress(startTime, endTime)

            // The previous timer is cancelled first so that two timers never drive the same
            // progress bar.
            progressTimer?.cancel()
            progressTimer = ProgressTimer(millisInFuture, step, this, startTime, endTime).start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            progressTimer?.cancel()
            liveCountdownTimer?.cancel()
        }

        private fun startLiveCountdown(startsInMillis: Long) {
            val liveLabel = component.translate("live")

            if(liveTextWidth == null) {
                liveTextWidth = measureTextWidth(this.liveText, liveLabel)
            }

            if(remainingTextWidth == null) {
                remainingTextWidth = measureTextWidth(this.liveText, component.translateWithArgs("live_remaining_time_m_s", 0, 0))
            }

            val measuredLiveTextWidth = liveTextWidth ?: 0
            val measuredRemainingWidth = remainingTextWidth ?: 0

            // For 90 minutes left (5,400,000 ms), days is 0 and hours is 1, so the live width is
            // used; for 45 minutes, hours is 0 and the wider countdown width is used.
            if (startsInMillis > 0) {
                val days = TimeUnit.MILLISECONDS.toDays(startsInMillis)
                val hours = TimeUnit.MILLISECONDS.toHours(startsInMillis) % 24

                // The countdown text needs its own width once less than an hour remains
                liveText.width = when {
                    days > 0 || hours > 0 -> measuredLiveTextWidth
                    else -> measuredRemainingWidth
                }

                liveCountdownTimer?.cancel()
                // Ticks once per second until the start time, using the widths cached above.
                liveCountdownTimer = LiveCountdownTimer(startsInMillis, measuredLiveTextWidth, measuredRemainingWidth, this, TimeUnit.SECONDS.toMillis(1)).start()
            } else {
                liveText.width = measuredLiveTextWidth
                liveText.text = liveLabel
            }
        }

        private class LiveCountdownTimer(startsInMillis: Long, private val liveWidth: Int, private val remainingWidth: Int, private val holder: LiveTeaserViewHolder, countDownInterval: Long) : CountDownTimer(startsInMillis, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
                val targetWidth = when {
                    days > 0 || hours > 0 -> liveWidth
                    else -> remainingWidth
                }
                // The width is reassigned only when it changes, so most ticks do not touch the
                // layout.
                if (targetWidth != holder.liveText.width) {
                    holder.liveText.width = targetWidth
                }
                // Before the last hour the label text is left untouched; only the final hour shows
                // the formatted countdown.
                if (days < 1 && hours < 1) {
                    holder.liveText.text = DateFormatter.formatCountdown(millisUntilFinished, holder.component)
                }
            }

            /**
             * At the start time the label switches to the live text at its narrow width; the
             * progress timer is not started here.
             */
            override fun onFinish() {
                holder.liveText.text = holder.component.translate("live")
                holder.liveText.width = liveWidth
            }
        }

        private class ProgressTimer(millisInFuture: Long, countDownInterval: Long, val holder: LiveTeaserViewHolder, val startTime: Long, val endTime: Long) : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                holder.showLiveProgress(startTime, endTime)
            }

            /**
             * Hides the progress bar when the end time is reached.
             */
            override fun onFinish() {
                holder.progressBar.hide()
            }
        }
    }
}
