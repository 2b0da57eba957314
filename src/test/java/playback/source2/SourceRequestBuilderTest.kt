/*
 * Builds a playlist source request and serializes it with kotlinx.serialization, to check what the
 * level chosen through withLevel becomes in the JSON that is sent.
 */
package playback.source2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import playback.source.EncryptionScheme
import playback.source.SecurityLevel
import playback.source.StreamFormat

/** The playlist source request body the builder produces. */
class SourceRequestBuilderTest {

    @Test
    fun theSecurityLevelSetThroughWithLevelIsSentInTheRequest() {
        val request = SourceRequestBuilder(
            streamingFormat = StreamFormat.DASH,
            protectionSystem = "widevine",
            platform = "android",
            model = "Pixel",
            manufacturer = "Google",
            encryptionScheme = EncryptionScheme.CENC,
        ).withLevel(SecurityLevel.L1).build()

        // Encoding and then parsing back lets the test read fields by their serialized names, as
        // they go over the wire, rather than by the DTO's properties.
        val sent = Json.parseToJsonElement(
            Json.encodeToString(PlaylistSourceRequestDto.serializer(), request)
        ).jsonObject

        // SecurityLevel.L1 must arrive as the number 1 under maxSecurityLevel. A missing field
        // gives null and fails the assertion.
        assertEquals(1, sent["maxSecurityLevel"]?.jsonPrimitive?.int)
    }
}
