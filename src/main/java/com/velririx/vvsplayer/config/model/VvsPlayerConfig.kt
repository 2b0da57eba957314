package com.velririx.vvsplayer.config.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Player config decoded from json.
 */
@Keep
@Serializable
data class VvsPlayerConfig(
    /**
     * Toolkit configuration, kept as raw json.
     */
    @SerialName("toolkit")
    var toolkitConfiguration: JsonObject,
    /**
     * toolkit loaded from the url specified by this property.
     */
    @SerialName("toolkitURL")
    val toolkitLoaderURL: String,
    /**
     * Conviva specific config fields.
     */
    @Deprecated("PT-653: this field is only required until Conviva has been moved to the toolkit entirely.")
    @SerialName("conviva")
    var convivaConfiguration: ConvivaConfiguration? = null,

) {
    /**
     * Replaces the generated data class string with the URL listed first. The toolkit json is
     * printed in full, so the text grows with the config and includes whatever values it holds.
     */
    override fun toString(): String =
        "VvsPlayerConfig{toolkitLoaderURL='$toolkitLoaderURL', toolkitConfiguration=$toolkitConfiguration, convivaConfiguration=$convivaConfiguration}"
}
