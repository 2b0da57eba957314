package de.renmezo.omniplayer.ads.javascript.internal.beldato.event

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisjsbridge.BeldaToInterface

/**
 * Every emit returns Unit, so a failed emit is never reported back to the caller. Events with no
 * data take no argument; all payloads are JsonObjectWrapper. Seek, position-change and
 * skip-ad-clicked all take a positionPayload. Overlay sources loaded and unloaded, buffering
 * started and ended, and fullscreen entered and exited are separate calls.
 */
interface AdSdkEventPublisher : BeldaToInterface {

    /**
     * Emit an ad SDK play event.
     */
    public fun emitPlayEvent()

    /**
     * Emit an ad SDK pause event.
     */
    public fun emitPauseEvent(payload: JsonObjectWrapper)

    /**
     * Emit an ad SDK finished event.
     */
    public fun emitFinishedEvent()

    /**
     * Emit an ad SDK seek event.
     */
    public fun emitSeekEvent(positionPayload: JsonObjectWrapper)

    /**
     * Emit an ad SDK position-change event.
     */
    public fun emitPositionChangeEvent(positionPayload: JsonObjectWrapper)

    /**
     * Emit an ad SDK close event.
     */
    public fun emitCloseEvent()

    /**
     * Emit an ad SDK error event.
     */
    public fun emitErrorEvent(playbackErrorPayload: JsonObjectWrapper)

    /**
     * Emit an ad SDK skip-ad-clicked event.
     */
    public fun emitSkipAdClickedEvent(positionPayload: JsonObjectWrapper)

    /**
     * Emit an ad SDK setDuration event.
     */
    public fun emitSetDurationEvent(durationPayload: JsonObjectWrapper)

    /**
     * Emit an ad SDK sourcesLoaded event.
     */
    public fun emitSourcesLoadedEvent(sourcesLoadedPayload: JsonObjectWrapper)

    /**
     * Emit an ad SDK fullscreenEntered event.
     */
    public fun emitFullscreenEnteredEvent()

    /**
     * Emit an ad SDK fullscreenExited event.
     */
    public fun emitFullscreenExitedEvent()

    /**
     * Emits an ad SDK overlay ad error event.
     */
    public fun emitOverlayAdError(payload: JsonObjectWrapper)

    /**
     * Emits an ad SDK overlay ad sources unloaded event.
     */
    public fun emitOverlayAdSourcesUnloaded()

    /**
     * Emits an ad SDK buffering started event.
     */
    public fun emitBufferingStartedEvent()

    /**
     * Emits an ad SDK buffering ended event.
     */
    public fun emitBufferingEndedEvent()

    /**
     * Emit an ad SDK volumeChanged event.
     */
    public fun emitVolumeChangedEvent(volumeChangedPayload: JsonObjectWrapper)

    /**
     * Emits an ad SDK overlay ad sources loaded event.
     */
    public fun emitOverlayAdSourcesLoaded()

    /**
     * Emits an ad SDK click-through ad event.
     */
    public fun emitClickThroughAdEvent()
}
