package com.velririx.vvsplayer.player_api

/**
 * Listener that will be triggered for lifecycle events of the Activity, in addition to all existing events covered by [ContentPlayerListener]
 *
 */
internal interface ActivityContentListener : ContentPlayerListener {
  /**
   * ContentPlayerAdapter implements this as a no-op; its own ticker drives position updates.
   */
  fun onTick()

  /**
   * The activity has been paused
   */
  fun onActivityPause()

  /**
   * The activity has been resumed
   */
  fun onActivityResume()
}
