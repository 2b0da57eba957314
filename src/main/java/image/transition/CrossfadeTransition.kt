/*
 * Chooses and runs the animation used when an image result reaches its target. The factory decides
 * for each result: failures and memory-cache hits get the no-animation transition, and other
 * successes get a crossfade. apply puts the target's current drawable and the result's drawable
 * into one TransitionRequest. It then hands that request to the target's success or error
 * callback.
 */
package image.transition

import image.drawable.TransitionRequest
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.decode.DataSource

internal class CrossfadeTransition(
    private val target: ImageTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException when the transition is
        // built.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun apply() {
        val request = TransitionRequest(
            start = target.drawable,
            end = result.drawable,
            size = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = !(result is SuccessResult && result.isPlaceholderCached),
            preferExactIntrinsicSize = preferExactIntrinsicSize,
        )
        // The factory builds this class only for successes, so the error branch runs only when the
        // class is constructed directly.
        when (result) {
            is SuccessResult -> target.onResult(request)
            is ErrorResult -> target.onError(request)
        }
    }

    class Factory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: ImageTarget, result: ImageResult): Transition {
            return when {
                // We can only animate between successful results.
                result !is SuccessResult -> Transition.Factory.NONE.create(target, result)
                // Don't animate if the result was from the memory cache.
                result.dataSource == DataSource.MEMORY_CACHE -> Transition.Factory.NONE.create(target, result)
                else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        override fun equals(other: Any?): Boolean {
            return this === other ||
                other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // Combines the same two fields that equals compares; for example, 100 and false give
            // 31 * 100 + 1237 = 4337.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
