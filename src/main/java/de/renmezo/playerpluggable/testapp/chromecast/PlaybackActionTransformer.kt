/*
 * Turns a stream of seekbar events into player actions: user-made progress changes become Seek
 * with the new progress, and each stop event becomes Stop. Progress set from code is dropped by
 * PlaybackStateFilter, so rendering a new position is not emitted as a seek. The input is
 * subscribed once per branch, so a published stream lets both branches share one upstream
 * subscription.
 */
package de.renmezo.playerpluggable.testapp.chromecast

import castplayer.PlayerAction
import io.reactivex.Observable
import io.reactivex.ObservableSource
import seekbarevents.SeekBarEvent
import seekbarevents.SeekBarProgressEvent
import seekbarevents.SeekBarStopEvent

internal object PlaybackActionTransformer : (Observable<SeekBarEvent>) -> ObservableSource<PlayerAction> {
    object SeekEventMapper : (SeekBarProgressEvent) -> PlayerAction.Seek {
        override fun invoke(event: SeekBarProgressEvent): PlayerAction.Seek = PlayerAction.Seek(event.progress())
    }

    object StopEventMapper : (SeekBarStopEvent) -> PlayerAction.Stop {
        override fun invoke(event: SeekBarStopEvent): PlayerAction.Stop = PlayerAction.Stop
    }

    object PlaybackStateFilter : (SeekBarProgressEvent) -> Boolean {
        override fun invoke(seekEvent: SeekBarProgressEvent): Boolean = seekEvent.fromUser()
    }

    override fun invoke(seekBarEvents: Observable<SeekBarEvent>): ObservableSource<PlayerAction> {
        return Observable.merge(
                seekBarEvents.ofType(SeekBarProgressEvent::class.java).filter(PlaybackStateFilter).map(SeekEventMapper),
                seekBarEvents.ofType(SeekBarStopEvent::class.java).map(StopEventMapper))
    }
}
