/*
 * Receives pre-roll responses and ad resources after registration through
 * AdSessionManager.addListener.
 */
package ads.player

import ads4.AdResource

public interface PreRollListener {
    public fun onPreRollResponse()
    public fun onAdResourceReceived(adResource: AdResource)
}
