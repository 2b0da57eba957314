/*
 * Keys Android resource data by its string form plus the current configuration, so a configuration
 * change gives the same resource a different cache key.
 */
package app.imagekey

import android.content.ContentResolver
import app.imageloader.StreamFormatPayload
import app.imagerequest.Options
import app.util.ConfigurationKeys

/** [Keyer] for android resource data, keyed together with the current configuration. */
internal class ResourceKeyer : Keyer<StreamFormatPayload> {

    override fun key(data: StreamFormatPayload, options: Options): String? =
        if (data.scheme() == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${ConfigurationKeys.key(configuration = options.context().resources.configuration)}"
        } else {
            // Any other scheme, such as content or file, yields no key here.
            null
        }
}
