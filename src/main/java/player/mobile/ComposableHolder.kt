/*
 * Declares a contract that requires implementers to expose one read-only content value.
 */
package player.mobile

import app.views.j_2

interface ComposableHolder {
  val content: j_2
}
