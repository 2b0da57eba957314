package coil.request.delegate

import imagecache.MemoryCache
import kotlinx.coroutines.Job
import size.ImageSize

/**
 * Hooks used while an [ImageRequest] is prepared, checked against the memory cache and bound to its target.
 */
internal interface RequestDelegate {

    fun execute(request: ImageRequest, size: ImageSize): ImageOptions

    fun applyOptions(options: ImageOptions): ImageOptions

    fun withDefaults(request: ImageRequest): ImageRequest

    /**
     * Checked before a cached entry is reused for this request.
     */
    fun isCacheValid(request: ImageRequest, cacheValue: MemoryCache.CacheResult): Boolean

    /**
     * Returns the handle that ties job to the request's target.
     */
    fun enqueueTarget(request: ImageRequest, job: Job, findLifecycle: Boolean): RequestDisposable
}
