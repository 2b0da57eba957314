/*
 * Success carries epgEvents and Error carries cachedEpgEvents; events returns the pair from
 * whichever case holds.
 */
package app.catalog

import app.model2.EpgEventPair

sealed class EpgResult {

  val events: EpgEventPair
    get() = when (this) {
      is Error -> cachedEpgEvents
      is Success -> epgEvents
    }

  data class Success(val epgEvents: EpgEventPair) : EpgResult()
  data class Error(val cachedEpgEvents: EpgEventPair) : EpgResult()

}
