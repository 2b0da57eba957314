package media.buffering

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The legacy player's buffering rules, asked the way the media3 player asks them: the retry delay of a failed
 * segment load (never for a 4xx answer, else 0 s, 1 s, 2 s, 4 s, capped at 8 s) and the load control that stops
 * loading while paused by the app.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerBufferingRulesTest {
    private val dataSpec = DataSpec(Uri.parse("http://127.0.0.1:8765/streams/movie/m-1/manifest.mpd"))

    private fun failure(exception: IOException, errorCount: Int) = LoadErrorHandlingPolicy.LoadErrorInfo(
        LoadEventInfo(0, dataSpec, 0), MediaLoadData(C.DATA_TYPE_MEDIA), exception, errorCount,
    )

    private fun httpStatus(code: Int) = HttpDataSource.InvalidResponseCodeException(
        code, null, null, emptyMap(), dataSpec, ByteArray(0),
    )

    @Test
    fun retryDelaysGrowToEightSecondsAndClientErrorsAreNotRetried() {
        val policy: LoadErrorHandlingPolicy = RetryLoadErrorPolicy()

        assertEquals(
            listOf(0L, 1000L, 2000L, 4000L, 8000L, 8000L),
            (1..6).map { policy.getRetryDelayMsFor(failure(httpStatus(503), it)) },
        )
        // A connection failure without an answer is retried like a server error.
        assertEquals(
            2000L,
            policy.getRetryDelayMsFor(
                failure(HttpDataSource.HttpDataSourceException(dataSpec, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, HttpDataSource.HttpDataSourceException.TYPE_OPEN), 3),
            ),
        )
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(failure(httpStatus(404), 1)))
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(failure(httpStatus(403), 2)))
        // Anything that is not an HTTP failure gets no delay of its own.
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(failure(IOException("parse"), 2)))
        assertEquals(Int.MAX_VALUE, policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA))
    }

    @Test
    fun loadingStopsWhileTheAppPausesIt() {
        val control = BufferingLoadControl()
        // The player prepares its load control before asking it.
        control.onPrepared(PlayerId.UNSET)
        // An empty buffer at normal speed: the player keeps loading.
        val emptyBuffer = LoadControl.Parameters(
            PlayerId.UNSET, Timeline.EMPTY, MediaSource.MediaPeriodId(Any()),
            0L, 0L, 1f, true, false, C.TIME_UNSET, C.TIME_UNSET,
        )
        assertTrue(control.shouldContinueLoading(emptyBuffer))

        control.continueLoading = false
        assertFalse(control.shouldContinueLoading(emptyBuffer))

        control.continueLoading = true
        assertTrue(control.shouldContinueLoading(emptyBuffer))
    }
}
