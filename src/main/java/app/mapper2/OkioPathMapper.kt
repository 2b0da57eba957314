/*
 * Turns an okio Path into a coil3 Uri from the "file" scheme and the path's toString form.
 */
package app.mapper2

import coil3.Uri
import app.imageloader.h0_2
import coil3.request.Options
import okio.Path

class OkioPathMapper : Mapper<Path, Uri> {
    override fun map(data: Path, options: Options): Uri {
        return h0_2.b("file", null, data.toString(), null, null, null, 58, null)
    }
}
