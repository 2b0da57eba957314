/*
 * Builds an AlarmReminderScheduler from a Robolectric activity and from the reminder repository
 * and services in the app's service locator, with notification permission granted and exact alarms
 * allowed. Before each test, setUp creates the notification channel and registers the permission
 * launcher. Alarms are read from the activity's shadow AlarmManager. The scheduled PendingIntent's
 * saved intent is handed straight to ReminderBroadcast to simulate the alarm going off.
 */
package app.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.favorites2.ReminderRepository
import app.locator.ServiceLocator
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.reminder.ReminderBroadcast
import de.ixviren.mobile.channels.Reminder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Programme reminders: the scheduler HomeActivity is given sets an alarm five minutes before the
 * programme starts and keeps the reminder in the app's repository; when the alarm fires, its
 * broadcast posts the notification and drops the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmReminderSchedulerTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * This is the app's shared repository, so the test can see the reminder that ReminderBroadcast
     * removes, although the broadcast is not given the repository.
     */
    private val repository = services[ReminderRepository::class.java]
    private lateinit var activity: AppCompatActivity
    private lateinit var scheduler: AlarmReminderScheduler

    /**
     * A getter, so each read shadows the AlarmManager of the activity that setUp created for the
     * current test.
     */
    private val alarms get() = shadowOf(activity.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        ReminderNotifier.createChannel(activity)
        scheduler = AlarmReminderScheduler(
            repository, activity, services[LegacyTracker::class.java], AlarmPermissionHandler(activity),
            services[MessageBus::class.java],
        )
        scheduler.registerPermissionLauncher()
    }

    /**
     * The start time is relative to the wall clock, so the tests compare against reminder.startsAt
     * rather than fixed numbers.
     */
    private fun reminderStartingIn(minutes: Long) =
        Reminder("channel-1", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes), "Evening news")

    @Test
    fun reminderAlarmFiresFiveMinutesBeforeAndPostsTheNotification() {
        val reminder = reminderStartingIn(60)
        scheduler.schedule(reminder)

        val alarm = alarms.nextScheduledAlarm!!
        // For a start 60 minutes away, the alarm is set 5 minutes earlier: startsAt minus 300000
        // ms.
        assertEquals(reminder.startsAt - TimeUnit.MINUTES.toMillis(5), alarm.triggerAtTime)
        assertTrue(repository.hasReminder(reminder.id))

        // The alarm's saved intent is delivered directly, in place of the alarm going off.
        ReminderBroadcast().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The text combines the reminder's title with the five-minute lead.
        assertEquals("Evening news starts in 5 minutes", shadowOf(posted).contentText)
        assertFalse(repository.hasReminder(reminder.id))
    }

    @Test
    fun theReminderAlarmWakesASleepingDevice() {
        scheduler.schedule(reminderStartingIn(60))

        // A non-waking alarm would wait for the device to wake by itself, maybe after the start.
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.nextScheduledAlarm!!.type)
    }

    @Test
    fun aSecondTapCancelsAndALateReminderFiresAtTheStart() {
        val reminder = reminderStartingIn(60)
        scheduler.schedule(reminder)
        // Scheduling the same reminder twice toggles it: the second call removes the alarm and
        // drops the reminder from the repository.
        scheduler.schedule(reminder)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertFalse(repository.hasReminder(reminder.id))

        val soon = reminderStartingIn(2)
        scheduler.schedule(soon)
        // Two minutes is less than the five-minute lead, so the alarm is set for the start time
        // itself rather than a time already past.
        assertEquals(soon.startsAt, alarms.nextScheduledAlarm!!.triggerAtTime)
    }
}
