/*
 * Serializes a UUID as its hyphenated string form and never returns null.
 */
package app.rum

import java.util.UUID
import batching.Serializer

internal class UuidSerializer : Serializer<UUID> {
    override fun serialize(model: UUID): String? {
        return model.toString()
    }
}
