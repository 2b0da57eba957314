/*
 * Sets exact wall-clock alarms that broadcast to ReminderBroadcast shortly before a reminder
 * starts, and cancels them, after leading the user through the notification and exact-alarm
 * permissions. schedule() branches on isAtLeastTiramisu into a runtime notification permission
 * request or a check of notification settings, and both paths continue in
 * ensureExactAlarmPermission. That step either calls handleReminder or parks the reminder in
 * pendingReminders and opens the exact-alarm settings screen. pendingReminders is shared by both
 * waits: onPermissionResult drains it after the permission dialog, and the init collector drains
 * it after AlarmPermissionHandler reports a state change.
 */
package app.reminder

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.analytics.events2.ReminderEvent as LivestreamReminderClickEvent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import app.core2.formatIso8601
import device2.isAtLeastMinimum
import device2.isAtLeastTiramisu
import device2.isAtLeastUpsideDownCake
import app.favorites2.ReminderRepository
import logging.Logger
import permissions.PermissionChecks as PermissionUtils
import androidx.activity.result.ActivityResultLauncher as ResultListener
import app.tracking10.LegacyTracker

import de.ixviren.mobile.app.reminder.ReminderBroadcast
import de.ixviren.mobile.channels.Reminder
import de.renmezo.prirodor.R

import timeutil.currentMillis

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.launch

/**
 * Lead time before startsAt: 5 minutes, which is 300000 ms in scheduleAlarm.
 */
private const val REMINDER_NOTIFICATION_MINUTES_BEFORE_START = 5

