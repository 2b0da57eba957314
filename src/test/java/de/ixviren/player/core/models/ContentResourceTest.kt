/*
 * Checks two decoding rules of the content model: asset type lookup by name, and the serialized
 * name of a streaming quality.
 */
package de.ixviren.player.core.models

import de.ixviren.player.core.models.ContentResource.ShortFormContentResource.AssetType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentResourceTest {

    @Test
    fun `asset typenames match constant names ignoring case only`() {
        // Case is ignored, but "sports_match" returns null because underscores are not removed
        // before matching.
        assertEquals(AssetType.SportsMatch, AssetType.fromTypename("SPORTSMATCH"))
        assertNull(AssetType.fromTypename("sports_match"))
    }

    @Test
    fun `streaming quality decodes from its wire name`() {
        // The JSON string "HIGH_DEFINITION" decodes to the HD constant, so the wire name differs
        // from the Kotlin name.
        assertEquals(
            ContentResource.StreamingQuality.HD,
            Json.decodeFromString(ContentResource.StreamingQuality.serializer(), "\"HIGH_DEFINITION\""),
        )
    }
}
