/*
 * Builds image cache keys from URIs. An android.resource URI also gets a suffix derived from the
 * current resource configuration, because the same resource can resolve differently under another
 * configuration and each variant should be cached separately.
 */
package app.imagecache

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import imageutil.UriUtils
import coil.key.Keyer

class UriCacheKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() +
                '-' +
                UriUtils.configurationKey(options.context.resources.configuration)
        } else {
            data.toString()
        }
    }
}
