/*
 * Gives empty bodies to every callback of the seven listener interfaces this abstract class
 * implements, so a subclass overrides only the events it cares about and the rest are silently
 * ignored. No state is kept, and no call order is required, because each method returns at once
 * without touching its arguments.
 */
package ok

import ao.u_2
import java.io.IOException
import po.e_2
import vn.m1_2
import vp.y_2
import vp.z_2
import wn.h1_2
import xn.r_2
import yo.b0_2
import yo.o_2
import yo.u0_2

/**
 * Base listener that implements every player, media source, DRM, renderer and output
 * callback as a no-op, so subclasses only override the events they need.
 */
abstract class PlayerEventAdapter :
    r_2,
    y_2,
    b0_2,
    u_2,
    e_2,
    h1_2,
    m1_2.e_2 {

    /**
     * The IOException and wasCanceled flag are discarded here, so an error reaching this callback
     * is neither rethrown nor logged unless a subclass overrides it.
     */
    override fun A(
        windowIndex: Int,
        mediaPeriodId: yo.u_2.a_2?,
        loadEventInfo: o_2,
        mediaLoadData: yo.r_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
    }

    override fun C0(windowIndex: Int, mediaPeriodId: yo.u_2.a_2?) {}
    override fun E(windowIndex: Int, mediaPeriodId: yo.u_2.a_2?) {}

    override fun G(
        windowIndex: Int,
        mediaPeriodId: yo.u_2.a_2?,
        loadEventInfo: o_2,
        mediaLoadData: yo.r_2
    ) {
    }

    /**
     * Unlike the other window-indexed callbacks here, J takes a non-null mediaPeriodId, so an
     * override must keep the non-null parameter type to match.
     */
    override fun J(
        windowIndex: Int,
        mediaPeriodId: yo.u_2.a_2,
        mediaLoadData: yo.r_2
    ) {
    }

    override fun K0(
        windowIndex: Int,
        mediaPeriodId: yo.u_2.a_2?,
        loadEventInfo: o_2,
        mediaLoadData: yo.r_2
    ) {
    }

    override fun O(windowIndex: Int, mediaPeriodId: yo.u_2.a_2?) {}
    override fun V0(
        trackGroups: u0_2,
        trackSelections: rp.k_2
    ) {
    }

    /**
     * a1, e, l and x all receive the same yn.d_2 type but are separate callbacks, so handling one
     * does not cover the others.
     */
    override fun a1(counters: yn.d_2) {

    }

    override fun b(videoSize: z_2) {
    }

    override fun c(metadata: po.a_2) {
    }

    override fun e(counters: yn.d_2) {
    }

    override fun k0() {
    }

    override fun l(counters: yn.d_2) {
    }

    override fun onAudioDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onCues(cues: List<hp.a_2>) {
    }

    /**
     * The Exception is dropped here as well; a subclass that must react to it has to override this
     * method.
     */
    override fun onDrmSessionManagerError(
        windowIndex: Int,
        mediaPeriodId: yo.u_2.a_2?,
        error: Exception
    ) {
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * The output is typed Any, so an override has to check its actual type before using it.
     */
    override fun onRenderedFirstFrame(output: Any, renderTimeMs: Long) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(enabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onVideoDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoInputFormatChanged(format: vn.u0_2) {
    }

    override fun r0(
        windowIndex: Int,
        mediaPeriodId: yo.u_2.a_2?,
        loadEventInfo: o_2,
        mediaLoadData: yo.r_2
    ) {
    }

    /**
     * u and onVideoInputFormatChanged both take vn.u0_2 yet are separate overrides, so handling
     * one does not cover the other.
     */
    override fun u(format: vn.u0_2) {
    }

    override fun x(counters: yn.d_2) {
    }
}
