package com.velririx.commons.models.output

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdUnit(
    @SerialName("ad_sequence")
    val sequence: Int?,
    @SerialName("ad_asset_id")
    val assetId: String?,
    @SerialName("ad_type")
    val type: String?,
    @SerialName("ad_pod_position")
    val positionInPod: Int?,
    @SerialName("ad_pod_size")
    val podSize: Int?,
    @SerialName("ad_pod_duration")
    val podDuration: Float?,
    @SerialName("ad_duration")
    val duration: Float?,
    @SerialName("ad_clickthrough_url")
    val clickThroughUrl: String?,
    @SerialName("ad_verifications")
    val adVerificationsList: List<AdVerification>?,
) {
    /**
     * convert AdUnit to map
     *
     *  @return map of ad unit
     */
    fun asMap(): Map<String, Any> {
        // Map<String, Any> cannot hold null, so missing fields become -1 or "". A null duration or
        // podDuration becomes the Int -1, not a Float.
        return mapOf(
            "sequence" to (sequence ?: -1),
            "assetId" to (assetId ?: ""),
            "type" to (type ?: ""),
            "positionInPod" to (positionInPod ?: -1),
            "podSize" to (podSize ?: -1),
            "podDuration" to (podDuration ?: -1),
            "duration" to (duration ?: -1),
            "clickThroughUrl" to (clickThroughUrl ?: ""),
            "adVerificationsList" to adVerificationsList?.map { it.asMap() }.orEmpty(),
            "isFirstInPod" to isFirstInPod(),
            "isLastInPod" to isLastInPod(),
        )
    }

    /**
     * check whether ad contain omid verification or not
     *
     * @return true if ad contain omid verification
     */
    fun containsOmidAd(): Boolean {
        return adVerificationsList?.any { it.isOmidAd } ?: false
    }

    /**
     * get omid ad verification
     *
     * @return omid ad verification if exists into ad verifications list, null if there is no ad verifications
     * list, else throw NoSuchElementException
     */
    fun getOmidAdVerification(): AdVerification? {
        // Throws NoSuchElementException when the list exists but holds no OMID entry; check
        // containsOmidAd() first to get a value safely.
        return adVerificationsList?.first { it.isOmidAd }
    }

    /**
     * check if ad is the first in pod
     *
     * @return true if it's the first ad in pod else false
     */
    fun isFirstInPod(): Boolean {
        // Pod positions count from 1, so the first ad has position 1.
        return positionInPod != null && positionInPod == 1
    }

    /**
     * check if ad is the last in pod
     *
     * @return true if it's the last ad in pod else false
     */
    fun isLastInPod(): Boolean {
        // Also true when both positionInPod and podSize are null, and for a single-ad pod
        // (position 1, size 1), where the ad is both first and last.
        return positionInPod == podSize
    }
}
