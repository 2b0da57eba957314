/*
 * Converts an Android platform Uri to a coil3 Uri through i0_2.b.
 */
package app.mapper2

import app.imageloader.i0_2
import android.net.Uri
import coil3.request.Options

class UriMapper : Mapper<Uri, coil3.Uri> {
    override fun map(data: Uri, options: Options): coil3.Uri {
        return i0_2.b(data)
    }
}
