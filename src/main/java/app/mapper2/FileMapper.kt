package app.mapper2

import app.imageloader.g0_2
import app.imageloader.h0_2
import coil3.request.Options
import java.io.File

class FileMapper : Mapper<File, g0_2> {
    override fun map(data: File, options: Options): g0_2 {
        // Builds a "file" scheme value from the file's path; options are ignored.
        return h0_2.b("file", null, data.path, null, null, null, 58, null)
    }
}
