package app.mapper2

import app.imageloader.g0_2
import app.imageloader.h0_2
import coil.request.delegate.n_2

class StringMapper : Mapper<String, g0_2> {
    override fun map(data: String, options: n_2): g0_2 {
        // The string is passed to h0_2.j unchanged, with no check of its scheme.
        return h0_2.j(data, null, 1, null)
    }
}
