package app.imagekey

import app.imageloader.StreamFormatPayload
import app.imagerequest.Options

/** [Keyer] that keys data by its string form. */
internal class UriKeyer : Keyer<StreamFormatPayload> {

    /**
     * Never returns null, so every data gets a key from its string form.
     */
    override fun key(data: StreamFormatPayload, options: Options): String? = data.toString()
}
