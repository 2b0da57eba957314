/*
 * Hands out nonces through a replaceable loader and a FIFO cache of nonce managers keyed by
 * description URL. init must run first, and it rebuilds the loader and drops the cached managers
 * whenever the consent flag changes. generateNonce makes the found or newly requested manager
 * current and replays events that were buffered while no manager was current. A failure clears the
 * current manager, so later events are buffered again.
 */
package pal

import ads.nonce.AdNonceTracker
import ads.nonce.AdPlayerEvent
import ads.nonce.NonceMetadata
import logging.loggerFor
import debug.ThreadProfiler
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

class PalNonceCache(
    private val loaderFactory: LoaderFactory2,
    private val cacheSize: Int,
) : AdNonceTracker {

    private val logger by loggerFor("NONCE")
    private var storageConsent: Boolean? = null
    private var currentManager: NonceManager? = null
    private var currentLoader: NonceLoader? = null
    private val metadataQueue = ArrayDeque<NonceMetadata>()
    private val managers = mutableMapOf<String, NonceManager>()
    private val pendingEvents = CopyOnWriteArrayList<AdPlayerEvent>()

    override fun onEvent(event: AdPlayerEvent) {
        currentManager?.onEvent(event) ?: pendingEvents.add(event)
    }

    override suspend fun generateNonce(metadata: NonceMetadata): Result<String> =
        getOrCreateManager(metadata).mapCatching {
            currentManager = it
            val nonceString = it.getNonce()
            logger.logWarning { "Retrieved nonce: $nonceString" }

            // Snapshot before clearing; replay goes through onEvent, which now forwards to the new
            // manager because currentManager is already set.
            val queued = pendingEvents.toList()
            pendingEvents.clear()
            queued.forEach(::onEvent)
            nonceString
        }.onFailure {
            logger.logInfo(it) {"Could not get nonce string for $metadata"}
            currentManager = null
        }

    override fun init(hasStorageConsent: Boolean) {
        synchronized(this) {
            // storageConsent starts null, so the first call always creates a loader; repeating a
            // flag does nothing, e.g. init(true) twice keeps one loader, while a later init(false)
            // rebuilds it.
            if (storageConsent != hasStorageConsent) {
                ThreadProfiler.logThreadCount("Before PAL SDK INIT")
                logger.logWarning { "Initializing PAL SDK with storage consent: $hasStorageConsent" }
                currentLoader?.also(::destroyLoader)
                storageConsent = hasStorageConsent
                currentLoader = loaderFactory.createLoader(hasStorageConsent)
                ThreadProfiler.logThreadCount("After PAL SDK INIT")
            }
        }
    }

    private fun cacheManager(manager: NonceManager, metadata: NonceMetadata) {
        // A size of zero disables caching, so every lookup misses and a new manager is requested
        // each time.
        if (cacheSize == 0) return

        // FIFO eviction: with cacheSize 2 and managers for URLs A and B, caching C polls A from
        // the queue and removes its map entry.
        if (managers.size >= cacheSize) {
            metadataQueue.pollFirst()?.also {
                logger.logWarning { "Dropped oldest NonceManager since cache is already full" }
                managers.remove(keyOf(it))
            }
        }

        metadataQueue.addLast(metadata)
        managers[keyOf(metadata)] = manager
    }

    private fun destroyLoader(loader: NonceLoader) {
        logger.logWarning { "Destroying previous loader instance: $loader" }
        loader.destroy()
        currentManager = null
        pendingEvents.clear()
        // The cached managers came from the loader being destroyed, so they are discarded with it.
        managers.clear()
        metadataQueue.clear()
    }

    private fun findCachedManager(metadata: NonceMetadata) = managers[keyOf(metadata)]

    /**
     * Only the description URL is compared, so metadata that differs in other fields reuses the
     * same manager.
     */
    private fun keyOf(metadata: NonceMetadata) = metadata.descriptionUrl

    private suspend fun getOrCreateManager(metadata: NonceMetadata): Result<NonceManager> {
        // Fails with NonceUnavailableException until init has created a loader.
        val loader = currentLoader ?: return Result.failure(NonceUnavailableException())

        findCachedManager(metadata)?.also {
            logger.logWarning { "Returning cached NonceManager for $metadata" }
            return Result.success(it)
        }

        ThreadProfiler.logThreadCount("Before NonceManager creation")
        logger.logWarning { "Requesting new  NonceManager for $metadata" }
        return loader.requestNonceManager(metadata).onSuccess {
            logger.logWarning { "Created new NonceManager for $metadata" }
            cacheManager(it, metadata)
            ThreadProfiler.logThreadCount("After NonceManager creation")
        }
    }

    private class NonceUnavailableException: Exception()
}
