/*
 * Contract for sending NielsenEvent objects and exposing the tracker's NielsenConfig.
 */
package nielsen

import nielsen2.NielsenConfig

interface NielsenTracker {

  fun track(nielsenEvent: NielsenEvent)

  fun getConfiguration(): NielsenConfig
}
