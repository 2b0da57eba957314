package app.mapper2

import app.imageloader.g0_2
import app.imageloader.h0_2
import coil3.request.Options

class StringMapper : Mapper<String, g0_2> {
    override fun map(data: String, options: Options): g0_2 {
        // The string is passed to h0_2.j unchanged, with no check of its scheme.
        return h0_2.j(data, null, 1, null)
    }
}
