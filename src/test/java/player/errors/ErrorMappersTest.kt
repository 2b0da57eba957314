/*
 * Tests each player error mapper on its own, using MetadataPlayerError values built by two
 * helpers. One helper wraps a TypedPlayerError with a chosen cue, stream type and cause. The other
 * wraps EntitlementErrors on a live content stream. The tests cover the cluster chosen by stream
 * type, the ad prefix of a description, the IO category, which entitlement codes become a
 * non-fatal report, and the event built for an error that does not interrupt playback.
 */
package player.errors

import app.error2.ErrorCluster
import app.error2.ErrorDetail
import app.error2.ErrorLabel
import app.model.MetadataPlayerError
import app.model.PlaybackMetadata
import java.io.IOException
import media.playback.payload.CueType
import media.playback.payload.StreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import player.error.EntitlementErrors
import player.error.PlayerErrorType
import player.error.TypedPlayerError

class ErrorMappersTest {

    /**
     * Defaults to a content cue on an on-demand stream, with code E1 and message failed, so each
     * test overrides only what it examines.
     */
    private fun error(
        type: PlayerErrorType,
        cue: CueType? = CueType.CONTENT,
        stream: StreamType? = StreamType.OnDemand,
        cause: Throwable? = null,
    ) = MetadataPlayerError(
        TypedPlayerError(type, "E1", "failed", cause),
        PlaybackMetadata(cue, "id", stream, "url"),
    )

    /**
     * Each code becomes a detail whose message is "message " followed by the code, and the order
     * of the codes is kept.
     */
    private fun entitlementError(vararg codes: String) = MetadataPlayerError(
        EntitlementErrors(codes.map { player.error.ErrorDetail(it, "message $it") }),
        PlaybackMetadata(CueType.CONTENT, "id", StreamType.Live, "url"),
    )

    @Test
    fun clusterFollowsTheStreamType() {
        val mapper = ErrorClusterMapper()
        // No stream type gives the generic player3 cluster, on-demand gives player3Vod, and live
        // gives player3Live.
        assertEquals(ErrorCluster.player3, mapper.mapCluster(error(PlayerErrorType.INTERNAL, stream = null)))
        assertEquals(ErrorCluster.player3Vod, mapper.mapCluster(error(PlayerErrorType.INTERNAL, stream = StreamType.OnDemand)))
        assertEquals(ErrorCluster.player3Live, mapper.mapCluster(error(PlayerErrorType.INTERNAL, stream = StreamType.Live)))
    }

    @Test
    fun errorsOnAnAdCueGetTheAdPrefix() {
        // Only the cue is switched to AD, while the stream stays on-demand.
        val label = ErrorDescriptionMapper().describe(error(PlayerErrorType.PLAYBACK_DRM, cue = CueType.AD))
        assertEquals(ErrorLabel("Ad interrupted While Checking DRM E1"), label)
    }

    @Test
    fun ioFailuresOutsideMedia3ShareThePlaybackIoCategory() {
        // A PLAYBACK error caused by a plain IOException gets the Playback IO detail.
        val detail = ErrorCategoryMapper().categorize(error(PlayerErrorType.PLAYBACK, cause = IOException("x")))
        assertEquals(ErrorDetail("Playback IO"), detail)
    }

    @Test
    fun entitlementErrorsWithoutAClientCodeAreNotReported() {
        // The only code present is a server code, so the mapper returns null and nothing is
        // reported.
        assertNull(ErrorExceptionMapper().mapToNonFatal(entitlementError("ENT_SERVER_ERROR")))
    }

    @Test
    fun entitlementClientCodesAreReportedWithTheirMessageAndCode() {
        // The client code is second in the list, after OTHER. The report's message is that
        // detail's message followed by its code.
        val report = ErrorExceptionMapper().mapToNonFatal(entitlementError("OTHER", "ENT_CLIENT_EMPTY_TOKEN_ERROR"))
        assertTrue(report is EntitlementTokenException)
        assertEquals("message ENT_CLIENT_EMPTY_TOKEN_ERROR ENT_CLIENT_EMPTY_TOKEN_ERROR", report!!.message)
    }

    @Test
    fun notInterruptedErrorsGoToTheGenericPlayerCluster() {
        // For an error that does not interrupt playback, the cluster is the generic player3. The
        // detail is AdSdkErrorSource, the name of the error's source object.
        val event = ErrorEventMapper(ErrorClusterMapper(), ErrorCategoryMapper(), ErrorDescriptionMapper())
            .mapNotInterruptedError(
                player.error.NonInterruptingPlayerError("lost", adsdk.AdSdkErrorSource, code = "N1"),
            )
        assertEquals(ErrorCluster.player3.value, event.properties[app.error2.ErrorEvent.ErrorField.CLUSTER.value])
        assertEquals("AdSdkErrorSource", event.properties[app.error2.ErrorEvent.ErrorField.DETAIL.value])
    }
}
