/*
 * Tests the crossfade transition factory against a target that records what each callback
 * receives. A success loaded from the network is wrapped in Coil's CrossfadeDrawable. A success
 * from the memory cache is passed on as the very same drawable, and an error result hands its
 * drawable to onError. The factory also refuses a zero duration with IllegalArgumentException.
 */
package image.transition

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrossfadeTransitionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The request is only carried inside the results; no test here loads its data.
     */
    private val request = ImageRequest.Builder(context).data("https://img.example/cover.png").build()
    private val image = ColorDrawable(Color.RED)

    /**
     * Keeps the last drawable given to each callback; both fields start null, so a callback that
     * never fires leaves its field null.
     */
    private class RecordingTarget(override val drawable: Drawable) : ImageTarget {
        var result: Drawable? = null
        var error: Drawable? = null

        override fun onResult(result: Drawable?) {
            this.result = result
        }

        override fun onError(error: Drawable?) {
            this.error = error
        }
    }

    @Test
    fun onlyASuccessThatDidNotComeFromTheMemoryCacheFadesIn() {
        val factory = CrossfadeTransition.Factory(durationMillis = 200)

        val fromNetwork = RecordingTarget(ColorDrawable(Color.GRAY))
        factory.create(fromNetwork, SuccessResult(image, request, DataSource.NETWORK)).apply()
        assertTrue(fromNetwork.result is CrossfadeDrawable)

        val fromMemory = RecordingTarget(ColorDrawable(Color.GRAY))
        factory.create(fromMemory, SuccessResult(image, request, DataSource.MEMORY_CACHE)).apply()
        // assertSame proves the cached image is handed over unwrapped, not merely an equal
        // drawable.
        assertSame(image, fromMemory.result)

        val failed = RecordingTarget(ColorDrawable(Color.GRAY))
        factory.create(failed, ErrorResult(image, request, RuntimeException("404"))).apply()
        // The drawable given to ErrorResult arrives in onError itself, and no crossfade wraps it.
        assertSame(image, failed.error)
    }

    @Test
    fun aDurationThatIsNotPositiveIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { CrossfadeTransition.Factory(durationMillis = 0) }
    }
}
