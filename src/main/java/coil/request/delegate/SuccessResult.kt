package coil.request.delegate

import coil3.Image
import imagecache.MemoryCache
import source.DataSource

/**
 * A [ImageResult] for a successful [ImageRequest].
 *
 * @param image The output image.
 * @param request The original [ImageRequest].
 * @param dataSource The data's origin.
 * @param memoryCacheKey The memory cache key for 'image', if available.
 * @param diskCacheKey The disk cache key for 'image', if available.
 * @param isSampled True if 'image' is sampled.
 * @param isPlaceholderCached True if the placeholder was cached.
 */
data class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult
