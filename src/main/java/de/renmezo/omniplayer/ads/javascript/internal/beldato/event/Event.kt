/*
 * Extends BeldaToInterface with one emit method per player event. Play, pause, fullscreen,
 * finished, click-through and close take no data. Seek, skip, sources loaded, duration, position,
 * volume and error each carry a JsonObjectWrapper payload.
 */
package de.renmezo.omniplayer.ads.javascript.internal.beldato.event

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisjsbridge.BeldaToInterface

interface Event: BeldaToInterface {
    fun emitPlayEvent()
    fun emitPauseEvent()
    fun emitSeekEvent(positionPayload: JsonObjectWrapper)
    fun emitSkipAdClickedEvent(positionPayload: JsonObjectWrapper)
    fun emitFullscreenEnteredEvent()
    fun emitFullscreenExitedEvent()
    fun emitSourcesLoadedEvent(sourcesLoadedPayload: JsonObjectWrapper)
    fun emitSetDurationEvent(durationPayload: JsonObjectWrapper)
    fun emitPositionChangeEvent(positionPayload: JsonObjectWrapper)
    fun emitVolumeChangedEvent(volumeChangedPayload: JsonObjectWrapper)
    fun emitFinishedEvent()
    fun emitErrorEvent(playbackErrorPayload: JsonObjectWrapper)
    fun emitClickThroughAdEvent()
    fun emitCloseEvent()
}
