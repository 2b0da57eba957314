/*
 * Rewrites android.resource URIs of the form package/type/name into package/numeric-id form,
 * looking the name up in the named package's resources. A URI that does not match this shape
 * yields null, while a matching URI whose name cannot be found throws.
 */
package app.image.loader

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

/** Load `Uri` android resource schemes. */
internal class AndroidResourceUriLoader : ModelLoader<Uri, Uri> {

    override fun decode(data: Uri, options: Options): Uri? {
        return if (isAndroidResourceUri(data)) {
            val authority = data.authority.orEmpty()
            val resources = options.context.packageManager.getResourcesForApplication(authority)

            // Segment 0 is the resource type and segment 1 is the entry name; getIdentifier
            // returns 0 when no entry matches.
            val id = resources.getIdentifier(
                data.pathSegments[1],
                data.pathSegments[0],
                authority,
            )

            if (id != 0) {
                Uri.parse("android.resource://$authority/$id")
            } else {
                error("Invalid android.resource URI: $data") }
        } else null

    }

    private fun isAndroidResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
          !data.authority.isNullOrBlank() &&
          data.pathSegments.size == 2
    }
}
