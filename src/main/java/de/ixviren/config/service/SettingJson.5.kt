package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// Settings JSON model; InfoScreenJson describes an info screen and its buttons.
@Serializable
@Keep
class SettingJson{
    /**
     * Every field is nullable without a default, so kotlinx.serialization still requires each key
     * unless explicitNulls is disabled.
     */
    @Serializable
    @Keep
    data class InfoScreenJson(
        val id: String?,
        val icon: String?,
        val frequency: FrequencyJson?,
        val predicate: PredicateJson?,

        val headline: String?,
        val message: String?,
        val moreInfoUrl: String?,

        val infoButtonText: String?,
        val proceedButtonText: String?,

        val background: BackgroundJson?,
    )

}
