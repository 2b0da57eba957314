/*
 * Wraps a serializer so each model goes through a mapper first. When the mapper returns null,
 * serialize returns null without calling the inner serializer.
 */
package app.events

import batching.Serializer

internal class MappedSerializer<T : Any>(
    private val eventMapper: EventMapper<T>,
    private val serializer: Serializer<T>
) : Serializer<T> {
    override fun serialize(model: T): String? {
        val mapped = eventMapper.map(model)
        return if (mapped != null) {
            serializer.serialize(mapped)
        } else {
            null
        }
    }
}
