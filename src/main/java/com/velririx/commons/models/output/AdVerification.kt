package com.velririx.commons.models.output

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents an Ad Verification element (e.g., OMID).
 *
 * These elements provide verification vendor metadata.
 *
 * @property apiFramework The framework used (e.g., "omid").
 * @property vendor The vendor name providing verification services.
 * @property resource The verification resource.
 * @property parameters Optional key-value parameters passed to the vendor script.
 */
@Keep
@Serializable
data class AdVerification(
    val apiFramework: String?,
    val vendor: String?,
    val resource: String?,
    val parameters: String?,
) {

    /**
     * Converts the [AdVerification] data into a flat [Map], using empty strings for missing values.
     */
    fun asMap(): Map<String, String> = mapOf(
        "apiFramework" to (this.apiFramework ?: ""),
        "vendor" to (this.vendor ?: ""),
        "resource" to (this.resource ?: ""),
        "parameters" to (this.parameters ?: "")
    )

    /**
     * Determines whether the AdVerification is considered an OMID verification.
     *
     * @return `true` if the verification API framework is `"omid"`.
     */
    val isOmidAd: Boolean
        get() = this.apiFramework != null && !this.apiFramework.isNullOrEmpty() &&
            this.apiFramework == AD_VERIFICATION_OMID


    /**
     * The OMID check is case-sensitive, so only the exact lowercase "omid" counts and "OMID" does
     * not. asMap never yields nulls, so a missing field and an empty one produce the same entry.
     */
    companion object {
        /**
         * Constant identifier for OMID verification.
         */
        const val AD_VERIFICATION_OMID = "omid"
    }
}
