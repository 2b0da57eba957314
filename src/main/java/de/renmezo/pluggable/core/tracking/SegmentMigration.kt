/*
 * Reads an anonymous id from a store named "analytics-android-" plus the suffix, under a traits
 * key with the same suffix. A string store holds JSON that is decoded into the private holder, and
 * an object store is cast to it. Any other store, a missing key or a failed decode gives null.
 */
package de.renmezo.pluggable.core.tracking

import app.sdk.version.JsonProvider
import storage.ObjectStorage
import storage.StorageFactory
import storage.StringStorage

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * Helper to migrate settings from Segment SDK.
 */
internal class SegmentMigration(
    factory: StorageFactory,
    tagSuffix: String
) {

    companion object {
        private const val SegmentStorageName = "analytics-android"
    }

    private val storage = factory.create("$SegmentStorageName-$tagSuffix")
    private val traitsTag = "traits-$tagSuffix"

    /**
     * Load the anonymous id from segments.
     *
     * @return anonymous id
     */
    fun loadAnonymousId(): String? {
        val segmentTraits = when (storage) {
            is StringStorage -> storage.getString(traitsTag)?.let {
                // runCatching turns malformed JSON into null instead of an exception.
                runCatching {
                    JsonProvider.json.decodeFromString<SegmentTraits>(it)
                }.getOrNull()
            }

            is ObjectStorage<*> -> storage.getObject(traitsTag) as? SegmentTraits
            else -> null
        }
        return segmentTraits?.anonymousId
    }

    @Keep
    @Serializable
    private data class SegmentTraits(val anonymousId: String)
}
