/*
 * Schedules and runs a background job that hands an account id to an AccountUnlinker.
 * enqueueDelete cancels any earlier job with the same tag, then enqueues a one-time request that
 * waits for a connected network and a battery that is not low. doWork later reads the id back from
 * the request's input data.
 */
package de.ixviren.mobile.continuewatching

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.continuewatching.AccountUnlinker

internal class ContinueWatchingDeleteClusterWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val continueWatchingDeleteClusterExecutor: AccountUnlinker
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val accountId = inputData.getString("accountId")
        val result = continueWatchingDeleteClusterExecutor.unlinkAccount(accountId)
        // Returning failure rather than retry ends this request for good when the unlink fails.
        return if (result.isSuccess) Result.success() else Result.failure()
    }

    companion object DeleteLauncher {
        fun enqueueDelete(context: Context, accountId: String) {
            val workManager = WorkManager.getInstance(context)
            // Cancelling by tag first means only the request for the newest account id is kept.
            workManager.cancelAllWorkByTag("ContinueWatchingDeleteClusterWorker")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
            val workRequest = OneTimeWorkRequestBuilder<ContinueWatchingDeleteClusterWorker>()
                .setConstraints(constraints)
                .addTag("ContinueWatchingDeleteClusterWorker")
                .setInputData(workDataOf("accountId" to accountId))
                .build()

            workManager.enqueue(workRequest)
        }
    }
}
