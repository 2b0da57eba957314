/*
 * Builds the image loader's coroutine scope and fills a component registry builder with default
 * mappers, keyers, fetchers and decoders. When the options enable it, the builder also gets
 * fetchers and interceptors found through ServiceLoaderComponents. These found components are
 * sorted by descending priority before they are handed to the builder.
 */
package app.imageloader

import app.imagedecode.Interceptor
import app.imagefetch.ByteArrayDecoder
import app.imagefetch.ExtraMetadata
import app.imagefetch.Fetcher
import app.imagefetch.StreamCodec
import app.imagekey.FileKeyer
import app.imagekey.UriKeyer
import app.imageutil.FetcherTarget
import app.imageutil.Logger
import app.imageutil.MapperTarget
import app.imageutil.ServiceLoaderComponents
import app.imageutil.log
import app.mapper2.PathMapper
import app.mapper2.StringMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okio.Path

/**
 * With SupervisorJob, one failed child does not cancel the others. Uncaught exceptions are only
 * logged under the RealImageLoader tag, and nothing is logged when logger is null.
 */
internal fun newScope(logger: Logger?): CoroutineScope {
    return CoroutineScope(SupervisorJob() + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger?.log(
                "RealImageLoader",
                exception
            )
        }
    })
}

/** Registers the default mappers, keyers and fetchers. */
internal fun addDefaultComponents(builder: ComponentRegistry .Builder): ComponentRegistry .Builder {
    return builder
        .add(StringMapper(), String::class)
        .add(PathMapper(), Path::class)
        .add(FileKeyer(), StreamFormatPayload::class)
        .add(UriKeyer(), StreamFormatPayload::class)
        .add(StreamCodec.Factory(), StreamFormatPayload::class)
        .add(ByteArrayDecoder.Factory(), ByteArray::class)
        .add(ExtraMetadata.ErrorCallback(), StreamFormatPayload::class)
}

internal fun addPlatformComponents(builder: ComponentRegistry .Builder, options: Options): ComponentRegistry .Builder {
    // Found components are loaded only when DownloadState enables them for these options;
    // otherwise the builder is returned unchanged.
    if (DownloadState.isEnabled(options)) {
        builder.addFetchers {
            loadFetchers()
        }
        builder.addInterceptors {
            loadInterceptors()
        }
    }
    return builder
}

private fun loadFetchers(): List<Pair<Fetcher.Factory< Any>, KClass<out Any>>> {
    return ServiceLoaderComponents
        .fetchers()
        .sortedWith(FetcherPriorityComparator())
        .mapNotNull { component ->
            @Suppress("UNCHECKED_CAST")
            val target = component as FetcherTarget<Any>
            // A component that lacks a factory or a type is skipped, and registration goes on.
            val factory = target.factory() ?: return@mapNotNull null
            val type = target.type() ?: return@mapNotNull null
            factory to type
        }
}

private fun loadInterceptors(): List<Interceptor.Factory> {
    // Interceptor factories come from the mapper targets, highest priority first, and null
    // factories are dropped.
    return ServiceLoaderComponents
        .mappers()
        .sortedWith(MapperPriorityComparator())
        .mapNotNull { component ->
            component.factory() ?: return@mapNotNull null
        }
}
