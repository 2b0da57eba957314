/*
 * Hands the string, unchanged, to h0_2.j to build a coil3 Uri.
 */
package app.mapper2

import coil3.Uri
import app.imageloader.h0_2
import coil3.request.Options

class StringMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        return h0_2.j(data, null, 1, null)
    }
}
