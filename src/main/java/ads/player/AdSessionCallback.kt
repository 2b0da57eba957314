package ads.player

import ads4.AdResource

/**
 * Callback for ad session events.
 * @see AdSessionFailureReason
 **/
public interface AdSessionCallback {

    /**
     * Received the ad resource with ad media data.
     *
     * @param adResource [AdResource] object containing ad instance and data.
     **/
    public fun onAdResourceReceived(adResource: AdResource)

    /**
     * Ad session started successfully.
     **/
    public fun onSessionStarted()

    /**
     * Failed to start ad session.
     *
     * @param reason Reason for ad session start failure. Check [AdSessionFailureReason] for reason codes.
     **/
    public fun onSessionFailed(reason: AdSessionFailureReason)
}
