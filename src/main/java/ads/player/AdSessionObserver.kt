package ads.player

import ads4.AdResource

/**
 * Hands the ad session's mid-roll ads to an [AdCallback]: each ad source that the ad SDK sends
 * while content plays is loaded, and the SDK's return to content ends the ad break.
 */
class AdSessionObserver(private val adSessionController: AdSessionManager) {

    fun addListener(listener: AdCallback) {
        adSessionController.addListener(object : PreRollListener {
            override fun onPreRollResponse() = listener.onAdFinished()

            override fun onAdResourceReceived(adResource: AdResource) = listener.onAdLoaded(adResource)
        })
    }

    fun clearAdSession() {
        adSessionController.stopListening()
    }
}
