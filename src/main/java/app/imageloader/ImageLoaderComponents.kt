/*
 * Registers the Android-specific mappers, keyers, fetchers and decoders on a component registry
 * builder, and chooses how an image request's job is tied to its target. Both bitmap decoder
 * factories receive one shared semaphore sized by the configured parallelism. The hardware decoder
 * is added only when the API level and the options allow it.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import app.imagedecode.BitmapConfig
import app.imagedecode.BitmapFactoryDecoder
import app.imagedecode.HardwareDecoder
import app.imagefetch.AssetUriFetcher
import app.imagefetch.BitmapDecoder
import app.imagefetch.ByteBufferFetcher
import app.imagefetch.ContentUriFetcher
import app.imagefetch.DrawableDecoder
import app.imagekey.ResourceKeyer
import app.imagelistener.ListenerAdapter
import app.imagerequest.DeferredDelegate
import app.imagerequest.ImageRequest
import app.imagerequest.ImageResult
import app.imagerequest.RequestDelegate
import app.imagerequest.getRequestManager
import app.imagerequest.lifecycle
import app.mapper2.ResourceIdMapper
import app.mapper2.UriMapper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Semaphore
import ui.view.ViewListener

internal fun registerComponents(builder: ComponentRegistry.Builder, options: Options): ComponentRegistry.Builder {
    builder.add(UriMapper(), Uri::class)
    builder.add(ResourceIdMapper(), Int::class)
    builder.add(ResourceKeyer(), StreamFormatPayload::class)
    builder.add(ContentUriFetcher.Factory(), StreamFormatPayload::class)
    builder.add(ByteBufferFetcher.Factory(), StreamFormatPayload::class)
    builder.add(AssetUriFetcher.Factory(), StreamFormatPayload::class)
    builder.add(DrawableDecoder.Factory(), Drawable::class)
    builder.add(BitmapDecoder.Factory(), Bitmap::class)

    val parallelism = FullFeaturedViewState.parallelism(options)
    // The same semaphore instance is passed to both decoder factories, so they share one pool of
    // parallelism permits.
    val decoderSemaphore = Semaphore(parallelism)
    if (isHardwareBitmapAllowed(options)) {
        builder.add(HardwareDecoder.Factory(decoderSemaphore))
    }
    builder.add(BitmapFactoryDecoder.Factory(decoderSemaphore, FullFeaturedViewState.bitmapConfig(options)))

    return builder
}

/**
 * All three conditions must hold: API level Q or higher, hardware allowed in the options, and a
 * bitmap config of HARDWARE or RGBA_F16. For example, a HARDWARE config below API level Q gives
 * false.
 */
private fun isHardwareBitmapAllowed(options: Options): Boolean {
    return SDK_INT >= Build.VERSION_CODES.Q &&
        FullFeaturedViewState.allowHardware(options) &&
        FullFeaturedViewState.bitmapConfig(options).let { it == BitmapConfig.HARDWARE || it == BitmapConfig.RGBA_F16 }
}

/** Create the correct [RequestDelegate] for the given arguments. */
internal fun ImageRequest.createJobDecorator(job: Deferred<ImageResult>): RequestDelegate {
    // View targets are bound through the view's request manager; any other target gets a
    // DeferredDelegate that wraps the job.
    return if (target is ViewListener) {
        target.view.getRequestManager().bind(job)
    } else {
        DeferredDelegate(job)
    }
}

/** Return 'true' if this request requires a special async dispatcher to run correctly. */
internal fun ImageRequest.requiresCustomLoading(): Boolean {
    // Any one of these is enough: a view target, a ListenerAdapter listener, or a non-null
    // lifecycle.
    return target is ViewListener || listener is ListenerAdapter || lifecycle() != null
}
