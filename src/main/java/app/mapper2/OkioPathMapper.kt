package app.mapper2

import app.imageloader.g0_2
import app.imageloader.h0_2
import coil3.request.Options
import okio.Path

class OkioPathMapper : Mapper<Path, g0_2> {
    override fun map(data: Path, options: Options): g0_2 {
        // Like FileMapper, but uses the Path's string form as the path.
        return h0_2.b("file", null, data.toString(), null, null, null, 58, null)
    }
}
