/*
 * Calls three native callbacks of the JS player host directly and reads their answers as JSON.
 * AdInfoPayloadProvider merges an AdInfoProvider with the envelopes of a UniversalIdProvider into
 * one object. CurrentContentUrlProvider picks a canonical URL from the state of a
 * NativePlayerStateStore. InMemoryStorage keeps values under a JSON key. Each provider call
 * returns a deferred that the test awaits.
 */
package app.galtano

import analytics4.AdInfoProvider
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.js.AdInfo
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import player.api.NativePlayerStateStore

/** The native callbacks the JS player host answers: ad info, the current content's URL, its storage. */
class PlayerHostCallbacksTest {
    /**
     * Builds the provider in the runBlocking scope, awaits its payload and parses it, so each call
     * returns the object built for that ad info and envelope list.
     */
    private fun adInfo(info: AdInfo?, envelopes: List<Envelope>) = runBlocking {
        val provider = AdInfoPayloadProvider(
            this,
            object : AdInfoProvider { override fun getAdInfo() = info },
            object : UniversalIdProvider { override suspend fun fetchEnvelopes() = envelopes },
        )
        Json.parseToJsonElement(provider().await().jsonString).jsonObject
    }

    @Test
    fun adInfoInvertsTheVendorFlagAndLeavesOutAnEmptyEnvelopeList() {
        val none = adInfo(AdInfo(advertisingId = "ad-1", iabAcceptNonCertifiedVendors = true), emptyList())
        assertEquals("ad-1", none.getValue("advertisingId").jsonPrimitive.content)
        assertEquals("false", none.getValue("iabAcceptNonCertifiedVendors").jsonPrimitive.content)
        assertFalse("liverampEnvelopes" in none)
        // No ad info at all: no id, and the flag sent as true.
        val missing = adInfo(null, listOf(Envelope(19, "env")))
        assertEquals("true", missing.getValue("iabAcceptNonCertifiedVendors").jsonPrimitive.content)
        // Each envelope is written as a two-element array holding its number and its string.
        assertEquals("[[19,\"env\"]]", missing.getValue("liverampEnvelopes").toString())
    }

    @Test
    fun theCurrentUrlIsThePlaylistEntryAtTheIndexAndStorageAnswersJsonNull() = runBlocking {
        val state = MutableStateFlow(NativePlayerState())
        val store = object : NativePlayerStateStore { override fun getNativePlayerState() = state }
        val url = CurrentContentUrlProvider(this, store)
        // With the default player state the answer is null.
        assertNull(url("a", "vod").await())
        fun item(url: String?) = ContentResource.CompilationItemContentResource(
            assetId = "a", videoId = "v", contentType = de.ixviren.player.core.models.ContentType.entries.first(),
            ageRating = null, externalTrackingId = "t", infOnlineCode = "i", canonicalUrl = url,
        )
        // playlistIndex counts from zero, so index 1 picks the second item.
        state.value = NativePlayerState(playlistIndex = 1, playlist = listOf(item("https://x/1"), item("https://x/2")))
        assertEquals("https://x/2", url("a", "vod").await())
        // Index 2 lies past the end of the two-item playlist and yields null rather than an
        // exception.
        state.value = state.value.copy(playlistIndex = 2)
        assertNull(url("a", "vod").await())

        val storage = InMemoryStorage()
        val key = JsonObjectWrapper("\"k\"")
        // A missing key answers with a wrapper holding the JSON literal null, not with a Kotlin
        // null; this holds both before any setItem and after removeItem.
        assertEquals("null", storage.getItem(key)!!.jsonString)
        storage.setItem(key, JsonObjectWrapper("{\"a\":1}"))
        assertEquals("{\"a\":1}", storage.getItem(key)!!.jsonString)
        storage.removeItem(key)
        assertEquals("null", storage.getItem(key)!!.jsonString)
    }
}
