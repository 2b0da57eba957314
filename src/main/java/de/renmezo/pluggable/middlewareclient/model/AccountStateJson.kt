/*
 * Account states as they appear in JSON. Each constant is read from and written as its own
 * upper-case name.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
enum class AccountStateJson {
    @JsonProperty("ACTIVE") ACTIVE,
    @JsonProperty("SUSPENDED") SUSPENDED,
    @JsonProperty("CLOSED") CLOSED,
    @JsonProperty("NONE") NONE
}
