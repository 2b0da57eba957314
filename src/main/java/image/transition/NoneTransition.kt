/*
 * Hands an image result to its target at once, with no animation. A success goes to onResult and
 * an error to onError, each with the result's drawable. The factory holds no state.
 */
package image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] which does not perform any transition animations. */
internal class NoneTransition(
    private val target: ImageTarget,
    private val result: ImageResult,
) : Transition {

    override fun apply() {
        when (result) {
            is SuccessResult -> target.onResult(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition.Factory {
        override fun create(target: ImageTarget, result: ImageResult): Transition =
            NoneTransition(target, result)

        /**
         * Every Factory instance compares equal and shares one class-based hash.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
