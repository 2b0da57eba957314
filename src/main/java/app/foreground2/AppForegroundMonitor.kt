package app.foreground2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.foreground.AppVisibilityState
import app.foreground.ActivityLifecycleCallbacksAdapter as LifecycleCallbacks
import app.foreground.VisibilityStateSource
import app.logging.Logger
import app.logging.defaultDelegate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

/**
 * A [VisibilityStateSource] that uses [Activity]-level lifecycle callbacks to detect when the user
 * has backgrounded the app or has returned to a foreground activity.
 *
 * Foreground states are emitted right away; each background state is emitted after a delay of
 * 500 ms.
 */
internal class AppForegroundMonitor(application: Application) : VisibilityStateSource {
  private val tracker = ActivityTracker()
  private val stateFlow = MutableStateFlow(AppVisibilityState())
  /**
   * Each collector suspends in the delay before passing a background value on; a value set
   * meanwhile cancels the pending one, so it then sees only the latest.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  override fun visibilityStates(): Flow<AppVisibilityState> = stateFlow.mapLatest { state ->
    if (!state.isInForeground) {
      delay(500)
    }
    state
  }

  init {
    // Only events after registration arrive, so an activity already resumed emits nothing until
    // its next callback.
    application.registerActivityLifecycleCallbacks(tracker)
  }

  private inner class ActivityTracker : LifecycleCallbacks {
    private val logger: Logger by defaultDelegate()

    /**
     * Activities recreated after a configuration change. While an activity is in here, resuming it
     * does not emit a foreground state; the entry is removed when the activity pauses.
     */
    private var foregroundByActivity = mutableMapOf<Activity?, Boolean>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      logger.warning { "Activity ${activity.javaClass.name} created" }
      // If we're a recreation due to a configuration change such as a rotation, mark us so that
      // the following resume doesn't emit again.
      if (savedInstanceState?.getBoolean("ApplicationForegroundState#isDeviceRotation") == true) {
        foregroundByActivity[activity] = true
      }
    }

    override fun onActivityResumed(activity: Activity) {
      // Only emit when this activity wasn't marked as recreated after a configuration change.
      if (foregroundByActivity[activity] == null) {
        // The activity name is part of the state, so resuming a different activity yields a new
        // value for the state flow.
        logger.warning { "Going to emit FOREGROUND state now for $activity" }
        stateFlow.update {
          AppVisibilityState(true, activity.javaClass.name)
        }
      }
    }

    override fun onActivityPaused(activity: Activity) {
      // If we're currently in a configuration change (e.g. a device rotation) then we don't emit a
      // _background_ event, because the user isn't really backgrounding us.
      if (!activity.isChangingConfigurations) {
        logger.warning { "Going to emit BACKGROUND state now for $activity" }
        stateFlow.update {
          // Background states carry the simple class name, foreground states the fully qualified
          // one.
          AppVisibilityState(false, activity.javaClass.simpleName)
        }
      }
      // Runs even during a configuration change: the recreated activity is a new instance, marked
      // again from its saved Bundle.
      foregroundByActivity.remove(activity)
    }

    /**
     * The key written here must match the one read in onActivityCreated.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
      // Marks the Bundle when this activity is being destroyed as part of a configuration change.
      outState.putBoolean("ApplicationForegroundState#isDeviceRotation", activity.isChangingConfigurations)
    }
  }
}