class AlarmReminderScheduler(
    private val registry: ReminderRepository,
    private val activity: FragmentActivity,
    private val tracker: LegacyTracker,
    private val alarmPermissionHandler: AlarmPermissionHandler,
    private val reminderNotifications: MessageBus,
) : ReminderScheduler {
    /**
     * Stays null until registerPermissionLauncher runs; before that, launch is skipped through the
     * safe call and the reminder only stays queued.
     */
    private var permissionLauncher: ResultListener<String>? = null

    /**
     * Lazy, so the system service is looked up only when an alarm is first set, cancelled or
     * checked.
     */
    private val alarmManager: AlarmManager by lazy { createAlarmManager() }

    private val pendingReminders = arrayListOf<Reminder>()

    init {
        if (isAtLeastUpsideDownCake) {
            activity.lifecycleScope.launch {
                // Collection stops when the activity is destroyed and restarts whenever the
                // lifecycle reaches CREATED again.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    alarmPermissionHandler.permissionEvents.collect {
                        // Calls handleReminder directly, so canScheduleExactAlarms is not checked
                        // again for the queued reminders.
                        pendingReminders.forEach {
                            handleReminder(it)
                        }

                        pendingReminders.clear()
                    }
                }
            }
        }
    }

    private fun createAlarmManager(): AlarmManager {
        return activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * The PendingIntent is rebuilt with the same request code, component and action, which makes
     * it match the one set in scheduleAlarm, since extras are not compared when matching.
     */
    private fun cancelReminder(reminder: Reminder) {
        if (registry.hasReminder(reminder.id)) {
            showMessage(activity.resources.getString(R.string.reminder_alarm_cancel_success))
            createReminderIntent(reminder).run {
                alarmManager.cancel(this)
                cancel()
            }
            registry.removeReminder(reminder)
        }
    }

    /**
     * Path used when isAtLeastTiramisu is false: there is no runtime permission to request, so app
     * and channel notification settings decide instead.
     */
    private fun checkNotificationsEnabled(reminder: Reminder) {
        if (!ReminderNotifier.canPostNotifications(activity)) {
            showMessage(activity.resources.getString(R.string.reminder_enable_push_notifications_to_setup_reminders))
            return
        }

        ensureExactAlarmPermission(reminder)
    }

    private fun requestNotificationPermission(reminder: Reminder) {
        with(activity) {
            if (PermissionUtils.checkPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ensureExactAlarmPermission(reminder)
            } else {
                // True when the user has already denied the permission once; in that case a
                // message is shown instead of the dialog, and the reminder is not queued.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                    )
                ) {
                    showMessage(activity.resources.getString(R.string.reminder_enable_push_notifications_to_setup_reminders))
                } else {
                    // Queued before launching, so onPermissionResult finds it when the dialog
                    // returns.
                    pendingReminders.add(reminder)
                    permissionLauncher?.launch(
                        Manifest.permission.POST_NOTIFICATIONS,
                    )
                }
            }
        }
    }

    private fun handleReminder(reminder: Reminder) {
        with(registry) {
            // When addReminder returns true, the existing reminder is cancelled; otherwise a new
            // alarm is scheduled.
            if (addReminder(reminder)) {
                cancelReminder(reminder)
            } else {
                scheduleAlarm(reminder)
            }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createReminderIntent(reminder: Reminder): PendingIntent {
        val intent = Intent(activity, ReminderBroadcast::class.java).apply {
            action = "joyn.intent.action.REMINDER"
            putExtra("key_reminder", reminder)
        }

        // FLAG_IMMUTABLE is used when isAtLeastMinimum holds; otherwise no flags are passed.
        return if (isAtLeastMinimum) {
            PendingIntent.getBroadcast(
                activity,
                reminder.id.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        } else {
            PendingIntent.getBroadcast(
                activity,
                reminder.id.hashCode(),
                intent,
                0,
            )
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        Logger.instance.log("Processing request permission result. [Granted = $granted]")

        // Reminders may be queued again while waiting for the exact alarm permission
        val reminders = pendingReminders.toList()
        pendingReminders.clear()
        // When permission is denied, the queued reminders are dropped without any message.
        if (granted) {
            reminders.forEach {
                ensureExactAlarmPermission(it)
            }
        }
    }

    private fun ensureExactAlarmPermission(reminder: Reminder) {
        if (isAtLeastUpsideDownCake) {
            if (alarmManager.canScheduleExactAlarms()) {
                handleReminder(reminder)
            } else {
                // Queued before the receiver is registered and the settings screen opens, so the
                // reminder is already waiting when the permission event arrives.
                pendingReminders.add(reminder)
                alarmPermissionHandler.register()
                val intent = Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:${activity.packageName}"),
                )
                activity.startActivity(intent)
            }
        } else {
            handleReminder(reminder)
        }
    }

    private fun scheduleAlarm(reminder: Reminder) {
        // Nothing is scheduled, shown or tracked when saveReminder returns false.
        if (registry.saveReminder(reminder)) {
            val alarmLeadTime =
                REMINDER_NOTIFICATION_MINUTES_BEFORE_START.minutes.inWholeMilliseconds
            val reminderStartTime = reminder.startsAt - alarmLeadTime
            val triggerTimeInMillis: Long

            // Example: startsAt 1000000000 and now 999000000 give reminderStartTime 999700000,
            // leaving 700000 ms, so the alarm fires at 999700000; with now 999800000 the result is
            // -100000, and the alarm fires at startsAt.
            val millisUntilReminderStart = reminderStartTime - currentMillis()
            // Reached inside the lead window or once the show has started; an alarm time already
            // in the past makes AlarmManager fire right away.
            if (millisUntilReminderStart <= 0) {
                showMessage(activity.resources.getString(R.string.reminder_alarm_setup_soon))
                triggerTimeInMillis = reminder.startsAt
            } else {
                showMessage(
                    activity.resources.getString(
                        R.string.reminder_alarm_setup_in_x_min,
                        REMINDER_NOTIFICATION_MINUTES_BEFORE_START,
                    ),
                )
                triggerTimeInMillis = reminderStartTime
            }

            val reminderAlarmIntent = createReminderIntent(reminder)
            // RTC_WAKEUP uses wall-clock time and wakes the device. A sleeping device gets the
            // alarm at the trigger time.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                triggerTimeInMillis,
                reminderAlarmIntent,
            )

            // Sends the start time to tracking as an ISO 8601 string.
            tracker.track(
                LivestreamReminderClickEvent(
                    reminder.channelId,
                    reminder.title,
                    reminder.startsAt.formatIso8601(),
                ),
            )
        }
    }

    private fun showMessage(message: String) {
        // Messages go through MessageBus and can be dropped if no one is collecting.
        reminderNotifications.emit(message)
    }

    override fun registerPermissionLauncher() {
        // AndroidX allows registerForActivityResult only before the activity is started, so this
        // has to run early in the activity's setup.
        permissionLauncher = activity.registerForActivityResult(
            RequestPermissionContract(),
        ) { onPermissionResult(it) }
    }

    override fun schedule(reminder: Reminder) {
        if (isAtLeastTiramisu) {
            requestNotificationPermission(reminder)
        } else {
            checkNotificationsEnabled(reminder)
        }
    }
}
