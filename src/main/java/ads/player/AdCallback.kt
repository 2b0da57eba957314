/*
 * Declares the callbacks for an ad resource being loaded and finished.
 */
package ads.player

import ads4.AdResource

interface AdCallback {
    fun onAdLoaded(adResource: AdResource)
    fun onAdFinished()
}
