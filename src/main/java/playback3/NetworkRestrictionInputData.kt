/*
 * Bundles a PlaybackContent with a BraroRa of PlaybackAction2, satisfying BraroRaOwner.
 */
package playback3

import app.action.BraroRa
import cast.request.PlaybackContent
import playback2.PlaybackAction2

data class NetworkRestrictionInputData(
  val content: PlaybackContent,
  override val braroRa: BraroRa<PlaybackAction2>
) : BraroRaOwner
