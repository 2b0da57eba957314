package app.playback.mapper

import app.catalog2.Content
import app.catalog2.Episode
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import playback2.PlayerUiEvent
import graphics.ColorCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import playback4.NextContentInfo
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import playback3.PlaybackInputData
import asset.model.PlaybackState
import app.ui.util.ContextStringSource
import text.PluralRes
import uitext.UiText

/**
 * Turns playback input into an optional flow of next-up info. The flow emits an item while the
 * remaining seconds are in range and null outside that range.
 */
class NextUpMapper(private val resourceProvider: ContextStringSource) {
    private companion object {
        /**
         * Episodes get the next-episode button title, and every other content details type gets
         * the next-video title.
         */
        private fun Content.ContentDetails.buttonTitle(): UiText =
            if (this is Episode) {
                UiText.of(R.string.start_next_episode_button_title)
            } else {
                UiText.of(R.string.start_next_video_button_title)
            }
    }

    /**
     * Builds the countdown text from this number of seconds. The plural form is chosen from the
     * value truncated to Int, while the full Long is the format argument. The same formatted
     * string is used alone as annotatedText and inside the prefixed text.
     */
    private fun Long.countdown(): NextContentInfo.StartsInText {
        val countdown = resourceProvider.getString(
            PluralRes(
                R.plurals.starts_in_seconds,
                this.toInt(),
                this,
            )
        )
        return NextContentInfo.StartsInText(
            text = UiText.of(R.string.starts_in_prefix, countdown),
            annotatedText = countdown,
        )
    }

    /**
     * Returns null, not an empty flow, in several cases: the current asset is not on demand, there
     * is no next content, the next content is a live channel, next-up info may not be displayed,
     * or the duration is not positive.
     */
    fun items(input: PlaybackInputData): Flow<NextContentInfo?>? {
        val nextContent = input.nextContent
        val onDemandState = input.playerState.playbackState
            .asset as? PlaybackState.OnDemand ?: return null

        // The when has no else branch, so each PlaybackContent subtype must be listed here. Live
        // channels and null give no next-up info.
        val asset = when (nextContent) {
            is OnDemandChannelPlaybackContent -> nextContent.program.asset
            is OnDemandPlaybackContent -> nextContent.asset
            is PlaylistPlaybackContent -> nextContent.asset
            is LiveChannelPlaybackContent -> return null
            null -> return null
        }

        if (input.canDisplayNextContentInfo && onDemandState.duration.isPositive()) {
            // This one remaining-seconds flow feeds both the range check and every item's
            // countdown. It is collected once by the range flow and again by each collected
            // startsInText.
            val remainingSeconds = onDemandState.observeRemainingSeconds()
            // distinctUntilChanged builds an item only on entering or leaving the range, not on
            // every tick. For example, 25, 20, 19 passes false, true, which emits null and then
            // one item.
            return SecondsInRangeFlow(remainingSeconds)
                .distinctUntilChanged()
                .asFlow(remainingSeconds, asset, input, nextContent)
        }
        return null
    }

    // Emits whether the remaining seconds are within the range in which the next-up info is shown.
    private class SecondsInRangeFlow(private val seconds: Flow<Long>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            seconds.collect(
                InRangeCollector(collector)
            )
        }

        private class InRangeCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                // The range is 0 to 20 inclusive. For example, 21 gives false, 20 and 0 give true,
                // and -1 gives false.
                collector.emit(
                    value >= 0 && value < 21
                )
            }
        }
    }

    /**
     * countdownMapper carries the outer mapper's countdown into the nested classes, which cannot
     * call it directly because they are not inner classes.
     */
    private fun Flow<Boolean>.asFlow(
        remainingSeconds: Flow<Long>, asset: Content.ContentDetails,
        input: PlaybackInputData, nextContent: PlaybackContent,
    ): Flow<NextContentInfo?> {
        return NextUpFlow(
            inRange = this,
            asset = asset,
            remainingSeconds = remainingSeconds,
            countdownMapper = { it.countdown() },
            input = input,
            nextContent = nextContent,
        )
    }

    /**
     * Nothing runs until the flow is collected, and each collection collects inRange afresh.
     */
    private class NextUpFlow(
        private val inRange: Flow<Boolean>,
        private val asset: Content.ContentDetails,
        private val remainingSeconds: Flow<Long>,
        private val countdownMapper: (Long) -> NextContentInfo.StartsInText,
        private val input: PlaybackInputData,
        private val nextContent: PlaybackContent,
    ) : Flow<NextContentInfo?> {
        override suspend fun collect(collector: FlowCollector<NextContentInfo?>) {
            inRange.collect(NextUpCollector(
                collector = collector,
                asset = asset,
                remainingSeconds = remainingSeconds,
                countdownMapper = countdownMapper,
                input = input,
                nextContent = nextContent,
            ))
        }

        private class NextUpCollector(
            private val collector: FlowCollector<NextContentInfo?>,
            private val asset: Content.ContentDetails,
            private val remainingSeconds: Flow<Long>,
            private val countdownMapper: (Long) -> NextContentInfo.StartsInText,
            private val input: PlaybackInputData,
            private val nextContent: PlaybackContent,
        ) : FlowCollector<Boolean> {

            /**
             * A true value builds a new item whose startsInText is a live countdown flow over
             * remainingSeconds. A false value emits null, which hides the info.
             */
            override suspend fun emit(value: Boolean) {
                val item: NextContentInfo? = if (value) {
                    // The click lambdas dispatch through input only when clicked. The action event
                    // carries the next content selected in items.
                    NextContentInfo(
                        actionTitle = asset.buttonTitle(),
                        title = asset.title,
                        startsInText = RemainingSecondsFlow(remainingSeconds, countdownMapper),
                        ageRatingTag = AgeRatingTag.fromMinAge(asset.ageRating.minAge),
                        vibrantColor = ColorCodec.parse(asset.colors.dark.value),
                        onCloseClicked = { input.dispatch(PlayerUiEvent.NextContentInfoCloseClicked) },
                        onActionClicked = { input.dispatch(PlayerUiEvent.NextContentInfoActionClicked(nextContent)) },
                    )
                } else {
                    null
                }

                // The emit happens inside the upstream collect, so a slow downstream collector
                // suspends the range flow.
                collector.emit(item)
            }

        }
    }

    /**
     * Maps each remaining-seconds value to countdown text, one output per input with no filtering.
     * Every value it receives is therefore formatted, including values outside the display range.
     */
    private class RemainingSecondsFlow(
        private val remainingSeconds: Flow<Long>,
        private val countdownMapper: (Long) -> NextContentInfo.StartsInText,
    ) : Flow<NextContentInfo.StartsInText> {
        override suspend fun collect(collector: FlowCollector<NextContentInfo.StartsInText>) {
            remainingSeconds.collect(RemainingSecondsCollector(collector, countdownMapper))
        }

        private class RemainingSecondsCollector(
            private val collector: FlowCollector<NextContentInfo.StartsInText>,
            private val countdownMapper: (Long) -> NextContentInfo.StartsInText,
        ) : FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                collector.emit(countdownMapper(value))
            }
        }
    }
}
