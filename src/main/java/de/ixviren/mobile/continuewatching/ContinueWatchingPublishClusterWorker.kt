/*
 * Schedules and runs a background job that calls clearData on a DataClearer and reports the
 * outcome to WorkManager. enqueuePublish cancels tagged requests, then enqueues a new one as
 * unique work under the same name, limited to a connected network and a battery that is not low.
 */
package de.ixviren.mobile.continuewatching

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.continuewatching.DataClearer

internal class ContinueWatchingPublishClusterWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val continueWatchingPublishClusterExecutor: DataClearer
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val result = continueWatchingPublishClusterExecutor.clearData()
        // Returning failure rather than retry means a failed clear is not rerun for this request.
        return if (result.isSuccess) Result.success() else Result.failure()
    }

    companion object PublishLauncher {
        fun enqueuePublish(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // Replacing the unique work keeps at most one pending request of this kind, also when two publishes overlap.
            workManager.cancelAllWorkByTag("ContinueWatchingPublishClusterWorker")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
            val workRequest = OneTimeWorkRequestBuilder<ContinueWatchingPublishClusterWorker>()
                .setConstraints(constraints)
                .addTag("ContinueWatchingPublishClusterWorker")
                .build()

            // With REPLACE, an unfinished request under this name is cancelled before the new one
            // is queued.
            workManager.enqueueUniqueWork("ContinueWatchingPublishClusterWorker", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
