/*
 * Background worker that publishes a home channel built from launcher channel data. doWork checks
 * the device type, Android version and a toggle in that order and returns failure at the first
 * check that blocks; otherwise it starts syncChannels and reports success. syncChannels subscribes
 * to the interactor's channel stream, turns each emitted ChannelData into a HomeChannel and hands
 * it to ChannelPublisher, logging and reporting errors instead of rethrowing them.
 */
package de.ixviren.ohana.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import common.FeatureFlags
import common.ParcelUtils
import common.TextUtils
import de.ixviren.ohana.R
import de.renmezo.pluggable.core.cover.Cover
import interactor.LauncherInteractor
import launcher.ChannelPublisher
import launcher.Logger
import model.ChannelData
import model.HomeChannel
import reporting.ErrorReporter
import reporting.ErrorTarget
import toggle.ToggleRouter

class HomeChannelSynchronizer(
    private val context: Context,
    params: WorkerParameters,
    private val launcherInteractor: LauncherInteractor,
    private val toggleRouter: ToggleRouter
) : Worker(context, params) {

    override fun doWork(): Result {
        // An Exception thrown by the checks or while starting the subscription is logged and
        // turned into failure rather than escaping to WorkManager.
        return try {
            when {
                FeatureFlags.isTablet() -> {
                    Logger.getInstance().info("Home Channels available for Tablets only. -- Skip --")
                    Result.failure()
                }
                !ParcelUtils.isNougatOrAbove() -> {
                    Logger.getInstance().info("Home Channels available for Android N and above only. -- Skip --")
                    Result.failure()
                }
                !toggleRouter.isHomeChannelsEnabled() -> {
                    Logger.getInstance().info("Home Channels toggle is disabled. -- Skip --")
                    Result.failure()
                }
                else -> {
                    // Success is returned once the subscription is set up; errors reach the
                    // subscribe error callback, not this method, so they do not change the result.
                    syncChannels()
                    Logger.getInstance().info("Synchronizing Home Channels...")
                    Result.success()
                }
            }
        } catch (e: Exception) {
            Logger.getInstance().error("Error when synchronizing Home Channels: $e")

            Result.failure()
        }
    }

    @SuppressLint("CheckResult")
    @Synchronized
    private fun syncChannels() {
        launcherInteractor.fetchChannels()
            .subscribe({
                       ChannelPublisher.publish(context, HomeChannel(
                               "JOYN_CHANNEL",
                               name = it.getValidName(context),
                               logoUri = TextUtils.generateId(),
                               covers = it.getValidCovers()
                           ))
                       }, { error ->
                           Logger.getInstance().error(error, "Recommendation Channel synchronization failed")
                           // Besides the log line, the failure is sent to the error reporter with
                           // the Crashlytics target.
                           ErrorReporter.report(error, "Recommendation Channel synchronization failed", ErrorTarget.CRASHLYTICS)
                       })
    }

    private fun ChannelData.getValidCovers(): MutableList<Cover> {
        return covers as MutableList<Cover>
    }

    private fun ChannelData.getValidName(context: Context): String {
        // Falls back to the app name string resource when the channel info has no name.
        return this.info.name ?: context.getString(R.string.app_name)
    }
}
