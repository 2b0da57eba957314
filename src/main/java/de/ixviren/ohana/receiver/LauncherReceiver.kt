/*
 * Reacts to the TV launcher's INITIALIZE_PROGRAMS broadcast by queuing a one-off
 * HomeChannelSynchronizer run through WorkManager, which waits for a connected network and is kept
 * unique by name.
 */
package de.ixviren.ohana.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.ixviren.ohana.worker.HomeChannelSynchronizer
import launcher.Logger

class LauncherReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an action is ignored.
        val actionName = intent.action ?: return

        // Any action outside the set is dropped before any work is scheduled.
        if (actionName !in initializeActions) return

        Logger.getInstance().debug("Handling INITIALIZE_PROGRAMS broadcast")

        val syncWorker = OneTimeWorkRequest.Builder(HomeChannelSynchronizer::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()

        // REPLACE cancels a pending or running request under the same name, so repeated broadcasts
        // leave only the newest one queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            syncWorker
        )
    }

    companion object {
        /**
         * Name that ties all enqueued synchronizer runs together so REPLACE can find the earlier
         * one.
         */
        private const val UNIQUE_WORK_NAME = "Home-Channel-Synchronizer"

        private val initializeActions = setOf("android.media.tv.action.INITIALIZE_PROGRAMS")
    }
}
