/*
 * Declares the player events sent through a BeldaToInterface, with one emit method per event such
 * as play, pause, seek, fullscreen changes, errors and finish.
 */
package de.renmezo.omniplayer.ads.client.internal.js.beldato.event

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisjsbridge.BeldaToInterface

interface Event : BeldaToInterface {
    /**
     * Events that carry data take their payload as a JsonObjectWrapper, and the others take none.
     */
    fun emitSetDurationEvent(durationPayload: JsonObjectWrapper)
    fun emitFullscreenEnteredEvent()
    fun emitFullscreenExitedEvent()
    fun emitPlayEvent()
    fun emitSourcesLoadedEvent(sourcesLoadedPayload: JsonObjectWrapper)
    fun emitCloseEvent()
    fun emitSkipAdClickedEvent(positionPayload: JsonObjectWrapper)
    fun emitClickThroughAdEvent()
    fun emitSeekEvent(positionPayload: JsonObjectWrapper)
    fun emitVolumeChangedEvent(volumeChangedPayload: JsonObjectWrapper)
    fun emitErrorEvent(playbackErrorPayload: JsonObjectWrapper)
    fun emitPositionChangeEvent(positionPayload: JsonObjectWrapper)
    fun emitFinishedEvent()
    fun emitPauseEvent()
}
