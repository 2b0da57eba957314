package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class SettingJson {
    /**
     * No defaults here, so both keys must be present in the input, though either may be null.
     */
    @Keep
    @Serializable
    data class FrequencyJson(
        val count: Int?,
        val cadenceInDays: Int?
    ) {
        
    }

    /**
     * Every image defaults to null, so missing keys decode without error.
     */
    @Keep
    @Serializable
    data class ImagesJson(
        val noServiceCoverwallPortrait: String? = null,
        val noServiceCoverwallLandscape: String? = null,
        val alsalorImagePhoneModernLayout: String? = null,
        val alsalorImageTabletModernLayout: String? = null,
        val alsalorImageTv: String? = null
    ) {
        
    }

}
