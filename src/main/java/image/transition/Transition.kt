package image.transition

import coil.request.ImageResult

/**
 * Every apply path must end in onResult or onError on the target.
 */
interface Transition {

    /** Apply the transition. This function must call [ImageTarget.onResult] or [ImageTarget.onError]! */
    fun apply()

    /**
     * Creates [Transition] instances based on the [target] and [result].
     * Useful if the transition implementation depends on the [result] (e.g. memory cached or not,
     * success or failure, etc).
     */
    fun interface Factory {

        fun create(target: ImageTarget, result: ImageResult): Transition

        // NONE is shared, and any NoneTransition.Factory compares equal to it.
        companion object Defaults {
            /** A [Factory] that creates [NoneTransition] instances. */
            @JvmField
            val NONE: Factory = NoneTransition.Factory()
        }
    }
}
