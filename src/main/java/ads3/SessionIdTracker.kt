/*
 * Keeps a random UUID session ID that changes whenever playback moves to a different asset ID.
 */
package ads3

import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import java.util.UUID

class SessionIdTracker : SessionIdProvider, PlayerListener {

  private var lastSourceId: String? = null
  /**
   * Replaced on the first non-empty asset ID, because lastSourceId starts as null.
   */
  private var sessionId: String = generateSessionId()

  override fun onViewState(state: PlayerPlaybackState) {
    super.onViewState(state)
    val currentSourceId = state.asset.asset?.id
    // Clearing lastSourceId makes a return to the same asset after a gap count as new: A, none, A
    // gives two sessions, while A, A keeps one.
    if (currentSourceId.isNullOrEmpty()) {
      lastSourceId = null
      return
    }
    // A new source starts a new session.
    if (currentSourceId != lastSourceId) {
      sessionId = generateSessionId()
      lastSourceId = currentSourceId
    }
  }

  override fun get(): String = sessionId

  private fun generateSessionId(): String = UUID.randomUUID().toString()
}
