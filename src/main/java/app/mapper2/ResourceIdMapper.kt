/*
 * Maps an Android resource id to an android.resource Uri under the package name of options.c(), or
 * to null when the id has no resource entry.
 */
package app.mapper2

import coil3.Uri
import app.imageloader.h0_2
import android.content.Context
import android.content.res.Resources
import coil.request.delegate.c
import coil3.request.Options

class ResourceIdMapper : Mapper<Int, Uri?> {
    override fun map(
        data: Int,
        options: Options
    ): Uri? {
        return when {
            isValidResource(data, options.c()) -> {
                h0_2.j("android.resource://${options.c().packageName}/$data", null, 1, null)
            }
            else -> null
        }
    }

    /**
     * An id that the resources can't resolve throws NotFoundException, which is caught so map
     * returns null instead of failing.
     */
    private fun isValidResource(data: Int, context: Context) = try {
        context.resources.getResourceEntryName(data) != null
    } catch (e: Resources.NotFoundException) {
        false
    }
}
