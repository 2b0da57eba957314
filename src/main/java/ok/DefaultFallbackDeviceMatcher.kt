package ok

import com.velririx.commons.models.input.VideoReference

/**
 * Compares the current device against the fallback device list and the livestream whitelist to make the decision
 * for security level fallback.
 */
class DefaultFallbackDeviceMatcher : FallbackDeviceMatcher {

    /**
     * Check if the current playback is a live playback that's not in a given whitelist.
     *
     * @return true if the currently played video is a livestream that is not whitelisted
     */
    private fun isNonWhitelistedLivestream(videoReference: VideoReference): Boolean {
        val streamId = videoReference.livestreamId
        // A reference that has both a livestream ID and a video ID does not count as a livestream.
        // Whitelist matching is exact and case-sensitive.
        return if (streamId != null && videoReference.videoId == null) !whitelistedLivestreamIds.contains(streamId) else false
    }

    override fun shouldFallback(device: String, model: String, videoReference: VideoReference): Boolean {
        // The first matching entry decides the result. Later entries are never consulted.
        val item = FallbackDeviceList.fallbackItems.firstOrNull {
            when (it.identifierType) {
                // Device and model are uppercased before an exact comparison, so list identifiers
                // must be uppercase to ever match.
                IdentifierType.DEVICE -> device.uppercase() == it.identifier
                IdentifierType.MODEL -> model.uppercase() == it.identifier
                IdentifierType.MODEL_SUBSTRING -> model.contains(it.identifier, ignoreCase = true)
            }
        } ?: return false
        // Entries whose whitelistLiveStreamCheckRequired is false always fall back. The others
        // fall back only for livestreams missing from the whitelist.
        return if (item.whitelistLiveStreamCheckRequired) isNonWhitelistedLivestream(videoReference) else true
    }

    companion object {
        /**
         * The list of whitelisted livestream IDs.
         */
        private val whitelistedLivestreamIds = listOf(
            "3sat-de-hd",
            "ard-alpha-de-hd",
            "arte-de-hd",
            "br-nord-de-hd",
            "br-sued-de-hd",
            "daserste-de-hd",
            "hr-de-hd",
            "kika-de-hd",
            "mdr-sachsen-de-hd",
            "mdr-sanhalt-de-hd",
            "mdr-thueringen-de-hd",
            "ndr-hh-de-hd",
            "ndr-mv-de-hd",
            "ndr-nds-de-hd",
            "ndr-sh-de-hd",
            "one-de-hd",
            "phoenix-de-hd",
            "radio-bremen-de-hd",
            "rbb-berlin-de-hd",
            "rbb-brandenburg-de-hd",
            "sr-de-hd",
            "swr-bw-de-hd",
            "swr-rp-de-hd",
            "tagesschau24-de-hd",
            "wdr-aachen-de-hd",
            "wdr-bielefeld-de-hd",
            "wdr-bonn-de-hd",
            "wdr-dortmund-de-hd",
            "wdr-duesseldorf-de-hd",
            "wdr-duisburg-de-hd",
            "wdr-essen-de-hd",
            "wdr-koeln-de-hd",
            "wdr-muenster-de-hd",
            "wdr-siegen-de-hd",
            "wdr-wuppertal-de-hd",
            "zdf-de-hd",
            "zdfinfo-de-hd",
            "zdfneo-de-hd",
        )
    }
}
