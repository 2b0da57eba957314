package app.mapper2

import coil3.request.Options

/**
 * A [Mapper] can be used to convert data into another format.
 *
 * For example, [UriMapper] converts an Android Uri.
 */
interface Mapper<T : Any, out V> {
    /**
     * Convert [data] into a [V] and return it.
     *
     * @param data The data to map.
     * @param options The current context.
     * @return The data mapped into [V].
     */
    fun map(
        data: T,
        options: Options
    ): V
}
