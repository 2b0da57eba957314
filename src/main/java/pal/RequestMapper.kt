/*
 * Copies NonceMetadata fields one to one into a PAL NonceRequest builder, taking the OMID partner
 * name and version from the nested omidMetadata; no field is checked or given a default here.
 */
package pal

import ads.nonce.NonceMetadata
import ads.pal.NonceRequest

class RequestMapper {
    /**
     * Builds a new request on each call; nothing is kept between calls.
     */
    fun toRequest(metadata: NonceMetadata) = NonceRequest.builder()
        .setDescriptionUrl(metadata.descriptionUrl)
        .setIsIconSupported(metadata.isIconSupported)
        .setOmidPartnerVersion(metadata.omidMetadata.partnerVersion)
        .setOmidPartnerName(metadata.omidMetadata.partnerName)
        .setPlayerType(metadata.playerType)
        .setPlayerVersion(metadata.playerVersion)
        .setPpid(metadata.ppid)
        .setSessionId(metadata.sessionId)
        .setSupportedApiFrameworks(metadata.supportedApiFrameworks)
        .setPlayerViewHeight(metadata.playerViewHeight)
        .setPlayerViewWidth(metadata.playerViewWidth)
        .setWillAdAutoPlay(metadata.willAdAutoPlay)
        .setWillAdPlayMuted(metadata.willAdPlayMuted)
        .build()
}
