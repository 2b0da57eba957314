/*
 * Converts a list of player content resources into JSON elements, one per resource that can be
 * encoded. Each resource is matched to its concrete subtype and encoded with that subtype's own
 * serializer on the default Json instance. A resource of any other subtype, or one whose encoding
 * throws SerializationException, becomes null, and mapNotNull drops it. The output keeps input
 * order but can be shorter than the input, and an empty input gives an empty list.
 */
package app.player.handlers

import de.ixviren.player.core.models.ContentResource
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.core.app.LogConfigBuilder

internal class ContentResourceSerializer {
    fun serializeContentResources(metadata: List<ContentResource>): List<JsonElement> =
        metadata.mapNotNull { resource ->
            try {
                // Each branch passes the subtype's own serializer rather than a polymorphic one,
                // so the element holds only that subtype's fields, with no class discriminator.
                when (resource) {
                    is ContentResource.ShortFormContentResource ->
                        Json.encodeToJsonElement(
                            ContentResource.ShortFormContentResource.serializer(),
                            resource,
                        )

                    is ContentResource.EpisodeContentResource ->
                        Json.encodeToJsonElement(
                            ContentResource.EpisodeContentResource.serializer(),
                            resource,
                        )

                    is ContentResource.MovieContentResource ->
                        Json.encodeToJsonElement(
                            ContentResource.MovieContentResource.serializer(),
                            resource,
                        )

                    is ContentResource.CompilationItemContentResource ->
                        Json.encodeToJsonElement(
                            ContentResource.CompilationItemContentResource.serializer(),
                            resource,
                        )

                    is ContentResource.SportsMatchContentResource ->
                        Json.encodeToJsonElement(
                            ContentResource.SportsMatchContentResource.serializer(),
                            resource,
                        )

                    else -> {
                        // A subtype not listed above yields null, which drops it from the result.
                        LogConfigBuilder.enableTracing().message()
                        null
                    }
                }
            } catch (ex: kotlinx.serialization.SerializationException) {
                // Only SerializationException is caught here; any other exception from encoding
                // ends the whole mapping.
                LogConfigBuilder.enableTracing().message()
                null
            }
        }
}
