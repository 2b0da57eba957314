package app.mapper2

import app.imageloader.g0_2
import app.imageloader.i0_2
import android.net.Uri
import coil3.request.Options

class UriMapper : Mapper<Uri, g0_2> {
    override fun map(data: Uri, options: Options): g0_2 {
        // Every Uri is converted by i0_2.b; options are never consulted.
        return i0_2.b(data)
    }
}
