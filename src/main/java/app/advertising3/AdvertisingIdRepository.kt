/*
 * Serves an advertising ID from an in-memory copy or from storage while the stored copy is under
 * seven days old, and otherwise asks the injected fetcher. Fetches run one at a time under a mutex
 * on the given dispatcher, and each success is written to both memory and storage.
 */
package app.advertising3

import app.logging.untaggedLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import preferences.Storage2
import time.TimeProvider
import java.time.Instant
import java.util.concurrent.TimeUnit

class AdvertisingIdRepository(
	private val timeProvider: TimeProvider,
	private val storage: Storage2,
	private val advertisingIdProvider: AdvertisingIdFetcher,
	private val dispatcher: CoroutineDispatcher
) : AdvertisingIdSource {

	private val logger by untaggedLogger()
	/**
	 * 7 days is 604,800,000 ms, measured from the last successful save.
	 */
	private val cacheTtlMillis = TimeUnit.DAYS.toMillis(7)

	private val mutex = Mutex()
	/**
	 * Once set, this copy is returned on every later read without any TTL check.
	 */
	private var cachedId: AdvertisingId? = null

	private fun saveAdvertisingId(advertisingId: AdvertisingId) {
		cachedId = advertisingId
		storage.putString(ADVERTISING_ID_KEY, advertisingId.value)
		storage.putString(ADVERTISING_ID_IFA_TYPE_KEY, advertisingId.ifaType)
		storage.putBoolean(ADVERTISING_ID_LIMITED_TRACKING_KEY, advertisingId.limitedTracking)
		storage.putLong(ADVERTISING_ID_TIMESTAMP_KEY, timeProvider.currentTimeMillis())
	}

	private fun restoreCachedId(): AdvertisingId? =
		if (cachedId != null) {
			logger.w { "Queried for cached advertising id: $cachedId" }
			cachedId
		} else {
			val idValue = storage.getString(ADVERTISING_ID_KEY)
			val ifaType = storage.getString(ADVERTISING_ID_IFA_TYPE_KEY)
			// A missing flag reads as true, meaning limited tracking.
			val limitedTracking = storage.getBoolean(ADVERTISING_ID_LIMITED_TRACKING_KEY, true)
			if (idValue != null && !isCacheExpired()) {
				AdvertisingId(idValue, ifaType, limitedTracking).also {
					logger.w { "Restored advertising id from cache: $idValue" }
					cachedId = it
				}
			} else {
				null
			}
		}

	private fun isCacheExpired(): Boolean {
		// A missing timestamp reads as 0, the epoch, so the entry counts as expired. For a save at
		// T, the ID is still valid at exactly T + 604,800,000 ms because isAfter is strict.
		val timestamp = storage.getLong(ADVERTISING_ID_TIMESTAMP_KEY, 0)
		return timeProvider.currentTime.isAfter(Instant.ofEpochMilli(timestamp).plusMillis(cacheTtlMillis))
	}

	/**
	 * Reads the caches only, with no lock and no fetch, so it returns null until a fetch succeeds
	 * or storage holds a fresh ID.
	 */
	override fun getAdvertisingId(): String? = restoreCachedId()?.value

	override suspend fun fetchAdvertisingId(): Result<AdvertisingId> =
		mutex.withLock {
			withContext(dispatcher) {
				restoreCachedId()?.let { Result.success(it) } ?: advertisingIdProvider.fetchAdvertisingId().onSuccess { it ->
					logger.w { "Updated advertising id: $it" }
					saveAdvertisingId(it)
				}
			}
		}

	companion object {
		private const val ADVERTISING_ID_KEY = "ad_id"
		private const val ADVERTISING_ID_IFA_TYPE_KEY = "ad_ifa_type"
		private const val ADVERTISING_ID_LIMITED_TRACKING_KEY = "ad_limited_tracking"
		private const val ADVERTISING_ID_TIMESTAMP_KEY = "ad_timestamp"
	}
}
