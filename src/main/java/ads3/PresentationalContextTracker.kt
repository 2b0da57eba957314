/*
 * Keeps the latest presentation context from player actions so the ad request builder can read it.
 * The value is null until the first UpdatePresentationContext action.
 */
package ads3

import app.coroutines.atomicDelegate
import asset.model.PlayerAction
import asset.model.PlayerListener

class PresentationalContextTracker : PresentationalContextProvider, PlayerListener {

  override fun get(): String? = presentationalContext

  override fun onAction(action: PlayerAction) {
    if (action is PlayerAction.UpdatePresentationContext) {
      presentationalContext = action.presentationContext.value
    }
  }

  private var presentationalContext: String? by atomicDelegate()
}
