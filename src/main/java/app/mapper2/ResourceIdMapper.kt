package app.mapper2

import app.imageloader.g0_2
import app.imageloader.h0_2
import android.content.Context
import android.content.res.Resources
import coil.request.delegate.c
import coil3.request.Options

class ResourceIdMapper : Mapper<Int, g0_2?> {
    override fun map(
        data: Int,
        options: Options
    ): g0_2? {
        return when {
            // Ids the context's resources cannot name map to null instead of an android.resource
            // URI under this app's package.
            isValidResource(data, options.c()) -> {
                h0_2.j("android.resource://${options.c().packageName}/$data", null, 1, null)
            }
            else -> null
        }
    }

    /**
     * Only NotFoundException is caught, and it is read as an unknown id.
     */
    private fun isValidResource(data: Int, context: Context) = try {
        context.resources.getResourceEntryName(data) != null
    } catch (e: Resources.NotFoundException) {
        false
    }
}
