package app.imagekey

import app.imagerequest.Options

/** Produces a key for the data in [T]. This key is then used as a part of the memory/disk cache key. */
internal fun interface Keyer<T : Any> {

    /**
     * Return the key for the requested [data] or null if no key can be determined.
     *
     * If a key can't be determined, this [Keyer] is ignored.
     *
     * [options] is the request options.
     * [data] is guaranteed to be this [Keyer]'s associated type.
     */
    fun key(data: T, options: Options): String?
}
