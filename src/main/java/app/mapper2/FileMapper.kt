/*
 * Turns a File into a coil3 Uri from the "file" scheme and the file's raw path.
 */
package app.mapper2

import coil3.Uri
import app.imageloader.h0_2
import coil3.request.Options
import java.io.File

class FileMapper : Mapper<File, Uri> {
    override fun map(data: File, options: Options): Uri {
        return h0_2.b("file", null, data.path, null, null, null, 58, null)
    }
}
