package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

/**
 * Transforms the pixels of a source [Bitmap].
 */
abstract class BitmapTransformation {

    /**
     * A cache key that uniquely identifies this transformation.
     */
    abstract val cacheKey: String

    /**
     * Returns the transformed [Bitmap] for [input] at the requested [size].
     */
    abstract suspend fun transform(input: Bitmap, size: Size): Bitmap

    /**
     * Two instances of [BitmapTransformation] are equal when their cache keys are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Equality depends only on `cacheKey`, even across subclasses, so each distinct
        // transformation needs its own key.
        if (this === other) return true
        return other is BitmapTransformation && cacheKey == other.cacheKey
    }

    /**
     * Hashes the same key as `equals`, which keeps the two consistent for hash-based lookups.
     */
    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun toString(): String {
        return "${this::class.simpleName}(cacheKey=$cacheKey)"
    }
}
