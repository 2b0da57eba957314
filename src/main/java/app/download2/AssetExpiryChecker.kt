package app.download2

import app.download.DownloadError
import app.download.DownloadRepository
import app.download.DownloadState
import app.logging.Logger
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReportSink
import app.time.TimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Monitors expired assets and automatically updates their states to a failed state.
 *
 * **Primary mechanism**: Event-driven scheduling based on database observations
 * - Finds next asset to expire and schedules a check for just after that time
 * - Efficient: only wakes up when needed
 *
 * **Edge cases**:
 * - Handles database changes (new assets, removed assets) via Flow observation
 * - Cancels pending schedules when assets are evicted or database changes
 */
class AssetExpiryChecker(
  private val downloadDataSource: DownloadRepository,
  private val timeProvider: TimeProvider,
  private val nonFatalReporter: NonFatalReportSink,
) {

  // Background job for scheduled expiration check
  private var expiryJob: Job? = null

  // Expiry time the pending check was scheduled for (null if none scheduled)
  private var nextCheckAt: Long? = null

  /**
   * Clearing nextCheckAt as well lets a later emission with the same expiry schedule a new check
   * instead of being skipped as already pending.
   */
  private fun cancelExpiryJob() {
    expiryJob?.cancel()
    expiryJob = null
    nextCheckAt = null
  }

  private val logger: Logger by untaggedDelegate()

  private fun logScheduledCheck(scheduledDelay: Long) {
    // For example, a delay of 90,061,000 ms logs as 1 days 1 hours 1 min; leftover seconds are
    // dropped.
    val days = TimeUnit.MILLISECONDS.toDays(scheduledDelay)
    val hours = TimeUnit.MILLISECONDS.toHours(scheduledDelay) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(scheduledDelay) % 60
    logger.activeSink()?.logWarning(null) { "Scheduling next expiration check in $days days $hours hours $minutes min" }
  }

  /**
   * The report is sent before the state update, and a failed update is only logged, never retried.
   */
  private suspend fun markAssetExpired(assetId: String, expiredAt: Long) {
    val error =
      DownloadError.LicenseExpirationError(IllegalStateException("License for asset $assetId expired at: $expiredAt"))
    nonFatalReporter.report(DownloadLicenseExpirationError(assetId, cause = error.cause))
    downloadDataSource.updateState(assetId, DownloadState.FailedState2(error))
      .onFailure { logger.activeSink()?.logInfo(it) { "Failed to mark asset $assetId as expired in database" } }
  }

  /**
   * Starts event-driven expiration monitoring.
   *
   * This implementation uses database observations to schedule checks only when needed,
   * rather than running continuous polling loops.
   */
  fun startMonitoring(scope: CoroutineScope) {
    scope.launch {
      // collectLatest cancels work for an older list when a newer one arrives, but the check job
      // runs in scope, so it survives until cancelled here.
      downloadDataSource.observeEntries().collectLatest { entries ->
        val now = timeProvider.now()

        // Check for assets that have already expired
        val expiredAssets = entries
          .filter { it.state is DownloadState.CompletedState }
          .filter { it.timestamps.expiresAt <= now }

        // Only CompletedState entries count. When any have expired, no future check is scheduled
        // in this pass.
        if (expiredAssets.isNotEmpty()) {
          // Found expired assets - update states immediately
          logger.activeSink()?.logWarning(null) { "Found ${expiredAssets.size} expired assets. Updating states." }

          expiredAssets.forEach { asset ->
            markAssetExpired(asset.entryId, asset.timestamps.expiresAt)
          }

          // Cancel any scheduled check since we're handling it now
          cancelExpiryJob()
        } else {
          val nextToExpire = entries
            .filter { it.state is DownloadState.CompletedState }
            .filter { it.timestamps.expiresAt > now }
            .minByOrNull { it.timestamps.expiresAt }

          // Schedule check for next expiring asset (if any)
          val nextExpiresAt = nextToExpire?.timestamps?.expiresAt

          // Skipping an unchanged expiry keeps repeated emissions from restarting the pending
          // timer.
          if (nextExpiresAt != null && nextExpiresAt != nextCheckAt) {
            // Schedule efficient delayed check - only wake up when needed
            val scheduledDelay = nextExpiresAt - now + 1000
            logScheduledCheck(scheduledDelay)

            expiryJob?.cancel() // cancel existing one first
            nextCheckAt = nextExpiresAt

            expiryJob = scope.launch {
              delay(scheduledDelay)

              // Time to check - mark any assets that expired while we were sleeping
              nextCheckAt = null // reset scheduled check
              val now = timeProvider.now()
              // Filters the list captured when this job was scheduled.
              entries.filter { it.state is DownloadState.CompletedState }
                .filter { it.timestamps.expiresAt <= now }
                .forEach { asset -> markAssetExpired(asset.entryId, asset.timestamps.expiresAt) }
            }
          } else if (nextExpiresAt == null) {
            // Reset if nothing to schedule
            cancelExpiryJob()
          }
        }
      }
    }
  }
}
