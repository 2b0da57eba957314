/*
 * Jackson reads the instantRestart JSON into separate optional sd and hd settings, each with
 * optional home and outside flags, and ignores unknown keys.
 */
package de.renmezo.pluggable.middlewareclient.model.features

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.renmezo.pluggable.core.data.a.b

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class InstantRestartJson(
        @JsonProperty("sd") val sd: InstantRestartConfigurationJson?,
        @JsonProperty("hd") val hd: InstantRestartConfigurationJson?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class InstantRestartConfigurationJson(
            @JsonProperty("home") val home: Boolean?,
            @JsonProperty("outside") val outside: Boolean?
    )

    /**
     * A missing flag becomes false. Because this extension is declared inside the class, it can
     * only be called where an InstantRestartJson is in scope as receiver.
     */
    fun InstantRestartConfigurationJson.mapToInstantRestartConfiguration() =
            b.a_2(
                    home ?: false,
                    outside ?: false
            )
}
