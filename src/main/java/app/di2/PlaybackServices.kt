package app.di2

import android.content.Context
import app.favorites2.PreferencesReminderRepository
import app.favorites2.ReminderRepository
import servicelocator.ServiceLocator

/**
 * Registers HomeActivity's download, reminder and playback services. The reminder scheduler and the
 * playback launcher act on the activity (its permission prompt, its bottom navigation), so
 * [ActivityComponentImpl] makes them per activity from what is registered here.
 */
internal fun ServiceLocator.registerPlaybackServices(appContext: Context) {
    registerLazyFactory(ReminderRepository::class.java) { PreferencesReminderRepository(appContext) }
}
