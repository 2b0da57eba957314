/*
 * Converts an int resource id into an android.resource URI for the app's own package. It returns
 * null when the id does not resolve in the app's resources.
 */
package app.image.loader

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

/** Load `int` resource ids as `android.resource://` URIs. */
internal class ResourceUriLoader : ModelLoader<Int, Uri> {

    override fun decode(data: Int, options: Options): Uri? {
        return if (isValidResourceId(data, options.context)) {
            Uri.parse("android.resource://${options.context.packageName}/$data")
        } else {
            null
        }
    }

    private fun isValidResourceId(resId: Int, context: Context): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for an unknown id, which is caught and
            // reported as false.
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
