/*
 * Sets up Glide for the whole app: on TV or leanback devices it uses a 12-thread source executor,
 * and if DeviceChecker does not report the device as high end it also caps the memory cache at 20
 * MB. Every device decodes to ARGB_8888 by default and fetches URLs through OkHttp.
 */
package de.renmezo.pluggable.core

import android.content.Context
import android.content.pm.PackageManager
import app.core2.DeviceChecker
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream
import timber.log.Timber

@Suppress("unused")
open class CoreGlideModule : AppGlideModule() {

    final override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        // Either feature counts as TV; other devices keep Glide's default executor and memory
        // cache.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
            || context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        ) {
            val pool = GlideExecutor.newSourceExecutor(12, "mediaapp-glide-pool", GlideExecutor.UncaughtThrowableStrategy.DEFAULT)
            if (!DeviceChecker.checkHighEndDevice(context)) {
                Timber.d("Reduce cache size to 20MB")
                // 20 * 1024 * 1024 = 20,971,520 bytes; the L suffix keeps the arithmetic in Long.
                builder.setMemoryCache(LruResourceCache(20 * 1024 * 1024L))
            }
            builder.setSourceExecutor(pool)
        }
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
    }

    companion object

    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace removes the loaders already registered for GlideUrl to InputStream, so OkHttp
        // serves those requests.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory())
    }
}
