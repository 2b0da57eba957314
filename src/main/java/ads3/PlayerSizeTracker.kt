/*
 * Tracks player view size and mute state from player callbacks for nonce metadata. Size is
 * captured once, from the surface view's width and height when it attaches, and 1920x1080 is
 * reported until then. Mute state follows every view state.
 */
package ads3

import android.util.Size
import asset.model.PlayerAction
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState

class PlayerSizeTracker : PlayerSettingProvider, PlayerListener {
  private var size: Size? = null
  private var isMuted: Boolean = false

  override fun getSize(): Size = size ?: DEFAULT_SIZE

  override fun isMuted(): Boolean = isMuted

  override fun onAction(action: PlayerAction) {
    if (action is PlayerAction.AttachSurfaceView) {
      this.size = Size(action.surfaceView.width, action.surfaceView.height)
    }
  }

  override fun onViewState(state: PlayerPlaybackState) {
    super.onViewState(state)
    this.isMuted = state.isMuted
  }

  companion object {
    private val DEFAULT_SIZE = Size(1920, 1080)
  }
}
